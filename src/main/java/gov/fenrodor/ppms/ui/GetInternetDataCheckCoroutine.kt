/*
 * Sends the incident only when the device reports an internet connection; otherwise it hides the
 * loading indicator and shows a long toast asking for an active connection. The connectivity check
 * runs in the caller's context, and both branches switch to the main dispatcher.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import android.widget.Toast
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Dashboard.getInternetDataCheckCoroutine(
    context: Context,
    version: Int
) {
    if (CommonUtilities.hasInternetConnected(context)) {
        withContext(Dispatchers.Main) {
            if (version == 1) {
                sendIncidentService()
            } else {
                sendIncidentService()
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            // Hides the loader before the toast so the spinner does not stay up after the failed
            // check.
            hideLoading()
            Toast.makeText(
                applicationContext,
                getString(R.string.active_internet_required),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
