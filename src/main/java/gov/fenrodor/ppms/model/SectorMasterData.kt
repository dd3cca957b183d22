/*
 * Maps a sector record whose id comes from the JSON key id; both fields may be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class SectorMasterData(
    @Json(name = "id") val id: Int?,
    @Json(name = "sector_name") val sector_name: String?
)
