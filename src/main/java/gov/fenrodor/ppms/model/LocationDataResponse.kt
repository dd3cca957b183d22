/*
 * Wraps an optional LocationData payload together with a nullable integer status.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class LocationDataResponse(
    @Json(name = "data") val data: LocationData?,
    @Json(name = "status") val status: Int?
)
