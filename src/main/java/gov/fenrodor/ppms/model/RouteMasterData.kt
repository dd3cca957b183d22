/*
 * Maps a route's id and name from JSON through Moshi; either may be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class RouteMasterData(
    @Json(name = "route_id") val route_id: Int?,
    @Json(name = "route_name") val route_name: String?
)
