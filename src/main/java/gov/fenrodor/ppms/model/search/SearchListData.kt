/*
 * Groups the four result lists of a search reply; each list may be null, which differs from empty.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class SearchListData(
    @Json(name = "alert_details") val alert_details : List<AlertDetails>?,
    @Json(name = "booth_details") val booth_details : List<BoothDetails>?,
    @Json(name = "incident_details") val incident_details : List<IncidentDetails>?,
    @Json(name = "vehicle_details") val vehicle_details : List<VehicleDetails>?
)
