/*
 * Forwards both vote count strings unchanged to the activity's sendVoteCount.
 */
package gov.fenrodor.ppms.ui

internal fun IncidentReportActivity.dispatchVoteCount(
    totalVotingCount: String, totalQueueCount: String
) {
    sendVoteCount(totalVotingCount, totalQueueCount)
}
