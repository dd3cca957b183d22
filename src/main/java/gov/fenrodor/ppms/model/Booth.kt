/*
 * Describes one booth by integer id plus booth and ps name strings.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class Booth(
    @Json(name = "booth_id")
    val booth_id: Int,
    @Json(name = "booth_name")
    val booth_name: String,
    @Json(name = "ps_name")
    val ps_name: String
)
