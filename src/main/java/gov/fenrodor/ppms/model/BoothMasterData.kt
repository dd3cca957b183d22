/*
 * Holds booth master fields, all nullable, so any of them may hold null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class BoothMasterData(
    @Json(name = "booth_id")
    val booth_id: Int?,
    @Json(name = "booth_no")
    val booth_no: Int?,
    @Json(name = "booth_name")
    val booth_name: String?,
    @Json(name = "location_id")
    val location_id: Int?
)
