/*
 * Shows a map screen that tracks vehicles, incidents and voting alerts, keeps the device's own
 * position, and lets the user send an SOS or vote counts. Once the map is ready, one request loads
 * vehicle positions and another loads incidents and alerts. While the screen is resumed, a
 * repeating handler task launches checkInternetForLocation on each tick. Each location reply adds,
 * moves or removes vehicle markers, which are kept in a map keyed by vehicle id. Marker snippets
 * carry "type|id", which clicks split to open a detail screen, and the latest fix stored by the
 * location listener feeds the SOS report.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.fenrodor.ppms.network.RetrofitClient

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.databinding.ActivityMapsBinding
import gov.fenrodor.ppms.model.AlertDataMain
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentALertMain
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.IncidentDataMap
import gov.fenrodor.ppms.model.LocationData
import gov.fenrodor.ppms.model.LocationDataResponse
import gov.fenrodor.ppms.model.LocationGetModel
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.utils.Constants
import gov.fenrodor.ppms.utils.LatLngInterpolator
import gov.fenrodor.ppms.utils.MarkerAnimation

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own map-ready callback, location listener, and marker and info window click
 * listener, so the map and LocationManager call back into this activity directly. The GoogleMap
 * exists only after onMapReady, and every method that touches mMap depends on that having run.
 */
class MapsActivity : AppCompatActivity(), OnMapReadyCallback, GpsStatus.Listener,
    LocationListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    private lateinit var binding: ActivityMapsBinding
    private lateinit var mMap: GoogleMap
    var lat: Double = 0.0
    var lon: Double = 0.0
    /**
     * Set from the callLocation extra. Value 6 opens the screen for an alert and 7 for an
     * incident. Any other value lets the first vehicle load fit the camera to the vehicles.
     */
    var callType: Int = 0
    /**
     * The latest device fix, written only by onLocationChanged. Before the first fix these stay 0,
     * which callSOSData reads as no location yet. gpsDTM holds the fix time in epoch milliseconds.
     */
    var currLat: Double = 0.0
    var currLon: Double = 0.0
    var currAlt: Double = 0.0
    var currAcc: Double = 0.0
    var currSpeed: Double = 0.0
    var gpsDTM: Long = 0

    var isMapLoaded: Boolean = false
    var totalCount: Int = 0
    /**
     * Opened in onCreate under the name OD-PPMS and read for USER_ID, BOOTH_STATUS and
     * IS_OFFICER_BOOTH, so no method using it may run before onCreate.
     */
    lateinit var sharedPreference: SharedPreferences

    /**
     * Assigned in getLocationListener, which onResume calls, so onPause can remove this activity's
     * updates from it. The removal there sits inside a try, which also absorbs the case where it
     * was never assigned.
     */
    lateinit var mylm: LocationManager;
    /**
     * Created on the thread that builds the activity, the main thread, so the polling task posted
     * to it runs there.
     */
    var handler = Handler()
    /**
     * The currently scheduled polling task. callLocationHandler replaces it on each onResume, and
     * onPause and onDestroy remove it from the handler by this reference.
     */
    var runnable: Runnable? = null

    /**
     * Coroutines launched here start on the main thread. The SOS check moves its work to
     * Dispatchers.Default inside getInternetDataCheckSOS.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Vehicle markers keyed by vmm_id. When a key is present, plotLocationMap moves that marker
     * instead of adding a new one. setBounds frames only these markers, never incident or alert
     * markers.
     */
    val mapMarker: HashMap<Int, Marker> = HashMap()
    /**
     * Serves only as a holder, because setBounds replaces it with a fresh builder before each fit.
     */
    var builder = LatLngBounds.Builder()
    /**
     * Stays true until the first successful vehicle load or the first onPause, so the camera is
     * fitted automatically at most once.
     */
    var isInitial = true
    var isNewAddedChanged = true
    /**
     * Comma-separated route ids and polling centre ids gathered from the latest location reply.
     * sendLocationData clears both before each plot, so they hold only the newest reply's values.
     */
    var routeIds = ""
    var boothLocs = ""

    /**
     * Filter ids, where -1 means none. They come from the launching intent and are replaced by the
     * filter screen's result. Of these, only selVehicleId and selRouteId reach the location
     * request, and only when positive.
     */
    var selWardId: Int = -1
    var selPoliceStationId: Int = -1
    var selRouteId: Int = -1
    var selBoothId: Int = -1
    var selSectorId: Int = -1
    var selVehicleId: Int = -1
    lateinit var layer: GeoJsonLayer
    lateinit var routeLayer: GeoJsonLayer
    /**
     * Incident and voting-alert markers keyed by server id. Entries are only ever added, so a
     * marker already present is never moved or re-iconed by later replies.
     */
    val incidentMarker: HashMap<Int, Marker> = HashMap()
    val alertMarker: HashMap<Int, Marker> = HashMap()
    /**
     * One-shot flags, set in onCreate for call types 6 and 7. Each is cleared after the camera has
     * zoomed to the marker whose id equals selId.
     */
    var isAlertLoad:Boolean = false
    var isIncidentLoad:Boolean = false
    /**
     * The id to zoom to, shared by both flags. It is compared with incident ids while
     * isIncidentLoad is set and with alert ids while isAlertLoad is set.
     */
    var selId:Int = 0


    /**
     * Wires the views and reads the intent extras but loads no data itself. The requests start
     * from onMapReady once getMapAsync delivers the map, and polling and location updates start in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { this@MapsActivity.onBackPressed() }
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Fits the camera to the vehicle markers. plotLocationMap also triggers this button
        // through callOnClick on the first load.
        binding.fbCurrentLocation.setOnClickListener { setBounds()}
        binding.fbFilter.setOnClickListener {
            val i = Intent(this, ActivityFilter::class.java)
            i.putExtra("type", 10)
            // Request code 108 is matched in onActivityResult to take back the chosen filter ids.
            this.startActivityForResult(i, 108)
            this.overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)

        }

        selWardId = intent.getIntExtra("selWardId", -1)
        selPoliceStationId = intent.getIntExtra("selPoliceStationId", -1)
        selRouteId = intent.getIntExtra("selRouteId", -1)
        selBoothId = intent.getIntExtra("selBoothId", -1)
        selSectorId = intent.getIntExtra("selSectorId", -1)
        selVehicleId = intent.getIntExtra("selVehicleId", -1)

        // SOS is sent only on a double tap
        binding.fbSOS.setOnClickListener{
            // Each tap moves the previous tap time into lastTouchTime. Taps at 1000 ms and 1200 ms
            // differ by 200, which is under 250, so the second tap sends. The first tap ever
            // compares against 0 and never sends. In a fast run of taps, every tap after the first
            // sends again.
            lastTouchTime = currentTouchTime
            currentTouchTime = System.currentTimeMillis()
            if (currentTouchTime - lastTouchTime < 250) {
                callSOSData()
            }
        }
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)

        callType = intent.getIntExtra("callLocation",0)
        // Both 6 and 7 read the id from the selAlertId extra, which defaults to -1 when absent.
        if(callType==6)
        {
            isAlertLoad = true
            selId = intent.getIntExtra("selAlertId",-1)
        }
        if(callType==7)
        {
            isIncidentLoad = true
            selId = intent.getIntExtra("selAlertId",-1)
        }

        // When BOOTH_STATUS is true, the vote button is hidden and gets no listener. Otherwise,
        // tapping it opens the vote count dialog.
        if(sharedPreference.getBoolean("BOOTH_STATUS",false))
        {
            binding.fbVoting.visibility = View.GONE
        }else {
            binding.fbVoting.setOnClickListener {
                openDialogBox()
            }
        }
    }
    /**
     * Times of the last two taps on the SOS button in milliseconds, used by its double-tap check.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime: Long = 0
    /**
     * Shared formatter. Each read of localTime sets its zone to GMT+5:30 before formatting, so the
     * result does not depend on the device's zone. cal is used only for that zone.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())
    /**
     * Asks for the voting count and the queue count in a dialog. Pressing OK with both fields
     * empty only shows a toast, and the dialog closes as usual. Otherwise the loader is shown and
     * openDialogBoxTask is launched on the main scope with the raw text of both fields.
     */
    private fun openDialogBox() {
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(this)

        // Inflate the layout
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val dialogView: View = inflater.inflate(R.layout.voting_dailog, null)
        val queueCountEditText: TextInputEditText = dialogView.findViewById(R.id.total_q_count)
        val totalVotingEditText: TextInputEditText = dialogView.findViewById(R.id.total_voting)

        builder.setView(dialogView)
        // Add OK button
        builder.setPositiveButton("OK") { dialog, which ->
            val totalVotingCount = totalVotingEditText.text.toString()
            val totalQueueCount = queueCountEditText.text.toString()

            // Validate input
            if (totalQueueCount.isEmpty() && totalVotingCount.isEmpty()) {
                Toast.makeText(
                    applicationContext, "Please enter at least one value.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                showLoading()
                uiScope.launch {
                    openDialogBoxTask(this@MapsActivity, totalVotingCount, totalQueueCount)
                }
            }
        }
        // Add Cancel button
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }

        // Create and show the dialog
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Builds the vote report from both counts and sends it. An empty field is sent as 0, so
     * entering only a queue count of 40 sends voting 0 and queue 40. The time comes from
     * localTime, and the user id from USER_ID, or 0 when absent.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String) {
        val saveVoteCountData = SaveVoteCountData(
            sharedPreference.getInt("USER_ID", 0),
            if (totalVotingCount.isEmpty()) 0 else totalVotingCount.toInt(),
            localTime,
            if (totalQueueCount.isEmpty()) 0 else totalQueueCount.toInt(),
            0
        )
        // Retrofit delivers the reply asynchronously, on the main thread on Android, so dialogs
        // can be shown from the callback.
        RetrofitClient.instance.sendVoteCount(saveVoteCountData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideLoading()
                    // Only codes 200 and 201 are read; any other code just hides the loader with
                    // no message. Status 1 shows the server message under the title Message, or
                    // nothing if the message is null. Other statuses show the message, or a
                    // generic error when there is none.
                    if (response.code() == 200 || response.code() == 201) {
                        val result = response.body()
                        if (result != null) {
                            if (result.status != null) {
                                when (result.status) {
                                    1 -> {
                                        if(result.message != null)
                                            openAlertDialog(result.message, "Message")
                                    }

                                    else -> {
                                        if (result.message != null) {
                                            openAlertDialog(
                                                result.message,
                                                getString(R.string.alert_head)
                                            )
                                        }else{
                                        openAlertDialog(
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.alert_head)
                                        )
                                        }
                                    }
                                }
                            }else{
                                openAlertDialog(
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.alert_head)
                                )
                            }
                        }else{
                            openAlertDialog(
                                getString(R.string.something_went_wrong),
                                getString(R.string.alert_head)
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })

    }

    /**
     * Loads vehicle locations and incidents once the map is ready, centres the camera
     * on Odisha and registers the marker and info window click listeners.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The loader stays up until a reply hides it. The incident reply does so on every outcome,
        // while the location request hides it only on failure.
        showLoading()
        sendLocationData()
        sendIncidentData()
        isMapLoaded = true
        val odishaCoordinates = LatLng(20.9517, 85.0985)
        val cameraPosition = CameraPosition.Builder()
            .target(odishaCoordinates)
            .zoom(7f) // Set the zoom level as needed
            .build()
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        mMap.setOnInfoWindowClickListener(this)
        mMap.setOnMarkerClickListener(this)
    }

    /**
     * Fetches incidents and alerts in one request and hands both lists to plotIncidentMarker on
     * status 1. Any other outcome shows the server message or a generic error toast. Every path,
     * success or failure, hides the loader.
     */
    fun sendIncidentData() {
        RetrofitClient.instance.getIncidentAlert().enqueue(object :
            Callback<IncidentALertMain> {
            override fun onResponse(
                call: Call<IncidentALertMain>,
                response: Response<IncidentALertMain>
            ) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    val result = response.body()
                    if (result != null) {
                        if (result.status == 1) {
                            plotIncidentMarker(result.data.alert_list, result.data.incident_list)
                        } else {
                            if (result.message != null) {
                                Toast.makeText(
                                    applicationContext, result.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<IncidentALertMain>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Schedules a task that, after DATA_FREQUENCY_LOCATION milliseconds, re-posts itself with the
     * same delay and then launches checkInternetForLocation, so it repeats until removed from the
     * handler. The also block stores the task in runnable before it is posted. That lets the check
     * inside find it set and re-post it, and lets onPause remove it by that reference.
     */
    fun callLocationHandler() {
        handler.postDelayed(Runnable {
            if (runnable != null) {
                // Re-posting comes before the launch, and launch returns at once, so the next tick
                // is queued regardless of how long the launched work takes.
                handler.postDelayed(runnable!!, Constants.DATA_FREQUENCY_LOCATION)
                uiScope.launch {
                    checkInternetForLocation()
                }
            }
        }.also { runnable = it }, Constants.DATA_FREQUENCY_LOCATION)
    }

    /**
     * Requests vehicle locations, narrowed by vehicle and route when those filters are positive. A
     * filter of -1 or 0 leaves that field at its LocationGetModel default. On status 1 the route
     * and booth strings are cleared and the data is plotted; other outcomes show a generic error
     * toast.
     */
    internal fun sendLocationData() {
        val trackStartRequest = LocationGetModel()
        if (selVehicleId > 0) {
            trackStartRequest.vmm_id = selVehicleId
        }
        if (selRouteId > 0) {
            trackStartRequest.route_id = selRouteId
        }
        if (selVehicleId > 0) {
            trackStartRequest.vmm_id = selVehicleId
        }
        RetrofitClient.instance.getLocationData(trackStartRequest)
            .enqueue(object : Callback<LocationDataResponse> {
                override fun onResponse(
                    call: Call<LocationDataResponse>,
                    response: Response<LocationDataResponse>
                ) {
                    if (response.code() == 200 || response.code() == 201) {
                        val result = response.body()
                        if (result != null) {
                            if (result.status != null) {
                                when (result.status) {
                                    1 -> {
                                        routeIds = ""
                                        boothLocs = ""
                                        plotLocationMap(result.data)
                                    }
                                    else -> {
                                        Toast.makeText(
                                            applicationContext,
                                            resources.getString(R.string.something_went_wrong),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    resources.getString(R.string.something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext,
                                resources.getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<LocationDataResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Syncs vehicle markers with one reply. Vehicles with coordinates are added if new or moved if
     * known, and the route and polling centre strings are built from them. Markers whose id is
     * absent from the reply are removed afterwards. A null data object or vehicle list changes
     * nothing, not even the first-load camera fit.
     */
    fun plotLocationMap(data: LocationData?) {
        if (data != null && data.vehicleInfo != null) {
            val vehicleData = data.vehicleInfo
            for (item in vehicleData) {
                if (item.longitude != null && item.latitude != null) {
                    // A vehicle with a null vmm_id is skipped here, since no marker key can be
                    // formed for it.
                    if (!mapMarker.containsKey(item.vmm_id)) {
                        item.vmm_id?.let {
                            // When is_mobile_party is null, no marker is drawn, but the
                            // vehicle's booths and route are still collected below.
                            item.is_mobile_party
                                ?.let { it1 ->
                                    plotMarker(
                                        item.latitude,
                                        item.longitude,
                                        it, item.alert_flag,
                                        it1,
                                        item.vehicle_no
                                    )
                                }
                            // Polling centres are appended in order, so lists [11, 12] then [13]
                            // give 11,12,13. Repeated ids are kept.
                            if (item.polling_centers != null) {
                                for (polItem in item.polling_centers) {
                                    if (boothLocs.isBlank()) {
                                        boothLocs = polItem.toString()
                                    } else {
                                        boothLocs = "$boothLocs,$polItem"
                                    }
                                }
                            }
                            // One route id is added per vehicle, with duplicates kept, so two
                            // vehicles on route 3 give 3,3. A null route_id is written as the text
                            // null.
                            if (routeIds.isBlank()) {
                                routeIds = item.route_id.toString()
                            } else {
                                routeIds = "$routeIds,${item.route_id}"
                            }
                        }
                    } else {
                        // For a known vehicle, the marker is turned, slid to the new position and
                        // given a redrawn icon. This is skipped when is_mobile_party is null.
                        val currentMarker: Marker? = mapMarker[item.vmm_id]
                        val markerPosition = currentMarker?.position
                        if (currentMarker != null && markerPosition != null) {
                            item.is_mobile_party
                                ?.let {
                                    animateMarker(
                                        item.latitude,
                                        item.longitude,
                                        currentMarker,
                                        markerPosition.latitude,
                                        markerPosition .longitude, item.alert_flag,
                                        it, item.vehicle_no
                                    )
                                }
                            if (item.polling_centers != null) {
                                for (polItem in item.polling_centers) {
                                    if (boothLocs.isBlank()) {
                                        boothLocs = polItem.toString()
                                    } else {
                                        boothLocs = "$boothLocs,$polItem"
                                    }
                                }
                            }
                            if (routeIds.isBlank()) {
                                routeIds = item.route_id.toString()
                            } else {
                                routeIds = "$routeIds,${item.route_id}"
                            }
                        } else {
                            // Fallback when the stored marker or its position is null: a new
                            // marker is drawn, and plotMarker replaces the stored entry.
                            val id = item.vmm_id
                            val isMobileParty = item.is_mobile_party
                            if (id != null && isMobileParty != null) {
                                plotMarker(
                                    item.latitude,
                                    item.longitude,
                                    id,
                                    item.alert_flag,
                                    isMobileParty,
                                    item.vehicle_no
                                )
                            }
                        }
                    }
                }
            }
            // The camera fits the vehicles only on the first successful load, unless the screen was
            // opened for an alert (6) or an incident (7), which it goes to instead. onPause also
            // clears isInitial, so returning to the screen does not refit it.
            if (isInitial) {
                isInitial = false
                if (callType != 6 && callType != 7) binding.fbCurrentLocation.callOnClick()
            }
            // Remove markers of vehicles that are no longer in the response. The thread reads a
            // copy taken here, as the main thread keeps changing the markers.
            val shownMarkers = HashMap(mapMarker)
            // Compares every shown marker with every vehicle in the reply off the main thread.
            // Each removal is posted to the UI thread, because Maps markers and mapMarker are
            // touched only there.
            Thread {
                try {
                    for (item in shownMarkers.entries) {
                        var isContains = false
                        // Presence depends only on vmm_id, so a vehicle sent without coordinates
                        // keeps its marker at its last position.
                        for (item1 in vehicleData) {
                            if (item1.vmm_id != null) {
                                if (item1.vmm_id == item.key) {
                                    isContains = true
                                }
                            }
                        }
                        if (!isContains) {
                            try {
                                runOnUiThread {
                                    // Looks the marker up again on the UI thread instead of using
                                    // the copy's value, so the entry present at removal time is
                                    // the one removed.
                                    val marker = mapMarker[item.key]
                                    marker?.remove()
                                    mapMarker.remove(item.key)
                                    isNewAddedChanged = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

    /**
     * Draws a new vehicle marker and stores it in mapMarker under id, replacing any entry for that
     * id. The icon is van_alert when alertFlag is true, otherwise van for a mobile party and
     * van_blue for any other vehicle. The vehicle number becomes the label text in the
     * marker_vehicle layout.
     */
    private fun plotMarker(
        latitude: Double,
        longitude: Double,
        id: Int,
        alertFlag: Boolean = false,
        isMobileParty: Boolean,
        vehicleNo: String?
    ) {
        val latLng = LatLng(latitude, longitude)
        var drawable: Drawable? = resources.getDrawable(R.drawable.van)
        if (isMobileParty) {
            drawable = resources.getDrawable(R.drawable.van)
        } else {
            drawable = resources.getDrawable(R.drawable.van_blue)
        }
        if (alertFlag) {
            drawable = resources.getDrawable(R.drawable.van_alert)
        }
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val marker = inflater.inflate(R.layout.marker_vehicle, null)
        val icon = marker.findViewById<ImageView>(R.id.imgVehicle)
        icon.setImageDrawable(drawable)
        val tvMarkerText: TextView = marker.findViewById<TextView>(R.id.tvLabel)
        tvMarkerText.text = vehicleNo
        var bitmapDescriptor: BitmapDescriptor? = null
        val markerOptions: MarkerOptions = MarkerOptions().position(latLng)
        val bitmap = createDrawableFromView(this, marker)
        if (bitmap != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
        }else{
            bitmapDescriptor = null
        }
        // onMarkerClick and onInfoWindowClick split the snippet vehicle|id to open the detail
        // screen. A null return from addMarker leaves mapMarker unchanged.
        val currentMarker = mMap.addMarker(markerOptions.icon(bitmapDescriptor).title("Click Here").snippet("vehicle|${id}"))
        if (currentMarker != null) {
            mapMarker[id] = currentMarker

        }

    }

    /**
     * Adds markers for incidents, and for alerts of type VOTING PERCENTAGE, whose ids are not yet
     * shown; other alert types get no marker. When the screen was opened for one of them, the
     * camera zooms to level 16 on the matching marker as it is first added.
     */
    private fun plotIncidentMarker(alertList: List<AlertDataMain>, incidentList: List<IncidentDataMap>) {
        for (item in incidentList) {
            if (!incidentMarker.containsKey(item.id)) {
                val latLng = LatLng(item.latitude, item.longitude)

                // SOS incidents get the sos_yellow_1 icon and others get view_incident_map. Both
                // carry incident|id in their title and snippet.
                if(item.is_sos)
                {
                    val currentMarker = mMap.addMarker(
                        MarkerOptions().position(latLng).icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.sos_yellow_1)
                        ).title("incident|${item.id}").snippet("incident|${item.id}")
                    )
                    if (currentMarker != null) {
                        incidentMarker[item.id] = currentMarker

                    }
                }else{
                    val currentMarker = mMap.addMarker(
                        MarkerOptions().position(latLng).icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.view_incident_map)
                        ).title("incident|${item.id}").snippet("incident|${item.id}")
                    )
                    if (currentMarker != null) {
                        incidentMarker[item.id] = currentMarker

                    }
                }

                // Checked only when the marker is newly added, so the zoom happens on the first
                // reply containing the id. The flag is then cleared so the zoom does not repeat.
                if(isIncidentLoad && selId == item.id)
                {
                    mMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(latLng)
                                .zoom(16f) // Set the zoom level as needed
                                .build()
                        )
                    )
                    isIncidentLoad = false
                }
            }
        }
        for (item in alertList) {
            // Matching is exact and case-sensitive on the alert type text.
            if (item.alert_type.equals("VOTING PERCENTAGE") && !alertMarker.containsKey(item.id)) {
                val latLng = LatLng(item.latitude, item.longitude)

                    val currentMarker = mMap.addMarker(
                        MarkerOptions().position(latLng).icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.voting_icon_alert)
                        ).title("alert|${item.id}").snippet("alert|${item.id}")
                    )
                    if (currentMarker != null) {
                        alertMarker[item.id] = currentMarker

                    }

                if(isAlertLoad && selId == item.id)
                {
                    mMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(latLng)
                                .zoom(16f) // Set the zoom level as needed
                                .build()
                        )
                    )
                    isAlertLoad = false
                }
            }
        }
    }

    /**
     * Updates an existing vehicle marker in three steps. It turns the marker to face its direction
     * of travel, then redraws the icon with the same rules as plotMarker so alert or party changes
     * show. Finally it hands the move to MarkerAnimation.animateMarkerToGB.
     */
    private fun animateMarker(
        destLatitude: Double,
        destLongitude: Double,
        marker: Marker,
        markerLat: Double,
        markerLon: Double,
        isAlert: Boolean = false,
        isMobileParty: Boolean,
        vehicleNo: String?
    ) {

        val newPosition = LatLng(destLatitude, destLongitude)
        val startingLocation = Location("starting point")
        startingLocation.latitude = markerLat
        startingLocation.longitude = markerLon
        val endingLocation = Location("ending point")
        endingLocation.latitude = destLatitude
        endingLocation.longitude = destLongitude
        // bearingTo gives degrees from -180 to 180, and adding 360 then taking the remainder maps
        // that to 0 to 360. Moving due west gives -90, which becomes 270. Due north gives 0, which
        // stays 0.
        val targetAngle = (startingLocation.bearingTo(endingLocation) + 360) % 360
        marker.rotation = targetAngle

        var drawable: Drawable? = resources.getDrawable(R.drawable.van)
        if (isMobileParty) {
            drawable = resources.getDrawable(R.drawable.van)
        } else {
            drawable = resources.getDrawable(R.drawable.van_blue)
        }

        if (isAlert) {
            drawable = resources.getDrawable(R.drawable.van_alert)
        }

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val markerVal = inflater.inflate(R.layout.marker_vehicle, null)
        val icon = markerVal.findViewById<ImageView>(R.id.imgVehicle)
        icon.setImageDrawable(drawable)
        val tvMarkerText: TextView = markerVal.findViewById<TextView>(R.id.tvLabel)
        tvMarkerText.text = vehicleNo

        val bitmapVal = createDrawableFromView(this, markerVal)
        if (bitmapVal != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapVal))
        }else{
            marker.setIcon(null)
        }
        MarkerAnimation.animateMarkerToGB(
            marker,
            newPosition,
            LatLngInterpolator.Spherical()
        )
    }

    /**
     * Frames the vehicle markers. With two or more, the camera fits their bounds with a padding of
     * 10% of screen width, 108 px on a 1080 px wide screen. With one, it centres on that marker at
     * zoom 16. With none, it does nothing.
     */
    private fun setBounds() {
        if (mapMarker.size > 1) {
            // A new builder each time, so vehicles that moved or went leave no old points.
            builder = LatLngBounds.Builder()
            for (item in mapMarker.entries) {
                builder.include(item.value.position)
            }
            val bounds: LatLngBounds = builder.build()
            // The four-argument newLatLngBounds takes the size explicitly, here the whole screen,
            // so it does not rely on the map view's laid-out size.
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            val padding = (width * 0.10).toInt()
            val cu: CameraUpdate =
                CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
            mMap.animateCamera(cu)
        } else if (mapMarker.size == 1) {
            val lt = mapMarker.entries.iterator()
            if (lt.hasNext()) {
                val marker = lt.next()
                val loc = marker.value.position
                mMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(loc)
                            .zoom(16f) // Set the zoom level as needed
                            .build()
                    )
                )
            }
        }

    }

    /**
     * Shows or hides the progress view. Any exception is swallowed, so every reply path can call
     * these without checks.
     */
    internal fun showLoading() {
        try {
            binding.progressBar.pgBar.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    internal fun hideLoading() {
        try {
            binding.progressBar.pgBar.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Each resume starts a new polling chain and re-registers for location updates. onPause undoes
     * both, so they run only while the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        callLocationHandler()
        getLocationListener()
    }

    override fun onPause() {
        super.onPause()
        isInitial = false
        try {
            if (runnable != null)
                handler.removeCallbacks(runnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stops location updates. If mylm was never assigned, the access throws and the exception
        // is only logged.
        try {
            mylm.removeUpdates(this);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        isInitial = false
        // Removes the polling task once more. Removing a task that is not queued has no effect.
        try {
            if (runnable != null)
                handler.removeCallbacks(runnable!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Suspends the caller while internetDataCheckBody runs on Dispatchers.Default, off the main
     * thread.
     */
    internal suspend fun getInternetDataCheck(context: Context) {
        withContext(Dispatchers.Default) {
            internetDataCheckBody(context)
        }
    }
    /**
     * Like openAlertDialog, but OK also closes this screen with the slide animation reversed. The
     * dialog cannot be cancelled, so OK is the only way out.
     */
    internal fun openAlertDialogExit(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder.setMessage(messageText)// if the dialog is cancelable
            .setCancelable(false) // positive button text and action
            .setPositiveButton(
                getString(R.string.ok_text)
            ) { dialog, id ->
                dialog.dismiss()
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_in_left)
            }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle(titleText)
        // show alert dialog
        alert.show()
    }
    /**
     * Adds the road and satellite entries from menu_map.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = MenuInflater(this)
        inflater.inflate(R.menu.menu_map, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Road selects the normal map and Satellite the hybrid one, which is imagery with labels. The
     * item is still passed to the superclass, whose result becomes the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuRoad -> {
                changeMap(GoogleMap.MAP_TYPE_NORMAL)
            }
            R.id.menuSatellite -> {
                changeMap(GoogleMap.MAP_TYPE_HYBRID)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * mMap is set only in onMapReady, so choosing a map type before the map has loaded throws.
     */
    private fun changeMap(mapType: Int) {

        mMap.setMapType(mapType)
    }

    /**
     * Reads the filter screen's ids back on RESULT_OK for request 108. Bundle.getInt returns 0 for
     * a missing key, so an absent id sets the field to 0, which sendLocationData treats like -1,
     * as no filter. The new values apply to later calls of sendLocationData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                108 -> {
                    data?.extras?.getInt("selBoothId")?.let { selBoothId = it }
                    data?.extras?.getInt("selPoliceStationId")?.let { selPoliceStationId = it }
                    data?.extras?.getInt("selRouteId")?.let { selRouteId = it }
                    data?.extras?.getInt("selSectorId")?.let { selSectorId = it }
                    data?.extras?.getInt("selWardId")?.let { selWardId = it }
                    data?.extras?.getInt("selVehicleId")?.let { selVehicleId = it }
                }
            }
        }
    }


    /**
     * Renders a view to a bitmap for use as a marker icon. context must be an Activity, because
     * its window manager supplies the display metrics. The view gets wrap-content layout params,
     * is measured and laid out, then drawn onto an ARGB_8888 bitmap of its measured width and
     * height.
     */
    private fun createDrawableFromView(context: Context, view: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Plain pixel counts have zero mode bits, so measure reads them as UNSPECIFIED specs. The
        // view then takes its natural wrap-content size, which sets the bitmap size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        view.buildDrawingCache()
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Registers this activity for location updates. Without fine or coarse permission, it returns
     * silently after the provider dialog check and no fixes arrive, so SOS stays blocked unless
     * IS_OFFICER_BOOTH is set.
     */
    fun getLocationListener() {
        mylm = getSystemService(LOCATION_SERVICE) as LocationManager
        // The network provider is used, or GPS when it is off. With both off, the user is offered
        // the location settings screen.
        if (!mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            val builder: android.app.AlertDialog.Builder =
                android.app.AlertDialog.Builder(this)
            val action: String = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            val message: String =
                "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
            builder.setMessage(message)
                .setPositiveButton(
                    "OK",
                    DialogInterface.OnClickListener { d, id ->
                        startActivity(Intent(action))
                        d.dismiss()
                    })
            builder.setCancelable(false)
            builder.create().show()
        }
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // GPS_FREQUENCY is passed as the minimum time between updates in milliseconds, and 0 as
        // the minimum distance in metres.
        mylm.requestLocationUpdates(
            if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER,
            Constants.GPS_FREQUENCY,
            0F, this
        )
    }

    /**
     * Starts the SOS flow. It shows the loader on the main thread, then runs
     * internetDataCheckSosBody on Dispatchers.Default through getInternetDataCheckSOS.
     */
    private fun callSOSData() {
        // && binds tighter than ||, so SOS proceeds when IS_OFFICER_BOOTH is true, or when both
        // coordinates are above 0. Before the first fix both are 0, and the user is told to wait.
        if (sharedPreference.getBoolean("IS_OFFICER_BOOTH", false) || currLat > 0 && currLon > 0) {
            uiScope.launch {
                showLoading()
                getInternetDataCheckSOS(applicationContext)
            }
        } else {
            Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG).show()
        }
    }

    private suspend fun getInternetDataCheckSOS(context: Context) {
        withContext(Dispatchers.Default) {
            internetDataCheckSosBody(context)

        }
    }

    /**
     * Sends the stored fix as an SOS incident. The coordinates are passed longitude first, then
     * latitude. Altitude, accuracy in metres and speed in metres per second come from
     * onLocationChanged, and the user id from USER_ID, or 0 when absent.
     */
    internal fun sendIncidentService() {
        var dtmGPS = ""
        try {
            // Formats the fix time in the device's default zone, unlike localTime, which is fixed
            // to GMT+5:30. With no fix yet, gpsDTM is 0 and the epoch instant is sent.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
        val incidentRequestData = IncidentData(
            sharedPreference.getInt("USER_ID", 0),
            "",
            "",
            "",
            currLon,
            currLat,
            currAlt,
            currAcc,
            currSpeed,
            dtmGPS,
            1,
            "true"

        )
        // Status 1 shows a success toast, and any other status shows the server message or a
        // generic error. Every reply or failure hides the loader.
        RetrofitClient.instance.saveIncidentData(incidentRequestData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideLoading()
                    if (response.code() == 200 || response.code() == 201) {
                        val result = response.body()
                        if (result != null) {
                            if (result.status != null) {
                                when (result.status) {
                                    1 -> {
                                        Toast.makeText(
                                            applicationContext, "SOS Sent Successfully!", Toast.LENGTH_LONG
                                        ).show()
                                    }

                                    else -> {
                                        if (result.message != null) {
                                            Toast.makeText(
                                                applicationContext, result.message,
                                                Toast.LENGTH_LONG
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                applicationContext,
                                                getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.something_went_wrong), Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Opens turn-by-turn navigation to the point in the Google Maps app through a
     * google.navigation URI. A point exactly equal to the current fix is refused with a toast.
     * When no app can handle the intent, a toast asks the user to install the app.
     */
    private fun navigateTo(lat: Double, lon: Double) {
        if (lat == currLat && lon == currLon) {
            Toast.makeText(
                applicationContext,
                "You are already at this location!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lon")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        mapIntent.resolveActivity(packageManager)?.let {
            startActivity(mapIntent)
        }  ?: run {
            Toast.makeText(
                applicationContext,
                "Navigational Tool not installed!! Please install google maps to navigate!!",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onGpsStatusChanged(p0: Int) {
    }

    /**
     * Keeps the newest fix for SOS: position, altitude in metres, accuracy radius in metres, speed
     * in metres per second, and fix time in epoch milliseconds.
     */
    override fun onLocationChanged(location: Location) {
        currLat = location.latitude
        currLon = location.longitude
        currAlt = location.altitude
        currAcc = location.accuracy.toDouble()
        currSpeed = location.speed.toDouble()
        gpsDTM = location.time
    }

    /**
     * Each time a provider this listener is registered for is switched off, a non-cancellable
     * dialog offers the location settings screen.
     */
    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider);
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(this)
        val action: String = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        val message: String =
            "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
        builder.setMessage(message)
            .setPositiveButton(
                "OK"
            ) { d, id ->
                startActivity(Intent(action))
                d.dismiss()
            }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Splits the snippet at |, so vehicle|12 opens MapInfoActivity with type vehicle and id 12. A
     * marker without a snippet gives the text null, which has no second part, so the index error
     * is caught and only logged. Returning false lets the map also run its default click handling,
     * centring on the marker and opening its info window.
     */
    override fun onMarkerClick(p0: Marker): Boolean {

            try {
                val snippet = p0.snippet.toString()

                val parts = snippet.split("|")
                val type = parts[0]
                callMap(type, parts[1].toInt())

            } catch (e: Exception) {
                e.printStackTrace()
            }


        return false
    }

    /**
     * Opens the detail screen with the marker's type and id as the type and id extras.
     */
    private fun callMap(type: String, id: Int) {
            val mapInfo = Intent(this, MapInfoActivity::class.java)
            mapInfo.putExtra("type", type)
            mapInfo.putExtra("id", id)
            startActivity(mapInfo)

    }

    /**
     * Uses the same snippet parsing as onMarkerClick, so a tap on the info window opens the detail
     * screen for that marker again.
     */
    override fun onInfoWindowClick(p0: Marker) {
        try {
            val snippet = p0.snippet.toString()

            val parts = snippet.split("|")
            val type = parts[0]
            callMap(type, parts[1].toInt())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a non-cancellable message dialog whose OK only closes it. It is used for vote replies.
     */
    fun openAlertDialog(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder.setMessage(messageText)// if the dialog is cancelable
            .setCancelable(false) // positive button text and action
            .setPositiveButton(
                getString(R.string.ok_text)
            ) { dialog, id -> dialog.dismiss() }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle(titleText)
        // show alert dialog
        alert.show()
    }
}
