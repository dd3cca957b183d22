package gov.fenrodor.ppms

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ppbms.server.PpmsServer

/** What the phone and the network give the app: the replacement server, started once for all tests. */
object TestHost {
    private val server: PpmsServer by lazy {
        // Retrofit, like the phone, answers on the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik")
        PpmsServer().start().also { System.setProperty("ppms.server", "http://127.0.0.1:${it.port}") }
    }

    /** The server as its data file has it, and the manifest's back handling, which Robolectric doesn't read. */
    fun start(): PpmsServer {
        RuntimeEnvironment.getApplication().applicationInfo.setEnableOnBackInvokedCallback(true)
        return server.apply { reset() }
    }
}

/** The system's back gesture. */
fun Activity.pressBack() = window.decorView.viewRootImpl.onBackInvokedDispatcher.topCallback!!.onBackInvoked()

/** Runs the main looper until the condition holds: replies and coroutines arrive on it. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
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
