/*
 * Hides the loading indicator, then shows the internet-required alert with its heading.
 */
package gov.fenrodor.ppms.ui

import gov.fenrodor.ppms.R

internal fun IncidentListActivity.showInternetAlertAfterHiding() {
    hideLoading()
    openAlertDialog(
        getString(R.string.active_internet_required),
        getString(R.string.alert_head),
    )
}
