/*
 * Loads the dashboard data on the main dispatcher when the device reports an internet connection.
 * Offline, the first load opens an alert dialog, while later loads show only a long toast.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import android.widget.Toast
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Dashboard.getInternetDataCoroutine(context: Context) {
    if (CommonUtilities.hasInternetConnected(context)) {
        withContext(Dispatchers.Main) {
            getData()
        }
    } else {
        withContext(Dispatchers.Main) {
            // For example, with isInitial true the user sees the dialog; with isInitial false they
            // see the generic something-went-wrong toast instead.
            if (isInitial) {
                openAlertDialog(
                    getString(R.string.active_internet_required),
                    getString(R.string.alert_head)
                )
            } else
                Toast.makeText(
                    applicationContext,
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
        }
    }
}
