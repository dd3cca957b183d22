/*
 * Holds an officer's contact and role fields from JSON; any missing key reads as null.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class OfficerDetails(
    @Json(name = "mobile1") val mobile1: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "is_incharge") val is_incharge : Boolean?,
    @Json(name = "desg_name") val desg_name : String?
)
