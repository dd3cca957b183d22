/*
 * Shows four collapsible lists (vehicles, booths, incidents, alerts) fetched for the type and id
 * passed in the launching intent, and lets the user send a vote and queue count or an SOS. On
 * create, a main-thread coroutine checks connectivity on Dispatchers.Default, then enqueues the
 * search request, and its Retrofit callback fills each RecyclerView whose list is present in the
 * reply. Location updates are requested on every resume and removed on pause, and
 * onLocationChanged keeps the latest fix in fields that the SOS request reads later. Replies end
 * either in toasts or in a non-cancelable dialog whose OK button finishes the activity. The
 * "OD-PPMS" preferences supply the user id and two flags that decide whether voting is offered and
 * whether an SOS may be sent without a fix.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.adapter.AllAlertListAdapter
import gov.fenrodor.ppms.adapter.AllIncidentListAdapter
import gov.fenrodor.ppms.adapter.AllLocationListAdapter
import gov.fenrodor.ppms.adapter.AllVehicleDetailsAdapter
import gov.fenrodor.ppms.databinding.ActivityMapInfoBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.mobileParty.MobilePartyData
import gov.fenrodor.ppms.model.search.AlertDetails
import gov.fenrodor.ppms.model.search.BoothDetails
import gov.fenrodor.ppms.model.search.IncidentDetails
import gov.fenrodor.ppms.model.search.SearchListRequest
import gov.fenrodor.ppms.model.search.SearchListResponse
import gov.fenrodor.ppms.model.search.VehicleDetails
import gov.fenrodor.ppms.utils.Constants

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own LocationListener: getLocationListener registers this, and onPause
 * unregisters it.
 */
class MapInfoActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener {

    private lateinit var binding: ActivityMapInfoBinding
    private lateinit var allVehicleDetailsAdapter: AllVehicleDetailsAdapter
    private lateinit var allLocationListAdapter: AllLocationListAdapter
    private lateinit var allIncidentListAdapter: AllIncidentListAdapter
    private lateinit var allAlertListAdapter: AllAlertListAdapter
    /**
     * Coroutines launched here start on the main thread and move to Dispatchers.Default only for
     * the connectivity check, then switch back to Main before any view or network call.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    var mobilePartyDataMain: ArrayList<MobilePartyData> = ArrayList()

    /**
     * Time of the last fix in epoch milliseconds, as returned by Location.getTime. It stays 0
     * until the first fix, and sendIncidentService formats it into the request.
     */
    var gpsDTM: Long = 0
    lateinit var sharedPreference: SharedPreferences
    /**
     * Latest fix values, written only by onLocationChanged. Each stays 0.0 until the first fix,
     * and callSOSData reads latitude and longitude both above 0.0 as "a fix is known".
     */
    var currLat:Double=0.0
    var currLon:Double=0.0
    var currSpeed:Double=0.0
    var currAcc:Double=0.0
    var currAlt:Double=0.0
    /**
     * Times of the two most recent SOS button clicks, compared to detect a double tap.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime = 0L

    lateinit var mylm:LocationManager
    var totalCount:Int = 0

    /**
     * Both are taken from the intent at the end of init. id falls back to -1 when the extra is
     * missing, and both are sent unchanged in SearchListRequest.
     */
    var type: String? = ""
    var id: Int = -1

    /**
     * Shared by localTime, which sets this format's zone to the calendar's zone on every read
     * before formatting.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapInfoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // init runs after setContentView because every step in it reads views from binding.
        init()
    }

    private fun init() {
        // USER_ID, BOOTH_STATUS and IS_OFFICER_BOOTH are all read from this same file.
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)

        // Dispatchers.Main dispatches the body instead of running it inline. It therefore starts
        // after init returns, so type and id (read at the end of init) are already set when
        // getSearchData builds its request.
        uiScope.launch {
            showLoading()
            getInternetData(applicationContext)
        }

        // Each header toggles its list. A visible list plays slide_up and is then set GONE with
        // "+". A hidden list is made VISIBLE first so slide_down has a shown view to animate, and
        // gets "-". The booth, incident and alert headers below follow the same steps.
        binding.vehicleBox.setOnClickListener {
            if (binding.recyclerviewVehicle.visibility == View.VISIBLE) {
                slide_up(this, binding.recyclerviewVehicle)
                binding.recyclerviewVehicle.visibility = View.GONE
                binding.vehicleCollapseBtn.text = "+"
            } else {
                binding.recyclerviewVehicle.visibility = View.VISIBLE
                slide_down(this, binding.recyclerviewVehicle)
                binding.vehicleCollapseBtn.text = "-"
            }
        }

        binding.llBoothHead.setOnClickListener {
            if (binding.recyclerviewBooth.visibility == View.VISIBLE) {
                slide_up(this, binding.recyclerviewBooth)
                binding.recyclerviewBooth.visibility = View.GONE
                binding.locationBtn.text = "+"
            } else {
                binding.recyclerviewBooth.visibility = View.VISIBLE
                slide_down(this, binding.recyclerviewBooth)
                binding.locationBtn.text = "-"
            }
        }

        binding.incidentBox.setOnClickListener {
            if (binding.recyclerviewIncident.visibility == View.VISIBLE) {
                slide_up(this, binding.recyclerviewIncident)
                binding.recyclerviewIncident.visibility = View.GONE
                binding.incidentInfoButton.text = "+"
            } else {
                binding.recyclerviewIncident.visibility = View.VISIBLE
                slide_down(this, binding.recyclerviewIncident)
                binding.incidentInfoButton.text = "-"
            }
        }


        // SOS is sent only on a double tap within 250 ms
        binding.fbSOS.setOnClickListener {
                // The first tap compares against the 0 start value, so it never sends. Taps at
                // 1000 and 1200 ms give 200 < 250, so SOS is sent. A third tap at 1300 gives 100 <
                // 250 and sends again, because each tap is compared only with the one before it.
                lastTouchTime = currentTouchTime
                currentTouchTime = System.currentTimeMillis()
                if (currentTouchTime - lastTouchTime < 250) {
                    callSOSData()
                }
        }

        binding.alertBox.setOnClickListener {
            if (binding.recyclerviewAlert.visibility == View.VISIBLE) {
                slide_up(this, binding.recyclerviewAlert)
                binding.recyclerviewAlert.visibility = View.GONE
                binding.collapsableButtonAlert.text = "+"

            } else {
                binding.recyclerviewAlert.visibility = View.VISIBLE
                slide_down(this, binding.recyclerviewAlert)
                binding.collapsableButtonAlert.text = "-"

            }
        }

        // The flag is read once, here. When it is true the voting button is hidden and gets no
        // listener.
        if (sharedPreference.getBoolean("BOOTH_STATUS", false)){
            binding.fbVoting.visibility = View.GONE
        }else{
            binding.fbVoting.setOnClickListener {
                openDialogBox()
            }
        }

        // These run after the launch above but before its coroutine body, for the reason given
        // there.
        type = intent.getStringExtra("type")
        id = intent.getIntExtra("id", -1)
    }

    /**
     * Builds the count dialog each time it is opened, so the fields always start empty.
     */
    private fun openDialogBox() {
        // Create an instance of AlertDialog.Builder
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        // Inflate the layout for the dialog
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.voting_dailog, null)

        // Find the EditText views in the dialog layout
        val queueCountEditText = dialogView.findViewById<TextInputEditText>(R.id.total_q_count)
        // Both fields are optional, but at least one must be filled before anything is sent.
        val totalVotingEditText = dialogView.findViewById<TextInputEditText>(R.id.total_voting)

        // Set the inflated layout to the dialog builder
        builder.setView(dialogView)

        // Set the OK button click listener
        builder.setPositiveButton(
            "OK"
        ) { _, _ ->
            // Get the entered values
            val totalVotingCount = totalVotingEditText.text.toString()
            // AlertDialog closes on its positive button even when both fields are empty. In that
            // case only the toast remains, and the user must open the dialog again.
            val totalQueueCount = queueCountEditText.text.toString()

            // Check if both values are empty
            if (totalQueueCount.isEmpty() && totalVotingCount.isEmpty()) {
                // Show a message indicating that atLeast one value must be entered
                Toast.makeText(applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG).show()
            } else {
                // Proceed with other actions if at least one value is entered
                showLoading()
                // The connectivity check runs off the main thread. On success, sendVoteCount runs
                // on Main and its callback hides the spinner; offline, the spinner is hidden here
                // and a dialog is shown.
                uiScope.launch {
                    withContext(Dispatchers.Default) {
                            if (CommonUtilities.hasInternetConnected(applicationContext)) {
                                withContext(Dispatchers.Main) {
                                    sendVoteCount(totalVotingCount, totalQueueCount)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    hideLoading()
                                    openAlertDialog(
                                        getString(R.string.active_internet_required),
                                        getString(R.string.alert_head)
                                    )
                                }
                            }
                        }
                    }
                }
            }

        // Set the Cancel button click listener
        builder.setNegativeButton("Cancel"){ dialog , _->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * An empty field is sent as 0, and a non-empty one is parsed with toInt, which throws
     * NumberFormatException for text that is not an integer. For example, voting "" and queue "12"
     * send 0 and 12, with localTime between them and a final 0.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String) {
        val user_id = sharedPreference.getInt("USER_ID", 0)
        val saveVoteCountData =
            SaveVoteCountData(
                user_id,
                if(totalVotingCount.isNullOrEmpty()) 0 else totalVotingCount.toInt(),
                localTime,
                if(totalQueueCount.isNullOrEmpty()) 0 else totalQueueCount.toInt(),
                0
            )
        // Retrofit on Android runs enqueue callbacks on the main thread, so the views and dialogs
        // below can be touched directly.
        val call = RetrofitClient.instance.sendVoteCount(saveVoteCountData)

        call.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>, response: Response<CommonResponse>) {
                // The spinner is cleared before any branch, so every reply, good or bad, hides it.
                hideLoading()
                // Any status code other than 200 or 201 shows that the count was not saved.
                if(response.code()==200 || response.code()==201){
                    // A null body, a null status, or a status other than 1 with no message all
                    // show the generic error dialog. Status 1 with a null message shows nothing,
                    // and the activity stays open.
                    response.body()?.let {
                        it.status?.let { status ->
                            when (status) {
                                // The dialog's OK finishes the activity.
                                1 -> {
                                    it.message?.let { it1 -> openAlertDialog(it1, "Message") }
                                }
                                else -> {
                                    it.message?.let { it1 -> openAlertDialog(it1,getString(R.string.alert_head)) } ?: run {
                                        openAlertDialog(
                                            getString(R.string.something_went_wrong),
                                            getString(R.string.alert_head)
                                        )
                                    }
                                }
                            }
                        } ?: run {
                            openAlertDialog(
                                getString(R.string.something_went_wrong),
                                getString(R.string.alert_head)
                            )
                        }
                    } ?: run {
                        openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.alert_head)
                        )
                    }
                } else openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
            }

            // A transport failure only shows a toast, so unlike the dialog paths the screen stays
            // open for another try.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Registration happens on every resume and is paired with removal in onPause, so updates
     * arrive only while the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        getLocationListener()
    }

    /**
     * Each call runs the provider check again. If the user returns from settings with providers
     * still off, the dialog shows again on that resume.
     */
    fun getLocationListener() {
        mylm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is used, or GPS when it is off. With both off, the user is offered
        // the location settings screen.
        val enabled = mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (enabled == false) {
            val enableLocationSettings = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            val message = "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
            // Uses the platform android.app.AlertDialog, while openAlertDialog uses the AppCompat
            // one.
            val dialog: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(this@MapInfoActivity)
            dialog.setMessage(message)
                .setPositiveButton("OK",
                    DialogInterface.OnClickListener { d, id ->
                        startActivity(Intent(enableLocationSettings))
                        d.dismiss()
                    })
            // The dialog can only be left through OK, which opens the location settings screen. It
            // appears again on every resume while both providers stay disabled.
            dialog.setCancelable(false)
            dialog.create().show()
        }

        // Without any location permission no updates are requested
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Neither permission is requested here. Without one of them no fix ever arrives, so
            // lat and lon stay 0.0 and only an officer can send an SOS.
            return
        }
        // The provider is chosen again at this point: network when enabled, otherwise GPS, even
        // when GPS is also off. A minimum distance of 0 means updates are limited only by
        // Constants.GPS_FREQUENCY.
        mylm.requestLocationUpdates(
            if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER,
            Constants.GPS_FREQUENCY, 0f, this
        )
    }

    /**
     * The officer flag skips the location check. For anyone else, a fix whose latitude or
     * longitude is 0.0 or negative counts as no fix, as does the 0.0 start value, and only a toast
     * is shown.
     */
    private fun callSOSData() {
        val isOfficer= sharedPreference.getBoolean("IS_OFFICER_BOOTH", false)
        if(isOfficer==true || (currLat>0.0 && currLon>0.0)) {
            uiScope.launch {
            showLoading()
            getInternetDataCheck(applicationContext)
            }
        }else{
            Toast.makeText(baseContext,"Please wait for location!",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same connectivity pattern as getInternetData, except that the offline branch also hides the
     * spinner that callSOSData showed.
     */
    private suspend fun getInternetDataCheck(applicationContext: Context) {
        withContext(Dispatchers.Default) {
                if (CommonUtilities.hasInternetConnected(applicationContext)) {
                    withContext(Dispatchers.Main) {
                        sendIncidentService()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        openAlertDialog(
                            getString(R.string.active_internet_required),
                            getString(R.string.alert_head)
                        )
                    }
                }
            }
        }

    /**
     * Sends the last stored fix, whatever its age. When no fix has arrived, gpsDTM is 0 and the
     * formatted time is the epoch instant.
     */
    internal fun sendIncidentService() {
        var dtmGPS = ""

        try {
            // Unlike localTime, this format keeps the device's default zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)
        } catch (ex: Exception) {
            ex.toString()
        }
        val user_id = sharedPreference.getInt("USER_ID", 0)

        // Longitude comes before latitude in this argument list. The SOS carries the user id and
        // the current fix fields, with three empty strings ahead of them.
        val incidentRequestData = IncidentData(
            user_id, "", "", "",
            currLon, currLat, currAlt, currAcc, currSpeed, dtmGPS, 1, "true"
        )

        val call = RetrofitClient.instance.saveIncidentData(incidentRequestData)

        call.enqueue(object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<CommonResponse>, response: Response<CommonResponse>) {
                // SOS replies end only in toasts, never in openAlertDialog, so the screen stays
                // open after every outcome.
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let { status ->
                            when (status) {
                                1 -> {
                                   Toast.makeText(applicationContext,"SOS Sent Successfully!",Toast.LENGTH_LONG).show()
                                }
                                else -> {
                                   it.message?.let { message -> Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show() } ?: run {
                                       Toast.makeText(
                                           applicationContext,
                                           getString(R.string.something_went_wrong),
                                           Toast.LENGTH_LONG
                                       ).show()
                                   }
                                }
                            }
                        } ?: run {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } ?: run {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    override fun onGpsStatusChanged(event: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Called on the main thread because updates were requested from it. Each fix overwrites all
     * six fields together, so the SOS request always sends values from a single fix.
     */
    override fun onLocationChanged(location: Location) {
        currLat = location.getLatitude()
        currLon = location.getLongitude();
        currAlt = location.getAltitude();
        currAcc = location.getAccuracy().toDouble();
        currSpeed = location.getSpeed().toDouble();
        gpsDTM = location.getTime();
    }

    /**
     * The connectivity check runs on Dispatchers.Default. Offline, the spinner is not hidden, but
     * the dialog's OK finishes the activity anyway.
     */
    private suspend fun getInternetData(applicationContext: Context) {
        withContext(Dispatchers.Default) {
                if (CommonUtilities.hasInternetConnected(applicationContext)) {
                    withContext(Dispatchers.Main) {
                        getSearchData()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        openAlertDialog(
                            getString(R.string.active_internet_required),
                            getString(R.string.alert_head)
                        )
                    }
                }
            }
    }

    /**
     * Request for the lists shown on this screen, keyed by the type and id from the intent.
     */
    internal fun getSearchData() {
        val searchData = SearchListRequest(type, id)
        val call = RetrofitClient.instance.getSearchList(searchData)
        call.enqueue(object : Callback<SearchListResponse> {
            override fun onResponse(
                call: Call<SearchListResponse>,
                response: Response<SearchListResponse>
            ) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    // Each list is set only when it is present in data. A missing list leaves its
                    // RecyclerView without an adapter, while an empty list gives an empty one.
                    response.body()?.let {
                        it.data?.vehicle_details?.let { it1 -> setVehicleAdaptar(it1) }
                        it.data?.booth_details?.let { it1 -> setLocationAdaptar(it1) }
                        it.data?.incident_details?.let { it1 -> setIncidentAdaptar(it1) }
                        it.data?.alert_details?.let { it1 -> setAlertAdaptar(it1) }
                    } ?: run {
                        openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.alert_head)
                        )
                    }
                } else openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
            }

            override fun onFailure(call: Call<SearchListResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Runs once per successful search reply and builds a fresh layout manager and adapter from the
     * given list. The three setters below do the same for their own RecyclerView.
     */
    fun setVehicleAdaptar(vehicleDetails: List<VehicleDetails>) {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerviewVehicle.setLayoutManager(linearLayoutManager)
        allVehicleDetailsAdapter = AllVehicleDetailsAdapter(this, vehicleDetails)
        binding.recyclerviewVehicle.setAdapter(allVehicleDetailsAdapter)
        allVehicleDetailsAdapter.notifyDataSetChanged()
    }

    fun setLocationAdaptar(boothDetails: List<BoothDetails>) {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerviewBooth.setLayoutManager(linearLayoutManager)
        allLocationListAdapter = AllLocationListAdapter(this, boothDetails)
        binding.recyclerviewBooth.adapter = allLocationListAdapter
        allLocationListAdapter.notifyDataSetChanged()
    }

    fun setIncidentAdaptar(incidentDetails: List<IncidentDetails>) {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerviewIncident.setLayoutManager(linearLayoutManager)
        allIncidentListAdapter = AllIncidentListAdapter(this, incidentDetails)
        binding.recyclerviewIncident.setAdapter(allIncidentListAdapter)
        allIncidentListAdapter.notifyDataSetChanged()
    }

    fun setAlertAdaptar(alertDetails: List<AlertDetails>) {
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.recyclerviewAlert.setLayoutManager(linearLayoutManager)
        allAlertListAdapter = AllAlertListAdapter(this, alertDetails)
        binding.recyclerviewAlert.adapter = allAlertListAdapter
        allAlertListAdapter.notifyDataSetChanged()
    }

    /**
     * pgBar sits in the included progressBar layout. showLoading and hideLoading are its only
     * writers.
     */
    internal fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    /**
     * Every dialog shown through here finishes the activity on OK, whether the message reports
     * success, an error or no internet. It cannot be cancelled, so Back does not dismiss it.
     */
    fun openAlertDialog(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder.setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                finish()
                dialog.dismiss()
            }
        val alert = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

    /**
     * clearAnimation stops any slide still running on the view before the new one starts. A null
     * view skips both calls, though the animation is still loaded.
     */
    fun slide_down(ctx: Context?, v: View?) {
        val a = AnimationUtils.loadAnimation(ctx, R.anim.slide_down)
        a.reset()
        if (v != null) {
            v.clearAnimation()
            v.startAnimation(a)
        }
    }

    /**
     * Mirror of slide_down using R.anim.slide_up. It is played before the caller sets the view
     * GONE.
     */
    fun slide_up(ctx: Context?, v: View?) {
        val a = AnimationUtils.loadAnimation(ctx, R.anim.slide_up)
        a.reset()
        if (v != null) {
            v.clearAnimation()
            v.startAnimation(a)
        }
    }

    /**
     * Removes the listener registered in onResume. Any exception from removeUpdates is printed and
     * otherwise ignored, so pausing continues.
     */
    override fun onPause() {
        super.onPause()
        try {
            mylm.removeUpdates(this@MapInfoActivity)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
}
