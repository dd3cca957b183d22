/*
 * Shows loading only on the initial pass; once the map is loaded, clears isNewAddedChanged and
 * calls getInternetDataCheck with the application context.
 */
package gov.fenrodor.ppms.ui

internal suspend fun MapsActivity.checkInternetForLocation() {
    if (isInitial) {
        showLoading()
    }
    if (isMapLoaded) {
        isNewAddedChanged = false
        getInternetDataCheck(this.applicationContext)
    }
}
