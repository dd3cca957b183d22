/*
 * Moshi-mapped incident report holding a user id, remarks, picture and video strings, a GPS fix
 * with its timestamp string, and an integer incident type.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

/**
 * Every field except is_sos is nullable; is_sos is a string that defaults to "false" rather than a
 * Boolean.
 */
data class IncidentData(
    @Json(name = "user_id")val user_id:Int?,
    @Json(name = "remarks") val remarks : String?,
    @Json(name = "picture") val picture : String?,
    @Json(name = "video") val video : String?,
    @Json(name = "longitude") val longitude : Double?,
    @Json(name = "latitude") val latitude : Double?,
    @Json(name = "altitude") val altitude : Double?,
    @Json(name = "accuracy") val accuracy : Double?,
    @Json(name = "speed") val speed : Double?,
    @Json(name = "gps_dtm") val gps_dtm : String?,
    @Json(name = "incident_type") val incident_type : Int?,
    @Json(name = "is_sos") val is_sos : String = "false",
)
