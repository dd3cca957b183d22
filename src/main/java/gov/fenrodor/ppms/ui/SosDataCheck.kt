/*
 * Gates the SOS request on connectivity: online, sendSOSService runs on Main; offline, loading is
 * hidden and the internet-required alert opens.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IncidentReportActivity.sosDataCheck(context: Context) {
    // The check runs on the caller's dispatcher, and only the follow-up switches to Main.
    if (CommonUtilities.hasInternetConnected(context)) {
        withContext(Dispatchers.Main) {
            sendSOSService()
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
