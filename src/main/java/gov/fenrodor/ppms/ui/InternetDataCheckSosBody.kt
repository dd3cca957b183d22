/*
 * Mirrors internetDataCheckBody, but a connection leads only to sendIncidentService; without one,
 * loading is hidden and the exit alert shown.
 */
package gov.fenrodor.ppms.ui

import android.content.Context

import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MapsActivity.internetDataCheckSosBody(context: Context) {
    if (CommonUtilities.hasInternetConnected(context)) {

        withContext(Dispatchers.Main) {
            sendIncidentService()
        }

    } else {
        // The failure path also switches to Main because it touches the UI.
        withContext(Dispatchers.Main) {
            hideLoading()
            openAlertDialogExit(getString(R.string.active_internet_required), getString(
                R.string.alert_head))
        }
    }
}
