/*
 * Holds app-wide string keys, timing values and server addresses in one singleton. Each key's
 * value equals its own name, and the addresses are fixed once, when the object is first loaded.
 */
package gov.fenrodor.ppms.utils

object Constants {
    const val SHARED_PREFERENCE_KEY = "OD-PPMS"

    const val IS_LOGGED_IN = "IS_LOGGED_IN"
    const val MOBILE = "MOBILE"
    const val USER_ID = "USER_ID"
    const val USER_NAME = "USER_NAME"
    const val NUMBER = "NUMBER"
    const val DESG_ID = "DESG_ID"
    const val WARD_ID = "WARD_ID"
    const val BOOTH_ID = "BOOTH_ID"
    const val BOOTH_STATUS = "BOOTH_STATUS"
    const val ROLE_ID = "ROLE_ID"
    const val IS_OFFICER_BOOTH = "IS_OFFICER_BOOTH"
    const val IS_MASTER_SYNC = "IS_MASTER_SYNC"
    const val IS_ALL_TRACK_ACCESS = "IS_ALL_TRACK_ACCESS"
    const val IS_MOBILE_TRACK_ACCESS = "IS_MOBILE_TRACK_ACCESS"
    const val IS_ALERT_ACCESS = "IS_ALERT_ACCESS"
    const val IS_INCIDENT_ADD_ACCESS = "IS_INCIDENT_ADD_ACCESS"
    const val IS_INCIDENT_VIEW_ACCESS = "IS_INCIDENT_VIEW_ACCESS"


    const val DATA_FREQUENCY_LOCATION = 1000L
    const val DATA_FREQUENCY = 10000L
    const val SPLASH_TIMEOUT: Long = 3000

    /**
     * Starts empty and can be reassigned, and since the object is a singleton every reader sees
     * the same value.
     */
    var TARGET_IMAGE_PATH = ""
    var TARGET_VIDEO_PATH = ""

    /**
     * The system property "ppms.server" (such as http://127.0.0.1:8080) puts the server of these
     * addresses, and of the internet check, on another machine.
     */
    private fun onServer(url: String) =
        System.getProperty("ppms.server")?.let { url.replace(Regex("^https?://[^/]+"), it) } ?: url

    /**
     * onServer runs only while the object initializes, so the property must be set before
     * Constants is first used.
     */
    val INTERNET_CHECK_URL = onServer("https://www.google.com")

    val WEB_BASE_URL = onServer("http://203.0.113.10/ppbms/api/")
    val WEB_IMAGE_URL = onServer("http://203.0.113.10/ppbms/uploads/image/")
    val WEB_VIDEO_URL = onServer("http://203.0.113.10/ppbms/uploads/video/")

    var DEVICE_ID = ""

    const val GPS_MESSAGE =
        "Please enable GPS service to find current location.Please click OK to go to location services settings to let you do so."

    const val MY_PERMISSIONS_REQUEST_ACCOUNTS = 1

    const val GPS_FREQUENCY: Long = 2000

}
