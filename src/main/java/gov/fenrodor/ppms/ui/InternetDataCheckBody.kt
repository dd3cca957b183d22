/*
 * With a connection, sends location data and then incident data on the main thread; without one,
 * hides loading and shows the exit alert instead.
 */
package gov.fenrodor.ppms.ui

import android.content.Context

import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MapsActivity.internetDataCheckBody(context: Context) {
    if (CommonUtilities.hasInternetConnected(context)) {

        // The check above runs on the caller's dispatcher, and only the sends switch to Main, in
        // this fixed order.
        withContext(Dispatchers.Main) {
            sendLocationData()
            sendIncidentData()
        }

    } else {
        withContext(Dispatchers.Main) {
            hideLoading()
            openAlertDialogExit(getString(R.string.active_internet_required), getString(
                R.string.alert_head))
        }
    }
}
