/*
 * Runs ActivityFilter in Robolectric against the test server. openFilter logs officer 1 in, starts
 * the screen with type 0 and any earlier choice as an extra, and waits for the spinners to fill.
 * choose selects a row and drains the main looper. apply presses the send button and returns the
 * result intent, which the tests read for the chosen ids.
 */
package gov.fenrodor.ppms.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import com.fenrodor.ppms.utils.StringWithTag
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityFilterTest {
    private fun openFilter(earlier: Pair<String, Int>? = null): ActivityFilter {
        TestHost.start(loggedInAs = 1)
        val asked = Intent(RuntimeEnvironment.getApplication(), ActivityFilter::class.java).putExtra("type", 0)
        earlier?.let { asked.putExtra(it.first, it.second) }
        val filter = Robolectric.buildActivity(ActivityFilter::class.java, asked).setup().get()
        // Five booth rows mark the master data as loaded. The full 14 vehicle rows are awaited
        // only when no earlier choice was passed.
        waitFor("the master data") { filter.items(R.id.spinnerBooth).size == 5 && (earlier != null || filter.items(R.id.spinnerVehicle).size == 14) }
        return filter
    }

    /**
     * Labels come from each item's toString, row 0 included, so every list starts with its prompt.
     */
    private fun ActivityFilter.items(spinner: Int) = findViewById<Spinner>(spinner).let { s -> (0 until s.count).map { s.getItemAtPosition(it).toString() } }

    private fun ActivityFilter.choose(spinner: Int, position: Int) {
        findViewById<Spinner>(spinner).setSelection(position)
        // Idling runs the selection callbacks queued on the main looper, so spinners that depend
        // on this one update before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ActivityFilter.apply(): Intent {
        findViewById<View>(R.id.btnCountSend).performClick()
        // The result code is checked first, so a screen that closed without a choice fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent
    }

    @Test
    fun aRouteNarrowsTheVehiclesAndApplyReturnsTheChoice() {
        val filter = openFilter()
        assertEquals(listOf("Select Ward", "11", "12", "13"), filter.items(R.id.spinnerWard))
        assertEquals(listOf("Select", "Saheed Nagar", "Capital"), filter.items(R.id.spinnerPS))
        assertEquals(listOf("Select", "Route 1", "Route 2", "Route 3"), filter.items(R.id.spinnerRoute))
        assertEquals(listOf("Select", "Sector A", "Sector B"), filter.items(R.id.spinnerSection))
        filter.choose(R.id.spinnerBooth, 1)
        filter.choose(R.id.spinnerRoute, 3)
        waitFor("the route's vehicles") { filter.items(R.id.spinnerVehicle) == listOf("All Officers", "OD02 AB 1003", "OD02 CD 2002") }
        filter.choose(R.id.spinnerVehicle, 2)
        val chosen = filter.apply()
        // Route 3 and vehicle row 2 come back as ids 3 and 5. Ward, police station, booth, sector
        // and type come back as -1, not getIntExtra's default of 0, so the screen set each of
        // them.
        assertEquals(listOf(3, 5, -1, -1, -1, -1, -1), listOf("selRouteId", "selVehicleId", "selWardId", "selPoliceStationId", "selBoothId", "selSectorId", "selTypeId").map { chosen.getIntExtra(it, 0) })
    }

    @Test
    fun aBoothIsReturnedWithItsLocation() {
        val filter = openFilter()
        assertEquals("104 (Community Centre)", filter.items(R.id.spinnerBooth)[4])
        filter.choose(R.id.spinnerBooth, 4)
        waitFor("the booth's vehicles") { filter.items(R.id.spinnerVehicle) == listOf("All Officers", "OD02 AB 1003", "OD02 CD 2002") }
        val chosen = filter.apply()
        // The booth in row 4 returns id 4 together with location id 14, which is read from the
        // extras bundle.
        assertEquals(listOf(4, 14), listOf(chosen.getIntExtra("selBoothId", 0), chosen.extras!!.getInt("selLocId")))
    }

    @Test
    fun anEarlierChoiceIsShownAgainAndReturned() {
        for ((extra, spinner, id) in listOf(Triple("selWardId", R.id.spinnerWard, 2), Triple("selPoliceStationId", R.id.spinnerPS, 2),
                Triple("selRouteId", R.id.spinnerRoute, 2), Triple("selSectorId", R.id.spinnerSection, 2), Triple("selBoothId", R.id.spinnerBooth, 3))) {
            val filter = openFilter(extra to id)
            // Waits until the selected row's tag equals the preset id, since the rows load
            // asynchronously.
            waitFor("the $extra row") { (filter.findViewById<Spinner>(spinner).selectedItem as StringWithTag?)?.tagPart == id }
            assertEquals(extra, id, filter.apply().getIntExtra(extra, 0))
        }
    }
}
