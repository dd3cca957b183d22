package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

/**
 * A plain class, not a data class, so instances compare by reference and have no copy(). Every
 * field is nullable, so a missing or null key reads as null instead of failing.
 */
class IncidentDetails(
    @Json(name = "booth_id") val booth_id : Int?,
    @Json(name = "desg_name") val desg_name : String?,
    @Json(name = "gps_dtm") val gps_dtm : String?,
    @Json(name = "id") val id : Int?,
    @Json(name = "incident_name") val incident_name : String?,
    @Json(name = "incident_type") val incident_type : Int?,
    @Json(name = "is_booth_officer") val is_booth_officer : Boolean?,
    @Json(name = "is_resolve") val is_resolve : Boolean?,
    @Json(name = "is_sos") val is_sos : Boolean?,
    @Json(name = "latitude") val latitude : String?,
    @Json(name = "location_name") val location_name : String?,
    @Json(name = "longitude") val longitude : String?,
    @Json(name = "mobile1") val mobile1 : Long?,
    @Json(name = "name") val name : String?,
    @Json(name = "police_station_code") val police_station_code : String?,
    @Json(name = "police_station_name") val police_station_name : String?,
    @Json(name = "polling_center_id") val polling_center_id : Int?,
    @Json(name = "ps_id") val ps_id : Int?,
    @Json(name = "remarks") val remarks : String?,
    @Json(name = "route_id") val route_id : Int?,
    @Json(name = "user_id") val user_id: Int?,
    @Json(name = "ward_id") val ward_id: Int?,
    @Json(name = "ward_no") val ward_no: String?,
    @Json(name = "ward_name") val ward_name: String?
)
