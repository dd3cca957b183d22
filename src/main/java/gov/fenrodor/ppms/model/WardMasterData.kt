/*
 * Maps a ward id together with its ward number, which is held as a string; both may be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class WardMasterData(
    @Json(name = "ward_id") val ward_id: Int?,
    @Json(name = "ward_no") val ward_no: String?
)
