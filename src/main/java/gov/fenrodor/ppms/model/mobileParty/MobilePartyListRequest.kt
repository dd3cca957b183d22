/*
 * Request body that Moshi serializes to filter and page a list of mobile parties.
 */
package gov.fenrodor.ppms.model.mobileParty

import com.squareup.moshi.Json

/**
 * The sel fields filter by integer id, and limit and offset select the page.
 */
data class MobilePartyListRequest(
    @Json(name = "selWard") val selWard: Int?,
    @Json(name = "selPs") val selPs: Int?,
    @Json(name = "selRoute") val selRoute: Int?,
    @Json(name = "selBooth") val selBooth: Int?,
    @Json(name = "selSector") val selSector: Int?,
    @Json(name = "selVehicleId") val selVehicleId: Int?,
    @Json(name = "limit") val limit: Int?,
    @Json(name = "offset") val offset: Int?,
    @Json(name = "requestFrom") val requestFrom: String?,
    @Json(name = "is_mobile_party") val is_mobile_party: String?
)
