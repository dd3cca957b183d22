package gov.fenrodor.ppms

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import androidx.core.content.edit
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import ppbms.server.PpmsServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone

/** What the phone and the network give the app: the replacement server, started once for all tests. */
object TestHost {
    internal val server: PpmsServer by lazy {
        // Retrofit, like the phone, answers on the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik")
        // The phone starts the manifest's content providers with the app; Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "gov.fenrodor.ppms.com.squareup.picasso")
        PpmsServer().start().also { System.setProperty("ppms.server", "http://127.0.0.1:${it.port}") }
    }

    /**
     * The server as its data file has it, the manifest's back handling (which Robolectric doesn't
     * read), the location permission with GPS on and network location off, and the preferences a
     * login by that officer leaves. The phone's clock is on UTC.
     */
    fun start(loggedInAs: Int? = null): PpmsServer {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.setEnableOnBackInvokedCallback(true)
        // Each test's app has files of its own: the file provider forgets the last one's.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(app.packageManager.resolveContentProvider("gov.fenrodor.ppms.provider", PackageManager.GET_META_DATA))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        server.reset()
        val officer = server.officer(loggedInAs)?.loginData() ?: return server
        app.getSharedPreferences("OD-PPMS", 0).edit {
            putInt("USER_ID", officer.user_id!!)
            putInt("DESG_ID", officer.desg_id!!)
            putInt("ROLE_ID", officer.role_id!!)
            putBoolean("IS_INCIDENT_ADD_ACCESS", officer.is_incident_add_access!!)
            putBoolean("IS_OFFICER_BOOTH", officer.is_booth_officer == "t")
            putBoolean("BOOTH_STATUS", officer.is_booth_dp_status == "t")
            officer.booth_id?.let { putInt("BOOTH_ID", it) }
            putBoolean("IS_LOGGED_IN", true)
        }
        return server
    }

    /** A fix from GPS. */
    fun giveLocation(latitude: Double, longitude: Double) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 20f
            it.time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The system's back gesture. */
fun Activity.pressBack() = window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback!!.onBackInvoked()

/**
 * Runs the main looper until the condition holds: replies and coroutines arrive on it. The
 * looper's clock keeps pace with the real one, for the delays of background loopers.
 */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
    }
}

fun Dialog.message(): String = findViewById<TextView>(android.R.id.message).text.toString()

/** The dialog shown last, once one is showing with that message. */
fun dialogSaying(message: String): Dialog {
    waitFor("a dialog saying '$message'") { ShadowDialog.getLatestDialog()?.run { isShowing && message() == message } == true }
    return ShadowDialog.getLatestDialog()
}

fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** Presses one of an AlertDialog's buttons, such as DialogInterface.BUTTON_POSITIVE. */
fun Dialog.press(which: Int) {
    (this as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap: down and up on the middle of the view. */
fun View.tap() {
    val time = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0))
    dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, width / 2f, height / 2f, 0))
}

/** The view of a list's row, scrolled to and laid out. */
fun RecyclerView.row(position: Int = 0): View {
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun waitForToast(text: String) = waitFor("the toast '$text'") { ShadowToast.getTextOfLatestToast() == text }

/**
 * A second after the screen opened, sends a vote count: it must carry the time it was sent, in
 * India.
 */
fun sendsNow(send: () -> Unit) {
    val india = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT+5:30") }
    Thread.sleep(1000)
    val sent = india.format(Date())
    send()
    val stamped = TestHost.server.votes.last().report_time
    assertTrue("sent at $sent, stamped $stamped", stamped >= sent && stamped <= india.format(Date()))
}

/** The vote button's dialog, with the counts typed, and OK: the server's message shows, the loader doesn't. */
fun Activity.reportVoteCount(voting: String, queue: String) = sendsNow {
    findViewById<View>(R.id.fbVoting).performClick()
    val counts = ShadowDialog.getLatestDialog()
    counts.findViewById<TextInputEditText>(R.id.total_voting).setText(voting)
    counts.findViewById<TextInputEditText>(R.id.total_q_count).setText(queue)
    counts.press(DialogInterface.BUTTON_POSITIVE)
    dialogSaying("Vote count saved.")
    assertEquals("the loader", View.GONE, findViewById<View>(R.id.pgBar).visibility)
}

/** A fix, then a double tap on the SOS button, until the SOS has gone. */
fun Activity.sendSosFrom(latitude: Double, longitude: Double) {
    TestHost.giveLocation(latitude, longitude)
    findViewById<View>(R.id.fbSOS).apply { tap(); tap() }
    waitForToast("SOS Sent Successfully!")
}

/** The one vote count stored: user, booth, votes, queue. */
fun PpmsServer.onlyVote() = votes.single().run { listOf(user_id, booth_id, total_voter, queue_count) }

/** The last SOS stored: user, latitude, longitude, is_sos. */
fun PpmsServer.lastSos() = incidents.last().data.run { listOf(user_id, latitude, longitude, is_sos) }
