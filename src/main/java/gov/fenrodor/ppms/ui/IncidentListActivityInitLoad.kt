/*
 * Shows the loading indicator, then requests incident data without touching the current filters.
 */
package gov.fenrodor.ppms.ui

internal fun IncidentListActivity.showLoadingAndGetIncidentData() {
    showLoading();getIncidentData()
}
