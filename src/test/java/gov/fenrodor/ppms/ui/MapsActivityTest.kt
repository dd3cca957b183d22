/*
 * Robolectric tests that open MapsActivity against a PpmsServer started by TestHost for a chosen
 * officer, then check what the map shows and what its controls send. openMap starts the server and
 * builds the activity from an intent. map() fetches the GoogleMap through the fragment's
 * getMapAsync, and markers() reads markers back as the Marker tags of the map fragment's child
 * views. The tests compare the activity's own marker maps (mapMarker, incidentMarker, alertMarker)
 * with those views, so a marker dropped from one but left in the other fails a test. The server
 * field must be set before a test reads votes or SOS calls from it.
 */
package gov.fenrodor.ppms.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.fenrodor.ppms.network.RetrofitClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ppbms.server.PpmsServer

@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {
    private lateinit var server: PpmsServer

    /**
     * The extras lambda replaces the default rather than adding to it, so a caller that passes its
     * own must put callLocation itself, as the focus test does. The server is started first
     * because setup() already runs the activity's create and resume.
     */
    private fun openMap(officer: Int = 1, extras: Intent.() -> Unit = { putExtra("callLocation", 0) }): MapsActivity {
        server = TestHost.start(loggedInAs = officer)
        val intent = Intent(RuntimeEnvironment.getApplication(), MapsActivity::class.java).apply(extras)
        return Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
    }

    private fun MapsActivity.map(): GoogleMap {
        // getMapAsync may hand the map over later, so the local is only read after waitFor sees it
        // set; the !! below relies on that.
        var map: GoogleMap? = null
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor("the map") { map != null }
        return map!!
    }

    /** The markers the map shows. */
    private fun MapsActivity.markers() = (supportFragmentManager.findFragmentById(R.id.map)!!.view as ViewGroup).children
        .mapNotNull { it.tag as? Marker }.toList()

    @Test
    fun vehiclesIncidentsAndVotingAlertsBecomeMarkersOnce() {
        // Started by hand rather than through openMap, so that an incident can be saved before the
        // activity exists; the activity is then built with no extras at all.
        server = TestHost.start(loggedInAs = 1)
        RetrofitClient.instance.saveIncidentData(IncidentData(2, "", "", "", 85.83, 20.28, 0.0, 5.0, 0.0, "", 1, "true")).execute()
        val maps = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        // 13 vehicles, 1 incident and 2 alerts make the 16 markers counted below.
        waitFor("the markers") { maps.mapMarker.size == 13 && maps.incidentMarker.size == 1 && maps.alertMarker.size == 2 }
        val polled = System.currentTimeMillis()
        // Waiting past further polls means a reload that added its markers again would push the
        // view count above 16.
        waitFor("two more polls") { System.currentTimeMillis() - polled > 2500 }
        assertEquals(16, maps.markers().size)
        // The snippet names the kind and id, so 16 distinct snippets over 16 marker views means no
        // marker is shown twice.
        assertEquals((1..13).map { "vehicle|$it" }.toSet() + setOf("incident|1", "alert|5", "alert|9"),
            maps.markers().map { it.snippet }.toSet())
        // The first load fits the vehicles, closer than the view of the whole state.
        assertTrue(maps.map().cameraPosition.zoom > 9)
    }

    @Test
    fun aChosenVehicleOrAlertIsFocused() {
        val vehicle = openMap { putExtra("selVehicleId", 3); putExtra("callLocation", 4) }
        // Both the key set and the zoom are awaited, since the camera may move after the markers
        // have loaded.
        waitFor("the vehicle") { vehicle.mapMarker.keys == setOf(3) && vehicle.map().cameraPosition.zoom == 16f }
        assertEquals(listOf(20.2410, 85.8360), vehicle.map().cameraPosition.target.run { listOf(latitude, longitude) })
        val alert = openMap { putExtra("selAlertId", 9); putExtra("callLocation", 6) }
        waitFor("the alert") { alert.map().cameraPosition.target.latitude == 20.2960 }
        assertEquals(listOf(85.8100, 16f), alert.map().cameraPosition.run { listOf(target.longitude, zoom) })
    }

    @Test
    fun theMenuSwitchesRoadAndSatellite() {
        val maps = openMap()
        val map = maps.map()
        shadowOf(maps).clickMenuItem(R.id.menuSatellite)
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType())
        shadowOf(maps).clickMenuItem(R.id.menuRoad)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType())
    }

    @Test
    fun theFiltersVehicleNarrowsTheMap() {
        val maps = openMap()
        waitFor("the vehicles") { maps.mapMarker.size == 13 }
        maps.findViewById<View>(R.id.fbFilter).performClick()
        val asked = shadowOf(maps).nextStartedActivityForResult
        // The filter screen is asked for with type 10. Its reply of vehicle 5 must leave exactly
        // one vehicle, both in the activity's map and among the fragment's views, so a marker view
        // left on screen is caught too.
        assertEquals(10, asked.intent.getIntExtra("type", 0))
        shadowOf(maps).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("selVehicleId", 5))
        waitFor("the chosen vehicle alone") { maps.mapMarker.keys == setOf(5) && maps.markers().count { it.snippet!!.startsWith("vehicle") } == 1 }
    }

    @Test
    fun aTappedMarkerOpensItsDetails() {
        val maps = openMap()
        waitFor("the vehicles") { maps.mapMarker.size == 13 }
        (maps.mapMarker[2]!!.let { marker -> (maps.supportFragmentManager.findFragmentById(R.id.map)!!.view as ViewGroup).children.first { it.tag == marker } }).performClick()
        // The click goes to the view tagged with vehicle 2's marker, and the details screen must
        // receive type "vehicle" and id 2.
        val details = shadowOf(maps).nextStartedActivity
        assertEquals(listOf(MapInfoActivity::class.java.name, "vehicle", 2), listOf(details.component!!.className, details.getStringExtra("type"), details.getIntExtra("id", 0)))
    }

    @Test
    fun theVoteCountIsSentFromTheMap() {
        val maps = openMap(officer = 3)
        maps.reportVoteCount("510", "")
        // The empty second value is expected to be stored as 0, in the last place of the vote.
        assertEquals(listOf(3, 1, 510, 0), server.onlyVote())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheMap() {
        val maps = openMap(officer = 2)
        maps.sendSosFrom(20.25, 85.78)
        assertEquals(listOf(2, 20.25, 85.78, "true"), server.lastSos())
    }
}
