/*
 * Receiver lambda that forwards the voting and queue counts straight to sendVoteCount.
 */
package gov.fenrodor.ppms.ui

val onTotalVotingCountClicked: IncidentListActivity.(String, String) -> Unit = { votingCount, queueCount ->
    sendVoteCount(votingCount, queueCount)
}
