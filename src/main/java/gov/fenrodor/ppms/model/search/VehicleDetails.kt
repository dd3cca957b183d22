/*
 * Holds a vehicle contact's name, mobile, route, station and designation from JSON, each nullable.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class VehicleDetails(
    @Json(name = "name") val name: String?,
    @Json(name = "mobile1") val mobile1: Long?,
    @Json(name = "route_name") val route_name : String?,
    @Json(name = "ps_name") val ps_name : String?,
    @Json(name = "tmm_id") val tmm_id : Int?,
    @Json(name = "desg_name") val desg_name : String?,
    @Json(name = "last_udated") val last_udated : String?
)
