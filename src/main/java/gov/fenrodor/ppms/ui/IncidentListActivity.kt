/*
 * Shows a paged, filterable list of incidents and sends SOS alerts, vote and queue counts, and
 * incident resolutions, each through a RetrofitClient call whose callback hides the progress bar
 * and reports the result. Paging state is shared through offSet, incidentDataMain, isInitialLoad
 * and isFiltered: refresh and filter results reset them, and setAdaptar appends each page and
 * clears the flags. The sel* ids and incType and locType come back from ActivityFilter and shape
 * every list request. Location updates are registered in onResume and removed in onPause, and
 * onLocationChanged fills the curr* fields that the SOS request carries. Every message shown
 * through openAlertDialog closes the screen when OK is tapped.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.fenrodor.ppms.network.RetrofitClient

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.adapter.IncidentListAdapter
import gov.fenrodor.ppms.databinding.ActivityIncidentListBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.Incident.IncidentDataRequest
import gov.fenrodor.ppms.model.Incident.IncidentDataResponse
import gov.fenrodor.ppms.model.Incident.IncidentListData
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.ResolveIncidentRequest
import gov.fenrodor.ppms.model.SaveVoteCountData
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
 * This screen lists incidents in pages of 10 with search, filter and refresh. It also sends an SOS
 * on a double tap, submits vote and queue counts, and resolves incidents. Location comes from the
 * network provider, or GPS when it is off, and is held in the curr* fields.
 */
class IncidentListActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener, IncidentListAdapter.ResolveClickListener {
    /**
     * Read for USER_ID, BOOTH_STATUS and IS_OFFICER_BOOTH; it is assigned in init before any click
     * listener that reads it can fire.
     */
    lateinit var sharedPreference: SharedPreferences
    /**
     * Assigned again on every onResume in getLocationListener, and onPause uses it to remove the
     * same listener.
     */
    lateinit var mylm: LocationManager
    /**
     * Coroutines launched here start on the main thread, so they may touch views; the helpers move
     * blocking work to Dispatchers.Default with withContext.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set to true only when a filter result arrives, so an empty reply then shows the filter alert
     * instead of the day alert.
     */
    var isFiltered = false
    /**
     * Holds every page loaded so far; refresh and filter replace it with a new empty list, and
     * each setAdaptar builds a new adapter over it.
     */
    var incidentDataMain = ArrayList<IncidentListData>()
    private lateinit var incidentListAdapter: IncidentListAdapter
    /**
     * Stays 0.0 until the first fix reaches onLocationChanged; callSOSData treats values that are
     * not above zero as having no fix yet.
     */
    var currLat: Double= 0.0
    var currLon: Double= 0.0
    var currAlt: Double= 0.0
    var currAcc: Double= 0.0
    var currSpeed: Double= 0.0
    /**
     * Time of the last fix in milliseconds since the epoch, formatted into the SOS request.
     */
    var gpsDTM: Long= 0
    /**
     * Both start at 0, so the first tap always gives a large gap and can never count as a double
     * tap.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime: Long = 0
    /**
     * Sent as the is_sos field of every list request.
     */
    var is_sos: String = "f"
    private lateinit var binding: ActivityIncidentListBinding
    var totalCount: Int = 0
    /**
     * Row offset of the next page, moved in steps of 10 to match the page size sent with each
     * request.
     */
    var offSet: Int = 0
    /**
     * The value -1 means that no filter is chosen; onActivityResult overwrites these from the
     * filter screen.
     */
    var selWardId: Int? = -1
    var selPoliceStationId: Int? = -1
    var selRouteId: Int? = -1
    var selBoothId: Int? = -1
    var selSectorId: Int? = -1
    var selVehicleId: Int? = -1
    /**
     * True only until the first setAdaptar call, so the day alert can appear at most once per
     * screen.
     */
    var isInitialLoad: Boolean = true
    var incType: Int = -1
    var locType: Int = -1
    /**
     * Shared by localTime, which sets its zone before each format.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Used only for its time zone.
     */
    val cal: Calendar  = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncidentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        init()
    }

    /**
     * Starts the first background check and then wires every button, so nothing here waits on the
     * network.
     */
    private fun init(){
        uiScope.launch {
            showLoading()
            getInternetData(applicationContext)
        }

        val bundle = intent.extras
        // A missing extra falls back to "f".
        is_sos = bundle?.getString("is_sos", "f").toString()

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String?): Boolean {
                return false
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun onQueryTextChange(newText: String?): Boolean {
                // Before the first page arrives there is no adapter, and reading the lateinit
                // field would throw, so typing is ignored until then.
                if (::incidentListAdapter.isInitialized) incidentListAdapter.filter?.filter(newText)
                return false
            }

        })
        binding.fbSOS.setOnClickListener {
            // Example: taps at 1000 and 1200 ms are 200 ms apart, so the SOS is sent; a third tap
            // at 1500 ms is 300 ms after the second and is not.
            lastTouchTime = currentTouchTime
            currentTouchTime = System.currentTimeMillis()

            // SOS is only sent on a double tap
            if (currentTouchTime - lastTouchTime < 250) {
                callSOSData()
            }
        }

        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)
        binding.btnCountSend.setOnClickListener {
            // The offset moves before the fetch, so from 0 the next request asks for rows 10 to
            // 19.
            offSet += 10
            uiScope.launch {
                showLoadingAndGetIncidentData()
            }
        }
        binding.fbFilter.setOnClickListener {
            val i = Intent(this, ActivityFilter::class.java)
            i.putExtra("type", 1)
            // Request code 108 is the one that onActivityResult checks before it reads filter
            // values.
            startActivityForResult(i, 108)
            overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
        }
        binding.fbRefresh.setOnClickListener {
            uiScope.launch {
                binding.searchView.clearFocus()
                // The search text is cleared so the new list is not shown through an old query.
                binding.searchView.setQuery("",false)
                binding.searchView.isIconified = true
                showLoading()
                offSet = 0
                // A new list is needed because setAdaptar appends, and reusing the old one would
                // show rows twice.
                incidentDataMain = ArrayList()
                getIncidentData()
            }
        }
        // When the booth status is already stored, the voting button is hidden and gets no
        // listener.
        if (sharedPreference.getBoolean("BOOTH_STATUS", false)) {
            binding.fbVoting.visibility = View.GONE
        }else binding.fbVoting.setOnClickListener {
            openDialogBox()
        }
    }

    private fun openDialogBox(){
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView: View = inflater.inflate(R.layout.voting_dailog, null)

        val queueCountEditText = dialogView.findViewById(R.id.total_q_count) as TextInputEditText
        val totalVotingEditText = dialogView.findViewById(R.id.total_voting) as TextInputEditText

        builder.setView(dialogView)
        builder.setPositiveButton(
            "OK"
        ) { _, _ ->
            val totalVotingCount = totalVotingEditText.text.toString()
            val totalQueueCount = queueCountEditText.text.toString()

            // Only the case where both fields are empty is refused; a single empty field is sent
            // as 0 by sendVoteCount.
            if((totalQueueCount.isEmpty()) && (totalVotingCount.isEmpty()))
                Toast.makeText(applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG).show()
            else {
                // The progress bar is shown on the main thread before the coroutine starts.
                showLoading()
                uiScope.launch {
                    openDialogBoxCoroutine(totalVotingCount, totalQueueCount)
                }
            }
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, _ -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Builds the count record from USER_ID (0 when absent), both counts with empty text read as 0,
     * and localTime; for example "" and "35" give 0 votes and 35 queued.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String){
        val  saveVoteCountData = SaveVoteCountData(
            sharedPreference.getInt("USER_ID",0),
            if(totalVotingCount.isEmpty()) 0 else totalVotingCount.toInt(),
            localTime,
            if(totalQueueCount.isEmpty()) 0 else totalQueueCount.toInt(),
            0)
        RetrofitClient.instance.sendVoteCount(saveVoteCountData).enqueue(object :
            Callback<CommonResponse>{
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideLoading()
                // For any other HTTP code the progress bar is hidden and nothing is shown.
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let { data ->
                       data.status?.let { status ->
                           when(status){
                               1 -> {
                                   // The dialog closes this screen when OK is tapped.
                                   data.message?.let { openAlertDialog(it, "Message") }
                               }
                               else -> {
                                   // A failed status shows the server's message when it gives one,
                                   // otherwise a generic error; either way OK closes the screen.
                                   data.message?.let { openAlertDialog(it, getString(R.string.alert_head)) }
                                       ?: openAlertDialog(
                                           getString(R.string.something_went_wrong),
                                           getString(R.string.alert_head)
                                       )
                               }
                           }
                       } ?: openAlertDialog(
                           getString(R.string.something_went_wrong),
                           getString(R.string.alert_head)
                       )
                    }?: openAlertDialog(
                        getString(R.string.something_went_wrong),
                        getString(R.string.alert_head)
                    )
                }
            }
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Moves fetchInternetData off the main thread; the caller shows the progress bar first.
     */
    private suspend fun getInternetData(context: Context){
        withContext(Dispatchers.Default){
            fetchInternetData(context)
        }
    }

    internal fun getIncidentData(){
        // Example: booth 42 with locType 3 gives "42-3"; a null, zero or negative booth id gives
        // "-1", and locType is not sent.
        val boothSend = if (selBoothId != null && selBoothId!! > 0) "$selBoothId-$locType" else "-1"
        // Each request asks for 10 rows starting at offSet and marks its source as "mobile".
        RetrofitClient.instance.getIncidentList(
            IncidentDataRequest(
                selWardId,
                selPoliceStationId,
                boothSend,
                10,
                offSet,
                "mobile",
                is_sos,
                incType
            )

        ).enqueue(object :
            Callback<IncidentDataResponse> {
            override fun onResponse(
                call: Call<IncidentDataResponse>,
                response: Response<IncidentDataResponse>
            ) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    // When the body has no data, the alert depends on the flags, which this path
                    // leaves unchanged; if neither flag is set, nothing is shown.
                    response.body()?.let {
                        it.data?.let {
                            setAdaptar(
                                it
                            )
                        } ?: run {
                            if(isInitialLoad) openAlertDialog(
                                "No incidents found for the day!!",
                                getString(R.string.alert_head)
                            ) else if(isFiltered) openAlertBoxFilter()
                        }
                    } ?: run {
                        // A missing body hides the load-more button, so only refresh can fetch
                        // again.
                        binding.btnCountSend.visibility = View.GONE
                        openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.alert_head)
                        )
                    }
                }
            }

            override fun onFailure(call: Call<IncidentDataResponse>, t: Throwable) {
                hideLoading()
                Log.d("TAG","onFailure: ${t.message}")
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                // After a failure only refresh or a new filter can load again, because the
                // load-more button is hidden.
                binding.btnCountSend.visibility = View.GONE
            }

        })
    }

    /**
     * Appends a page to incidentDataMain and rebinds the list. An empty page shows the day alert
     * on first load, or the filter alert on the first load after a filter.
     */
    fun setAdaptar(incidentData: List<IncidentListData>){
        // An empty page from load-more matches neither alert case and falls to the else branch,
        // which adds nothing and hides the load-more button.
        if(incidentData.isEmpty() && isInitialLoad){
            openAlertDialog(
                "No incidents found for the day!!",
                getString(R.string.alert_head)
            )
        }else if(incidentData.isEmpty() && isFiltered) openAlertBoxFilter()
        else {
            for (res in incidentData){
                incidentDataMain.add(res)
            }
            // A new layout manager and adapter are made on every page, each bound to the whole
            // incidentDataMain list.
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            binding.recyclerviewIncidentData.layoutManager = layoutManager
            // Passing this as the listener routes the adapter's resolve taps to onResolveClick.
            incidentListAdapter = IncidentListAdapter(this, incidentDataMain, this)
            binding.recyclerviewIncidentData.adapter = incidentListAdapter
            incidentListAdapter.notifyDataSetChanged()
            // A full page of 10 suggests more rows; example: 25 incidents come as 10, 10 and 5,
            // and the button hides after the third page.
            if(incidentData.size == 10) binding.btnCountSend.visibility = View.VISIBLE
            else binding.btnCountSend.visibility = View.GONE
        }
        // Both flags are cleared on every call, so only the reply right after a load or a filter
        // can raise those alerts.
        isInitialLoad = false
        isFiltered = false
    }

    internal fun hideLoading(){
        binding.progressBar.pgBar.visibility = View.GONE
    }

    internal fun showLoading(){
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK ends the activity.
     */
    fun openAlertDialog(messageText:String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)

        // set message of alert dialog
        dialogBuilder.setMessage(messageText)
            // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
            .setPositiveButton(getString(R.string.ok_text)) { dialog, _ ->
                finish()
                dialog.dismiss()

            }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle(titleText)
        // show alert dialog
        alert.show()
    }

    /**
     * Registers for updates on every resume; onPause removes them, so updates only arrive while
     * the screen is in front.
     */
    override fun onResume() {
        super.onResume()
        getLocationListener()
    }
    fun getLocationListener() {

        mylm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The settings prompt does not stop the method, which goes on to the permission check
        // either way.
        if (!mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = android.app.AlertDialog.Builder(this)
            val action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            val message =
                "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
            builder.setMessage(message)
                .setPositiveButton("OK"
                ) { d, _ ->
                    startActivity(Intent(action))
                    d.dismiss()
                }
            builder.setCancelable(false)
            builder.create().show()
        }
        // If neither fine nor coarse permission is granted, the method returns without asking for
        // it, and the curr* fields stay at their last values.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Updates come from the network provider, or GPS when it is off, every 2000 ms, with no
        // minimum distance.
        mylm.requestLocationUpdates(if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER, Constants.GPS_FREQUENCY, 0f, this)
    }

    private fun callSOSData() {
        // An officer booth user may send without a fix; anyone else needs both coordinates above
        // zero, which the 0.0 start values fail.
        if(sharedPreference.getBoolean("IS_OFFICER_BOOTH", false) || (currLat > 0 && currLon > 0)){
            uiScope.launch {
                showLoading()
                getInternetDataCheck(applicationContext)
            }
        }
        else Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG).show()
    }

    /**
     * Runs checkInternetData off the main thread after callSOSData has shown the progress bar.
     */
    private suspend fun getInternetDataCheck(context: Context){
        withContext(Dispatchers.Default){
            checkInternetData(context)
        }
    }

    /**
     * Sends the last stored fix as an SOS incident; the coordinates may be as old as the last
     * onLocationChanged call.
     */
    internal fun sendIncidentService() {
        var dtmGPS = ""
        try {
            // This formatter uses the device's default zone, not the GMT+5:30 zone that localTime
            // applies.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)

        } catch (e: Exception) {
            // If formatting throws, dtmGPS stays empty and the request is still sent.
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
        RetrofitClient.instance.saveIncidentData(incidentRequestData).enqueue(object :
            Callback<CommonResponse>{
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()

            }

            @SuppressLint("UseRequireInsteadOfGet")
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    // A success toast appears only for status 1; any other status, missing field
                    // or HTTP code shows the server message or a generic error.
                    response.body()?.let {
                        it.status?.let { status ->
                            when(status){
                                1 -> {
                                    Toast.makeText(applicationContext, "SOS Sent Successfully!", Toast.LENGTH_LONG).show()
                                }
                                else -> {
                                    it.message?.let { message ->
                                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                                    } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                                }
                            }
                        } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
            }
        })


    }
    override fun onPause() {
        super.onPause()
        try {
            // The removal is wrapped so that any exception is printed instead of stopping onPause.
            mylm.removeUpdates(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @SuppressLint("MissingPermission")
    override fun onGpsStatusChanged(event: Int) {
        
    }

    /**
     * Each update overwrites all six fields together, so they always describe the same fix.
     */
    override fun onLocationChanged(location: Location) {
        currLat = location.latitude
        currLon = location.longitude
        currAlt = location.altitude
        // The platform reports accuracy in metres and speed in metres per second; both are widened
        // to Double.
        currAcc = location.accuracy.toDouble()
        currSpeed = location.speed.toDouble()
        gpsDTM = location.time
    }

    /**
     * Asks for confirmation first; only Yes sends the resolve request.
     */
    override fun onResolveClick(adapterPosition: Int, incidentId: Int) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("Are you sure you want to resolve the incident?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                callResolveAPI(incidentId)
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
        val alert = dialogBuilder.create()
        alert.setTitle("Resolve Incident!!")
        alert.show()
    }

    private fun callResolveAPI(incidentId: Int){
        sendIncidentResolve(incidentId)
    }

    /**
     * Only a successful result for request 108 changes anything; cancelling the filter screen
     * keeps the current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK){
            if(requestCode == 108){
                // getInt gives 0 for an absent key, so any key the filter screen leaves out is
                // stored as 0, not kept.
                data?.extras?.getInt("selBoothId")?.let { selBoothId = it }
                data?.extras?.getInt("selPoliceStationId")?.let { selPoliceStationId = it }
                data?.extras?.getInt("selRouteId")?.let { selRouteId = it }
                data?.extras?.getInt("selSectorId")?.let { selSectorId = it }
                data?.extras?.getInt("selWardId")?.let { selWardId = it }
                data?.extras?.getInt("selVehicleId")?.let { selVehicleId = it }
                data?.extras?.getInt("selTypeId")?.let { incType = it }
                data?.extras?.getInt("selLocId")?.let { locType = it }
                // Setting isInitialLoad to false and isFiltered to true makes an empty reply show
                // the filter alert.
                uiScope.launch {
                    showLoading()
                    offSet = 0
                    incidentDataMain = ArrayList()
                    isInitialLoad = false
                    isFiltered = true
                    getIncidentData()
                }
            }
        }
    }

    /**
     * The progress bar is not shown here, but both callbacks hide it.
     */
    private fun sendIncidentResolve(incidentId: Int) {
        val resolveRequest = ResolveIncidentRequest(incidentId)
        RetrofitClient.instance.resolveIncident(resolveRequest).enqueue(object :
            Callback<CommonResponse>{
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()

            }

            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let { data ->
                        data.status?.let { status ->
                            when(status){
                                1 -> {
                                    Toast.makeText(applicationContext, "Incident Resolved Successfully!", Toast.LENGTH_LONG).show()
                                    // The list is reloaded only after a successful resolve, so a
                                    // failed one leaves the rows as they were.
                                    uiScope.launch {
                                        refreshAfterIncidentResolve()
                                    }
                                }
                                else -> {
                                    data.message?.let { message ->
                                        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
                                    } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                                }
                            } } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }else Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Like openAlertDialog it cannot be cancelled, but its OK button reloads the list instead of
     * closing the screen.
     */
    private fun openAlertBoxFilter() {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)

        // set message of alert dialog
        dialogBuilder.setMessage("No Incidents Found for the filtered criteria!!")
            // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                dialog.dismiss()
                // The filter that returned nothing is dropped and the whole list reloads.
                resetFiltersAndLoad()
                // Cleared after the reload call, so the flag is false by the time that reload's
                // reply arrives.
                isFiltered = false
            }

        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle("OOPS")
        // show alert dialog
        alert.show()
    }
}
