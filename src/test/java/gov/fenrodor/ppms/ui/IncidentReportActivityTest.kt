/*
 * Tests IncidentReportActivity under Robolectric against the test PPMS server, checking what a
 * report sends and stores. openReport logs an officer in and passes through SplashActivity before
 * it builds the report screen. capture stands in for the camera app: it writes bytes to the output
 * URI named in the requested intent and returns RESULT_OK. The main test then reads the uploaded
 * photo and video back from the server's uploads folder to check the EXIF GPS tags, the drawn
 * stamp and the unchanged video bytes. The other tests cover the required fields, a denied
 * location permission, leaving with back, vote counts and SOS.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.dialogSaying
import gov.fenrodor.ppms.press
import gov.fenrodor.ppms.pressBack
import gov.fenrodor.ppms.waitForToast
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ppbms.server.PpmsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncidentReportActivityTest {
    private lateinit var server: PpmsServer

    /** The app starts at its launcher, then the officer opens the report screen. */
    private fun openReport(officer: Int = 2): IncidentReportActivity {
        server = TestHost.start(loggedInAs = officer)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return Robolectric.buildActivity(IncidentReportActivity::class.java).setup().get()
    }

    /** The camera app's part: it writes what it took to the intent's output and returns OK. */
    private fun IncidentReportActivity.capture(tapped: Int, content: ByteArray) {
        findViewById<View>(tapped).performClick()
        val asked = shadowOf(this).nextStartedActivityForResult
        // The activity chooses the output URI, and the camera only fills it, so the test writes to
        // that URI.
        val output = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        contentResolver.openOutputStream(output)!!.use { it.write(content) }
        shadowOf(this).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
    }

    /**
     * A plain white 640 x 480 JPEG, so that any strongly red pixel can only come from the stamp.
     */
    private fun whitePhoto() = File.createTempFile("camera", ".jpg").let { file ->
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, 640, 480) }
        ImageIO.write(image, "jpg", file)
        file.readBytes()
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun anIncidentIsReportedWithAStampedPhotoAndAVideo() {
        val report = openReport()
        // The location is given before submitting, since a report is refused without one.
        TestHost.giveLocation(20.2961, 85.8245)
        // Position 2 is sent as incident_type 2.
        report.findViewById<Spinner>(R.id.spinnerIncident).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        report.findViewById<TextInputEditText>(R.id.incidentRemarks).setText("Crowd at the gate")
        report.capture(R.id.incidentImg, whitePhoto())
        waitForToast("Image stored successfully.")
        // The video tile needs an app that handles ACTION_VIDEO_CAPTURE, so one is registered
        // before tapping it.
        shadowOf(report.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_VIDEO_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Recorder" }
        })
        // 200 distinct bytes, so the stored file can be compared byte for byte.
        val recording = ByteArray(200) { it.toByte() }
        report.capture(R.id.video_view, recording)
        waitForToast("Video Stored Successfully.")
        report.findViewById<View>(R.id.btnReportIncident).performClick()
        dialogSaying("Incident Sent Successfully!")
        // Exactly one incident must reach the server, and the names of its media come back in its
        // data.
        val sent = server.incidents.single().data
        assertEquals(listOf(2, 2, "Crowd at the gate", 20.2961, 85.8245, "false"),
            listOf(sent.user_id, sent.incident_type, sent.remarks, sent.latitude, sent.longitude, sent.is_sos))
        // The video is stored unchanged.
        assertArrayEquals(recording, File(server.uploads, "video/${sent.video}").readBytes())
        val photo = File(server.uploads, "image/${sent.picture}")
        // 20.2961 degrees is 20 degrees and 17.766 minutes, that is 17 minutes and 45.96 seconds,
        // stored as "45/1". So the seconds are written without a fraction.
        assertEquals(listOf("N", "20/1,17/1,45/1"), ExifInterface(photo.path).run { listOf(getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF), getAttribute(ExifInterface.TAG_GPS_LATITUDE)) })
        // The stamp: red text near the bottom left of a white photo.
        val stamped = ImageIO.read(photo)
        // Looks for a clearly red pixel in x 10 to 149 and y 425 to 454 of the 480-pixel-high
        // image.
        assertTrue((10 until 150).any { x -> (425 until 455).any { y -> Color(stamped.getRGB(x, y)).run { red > 180 && green < 100 && blue < 100 } } })
    }

    @Test
    fun aTypeAndALocationAreRequired() {
        val report = openReport()
        // The location check comes first: with neither a type nor a location, the location toast
        // shows.
        report.findViewById<View>(R.id.btnReportIncident).performClick()
        waitForToast("Please wait for location!")
        TestHost.giveLocation(20.2961, 85.8245)
        report.findViewById<View>(R.id.btnReportIncident).performClick()
        waitForToast("Please select type of incident!")
        // Neither refused submit reaches the server.
        assertTrue(server.incidents.isEmpty())
    }

    @Test
    fun aLocationDeniedOnceOpensTheAppSettingsOnlyOnce() {
        val app = RuntimeEnvironment.getApplication()
        server = TestHost.start(loggedInAs = 2)
        // Both location permissions are denied, and the rationale flag marks that the user has
        // already refused once.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        val screen = Robolectric.buildActivity(IncidentReportActivity::class.java).setup()
        // Setup alone sends the user to this app's settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen.get()).nextStartedActivity.action)
        screen.pause().resume()
        // A pause and resume must not open the settings again.
        assertEquals(null, shadowOf(screen.get()).nextStartedActivity)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val report = openReport()
        report.pressBack()
        dialogSaying("Are you sure you want to exit?").press(DialogInterface.BUTTON_POSITIVE)
        // Confirming finishes the report screen.
        assertTrue(report.isFinishing)
    }

    @Test
    fun theVoteCountIsSentFromTheReportScreen() {
        val report = openReport(officer = 3)
        report.reportVoteCount("90", "")
        // The blank second count is sent as 0.
        assertEquals(listOf(3, 1, 90, 0), server.onlyVote())
        // The progress bar is hidden again once the count is sent.
        assertEquals(View.GONE, report.findViewById<View>(R.id.pgBar).visibility)
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheReportScreen() {
        val report = openReport()
        report.sendSosFrom(20.27, 85.80)
        // The SOS goes out with default officer 2.
        assertEquals(listOf(2, 20.27, 85.80, "true"), server.lastSos())
    }
}
