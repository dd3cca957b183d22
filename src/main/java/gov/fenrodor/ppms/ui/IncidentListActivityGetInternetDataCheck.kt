/*
 * Checks connectivity, then on the main thread either calls sendIncidentService or hides loading
 * and shows the internet-required alert.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IncidentListActivity.checkInternetData(context: Context) {
    val has=CommonUtilities.hasInternetConnected(context)
    if(has){
        withContext(Dispatchers.Main){
            sendIncidentService()
        }
    }else{
        withContext(Dispatchers.Main){
            // Loading is hidden before the alert so no indicator stays up behind the dialog.
            hideLoading()
            openAlertDialog(
                    getString(R.string.active_internet_required),
                    getString(R.string.alert_head),
            )
        }
    }

}
