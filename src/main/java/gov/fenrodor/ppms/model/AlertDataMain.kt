/*
 * Holds one Moshi-decoded alert: an id, nullable type and GPS time strings, and a
 * latitude-longitude pair.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class AlertDataMain(
    @Json(name = "id")
    val id: Int,
    @Json(name = "alert_type")
    val alert_type: String?,
    @Json(name = "gps_dtm")
    val gps_dtm: String?,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double
)
