/*
 * Robolectric tests for PollingStatusActivity against a PpmsServer started by TestHost for officer
 * 2, 3 or 4. rows() reads the report time, total and queue text of each laid-out row of the
 * recycler view, and tags() reads the tag of each item of a booth or slot spinner. The tests
 * therefore check the screen as it is shown. Sent counts are checked on server.votes, read as
 * user, booth, total and queue.
 */
package gov.fenrodor.ppms.ui

import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.StringWithTag
import com.google.android.material.textfield.TextInputEditText
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.sendsNow
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.dialogSaying
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.waitFor
import gov.fenrodor.ppms.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppbms.server.PpmsServer
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class PollingStatusActivityTest {
    private lateinit var server: PpmsServer

    private fun openPollingStatus(officer: Int): PollingStatusActivity {
        server = TestHost.start(loggedInAs = officer)
        return Robolectric.buildActivity(PollingStatusActivity::class.java).setup().get()
    }

    private fun PollingStatusActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recyclerview)
        // Only the children currently laid out are read, not every adapter item.
        return (0 until list.childCount).map { i ->
            listOf(R.id.txtReportTime, R.id.txtTotal, R.id.queue_count).joinToString(" | ") { list.getChildAt(i).findViewById<TextView>(it).text }
        }
    }

    private fun Spinner.tags() = (0 until count).map { (getItemAtPosition(it) as StringWithTag).tagPart }

    @Test
    fun theBoothsCountsAndOpenSlotsAreShown() {
        server = TestHost.start(loggedInAs = 3)
        // A count is saved before the activity opens, so it is part of the first load.
        RetrofitClient.instance.sendVoteCount(SaveVoteCountData(3, 310, "${LocalDate.now()} 09:10:00", 12, 0)).execute()
        val status = Robolectric.buildActivity(PollingStatusActivity::class.java).setup().get()
        waitFor("the counts") { status.rows().isNotEmpty() }
        // Formats today day first, with the day and month padded to two digits, the form the row
        // is expected to show.
        val day = LocalDate.now().let { "%02d/%02d/%d".format(it.dayOfMonth, it.monthValue, it.year) }
        assertEquals(listOf("Report Time : $day 09:10:00 | Total Voting Count : 310 | Queue Count  : 12"), status.rows())
        assertEquals("Village/Ward: Saheed Nagar \n  Booth No.: 101", status.findViewById<TextView>(R.id.boothDetails).text.toString())
        // Slot 1 (08:00 to 09:00) is reported; the others are open once their hour has ended.
        val ended = (2..10).filter { LocalTime.now().isAfter(LocalTime.of(7 + it, 59)) }
        waitFor("the slots") { status.findViewById<Spinner>(R.id.SpinnerSlot).tags() == listOf(0) + ended }
    }

    @Test
    fun aBoothOfficerPicksTheBoothAndSends() {
        val status = openPollingStatus(4)
        val booths = status.findViewById<Spinner>(R.id.spinnerBooth_type)
        waitFor("the booth list") { booths.count == 4 }
        // The first booth item carries -1. setSelection(1) below picks booth 2, and idling the
        // main looper lets that selection take effect before the count is typed.
        assertEquals(listOf(-1, 2, 3, 4), booths.tags())
        booths.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        status.findViewById<TextInputEditText>(R.id.total).setText("200")
        status.findViewById<View>(R.id.btnCountSend).performClick()
        dialogSaying("Vote count saved.")
        val vote = server.votes.single()
        // The untouched queue field is expected as 0.
        assertEquals(listOf(4, 2, 200, 0), listOf(vote.user_id, vote.booth_id, vote.total_voter, vote.queue_count))
        waitFor("the reloaded list") { status.rows().size == 1 }
    }

    @Test
    fun anOfficerWithoutBoothStatusSendsForHisBooth() {
        val status = openPollingStatus(3)
        // Only the queue field is filled, so the vote is expected for booth 1 with total 0 and
        // queue 15.
        status.findViewById<TextInputEditText>(R.id.total_q_c).setText("15")
        sendsNow {
            status.findViewById<View>(R.id.btnCountSend).performClick()
            dialogSaying("Vote count saved.")
        }
        val vote = server.votes.single()
        assertEquals(listOf(3, 1, 0, 15), listOf(vote.user_id, vote.booth_id, vote.total_voter, vote.queue_count))
    }

    @Test
    fun countsAndABoothAreRequired() {
        val status = openPollingStatus(4)
        waitFor("the booth list") { status.findViewById<Spinner>(R.id.spinnerBooth_type).count == 4 }
        status.findViewById<View>(R.id.btnCountSend).performClick()
        // The value check comes first. Once a total is typed, the booth still on its -1 item is
        // refused next, and no vote reaches the server.
        waitForToast("Please enter atLeast one value.")
        status.findViewById<TextInputEditText>(R.id.total).setText("200")
        status.findViewById<View>(R.id.btnCountSend).performClick()
        waitForToast("Please select a booth.")
        assertTrue(server.votes.isEmpty())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromPollingStatus() {
        val status = openPollingStatus(2)
        status.sendSosFrom(20.28, 85.81)
        assertEquals(listOf(2, 20.28, 85.81, "true"), server.lastSos())
    }
}
