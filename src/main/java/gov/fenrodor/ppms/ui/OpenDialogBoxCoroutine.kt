/*
 * When online, sends the voting and queue totals on the main dispatcher, passing both strings
 * through unchanged. Offline, it hides the loading indicator and opens an alert dialog saying
 * internet is required.
 */
package gov.fenrodor.ppms.ui

import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Dashboard.updateDialogBoxCounts(totalVotingCount:String, totalQueueCount:String) {
    if (CommonUtilities.hasInternetConnected(applicationContext)) {
        withContext(Dispatchers.Main) {
            sendVoteCount(totalVotingCount, totalQueueCount)
        }
    } else {
        withContext(Dispatchers.Main) {
            hideLoading()
            openAlertDialog(
                getString(R.string.active_internet_required),
                getString(R.string.alert_head)
            )
        }
    }
}
