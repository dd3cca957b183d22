/*
 * Search reply wrapper with a status code, message and SearchListData payload, each possibly null.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class SearchListResponse(
    @Json(name = "status") val status: Int?,
    @Json(name = "data") val data: SearchListData?,
    @Json(name = "message") val message: String?
)
