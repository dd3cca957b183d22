/*
 * Runs Dashboard in Robolectric against the test server. Each test logs an officer in and seeds
 * the server through the same RetrofitClient the app uses: an OTP login, SOS and incident reports,
 * a vote count. It then builds the activity and waits for its counters and pie charts. The tests
 * check counts, chart values, the timed refresh, the screens the counters and officer pie open,
 * and the vote and SOS buttons.
 */
package gov.fenrodor.ppms.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.fenrodor.ppms.network.RetrofitClient
import com.github.mikephil.charting.charts.PieChart
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.login.OTPCheckRequest
import gov.fenrodor.ppms.model.login.OTPRequestData
import gov.fenrodor.ppms.nextStarted
import gov.fenrodor.ppms.tap
import gov.fenrodor.ppms.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppbms.server.PpmsServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Set by TestHost.start in each test, so assertions read what that run stored.
     */
    private lateinit var server: PpmsServer

    private fun openDashboard(officer: Int = 1): Dashboard {
        server = TestHost.start(loggedInAs = officer)
        return Robolectric.buildActivity(Dashboard::class.java).setup().get()
    }

    private fun Dashboard.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** What other officers' phones send. */
    private fun sos(userId: Int, isSos: String = "true") =
        RetrofitClient.instance.saveIncidentData(IncidentData(userId, "", "", "", 85.82, 20.29, 0.0, 10.0, 0.0, "2026-12-17 10:00:00", 1, isSos)).execute()

    @Test
    fun theDayIsCountedAndRefreshed() {
        server = TestHost.start(loggedInAs = 1)
        // An OTP login for one mobile number makes an officer active. The OTP is read back from
        // what the server recorded as sent.
        RetrofitClient.instance.sendOTP(OTPRequestData("9437000002")).execute()
        RetrofitClient.instance.checkOTP(OTPCheckRequest("9437000002", server.sentOtps["9437000002"])).execute()
        sos(2)
        sos(2, isSos = "false")
        RetrofitClient.instance.sendVoteCount(SaveVoteCountData(3, 470, "2026-12-17 10:30:00", 25, 0)).execute()
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // An SOS count of 1 and an incident count of 1 show the two reports were counted apart by
        // isSos.
        waitFor("the counts") { dashboard.text(R.id.sosCount) == "1" }
        assertEquals("12", dashboard.text(R.id.alertCount))
        assertEquals("1", dashboard.text(R.id.incidentCount))
        val officers = dashboard.findViewById<PieChart>(R.id.chartActiveMobileParties).data!!.dataSet.entries
        // The officer pie's slices hold 1 and 5.
        assertEquals(listOf(1f, 5f), officers.map { it.y })
        val votes = dashboard.findViewById<PieChart>(R.id.chartVotingPercentage).data!!.dataSet.entries
        assertEquals(listOf(10f, 90f), votes.map { it.y })
        // 470 of 4700 voters is 10.00 percent, which matches the 10 to 90 split of the voting pie.
        assertEquals("Voting Status: 470/4700 (10.00)", dashboard.text(R.id.totalVoters))
        // The vote count's report time is shown reformatted with the day first.
        assertEquals("Last Update Time: 17/12/2026 10:30:00", dashboard.text(R.id.lastUpdateTime))
        sos(1)
        // Advancing the main looper ten seconds lets a timed refresh run, and the new SOS must
        // then raise the count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor("the refresh") { dashboard.text(R.id.sosCount) == "2" }
    }

    @Test
    fun theCountersOpenTheirListsAndTheInactiveSliceNothing() {
        server = TestHost.start(loggedInAs = 1)
        sos(2)
        sos(2, isSos = "false")
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        waitFor("the counts") { dashboard.text(R.id.sosCount) == "1" }
        dashboard.findViewById<View>(R.id.alertBox).performClick()
        assertEquals(AlertListActivity::class.java.name, dashboard.nextStarted())
        dashboard.findViewById<View>(R.id.sosBox).performClick()
        // peekNextStartedActivity reads the intent without taking it, so nextStarted on the next
        // line still finds it. The SOS box passes "t" and the incident box passes "f".
        assertEquals("t", shadowOf(dashboard).peekNextStartedActivity().getStringExtra("is_sos"))
        assertEquals(IncidentListActivity::class.java.name, dashboard.nextStarted())
        dashboard.findViewById<View>(R.id.incidentBox).performClick()
        assertEquals("f", shadowOf(dashboard).peekNextStartedActivity().getStringExtra("is_sos"))
        assertEquals(IncidentListActivity::class.java.name, dashboard.nextStarted())
        // No officer is logged in: the slice of the inactive ones is the whole pie and opens nothing.
        val chart = dashboard.findViewById<PieChart>(R.id.chartActiveMobileParties)
        tapPie(chart)
        assertEquals(null, dashboard.nextStarted())
    }

    @Test
    fun theActiveOfficerSliceOpensTheOfficerList() {
        server = TestHost.start(loggedInAs = 1)
        RetrofitClient.instance.sendOTP(OTPRequestData("9437000002")).execute()
        RetrofitClient.instance.checkOTP(OTPCheckRequest("9437000002", server.sentOtps["9437000002"])).execute()
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        val chart = dashboard.findViewById<PieChart>(R.id.chartActiveMobileParties)
        // Waits only for the chart to have data, since this test sends no reports.
        waitFor("the officer pie") { chart.data != null }
        tapPie(chart)
        // The first slice opens VehicleListActivity with isMobile "t".
        assertEquals("t", shadowOf(dashboard).peekNextStartedActivity().getStringExtra("isMobile"))
        assertEquals(VehicleListActivity::class.java.name, dashboard.nextStarted())
    }

    /** A tap just past the pie's start angle, inside its first slice. */
    private fun tapPie(chart: PieChart) {
        val time = SystemClock.uptimeMillis()
        // The point lies 0.3 of the chart's height right of centre and 4 px below it, inside the
        // pie and off its centre.
        val x = chart.width / 2f + chart.height * 0.3f
        val y = chart.height / 2f + 4
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theVoteCountIsSentFromTheDashboard() {
        val dashboard = openDashboard(officer = 3)
        dashboard.reportVoteCount("120", "")
        // An empty queue field is stored as 0, with 120 votes from user 3 at booth 1.
        assertEquals(listOf(3, 1, 120, 0), server.onlyVote())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheDashboard() {
        val dashboard = openDashboard(officer = 2)
        dashboard.sendSosFrom(20.30, 85.83)
        // The stored SOS carries officer 2 and the GPS fix that sendSosFrom gave.
        assertEquals(listOf(2, 20.30, 85.83, "true"), server.lastSos())
    }
}
