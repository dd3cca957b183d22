/*
 * Puts the offset and every selection filter back to their defaults, then shows loading and
 * fetches alerts again.
 */
package gov.fenrodor.ppms.ui

import java.util.ArrayList

/**
 * Reset filter values and reload data.
 */
internal fun AlertListActivity.resetFiltersAndGetAlertData() {
    offSet = 0
    selWardId = -1
    selPoliceStationId = -1
    selRouteId = -1
    selBoothId = -1
    selSectorId = -1
    selVehicleId = -1
    selAlertId = -1
    locType = -1
    // A new empty list replaces the old one instead of clearing it in place.
    alertDataMain = ArrayList()
    showLoading()
    getAlertData()
}
