/*
 * Holds the VoteData reports found under the camelCase key voteDetails; the list itself may be
 * null.
 */
package gov.fenrodor.ppms.model.votingDetails

import com.squareup.moshi.Json

data class VoteDetailsData(

    @Json(name = "voteDetails") val voteDetails: List<VoteData>?
)
