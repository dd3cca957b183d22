/*
 * Resets paging to offset zero with an empty list, then reloads incidents.
 */
package gov.fenrodor.ppms.ui

internal fun IncidentListActivity.refreshAfterIncidentResolve() {
    showLoading()
    offSet = 0
    incidentDataMain = java.util.ArrayList()
    isInitialLoad = true
    getIncidentData()
}
