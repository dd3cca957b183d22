/*
 * Pairs a user ID and a booth ID, both nullable, which Moshi maps to the keys user_id and
 * booth_id.
 */
package gov.fenrodor.ppms.model.votingDetails

import com.squareup.moshi.Json

data class VoteDataRequest(

    @Json(name = "user_id") val user_id: Int?,
    @Json(name = "booth_id") val booth_id: Int?

)
