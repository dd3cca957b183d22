/*
 * Runs the vote-count dispatch off the main thread: DialogBoxConnectionWorker checks connectivity
 * there, then switches to Main to send the counts or show the internet alert.
 */
package gov.fenrodor.ppms.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogBoxWorker(
    private val activity: IncidentReportActivity,
    private val totalVotingCount: String,
    private val totalQueueCount: String
) {
    suspend fun run() {
        // The connectivity check runs off the main thread
        withContext(Dispatchers.Default) {
            val connectionWorker = DialogBoxConnectionWorker(
                activity,
                totalVotingCount,
                totalQueueCount
            )
            // Returns only after the Main-thread step finishes.
            connectionWorker.run()
        }
    }
}
