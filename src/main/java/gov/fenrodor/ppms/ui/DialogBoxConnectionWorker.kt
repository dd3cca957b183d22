package gov.fenrodor.ppms.ui

import com.fenrodor.ppms.utils.CommonUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogBoxConnectionWorker(
    private val activity: IncidentReportActivity,
    private val totalVotingCount: String,
    private val totalQueueCount: String,
) {

    /**
     * Each call shows exactly one dialog: the voting dialog when connected, otherwise the
     * no-internet dialog. Both switch to the main thread because Android dialogs must be shown
     * there.
     */
    suspend fun run() {
        val context = activity.applicationContext

        if (CommonUtilities.hasInternetConnected(context)) {
            // Internet connection is available, continue on the main thread
            withContext(Dispatchers.Main) {
                activity.dispatchVoteCount(totalVotingCount, totalQueueCount)
            }
        } else {
            // No internet connection, handle it on the main thread
            withContext(Dispatchers.Main) {
                activity.showInternetRequiredAlert()
            }
        }
    }
}
