package gov.fenrodor.ppms.ui

class AlertListRefresh(private val activity: AlertListActivity) {

    fun run() {
        activity.showLoading()
        // Paging restarts at offset zero with an empty list before refetching.
        activity.setOffSet(0)
        activity.setAlertDataMain(ArrayList())
        activity.setInitialLoad(true)
        activity.getAlertData()
    }
}
