/*
 * Restarts alert loading from offset zero with an empty list, flagged as initial load.
 */
package gov.fenrodor.ppms.ui

class AlertListRefresh(private val activity: AlertListActivity) {

    fun run() {
        activity.showLoading()
        activity.offSet = 0
        activity.alertDataMain = ArrayList()
        activity.isInitialLoad = true
        activity.getAlertData()
    }
}
