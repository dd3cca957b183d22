package gov.fenrodor.ppms.ui

/**
 * Small wrapper to send vote counts.
 */
internal fun AlertListActivity.sendVoteCountAsync(totalVotingCount: String, totalQueueCount: String) {
    // Calls sendVoteCount on the current thread; it launches no coroutine itself.
    sendVoteCount(totalVotingCount, totalQueueCount)
}
