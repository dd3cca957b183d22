/*
 * Runs AlertListActivity in Robolectric against the test server. openAlerts logs an officer in and
 * waits for the first page of ten alerts. shown reads ids from the adapter's search list, so
 * assertions follow what the list displays after paging, searching or filtering. The tests cover
 * paging, search, the filter screen's result, resolving, roles, map and dial links, and the vote
 * and SOS buttons.
 */
package gov.fenrodor.ppms.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.reportVoteCount
import gov.fenrodor.ppms.onlyVote
import gov.fenrodor.ppms.sendSosFrom
import gov.fenrodor.ppms.lastSos
import gov.fenrodor.ppms.adapter.AlertListAdapter
import gov.fenrodor.ppms.dialogSaying
import gov.fenrodor.ppms.row
import gov.fenrodor.ppms.nextStarted
import gov.fenrodor.ppms.press
import gov.fenrodor.ppms.waitFor
import gov.fenrodor.ppms.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ppbms.server.PpmsServer

@RunWith(RobolectricTestRunner::class)
class AlertListActivityTest {
    /**
     * Set by openAlerts, so each test reads votes, incidents and resolutions from the same server
     * the activity used.
     */
    private lateinit var server: PpmsServer

    private fun openAlerts(officer: Int = 1): AlertListActivity {
        server = TestHost.start(loggedInAs = officer)
        val alerts = Robolectric.buildActivity(AlertListActivity::class.java).setup().get()
        // Ten rows mark the first page: alert ids 12 down to 3.
        waitFor("the first page") { alerts.shown().size == 10 }
        return alerts
    }

    private fun AlertListActivity.list() = findViewById<RecyclerView>(R.id.recyclerview_alertData)

    /** The alert ids of the rows the list shows. */
    private fun AlertListActivity.shown() = (list().adapter as AlertListAdapter?)?.listdataSearch.orEmpty().map { it.v_alert_id }

    private fun AlertListActivity.row(position: Int): View = list().row(position)

    @Test
    fun theDaysAlertsArePagedAndSearched() {
        val alerts = openAlerts()
        assertEquals((12 downTo 3).toList(), alerts.shown())
        alerts.findViewById<View>(R.id.btnCountSend).performClick()
        // The next page adds the remaining two alerts for 12 in all, and the more button is hidden
        // once nothing is left.
        waitFor("the next page") { alerts.shown().size == 12 }
        assertEquals(View.GONE, alerts.findViewById<View>(R.id.btnCountSend).visibility)
        alerts.findViewById<SearchView>(R.id.searchView).setQuery("no movement", false)
        waitFor("the search") { alerts.shown() == listOf(10, 6, 2) }
        alerts.row(0) // the first row now holds a vehicle alert, which the voting alert reuses
        alerts.findViewById<SearchView>(R.id.searchView).setQuery("voting", false)
        waitFor("the voting alerts") { alerts.shown() == listOf(9, 5) }
        val voting = alerts.row(0)
        // A voting row shows an empty vehicle name and both ll9 and ll10, even in a view that held
        // a vehicle row.
        assertEquals(listOf("", View.VISIBLE, View.VISIBLE), listOf(voting.findViewById<TextView>(R.id.txtVehicleName).text.toString(),
            voting.findViewById<View>(R.id.ll9).visibility, voting.findViewById<View>(R.id.ll10).visibility))
        alerts.findViewById<SearchView>(R.id.searchView).setQuery("", false)
        waitFor("all alerts") { alerts.shown().size == 12 }
        val other = alerts.row(0)
        // Back on all alerts, row 0 again shows ll11 and the driver's number, so the voting layout
        // doesn't stay on the reused view.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(other.findViewById<View>(R.id.ll11).visibility, other.findViewById<View>(R.id.txtDriverMobileNumber).visibility))
    }

    @Test
    fun theFilterScreensChoiceNarrowsTheListAndRefreshKeepsIt() {
        val alerts = openAlerts()
        alerts.findViewById<View>(R.id.fbFilter).performClick()
        // The filter button starts ActivityFilter for a result, with type 2. The test builds that
        // screen from the same intent and hands its result back with receiveResult.
        val asked = shadowOf(alerts).nextStartedActivityForResult
        assertEquals(2, asked.intent.getIntExtra("type", 0))
        val filter = Robolectric.buildActivity(ActivityFilter::class.java, asked.intent).setup().get()
        waitFor("the master data") { filter.findViewById<Spinner>(R.id.spinnerVehicle).count == 14 }
        // Alert type row 2 is expected to narrow the list to alerts 10, 6 and 2.
        filter.findViewById<Spinner>(R.id.spinnerAlertType).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        filter.findViewById<View>(R.id.btnCountSend).performClick()
        shadowOf(alerts).receiveResult(asked.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        waitFor("the filtered list") { alerts.shown() == listOf(10, 6, 2) }
        alerts.findViewById<View>(R.id.fbRefresh).performClick()
        // Refresh must reload with the chosen filter kept and finish with the loader hidden.
        waitFor("the refreshed list") { alerts.shown() == listOf(10, 6, 2) && alerts.findViewById<View>(R.id.pgBar).visibility == View.GONE }
    }

    @Test
    fun aFilterWithoutAlertsSaysSoAndOkShowsAllAgain() {
        val alerts = openAlerts()
        alerts.findViewById<View>(R.id.fbFilter).performClick()
        val choice = Intent().putExtra("selVehicleId", 1).putExtra("selTypeId", 5)
        // A hand-made result, vehicle 1 with type 5, that matches no alert on the server.
        shadowOf(alerts).receiveResult(shadowOf(alerts).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, choice)
        dialogSaying("No Alerts Found for the filtered criteria!!").press(DialogInterface.BUTTON_POSITIVE)
        // OK on the dialog brings back the unfiltered first page.
        waitFor("the whole list") { alerts.shown() == (12 downTo 3).toList() }
    }

    @Test
    fun aResolvedAlertIsMarkedAndTheListReloads() {
        val alerts = openAlerts()
        val before = alerts.list().adapter
        alerts.row(0).findViewById<View>(R.id.btnResolve).performClick()
        dialogSaying("Are you sure you want to resolve the Alert?").press(DialogInterface.BUTTON_POSITIVE)
        waitForToast("Alert Resolved Successfully!")
        // The top row's alert, 12, is the only entry, mapped to 1.
        assertEquals(mapOf(12 to 1), server.resolvedAlerts)
        // The reload is seen as a new adapter instance holding ten rows, since the ids alone could
        // be unchanged.
        waitFor("the reload") { alerts.list().adapter !== before && alerts.shown().size == 10 }
        assertNotSame(before, alerts.list().adapter)
    }

    @Test
    fun onlyCommandersMayResolve() {
        val alerts = openAlerts(officer = 3)
        // For officer 3 the button is INVISIBLE, which keeps its space in the row, not GONE.
        assertEquals(View.INVISIBLE, alerts.row(0).findViewById<View>(R.id.btnResolve).visibility)
    }

    @Test
    fun anAlertOpensTheMapAndDialsItsPeople() {
        val alerts = openAlerts()
        alerts.row(0).findViewById<View>(R.id.txtmapGo).performClick()
        val vehicleMap = shadowOf(alerts).nextStartedActivity
        // Row 0's map link opens MapsActivity for vehicle 2 with callLocation 5. Row 3's alert 9
        // opens by alert id with callLocation 6.
        assertEquals(listOf(MapsActivity::class.java.name, 2, 5), listOf(vehicleMap.component!!.className, vehicleMap.getIntExtra("selVehicleId", 0), vehicleMap.getIntExtra("callLocation", 0)))
        alerts.row(3).findViewById<View>(R.id.txtmapGo).performClick()
        val boothMap = shadowOf(alerts).nextStartedActivity
        assertEquals(listOf(9, 6), listOf(boothMap.getIntExtra("selAlertId", 0), boothMap.getIntExtra("callLocation", 0)))
        alerts.row(0).findViewById<View>(R.id.txtOfficerNumber).performClick()
        // The number links use ACTION_DIAL with a tel: URI, which opens the dialer without placing
        // the call.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:9437000005"), shadowOf(alerts).nextStartedActivity.run { listOf(action, data.toString()) })
        alerts.row(0).findViewById<View>(R.id.txtDriverMobileNumber).performClick()
        assertEquals("tel:9861000002", shadowOf(alerts).nextStartedActivity.data.toString())
    }

    @Test
    fun theVoteCountIsSentFromTheAlertList() {
        val alerts = openAlerts(officer = 3)
        // An empty voting field is stored as 0, beside a queue of 30, for user 3 at booth 1.
        alerts.reportVoteCount("", "30")
        assertEquals(listOf(3, 1, 0, 30), server.onlyVote())
    }

    @Test
    fun aDoubleTapOnSosSendsTheLocationFromTheAlertList() {
        val alerts = openAlerts(officer = 2)
        alerts.sendSosFrom(20.31, 85.84)
        assertEquals(listOf(2, 20.31, 85.84, "true"), server.lastSos())
        // Sending the SOS starts no other activity.
        assertEquals(null, alerts.nextStarted())
    }
}
