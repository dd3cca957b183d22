/*
 * Holds a sector's identifiers plus a contact's name and mobile number from JSON, with every field
 * nullable.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class SectorDetails(
    @Json(name = "mobile1") val mobile1: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "sector_id") val sector_id: Int?,
    @Json(name = "sector_name") val sector_name: String?,
    @Json(name = "sector_no") val sector_no: Int?,
    @Json(name = "vmm_id") val vmm_id: Int?
)
