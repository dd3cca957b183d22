/*
 * Hides the loading indicator, then shows the internet-required alert dialog.
 */
package gov.fenrodor.ppms.ui

import gov.fenrodor.ppms.R

internal fun AlertListActivity.hideLoadingAndShowInternetAlert() {
    hideLoading()
    openAlertDialog(getString(R.string.active_internet_required), getString(R.string.alert_head))
}
