package gov.fenrodor.ppms.ui

/**
 * Small helper delegating loading + reload action.
 */
internal fun AlertListActivity.showLoadingAndGetAlertData() {
    // The indicator is shown before getAlertData runs, not after.
    showLoading()
    getAlertData()
}
