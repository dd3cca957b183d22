/*
 * Suspending Dashboard extension that passes both count strings to updateDialogBoxCounts on the
 * Default dispatcher.
 */
package gov.fenrodor.ppms.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Dashboard.showDialogBoxCounts(totalVotingCount: String, totalQueueCount: String) {
    // The caller suspends until the update returns, and Default is a background pool, not the main
    // thread.
    withContext(Dispatchers.Default) {
        updateDialogBoxCounts(totalVotingCount, totalQueueCount)
    }
}
