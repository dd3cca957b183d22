/*
 * Shows a paged list of active mobile parties from the server, lets the user narrow it through a
 * filter screen or a search box, and sends an SOS incident with the latest location fix. Pages of
 * ten rows are requested by getVehicleData, whose callback passes the rows to setAdaptar, which
 * appends them to mobilePartyDataMain and builds a new adapter over the whole list. offSet moves
 * forward ten rows for each extra page and goes back to zero when filter results come back.
 * Location updates are registered in onResume and removed in onPause, and onLocationChanged keeps
 * the fields that sendIncidentService later reads. An SOS runs callSOSData, then an internet check
 * off the main thread, then the network call back on the main thread.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.adapter.VehicleListAdapter
import gov.fenrodor.ppms.databinding.ActivityFilterVehicleDataBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.mobileParty.MobilePartyData
import gov.fenrodor.ppms.model.mobileParty.MobilePartyListRequest
import gov.fenrodor.ppms.model.mobileParty.MobilePartyListResponse
import gov.fenrodor.ppms.utils.Constants

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the LocationListener, so location fixes arrive at onLocationChanged on this
 * same instance.
 */
class VehicleListActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener {

    private lateinit var binding:ActivityFilterVehicleDataBinding
    /**
     * These hold the latest fix from onLocationChanged and stay 0.0 until the first fix arrives,
     * which callSOSData treats as no location yet.
     */
    var currLat: Double = 0.0
    var currLon: Double = 0.0
    var currAlt: Double = 0.0
    var currAcc: Double = 0.0
    var currSpeed: Double = 0.0
    /**
     * Fix time in epoch milliseconds, as given by Location.time, which sendIncidentService formats
     * as text.
     */
    var gpsDTM: Long = 0
    lateinit var sharedPreference:SharedPreferences
    /**
     * These hold the times of the last two SOS taps, and each tap moves the current time into
     * lastTouchTime.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime: Long = 0
    private lateinit var vehicleListAdapter:VehicleListAdapter

    /**
     * Coroutines launched here start on the main thread, so view calls such as showLoading can run
     * directly inside them.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    var pageNo = -1
    /**
     * These filter ids go with every list request and stay -1 until onActivityResult fills them in
     * from the filter screen.
     */
    var selWardId: Int?= -1
    var selPoliceStationId: Int?= -1
    var selRouteId:Int?= -1
    var selBoothId: Int?= -1
    var selSectorId:Int? = -1
    var selVehicleId:Int? = -1
    /**
     * Holds every row loaded so far across pages; setAdaptar appends to it, and onActivityResult
     * replaces it with a new empty list before reloading.
     */
    var mobilePartyDataMain = ArrayList<MobilePartyData>()
    lateinit var mylm: LocationManager
    var isFiltered = false
    /**
     * Row offset of the next page request (0, 10, 20 and so on), in step with the fixed page size
     * of 10.
     */
    var offSet = 0
    /**
     * Stays true until the first setAdaptar call; while it is true, an empty or failed response
     * shows the alert, and the alert's button finishes the activity.
     */
    var isInitialLoad = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterVehicleDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        init()
    }
    private fun init()
    {
        // Same preferences file that callSOSData and sendIncidentService read IS_OFFICER_BOOTH and
        // USER_ID from.
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(newText: String?): Boolean {
              return false
            }

            // Filters only the rows already loaded into the adapter, so before the first page it
            // filters nothing; returning false keeps the SearchView's default handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (::vehicleListAdapter.isInitialized) vehicleListAdapter.filter?.filter(newText);
                return false
            }
        })
        // The first page request goes out with offSet 0 and every filter id still at -1.
        uiScope.launch {
            showLoading()
            getVehicleData()
        }
        // Request code 108 is the one onActivityResult checks, and type 0 is passed to the filter
        // screen as an extra.
        binding.fbFilter.setOnClickListener {
            val i = Intent(this, ActivityFilter::class.java)
            i.putExtra("type", 0)
            startActivityForResult(i, 108)
            overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)

        }
        binding.btnViewOnAllMap.visibility = View.GONE

        // SOS is sent only on a double tap within 250 ms
        binding.fbSOS.setOnClickListener {

            lastTouchTime = currentTouchTime
            currentTouchTime = System.currentTimeMillis()

            // Example: taps at 1000 ms and 1200 ms are 200 ms apart, so the second tap sends; the
            // very first tap compares against 0 and so never sends.
            if (currentTouchTime - lastTouchTime < 250) {
                callSOSData()
            }
        }
        // Load more moves offSet forward one page before the request, so the new rows are appended
        // after the rows already shown.
        binding.btnCountSend.setOnClickListener {
            offSet += 10
            uiScope.launch {
                showLoading()
                getVehicleData()
            }
        }

    }
    /**
     * Builds the request from the filter ids, page size 10, offSet, the fixed value "mobile" and
     * the isMobile extra of the launching intent, then sends it asynchronously; on Android,
     * Retrofit runs the callback on the main thread, so views can be changed there.
     */
    internal fun getVehicleData() {
        val vehicleData = MobilePartyListRequest(selWardId,selPoliceStationId,selRouteId,selBoothId,selSectorId,selVehicleId,10,offSet,"mobile",intent.getStringExtra("isMobile"))

        RetrofitClient.instance.getMobilePartyList(vehicleData)
            .enqueue(object : Callback<MobilePartyListResponse> {
                override fun onResponse(
                    call: Call<MobilePartyListResponse>,
                    response: Response<MobilePartyListResponse>
                ) {
                    hideLoading()
                    // Only 200 and 201 count as success; any other code hides the load-more
                    // button, so no further page can be requested.
                    if (response.code() == 200 || response.code() == 201) {
                        val partyResponse = response.body()
                        if (partyResponse != null) {
                            val partyData = partyResponse.data
                            // A null data list shows the alert only on the initial load, and
                            // setAdaptar is not called.
                            if (partyData != null) {
                                setAdaptar(partyData)
                            } else {
                                if (isInitialLoad) {
                                    openAlertDialog("No Active Vehicles Found!!", getString(R.string.alert_head))
                                }
                            }
                        } else {
                            // A success code with no body stops paging and always shows the alert
                            // that closes the screen, even after rows were loaded.
                            binding.btnCountSend.visibility = View.GONE
                            openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                        }
                    } else {
                        if (isInitialLoad) {
                            openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                        }
                        binding.btnCountSend.visibility = View.GONE

                    }
                }

                override fun onFailure(call: Call<MobilePartyListResponse>, t: Throwable) {
                    hideLoading()
                    if (isInitialLoad) {
                        openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                    }
                    // Every failure shows the throwable's message, and on the first load it also
                    // shows the alert.
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                    binding.btnCountSend.visibility = View.GONE

                }
            })

        binding.fbFilter.setOnClickListener {
            val i = Intent(this, ActivityFilter::class.java)
            i.putExtra("type", 0)
            startActivityForResult(i, 108)
            overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)

        }
    }

    /**
     * Appends the new page to mobilePartyDataMain and sets a new adapter over the whole list, so
     * the view shows every row loaded so far, not just the latest page.
     */
    fun setAdaptar(mobilePartyData: List<MobilePartyData>) {
        if(mobilePartyData.size > 0) {
            for (i in mobilePartyData) {
                mobilePartyDataMain.add(i)
            }
            val mLayoutManager = LinearLayoutManager(this)
            binding.recyclerviewIncidentData.layoutManager = mLayoutManager
            vehicleListAdapter = VehicleListAdapter(this, mobilePartyDataMain)
            binding.recyclerviewIncidentData.adapter = vehicleListAdapter
            vehicleListAdapter.notifyDataSetChanged()

            // A full page of 10 means more rows may follow, so load-more is shown; for example, a
            // page of 7 hides it.
            if(mobilePartyData.size == 10)
                binding.btnCountSend.visibility = View.VISIBLE
            else
                binding.btnCountSend.visibility = View.GONE
        }
        // An empty page after rows were listed only ends the paging.
        else if (mobilePartyDataMain.isEmpty())
        {
            openAlertDialog("No Active Vehicles Found!!", getString(R.string.alert_head))
        }
        // Set after any call, so later empty or failed pages no longer show the alert that closes
        // the screen.
        isInitialLoad = false


    }
    /**
     * Hides the progress bar in the included layout; both network callbacks call this before
     * handling the result.
     */
    internal fun hideLoading() {

        binding.progressBar.pgBar.visibility = View.GONE
    }
    internal fun showLoading() {

        binding.progressBar.pgBar.visibility = View.VISIBLE
    }
    /**
     * Shows a non-cancelable dialog whose only button finishes the activity, so every caller ends
     * the screen once the user taps it.
     */
    fun openAlertDialog(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(messageText).setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                finish()
                dialog.dismiss()
            }
        val alert = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

    /**
     * Updates are requested each time the screen comes to the front and removed in onPause, so
     * they run only while it is visible.
     */
    override fun onResume() {
        super.onResume()
        getLocationListener()
    }

    /**
     * mylm is assigned before any early return, so onPause always has a manager to remove updates
     * from; if neither location permission is granted, no listener is registered.
     */
    fun getLocationListener() {
        mylm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is used, or GPS when it is off. With both off, the user is offered
        // the location settings screen.
        if (!mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setMessage("Enable either GPS or any other location service to find current location." +
                        "Please click OK to go to location services settings to let you do so.")
                .setPositiveButton("OK") { d, _ ->
                    startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    d.dismiss()
                }
            builder.setCancelable(false)
            builder.create().show()
        }
        // Continues if either fine or coarse location is granted; permission is not requested
        // here.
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
        // Asks for updates at a minimum interval of Constants.GPS_FREQUENCY milliseconds with a 0
        // m minimum distance, so any move counts.
        mylm.requestLocationUpdates(if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER, Constants.GPS_FREQUENCY, 0f, this)
    }
    private fun callSOSData() {
        // Requires a positive latitude and longitude unless IS_OFFICER_BOOTH is true; for example,
        // before any fix both are 0.0, so the toast is shown.
        if (!sharedPreference.getBoolean("IS_OFFICER_BOOTH",false) && (currLat <= 0 || currLon <= 0)) {
            Toast.makeText(
                baseContext,
                "Please wait for location!",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        else
        {
            // The loader is shown before the internet check and hidden by whichever branch ends
            // the SOS flow.
            uiScope.launch {
                showLoading()
                getInternetDataCheck(applicationContext)
            }
        }
    }

    private suspend fun getInternetDataCheck(context: Context)
    {
        // The connectivity check runs on Dispatchers.Default, then each branch switches back to
        // Main because it touches views or starts a call whose callbacks touch views.
        withContext(Dispatchers.Default)
        {
            if(CommonUtilities.hasInternetConnected(context))
            {
                withContext(Dispatchers.Main)
                {
                    sendIncidentService()
                }
            }
            else
            {
                withContext(Dispatchers.Main)
                {
                    hideLoading()
                    openAlertDialog(getString(R.string.active_internet_required), getString(R.string.alert_head))
                }

            }
        }
    }

    internal fun sendIncidentService() {
        // Stays empty if formatting throws.
        var dtmGPS = ""
        try {
            // The pattern uses the device's default locale and time zone; a gpsDTM of 0 formats as
            // the epoch in that zone.
            val simpleDateFormat =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS  =  simpleDateFormat.format(netDate)
        }
        catch (ex:Exception)
        {
            ex.toString()
        }

        // Sends the user id from preferences (0 if absent), three empty strings, the last fix
        // values with their formatted time, then the fixed values 1 and "true".
        val incidentRequestData = IncidentData(
            sharedPreference.getInt("USER_ID",0),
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

        RetrofitClient.instance.saveIncidentData(incidentRequestData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideLoading()
                    // Only status 1 counts as sent; other statuses show the server's message when
                    // there is one, and every other outcome shows the generic text.
                    if(response.code() == 200 || response.code() == 201)
                    {
                        val commonResponse = response.body()
                        if(commonResponse != null)
                        {
                            val status = commonResponse.status
                            if(status != null)
                            {
                                if(status == 1)
                                {
                                    Toast.makeText(
                                        applicationContext, "SOS Sent Successfully!", Toast.LENGTH_LONG
                                    ).show()
                                }
                                else
                                {
                                    val message = commonResponse.message
                                    if(message != null)
                                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                                    else
                                        Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                                }
                            }
                            else
                            {
                                Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()

                            }

                        }
                        else
                        {
                            Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        }
                    }
                    else
                    {
                        Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun onPause() {

        super.onPause()

        try {
            // mylm is set in every onResume, which always runs before onPause, and any error from
            // removing the listener is only logged.
            mylm.removeUpdates(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onGpsStatusChanged(event: Int) {

    }
    /**
     * Only stores the fix; nothing is sent until an SOS is triggered.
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
     * Bundle.getInt returns 0 for a missing key, so when extras are present every id is
     * overwritten, with 0 for absent ones; with no extras, the ids keep their values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 108) {
            data?.extras?.getInt("selBoothId")?.let { selBoothId = it }
            data?.extras?.getInt("selPoliceStationId")?.let { selPoliceStationId = it }
            data?.extras?.getInt("selRouteId")?.let { selRouteId = it }
            data?.extras?.getInt("selSectorId")?.let { selSectorId = it }
            data?.extras?.getInt("selWardId")?.let { selWardId = it }
            data?.extras?.getInt("selVehicleId")?.let { selVehicleId = it }
            // Resets paging and swaps in a new empty row list before reloading, so the filtered
            // result starts at offset 0 and is not appended to the old rows.
            uiScope.launch {
                showLoading()
                offSet =0
                mobilePartyDataMain = ArrayList()
                getVehicleData()
            }

        }
    }
}
