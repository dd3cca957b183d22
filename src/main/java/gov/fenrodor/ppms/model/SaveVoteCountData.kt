/*
 * Carries one booth's vote-count report: user, booth, total voters and queue count as integers,
 * with the report time kept as a plain string. Every field may be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class SaveVoteCountData(
    @Json(name = "user_id") val user_id: Int?,
    @Json(name = "total_voter") val total_voter: Int?,
    @Json(name = "report_time") val report_time: String?,
    @Json(name = "queue_count") val queue_count: Int?,
    @Json(name = "booth_id") val booth_id: Int?
)
