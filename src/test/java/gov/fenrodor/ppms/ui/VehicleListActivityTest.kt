/*
 * Robolectric tests for VehicleListActivity opened with isMobile "t" or "f" against a PpmsServer
 * started by TestHost. openVehicles waits for the first page, and shown() reads the ids in the
 * adapter's search list. Each step is checked by that list as paging, searching, filtering,
 * dialling and the map link change it. A final test checks that a double tap on SOS sends its
 * location to the server.
 */
package gov.fenrodor.ppms.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.row
import gov.fenrodor.ppms.adapter.VehicleListAdapter
import gov.fenrodor.ppms.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ppbms.server.PpmsServer

@RunWith(RobolectricTestRunner::class)
class VehicleListActivityTest {
    private lateinit var server: PpmsServer

    private fun openVehicles(isMobile: String, officer: Int = 1): VehicleListActivity {
        server = TestHost.start(loggedInAs = officer)
        val intent = Intent(RuntimeEnvironment.getApplication(), VehicleListActivity::class.java).putExtra("isMobile", isMobile)
        val vehicles = Robolectric.buildActivity(VehicleListActivity::class.java, intent).setup().get()
        waitFor("the first page") { vehicles.shown().isNotEmpty() }
        return vehicles
    }

    private fun VehicleListActivity.list() = findViewById<RecyclerView>(R.id.recyclerview_incidentData)

    /**
     * Gives an empty list while no adapter is set, so the waits can start before the first page
     * arrives.
     */
    private fun VehicleListActivity.shown() = (list().adapter as VehicleListAdapter?)?.listdataSearch.orEmpty().map { it.v_vmm_id }

    @Test
    fun mobilePartiesAndOtherVehiclesArePagedSearchedAndFiltered() {
        val parties = openVehicles("t")
        assertEquals(listOf(1, 2, 3, 6, 7, 8, 9, 10, 11, 12), parties.shown())
        parties.findViewById<View>(R.id.btnCountSend).performClick()
        // btnCountSend loads the next page here, so the 10 parties become 11.
        waitFor("the next page") { parties.shown().size == 11 }
        parties.findViewById<SearchView>(R.id.searchView).setQuery("rout", false)
        waitFor("the search") { parties.shown() == listOf(1) }
        parties.findViewById<View>(R.id.fbFilter).performClick()
        val asked = shadowOf(parties).nextStartedActivityForResult
        // The filter screen is asked for with type 0 here, where the map asks with 10.
        assertEquals(0, asked.intent.getIntExtra("type", -1))
        shadowOf(parties).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("selRouteId", 3).putExtra("selWardId", -1))
        waitFor("the filtered list") { parties.shown() == listOf(3) }
        // Police station 1 has ten parties: the page after them is empty.
        shadowOf(parties).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("selPoliceStationId", 1))
        waitFor("the police station's parties") { parties.shown().size == 10 }
        parties.findViewById<View>(R.id.btnCountSend).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the empty page") { parties.findViewById<View>(R.id.pgBar).visibility == View.GONE }
        // After the empty page the list keeps its 10 parties, the activity stays open and no
        // dialog has been shown.
        assertEquals(listOf(10, false, null), listOf(parties.shown().size, parties.isFinishing, ShadowDialog.getLatestDialog()))
        // A search typed before the first page has come finds nothing to filter.
        val opening = Robolectric.buildActivity(VehicleListActivity::class.java, Intent(parties, VehicleListActivity::class.java).putExtra("isMobile", "f")).create()
        opening.get().findViewById<SearchView>(R.id.searchView).setQuery("2001", false)
        val others = opening.start().postCreate(null).resume().visible().get()
        waitFor("the other vehicles") { others.shown() == listOf(4) }
    }

    @Test
    fun aPartyDialsItsOfficersAndOpensTheMap() {
        val parties = openVehicles("t")
        val row = parties.list().row()
        row.findViewById<View>(R.id.txtOfficerMobileNo).performClick()
        // The first row belongs to party 1. Its txtOfficerMobileNo and callsectOfficer views open
        // the dialler, and its map link asks MapsActivity for vehicle 1 with callLocation 4, the
        // same extras MapsActivityTest uses for a chosen vehicle.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:9437000002"), shadowOf(parties).nextStartedActivity.run { listOf(action, data.toString()) })
        row.findViewById<View>(R.id.callsectOfficer).performClick()
        assertEquals("tel:9437000005", shadowOf(parties).nextStartedActivity.data.toString())
        row.findViewById<View>(R.id.txtMapShow).performClick()
        val map = shadowOf(parties).nextStartedActivity
        assertEquals(listOf(MapsActivity::class.java.name, 1, 4), listOf(map.component!!.className, map.getIntExtra("selVehicleId", 0), map.getIntExtra("callLocation", 0)))
        // Party 6 has no officer: its row, the first one reused, shows none and dials none.
        parties.findViewById<SearchView>(R.id.searchView).setQuery("3006", false)
        waitFor("the search") { parties.shown() == listOf(6) }
        val bare = parties.list().row()
        // The row view reused for party 6 must lose the name and the click listener it held for
        // party 1.
        assertEquals(listOf("", false), listOf(bare.findViewById<TextView>(R.id.txtOfficerName).text.toString(), bare.findViewById<View>(R.id.txtOfficerMobileNo).hasOnClickListeners()))
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheVehicleList() {
        val parties = openVehicles("t", officer = 2)
        parties.sendSosFrom(20.23, 85.76)
        assertEquals(listOf(2, 20.23, 85.76, "true"), server.lastSos())
    }
}
