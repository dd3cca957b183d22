/*
 * Wraps the booth_list JSON array as a list of Booth entries.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class BoothResponse(
    @Json(name = "booth_list")
    val booth_list: List<Booth>
)
