/*
 * Shows the loading indicator, then passes the application context to getInternetDataCheck.
 */
package gov.fenrodor.ppms.ui

internal suspend fun IncidentReportActivity.initInternetCheck() {
    showLoading()
    val context = applicationContext
    getInternetDataCheck(context)
}
