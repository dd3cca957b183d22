/*
 * Tests MainActivity, the home screen, under Robolectric against the test PPMS server, starting a
 * logged-in officer per test with openHome. The officer chosen sets what the screen allows:
 * officer 2 may report incidents and officer 3 may not. Each test taps a tile, menu item or
 * floating button, then checks the started activity, a dialog, a toast or what the server
 * recorded. The report helper taps the report tile and picks a radio option in the dialog that
 * appears.
 */
package gov.fenrodor.ppms.ui

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.dialogSaying
import gov.fenrodor.ppms.nextStarted
import gov.fenrodor.ppms.press
import gov.fenrodor.ppms.pressBack
import gov.fenrodor.ppms.tap
import gov.fenrodor.ppms.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ppbms.server.PpmsServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: PpmsServer

    private fun openHome(officer: Int): MainActivity {
        server = TestHost.start(loggedInAs = officer)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun theTilesOpenTheirScreens() {
        val home = openHome(1)
        home.findViewById<View>(R.id.dashboard).performClick()
        assertEquals(Dashboard::class.java.name, home.nextStarted())
        home.findViewById<View>(R.id.mapView).performClick()
        // peek reads the started intent without removing it, so nextStarted on the next line still
        // sees the same intent. callLocation 0 marks a map opened from home.
        assertEquals(0, shadowOf(home).peekNextStartedActivity().getIntExtra("callLocation", -1))
        assertEquals(MapsActivity::class.java.name, home.nextStarted())
        home.findViewById<View>(R.id.incident).performClick()
        // The incident tile opens the ordinary list, not the SOS list.
        assertEquals("f", shadowOf(home).peekNextStartedActivity().getStringExtra("is_sos"))
        assertEquals(IncidentListActivity::class.java.name, home.nextStarted())
        home.findViewById<View>(R.id.alert).performClick()
        assertEquals(AlertListActivity::class.java.name, home.nextStarted())
    }

    private fun report(home: MainActivity, choice: Int) {
        home.findViewById<View>(R.id.report).performClick()
        // The choice dialog is the newest one, and picking a radio button acts at once, with no
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(choice).performClick()
    }

    @Test
    fun reportOffersPollingStatusAndIncidentToThoseAllowed() {
        val home = openHome(2)
        report(home, R.id.administrative)
        assertEquals(PollingStatusActivity::class.java.name, home.nextStarted())
        report(home, R.id.tankoid)
        // Officer 2 has incident access, so both choices open a screen.
        assertEquals(IncidentReportActivity::class.java.name, home.nextStarted())
    }

    @Test
    fun anOfficerWithoutAccessCannotReportAnIncident() {
        val home = openHome(3)
        report(home, R.id.tankoid)
        dialogSaying("You are not authorised to report incident!")
        // The refusal dialog starts nothing.
        assertEquals(null, home.nextStarted())
    }

    @Test
    fun logoutClearsTheLoginAndOpensLogin() {
        val home = openHome(1)
        shadowOf(home).clickMenuItem(R.id.menu_LogOutMenu)
        dialogSaying("Are you sure you want to logout?").press(DialogInterface.BUTTON_POSITIVE)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("OD-PPMS", 0)
        // The default is true, so reading false proves the value was stored as false and not only
        // left missing.
        assertFalse(prefs.getBoolean("IS_LOGGED_IN", true))
        assertFalse(prefs.getBoolean("IS_INCIDENT_ADD_ACCESS", true))
        assertEquals(LoginActivity::class.java.name, home.nextStarted())
        assertTrue(home.isFinishing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val home = openHome(1)
        home.pressBack()
        // Declining leaves the home screen open, and a second back shows the question again.
        dialogSaying("Are you sure you want to exit application?").press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        home.pressBack()
        dialogSaying("Are you sure you want to exit application?").press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun theVoteCountIsSentForTheOfficersBooth() {
        val home = openHome(3)
        home.reportVoteCount("250", "40")
        // The first value sent is officer 3's id, and both counts go through unchanged.
        assertEquals(listOf(3, 1, 250, 40), server.onlyVote())
        assertEquals(View.GONE, home.findViewById<View>(R.id.pgBar).visibility)
    }

    @Test
    fun noCountIsNotSent() {
        val home = openHome(3)
        home.findViewById<View>(R.id.fbVoting).performClick()
        // Confirming with both count fields empty.
        ShadowDialog.getLatestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitForToast("Please enter atLeast one value.")
        // An empty count is never sent.
        assertTrue(server.votes.isEmpty())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocation() {
        val home = openHome(2)
        home.sendSosFrom(20.2961, 85.8245)
        assertEquals(listOf(2, 20.2961, 85.8245, "true"), server.lastSos())
    }

    @Test
    fun sosWaitsForALocation() {
        val home = openHome(2)
        val sos = home.findViewById<View>(R.id.fbSOS)
        // Two taps make the double tap that triggers an SOS. No location was given, so the SOS is
        // held back.
        sos.tap()
        sos.tap()
        waitForToast("Please wait for location!")
        // The server stores SOS reports as incidents, so an empty incident list shows that nothing
        // was sent.
        assertTrue(server.incidents.isEmpty())
    }
}
