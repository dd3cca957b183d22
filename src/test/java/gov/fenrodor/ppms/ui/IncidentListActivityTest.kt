/*
 * Tests IncidentListActivity under Robolectric against a test PPMS server that openIncidents
 * starts for each test. openIncidents seeds reports through the app's own Retrofit client before
 * it builds the screen, then waits for the first page. The expected ids show that the server
 * numbers reports in the order they are made, and that the list shows the newest first, ten to a
 * page. shown() and row() read only what the adapter holds at that moment, so every check after a
 * click, search or filter waits with waitFor for the background load. The tests cover paging,
 * search, filtering through ActivityFilter's result, resolving, media rows, vote counts and SOS.
 */
package gov.fenrodor.ppms.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.fenrodor.ppms.network.RetrofitClient
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.adapter.IncidentListAdapter
import gov.fenrodor.ppms.dialogSaying
import gov.fenrodor.ppms.row
import gov.fenrodor.ppms.message
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.press
import gov.fenrodor.ppms.utils.Constants
import gov.fenrodor.ppms.waitFor
import gov.fenrodor.ppms.waitForToast
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import ppbms.server.PpmsServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class IncidentListActivityTest {
    /**
     * Set by openIncidents, so a test must call it before it reads the server's incidents or
     * uploads.
     */
    private lateinit var server: PpmsServer

    /** An incident reported from another phone; with media, a 48 x 40 photo and a video. */
    private fun report(type: Int, isSos: Boolean = false, media: Boolean = false, officer: Int = 2, lat: Double = 20.2901, lon: Double = 85.8402) {
        // The IncidentData argument order puts longitude before latitude. Without media, the
        // picture and video names are empty, and the row shows placeholders for them.
        val data = IncidentData(officer, "Remark $type", if (media) "p$type.jpg" else "", if (media) "v$type.mp4" else "",
            lon, lat, 0.0, 10.0, 0.0, "2026-12-17 10:00:00", type, isSos.toString())
        // Without media, the report goes through the call overload with no parts and returns at
        // once.
        if (!media) return run { RetrofitClient.instance.saveIncidentData(data).execute() }
        // The 48-pixel width is what the row and full-view checks later compare against the
        // decoded bitmap.
        val photo = File.createTempFile("photo", ".jpg").also { ImageIO.write(BufferedImage(48, 40, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val video = File.createTempFile("video", ".mp4").also { it.writeBytes(ByteArray(64) { i -> i.toByte() }) }
        // The part names "image" and "video" decide which uploads folder the test server stores
        // each file in; the photo test reads the file back from "image".
        RetrofitClient.instance.saveIncidentData(data,
            MultipartBody.Part.createFormData("image", "p$type.jpg", photo.asRequestBody("image/jpg".toMediaTypeOrNull())),
            MultipartBody.Part.createFormData("video", "v$type.mp4", video.asRequestBody("video/mp4".toMediaTypeOrNull()))).execute()
    }

    /**
     * By default this makes 11 reports with types it % 6 + 1: ids 1 and 7 get type 2, ids 6 and
     * 12-free 11 get type 6 and 1, so every type from 1 to 6 appears.
     */
    private fun openIncidents(isSos: String = "f", officer: Int = 1, reports: () -> Unit = { (1..11).forEach { report(it % 6 + 1) } }): IncidentListActivity {
        // The login must exist before the reports are made and before the activity is created,
        // because both use the logged-in officer.
        server = TestHost.start(loggedInAs = officer)
        reports()
        // "f" asks for the ordinary incident list; "t" asks for the SOS list.
        val intent = Intent(RuntimeEnvironment.getApplication(), IncidentListActivity::class.java).putExtra("is_sos", isSos)
        val incidents = Robolectric.buildActivity(IncidentListActivity::class.java, intent).setup().get()
        // setup() returns before the network page arrives, so callers would otherwise see an empty
        // adapter.
        waitFor("the first page") { incidents.shown().isNotEmpty() }
        return incidents
    }

    private fun IncidentListActivity.list() = findViewById<RecyclerView>(R.id.recyclerview_incidentData)

    /**
     * Reads the searched and filtered list behind the rows, not the full page. A missing adapter
     * counts as no rows.
     */
    private fun IncidentListActivity.shown() = (list().adapter as IncidentListAdapter?)?.listdataSearch.orEmpty().map { it.v_incident_id }

    private fun IncidentListActivity.row(position: Int): View = list().row(position)

    @Test
    fun incidentsAndSosAreListedApartPagedAndSearched() {
        // Eleven ordinary reports get ids 1 to 11, and the single SOS report gets id 12.
        val incidents = openIncidents { (1..11).forEach { report(it % 6 + 1) }; report(1, isSos = true) }
        // The first page holds the ten newest ordinary ids, 11 down to 2. The SOS report with id
        // 12 is absent, so the two lists are kept apart.
        assertEquals((11 downTo 2).toList(), incidents.shown())
        // The same button id serves as "load more" on this screen; the filter screen uses it to
        // submit.
        incidents.findViewById<View>(R.id.btnCountSend).performClick()
        waitFor("the next page") { incidents.shown().size == 11 }
        incidents.findViewById<SearchView>(R.id.searchView).setQuery("crowding", false)
        // Only the two type 2 reports, ids 7 and 1, match "crowding", and the search spans both
        // loaded pages.
        waitFor("the search") { incidents.shown() == listOf(7, 1) }
        // A search typed before the first page has come finds nothing to filter.
        val opening = Robolectric.buildActivity(IncidentListActivity::class.java, Intent(incidents, IncidentListActivity::class.java).putExtra("is_sos", "t")).create()
        opening.get().findViewById<SearchView>(R.id.searchView).setQuery("sos", false)
        val sos = opening.start().postCreate(null).resume().visible().get()
        // The SOS list holds only id 12, and the query typed earlier does not hide it once the
        // list arrives.
        waitFor("the SOS list") { sos.shown() == listOf(12) }
    }

    @Test
    fun aFilterNarrowsAndRefreshKeepsIt() {
        // Every report is type 2 except id 6, which gets type 3, so a crowding filter must drop
        // exactly that one.
        val incidents = openIncidents { (1..11).forEach { report(if (it == 6) 3 else 2) } }
        incidents.findViewById<View>(R.id.fbFilter).performClick()
        // The list opens the filter for a result. The test builds that activity itself from the
        // captured intent.
        val asked = shadowOf(incidents).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(ActivityFilter::class.java, asked.intent).setup().get()
        // The filter screen loads its master data over the network. Four wards in the spinner
        // means the load has finished.
        waitFor("the master data") { filter.findViewById<Spinner>(R.id.spinnerWard).count == 4 }
        filter.findViewById<Spinner>(R.id.spinnerAlertType).setSelection(2)
        // Spinner selection callbacks are posted to the main looper, so the looper is idled to
        // make the chosen alert type register before submitting.
        shadowOf(Looper.getMainLooper()).idle()
        filter.findViewById<View>(R.id.btnCountSend).performClick()
        // Delivers the filter screen's result code and intent back to the list, as the system
        // would when ActivityFilter finishes.
        shadowOf(incidents).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Ten ids, newest first, so they fill exactly one page.
        val crowding = (11 downTo 1).filter { it != 6 }
        waitFor("the filtered list") { incidents.shown() == crowding }
        incidents.findViewById<View>(R.id.btnCountSend).performClick()
        // After a full page, asking for more returns nothing, and the button is hidden instead.
        waitFor("no more pages") { incidents.findViewById<View>(R.id.btnCountSend).visibility == View.GONE }
        assertEquals(crowding, incidents.shown())
        // An empty next page under a filter must not raise the "nothing found" dialog, because
        // rows are already shown.
        assertEquals(false, ShadowDialog.getShownDialogs().any { it.message() == "No Incidents Found for the filtered criteria!!" })
        incidents.findViewById<SearchView>(R.id.searchView).setQuery("nothing like this", false)
        waitFor("the search") { incidents.shown().isEmpty() }
        // Refresh reloads with the filter still applied but clears the search text.
        incidents.findViewById<View>(R.id.fbRefresh).performClick()
        waitFor("the refreshed list") { incidents.shown() == crowding }
        assertEquals("", incidents.findViewById<SearchView>(R.id.searchView).query.toString())
    }

    /**
     * Searches the view tree depth first and returns the first ImageView it finds, or null when
     * there is none. The full-view dialog's layout is not referenced by id here.
     */
    private fun image(view: View): ImageView? =
        view as? ImageView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { image(group.getChildAt(it)) } }

    @Test
    fun aResolvedIncidentIsMarkedAndTheListReloads() {
        // With the default reports, row 0 is id 11, the newest.
        val incidents = openIncidents()
        // Kept to prove that the reload after resolving installs a new adapter and does not reuse
        // this one.
        val before = incidents.list().adapter
        incidents.row(0).findViewById<View>(R.id.btnResolve).performClick()
        dialogSaying("Are you sure you want to resolve the incident?").press(DialogInterface.BUTTON_POSITIVE)
        waitForToast("Incident Resolved Successfully!")
        // Only the incident in the tapped row is marked resolved on the server.
        assertEquals(listOf(11), server.incidents.filter { it.resolved }.map { it.id })
        // Waiting only for the size would pass before any reload, so the adapter identity check is
        // what shows a fresh load.
        waitFor("the reload") { incidents.list().adapter !== before && incidents.shown().size == 10 }
    }

    @Test
    fun anIncidentShowsItsPhotoPlaysItsVideoAndOpensMapAndDialer() {
        // Officer 5 has no booth, and at 0, 0 the first incident is near none: it has no booth, place or ward.
        val incidents = openIncidents { report(6, officer = 5, lat = 0.0, lon = 0.0); report(2, media = true) }
        val row = incidents.row(0)
        // The row loads the photo asynchronously. A width of 48 confirms that the uploaded file
        // itself was decoded and not a placeholder.
        waitFor("the photo") { ((row.findViewById<ImageView>(R.id.inc_image).drawable as? BitmapDrawable)?.bitmap?.width) == 48 }
        assertEquals("p2.jpg", File(server.uploads, "image").list()!!.single())
        row.findViewById<View>(R.id.inc_image).performClick()
        // Taken right after the click, because the full view is the newest dialog.
        val fullView = ShadowDialog.getLatestDialog()
        waitFor("the full view") { fullView.isShowing && (image(fullView.window!!.decorView)?.drawable as? BitmapDrawable)?.bitmap?.width == 48 }
        row.findViewById<View>(R.id.inc_video_thum).performClick()
        val play = shadowOf(incidents).nextStartedActivity
        // The video screen gets the server video base URL joined with the uploaded file name.
        assertEquals("${Constants.WEB_VIDEO_URL}v2.mp4", play.getStringExtra("videoUrl"))
        val video = Robolectric.buildActivity(VideoActivity::class.java, play).setup().get().findViewById<VideoView>(R.id.popup_video_view)
        // The video view must be set to that URL and left in the started state.
        assertEquals(listOf("${Constants.WEB_VIDEO_URL}v2.mp4", ShadowVideoView.START), shadowOf(video).run { listOf(videoURIString, currentVideoState) })
        row.findViewById<View>(R.id.txtMapShow).performClick()
        val map = shadowOf(incidents).nextStartedActivity
        // The map opens at this incident's id, with callLocation 7 marking that it came from the
        // incident list.
        assertEquals(listOf(MapsActivity::class.java.name, 2, 7), listOf(map.component!!.className, map.getIntExtra("selAlertId", 0), map.getIntExtra("callLocation", 0)))
        row.findViewById<View>(R.id.txtOfficerMobileNumber).performClick()
        // The dialer number is that of officer 2, who made the report.
        assertEquals("tel:9437000002", shadowOf(incidents).nextStartedActivity.data.toString())
        // The navigation intent targets the report's default coordinates.
        val navigation = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=20.2901,85.8402")).setPackage("com.google.android.apps.maps")
        // Without a resolver registered for this intent, the click would have no app to start.
        // Registering one lets the started intent be compared.
        shadowOf(incidents.packageManager).addResolveInfoForIntent(navigation, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Navigation" }
        })
        row.findViewById<View>(R.id.txtGoogleShow).performClick()
        // Compared as URIs because Intent has no value equality.
        assertEquals(navigation.toUri(0), shadowOf(incidents).nextStartedActivity.toUri(0))
        incidents.findViewById<SearchView>(R.id.searchView).setQuery("other", false)
        // Only the type 6 report, id 1, matches "other".
        waitFor("the search") { incidents.shown() == listOf(1) }
        val bare = incidents.row(0)
        // With no photo or video, the row shows placeholder drawables, has no click handlers on
        // them, and hides the play icon.
        assertEquals(listOf(R.drawable.no_image_available, R.drawable.n_video_available, false, false, View.GONE),
            listOf(shadowOf(bare.findViewById<ImageView>(R.id.inc_image).drawable).createdFromResId, shadowOf(bare.findViewById<ImageView>(R.id.inc_video_thum).drawable).createdFromResId,
                bare.findViewById<View>(R.id.inc_image).hasOnClickListeners(), bare.findViewById<View>(R.id.inc_video_thum).hasOnClickListeners(), bare.findViewById<View>(R.id.inc_play_video).visibility))
        // With no booth near 0, 0, the booth name stays empty, not null text.
        assertEquals("", bare.findViewById<TextView>(R.id.txtBoothName).text.toString())
    }

    @Test
    fun theVoteCountIsSentFromTheIncidentList() {
        val incidents = openIncidents(officer = 3)
        // The second count is left blank.
        incidents.reportVoteCount("75", "")
        // The blank count is sent as 0, and the first value is the logged-in officer 3.
        assertEquals(listOf(3, 1, 75, 0), server.onlyVote())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheIncidentList() {
        val incidents = openIncidents(officer = 2)
        incidents.sendSosFrom(20.26, 85.79)
        // The SOS is stored with the officer, the given coordinates and the SOS flag as the string
        // "true".
        assertEquals(listOf(2, 20.26, 85.79, "true"), server.lastSos())
    }
}
