/*
 * Restarts the list with offset zero, every filter at -1 and empty data, then reloads.
 */
package gov.fenrodor.ppms.ui

internal fun IncidentListActivity.resetFiltersAndLoad() {
    offSet = 0
    selWardId = -1
    selPoliceStationId = -1
    selRouteId = -1
    selBoothId = -1
    selSectorId = -1
    selVehicleId = -1
    incType = -1
    locType = -1

    incidentDataMain = ArrayList()
    showLoading()
    getIncidentData()
}
