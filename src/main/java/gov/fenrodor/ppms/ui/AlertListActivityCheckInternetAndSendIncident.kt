/*
 * Suspending helper that checks connectivity first, then on the main thread either sends the
 * incident or shows the internet-required dialog.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks internet then sends the incident on the main thread.
 */
internal suspend fun AlertListActivity.checkInternetAndSendIncident(context: Context) {
    if (CommonUtilities.hasInternetConnected(context)) {
        withContext(Dispatchers.Main) { sendIncidentService() }
    } else {
        withContext(Dispatchers.Main) {
            // Unlike the alert-loading variant, this offline path hides the loading indicator
            // before showing the dialog.
            hideLoading()
            openAlertDialog(getString(R.string.active_internet_required), getString(R.string.alert_head))
        }
    }
}
