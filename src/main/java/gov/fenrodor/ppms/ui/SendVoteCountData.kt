package gov.fenrodor.ppms.ui

/**
 * Both counts are passed through as strings, with no parsing or validation here.
 */
private suspend fun MapsActivity.sendVoteCountData(totalVotingCount: String, totalQueueCount: String) {
    sendVoteCount(totalVotingCount, totalQueueCount)
}
