/*
 * Tests MapInfoActivity, the details screen opened for a map marker, under Robolectric against the
 * test PPMS server. openDetails passes the marker's type and id in the intent, runs an optional
 * setup step against the server first, and waits until the booth list has rows, the sign that the
 * details have loaded. The screen shows four lists: vehicles, booths, incidents and alerts, each
 * under a header that folds. The tests read the rows through count and row, and they check the map
 * and dialer intents, vote counts and SOS.
 */
package gov.fenrodor.ppms.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrodor.ppms.network.RetrofitClient
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.row
import gov.fenrodor.ppms.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ppbms.server.PpmsServer

@RunWith(RobolectricTestRunner::class)
class MapInfoActivityTest {
    private lateinit var server: PpmsServer

    private fun openDetails(type: String, id: Int, officer: Int = 1, before: () -> Unit = {}): MapInfoActivity {
        server = TestHost.start(loggedInAs = officer)
        // Runs after login but before the screen loads, so data it saves is part of the details.
        before()
        val intent = Intent(RuntimeEnvironment.getApplication(), MapInfoActivity::class.java).putExtra("type", type).putExtra("id", id)
        val details = Robolectric.buildActivity(MapInfoActivity::class.java, intent).setup().get()
        // The booth list serves as the loaded signal, because every case tested here has at least
        // one booth.
        waitFor("the details") { details.count(R.id.recyclerviewBooth) > 0 }
        return details
    }

    /**
     * A list with no adapter yet counts as zero rows.
     */
    private fun MapInfoActivity.count(list: Int) = findViewById<RecyclerView>(list).adapter?.itemCount ?: 0

    private fun MapInfoActivity.row(list: Int) = findViewById<RecyclerView>(list).row()

    @Test
    fun aVehiclesDetailsAreListed() {
        val details = openDetails("vehicle", 1) {
            // A type 2 incident near the vehicle's area. Longitude comes before latitude in
            // IncidentData.
            RetrofitClient.instance.saveIncidentData(IncidentData(3, "Queue", "", "", 85.8401, 20.2901, 0.0, 5.0, 0.0, "", 2, "false")).execute()
        }
        // The counts for vehicle 1 are one vehicle, two booths, the one incident saved above and
        // four alerts.
        assertEquals(listOf(1, 2, 1, 4), listOf(R.id.recyclerviewVehicle, R.id.recyclerviewBooth, R.id.recyclerviewIncident, R.id.recyclerviewAlert).map { details.count(it) })
        // Row texts start with a space, so the comparison includes it.
        assertEquals(" B. Das", details.row(R.id.recyclerviewVehicle).findViewById<TextView>(R.id.txtOfficerName).text.toString())
        assertEquals(" Govt. High School", details.row(R.id.recyclerviewBooth).findViewById<TextView>(R.id.txtBoothName).text.toString())
        // The type 2 incident is shown as CROWDING.
        assertEquals(" CROWDING", details.row(R.id.recyclerviewIncident).findViewById<TextView>(R.id.txtIncidentType).text.toString())
    }

    @Test
    fun aHeaderFoldsAndUnfoldsItsList() {
        val details = openDetails("alert", 9)
        // An alert's details list one vehicle and four alerts.
        assertEquals(listOf(1, 4), listOf(details.count(R.id.recyclerviewVehicle), details.count(R.id.recyclerviewAlert)))
        details.findViewById<View>(R.id.alertBox).performClick()
        // Tapping the header hides the list and changes its sign to "+". A second tap shows it
        // again with "-".
        assertEquals(listOf(View.GONE, "+"), listOf(details.findViewById<View>(R.id.recyclerviewAlert).visibility, details.findViewById<TextView>(R.id.collapsableButtonAlert).text))
        details.findViewById<View>(R.id.alertBox).performClick()
        assertEquals(listOf(View.VISIBLE, "-"), listOf(details.findViewById<View>(R.id.recyclerviewAlert).visibility, details.findViewById<TextView>(R.id.collapsableButtonAlert).text))
    }

    @Test
    fun aListedVehicleOpensTheMapAndDialsItsOfficer() {
        val details = openDetails("vehicle", 2)
        val vehicle = details.row(R.id.recyclerviewVehicle)
        vehicle.findViewById<View>(R.id.txtMapShow).performClick()
        val map = shadowOf(details).nextStartedActivity
        // The map opens on vehicle 2, with callLocation 4 marking that it came from the details
        // screen.
        assertEquals(listOf(MapsActivity::class.java.name, 2, 4), listOf(map.component!!.className, map.getIntExtra("selVehicleId", 0), map.getIntExtra("callLocation", 0)))
        vehicle.findViewById<View>(R.id.txtOfficerMobileNo).performClick()
        // The dialer gets the number of vehicle 2's officer.
        assertEquals("tel:9437000005", shadowOf(details).nextStartedActivity.data.toString())
    }

    @Test
    fun theVoteCountIsSentFromTheDetails() {
        val details = openDetails("vehicle", 1, officer = 3)
        // A count field takes nine digits, all that a count can hold.
        details.reportVoteCount("12345678901", "8")
        // The eleven typed digits reach the server as the first nine.
        assertEquals(listOf(3, 1, 123456789, 8), server.onlyVote())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheDetails() {
        val details = openDetails("vehicle", 1, officer = 2)
        details.sendSosFrom(20.24, 85.77)
        // Officer 2 sends the SOS with the given coordinates and the flag "true".
        assertEquals(listOf(2, 20.24, 85.77, "true"), server.lastSos())
    }
}
