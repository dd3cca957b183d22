/*
 * Holds one page of MobilePartyData records.
 */
package gov.fenrodor.ppms.model.mobileParty

import com.squareup.moshi.Json

/**
 * The two record counts are kept as the server sends them.
 */
data class MobilePartyListResponse(
    @Json(name = "data") val data: List<MobilePartyData>?,
    @Json(name = "recordsFiltered") val recordsFiltered: Int?,
    @Json(name = "recordsTotal") val recordsTotal: Int?
)
