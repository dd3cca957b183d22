package gov.fenrodor.ppms.ui

import gov.fenrodor.ppms.R

/**
 * Hides the loading indicator and opens the internet-required alert with the alert heading string.
 */
internal fun IncidentReportActivity.showInternetRequiredAlert() {
    hideLoading()
    openAlertDialog(
        getString(R.string.active_internet_required),
        getString(R.string.alert_head)
    )
}
