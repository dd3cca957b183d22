/*
 * Checks connectivity, then on the main thread either requests incident data or shows the
 * internet-required alert.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IncidentListActivity.fetchInternetData(context: Context) {
    val has=CommonUtilities.hasInternetConnected(context)
    if(has){
        // Both branches switch to Dispatchers.Main, so callers may run this from a background
        // dispatcher.
        withContext(Dispatchers.Main){
            getIncidentData()
        }
    }else{
        withContext(Dispatchers.Main){
            openAlertDialog(
                    getString(R.string.active_internet_required),
                    getString(R.string.alert_head),
            )
        }
    }

}
