package gov.fenrodor.ppms.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IncidentListActivity.openDialogBoxCoroutine(
    votingCount: String?,
    queueCount: String?
) {
    // Keeps the connectivity check off the main thread; the dialog calls switch back to Main
    // themselves.
    withContext(Dispatchers.Default) {
        loadDialogBoxCounts(votingCount, queueCount)
    }
}
