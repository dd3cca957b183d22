/*
 * Suspending helper that checks connectivity on the caller's dispatcher, then switches to the main
 * thread to either reload alert data or show the internet-required dialog.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks internet then loads alerts on main thread.
 */
internal suspend fun AlertListActivity.checkInternetAndLoadAlerts(context: Context) {
    if (CommonUtilities.hasInternetConnected(context)) {
        // Only the UI work is moved to Main; the network check above stays off it.
        withContext(Dispatchers.Main) { getAlertData() }
    } else {
        withContext(Dispatchers.Main) {
            openAlertDialog(getString(R.string.active_internet_required), getString(R.string.alert_head))
        }
    }
}
