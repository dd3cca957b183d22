/*
 * Checks for an internet connection off the main thread, then either opens the voting and queue
 * count dialog, passing empty strings for null counts, or shows the internet alert.
 */
package gov.fenrodor.ppms.ui

import com.fenrodor.ppms.utils.CommonUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IncidentListActivity.loadDialogBoxCounts(
    votingCount: String?,
    queueCount: String?
) {
    // The dialog itself is updated on the main thread in both cases
    if (CommonUtilities.hasInternetConnected(applicationContext)) {
        withContext(Dispatchers.Main) {
            onTotalVotingCountClicked(votingCount ?: "", queueCount ?: "")
        }
    } else {
        withContext(Dispatchers.Main) {
            showInternetAlertAfterHiding()
        }
    }
}

internal suspend fun IncidentListActivity.openDialogBoxCoroutine(
    votingCount: String?,
    queueCount: String?
) {
    // The Default dispatcher keeps the connectivity check off the caller's thread.
    withContext(Dispatchers.Default) {
        loadDialogBoxCounts(votingCount, queueCount)
    }
}
