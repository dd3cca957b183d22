/*
 * Models one booth's voting report, read from JSON by Moshi under the snake_case keys given in
 * each annotation.
 */
package gov.fenrodor.ppms.model.votingDetails

import com.squareup.moshi.Json

/**
 * Only the two counts are non-nullable; every other field may be null.
 */
data class VoteData(

    @Json(name = "booth_id") val booth_id: Int?,
    @Json(name = "report_slot_id") val report_slot_id: Int?,
    @Json(name = "voting_count") val voting_count: Int,
    @Json(name = "queue_count") val queue_count: Int,
    @Json(name = "report_time") val report_time: String?,
    @Json(name = "ward_id") val ward_id: String?,
    @Json(name = "ward_name") val ward_name: String?,
    @Json(name = "booth_no") val booth_no: String?
)
