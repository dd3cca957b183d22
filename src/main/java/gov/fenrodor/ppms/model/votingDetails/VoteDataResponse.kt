/*
 * Pairs a status and a message with a VoteDetailsData payload; all three are nullable, so a
 * missing key leaves that field null.
 */
package gov.fenrodor.ppms.model.votingDetails

import com.squareup.moshi.Json

data class VoteDataResponse(

    @Json(name = "status") val status: Int?,
    @Json(name = "data") val data: VoteDetailsData?,
    @Json(name = "message") val message: String?

)
