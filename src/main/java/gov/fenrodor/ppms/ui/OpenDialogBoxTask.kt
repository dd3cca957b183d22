/*
 * Moves the connectivity check onto the Default dispatcher; OpenDialogBoxCheck switches back to
 * Main for each activity call.
 */
package gov.fenrodor.ppms.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenDialogBoxTask(
    private val activity: AlertListActivity,
    private val totalVotingCount: String,
    private val totalQueueCount: String,
) {

    suspend fun run() {
        withContext(Dispatchers.Default) {
            OpenDialogBoxCheck(activity, totalVotingCount, totalQueueCount).run()
        }
    }
}
