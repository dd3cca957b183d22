/*
 * Search request body; the property route_id is written and read under the JSON key id.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class SearchListRequest(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val route_id: Int?
)
