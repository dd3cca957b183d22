/*
 * Holds one police station record; its id, name and code map from JSON through Moshi and each may
 * be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class PoliceStationMasterData(
    @Json(name = "ps_id") val ps_id: Int?,
    @Json(name = "police_station_name") val police_station_name: String?,
    @Json(name = "police_station_code") val police_station_code: String?
)
