/*
 * Chooses between sending the voting and queue counts and showing a non-exit internet alert, after
 * checking connectivity on Dispatchers.Default.
 */
package gov.fenrodor.ppms.ui

import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun MapsActivity.sendVoteCountData(totalVotingCount: String, totalQueueCount: String) {
    sendVoteCount(totalVotingCount, totalQueueCount)
}

private suspend fun MapsActivity.showInternetRequiredAlert() {
    hideLoading()
    openAlertDialog(getString(R.string.active_internet_required), getString(
        R.string.alert_head))
}

/**
 * The counts are sent only over a working connection; the check runs off the main thread.
 */
internal suspend fun openDialogBoxTask(activity: MapsActivity, totalVotingCount: String, totalQueueCount: String) {
    // withContext returns the check's result to the caller's dispatcher, so the send or alert
    // below runs there, not on Default.
    if (withContext(Dispatchers.Default) { CommonUtilities.hasInternetConnected(activity.applicationContext) }) {
        activity.sendVoteCountData(totalVotingCount, totalQueueCount)
    } else {
        activity.showInternetRequiredAlert()
    }
}
