/*
 * Moshi-mapped incident record with booth, location and police station fields, a type string, a
 * GPS timestamp and coordinates.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

/**
 * id, latitude and longitude are non-nullable; is_sos is a Boolean defaulting to false, whereas
 * IncidentData holds it as a string.
 */
data class IncidentDataMap(
    @Json(name = "id") val id: Int,
    @Json(name = "booth_name") val booth_name: String?,
    @Json(name = "location_name") val location_name: String?,
    @Json(name = "incident_type") val incident_type: String?,
    @Json(name = "police_station_name") val police_station_name: String?,
    @Json(name = "police_station_code") val police_station_code: String?,
    @Json(name = "gps_dtm") val gps_dtm: String?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "is_sos") val is_sos: Boolean = false
)
