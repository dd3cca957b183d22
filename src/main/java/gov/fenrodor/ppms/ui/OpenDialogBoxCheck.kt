/*
 * Checks connectivity and, on the main thread, either sends the two counts or shows the
 * no-internet alert.
 */
package gov.fenrodor.ppms.ui

import com.fenrodor.ppms.utils.CommonUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenDialogBoxCheck(
    private val activity: AlertListActivity,
    private val totalVotingCount: String,
    private val totalQueueCount: String,
) {

    suspend fun run() {
        // The connectivity check runs on the caller's dispatcher; only the activity calls switch
        // to Main.
        if (CommonUtilities.hasInternetConnected(activity.applicationContext)) {
            withContext(Dispatchers.Main) {
                activity.sendVoteCountAsync(totalVotingCount, totalQueueCount)
            }
        } else {
            withContext(Dispatchers.Main) {
                activity.hideLoadingAndShowInternetAlert()
            }
        }
    }
}
