/*
 * Shows the loading indicator only on the first load, then calls getInternetData.
 */
package gov.fenrodor.ppms.ui

internal suspend fun Dashboard.callDashboardHandlerCoroutine() {
    if(isInitial)
        showLoading()
    getInternetData(applicationContext)
}
