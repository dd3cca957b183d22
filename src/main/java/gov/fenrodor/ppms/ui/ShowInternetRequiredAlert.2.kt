package gov.fenrodor.ppms.ui

import gov.fenrodor.ppms.R

/**
 * Runs on the caller's thread and uses openAlertDialog, not the exit variant.
 */
private suspend fun MapsActivity.showInternetRequiredAlert() {
    hideLoading()
    openAlertDialog(getString(R.string.active_internet_required), getString(
        R.string.alert_head))
}
