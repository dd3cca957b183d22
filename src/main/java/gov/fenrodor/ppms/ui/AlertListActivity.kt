/*
 * Shows a paged list of alerts from the server and lets the user filter, search and resolve them,
 * report vote and queue counts, and send an SOS with the newest location fix. Alerts come in pages
 * of 10 through getAlertData, and setAdaptar appends each page to alertDataMain, which backs a
 * newly built AlertListAdapter. Those calls share offSet, the sel* filter fields and the
 * isInitialLoad and isFiltered flags. The location listener is registered in onResume and removed
 * in onPause, and onLocationChanged keeps the curr* fields that callSOSData checks and
 * sendIncidentService sends. Every Retrofit callback here hides the progress bar before it handles
 * the result.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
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
import gov.fenrodor.ppms.adapter.AlertListAdapter
import gov.fenrodor.ppms.databinding.ActivityAlertListBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.ResolveAlertRequest
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.alert.AlertData
import gov.fenrodor.ppms.model.alert.AlertDataRequest
import gov.fenrodor.ppms.model.alert.AlertDataResponse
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
 * Acts as its own LocationListener, feeding the curr* fields, and as the adapter's
 * ResolveClickListener, so a resolve tap in a row comes back to onResolveClick.
 */
class AlertListActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener, AlertListAdapter.ResolveClickListener {

    private lateinit var binding: ActivityAlertListBinding

    lateinit var mylm: LocationManager
    /**
     * Coroutines launched here start on the main thread, so the view calls at the start of each
     * launch block are made on the UI thread.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Fields from the newest location fix stay 0.0 until onLocationChanged first runs, and
     * callSOSData treats a non-positive latitude or longitude as no fix yet.
     */
    var currLon =0.0

    var currLat =0.0
    var currAlt =0.0

    var currAcc = 0.0
    var currSpeed =0.0
    /**
     * Fix time in epoch milliseconds from Location.time; sendIncidentService formats it for the
     * request.
     */
    var gpsDTM:Long = 0
    /**
     * The previous and latest SOS button taps, used to detect a double tap.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime: Long = 0

    /**
     * Number of alerts already requested, sent as the offset with a page size of 10; load more
     * adds 10, and refresh or a new filter sets it back to 0.
     */
    var offSet = 0
    var totalCount = 0

    lateinit var sharedPreference: SharedPreferences
    /**
     * All alerts loaded so far, across pages. Refresh and a new filter replace it with an empty
     * list before fetching again.
     */
    var alertDataMain: ArrayList<AlertData> = arrayListOf()
    private var alertListAdapter: AlertListAdapter? = null
    /**
     * Filter selections that onActivityResult sets and getAlertData sends.
     */
    var selWardId:Int? = -1
    var selPoliceStationId:Int? = -1
    var selRouteId:Int? = -1
    var selBoothId:Int? = -1
    var selSectorId:Int? = -1
    var selVehicleId:Int? = -1
    /**
     * Filled from the filter screen's "selTypeId" extra.
     */
    var selAlertId:Int? = -1
    /**
     * Sent only together with a positive booth id, as "booth-locType".
     */
    var locType:Int = -1
    /**
     * True until setAdaptar handles the first reply. onActivityResult sets isFiltered. setAdaptar
     * is the only place that clears both flags, so a reply with null data leaves them as they
     * were.
     */
    var isInitialLoad = true
    var isFiltered = false

    /**
     * Used only through localTime, which sets its time zone to the calendar's zone on each read.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        init()
    }

    /**
     * Starts the first alert load in the background and wires up the buttons and the search box.
     * Voting is offered only when the stored BOOTH_STATUS is false.
     */
    private fun init() {
        sharedPreference = getSharedPreferences("OD-PPMS", MODE_PRIVATE)


        uiScope.launch{
            showLoading()
            getInternetData(this@AlertListActivity.applicationContext)

        }

        binding.btnViewOnAllMap.visibility = View.GONE
        // Only a second tap within 250 ms of the one before sends an SOS. For example, taps at
        // 1000 ms and 1200 ms differ by 200, so the second one fires. The first tap ever is
        // compared with 0 and never fires.
        binding.fbSOS.setOnClickListener {
            lastTouchTime = currentTouchTime;
            currentTouchTime = System.currentTimeMillis();
            if (currentTouchTime - lastTouchTime < 250)
            {
                callSOSData()
            }
        }




        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The search filters only the rows already held by the adapter. Before the first
                // page arrives there is no adapter, so typing does nothing.
                if (this@AlertListActivity.alertListAdapter != null) {
                    alertListAdapter!!.filter.filter(newText)
                }
                return false
            }
        })



        // Asks for the next page of 10. The button is visible only after a full page came back.
        binding.btnCountSend.setOnClickListener {
            offSet += 10
             uiScope.launch{
                 showLoadingAndGetAlertData()
             }

        }






        // Request code 108 is the one onActivityResult checks to apply the chosen filters.
        binding.fbFilter.setOnClickListener {
            val i = Intent(this, ActivityFilter::class.java)
            i.putExtra("type",2)
            startActivityForResult(i,108)

            overridePendingTransition(
                R.anim.slide_in_left, // enter
                R.anim.no_animation)
        }

        // Clears the loaded pages but keeps the sel* filters, so the refreshed list uses the same
        // filter. Both flags are already false by then, so an empty reply gives an empty list with
        // no dialog.
        binding.fbRefresh.setOnClickListener {
            uiScope.launch {
                showLoading()
                offSet = 0
                alertDataMain = arrayListOf()
                getAlertData()
            }
        }


        if(sharedPreference.getBoolean("BOOTH_STATUS", false)) {
            binding.fbVoting.visibility = View.GONE
        }
        else{
            binding.fbVoting.setOnClickListener {
                openDialogBox()
            }
        }
    }

    /**
     * Asks for the voting and queue counts in a dialog. OK with both fields empty shows a toast
     * and sends nothing.
     */
    private fun openDialogBox() {

        val builder = AlertDialog.Builder(this)
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.voting_dailog, null)
        val queueCountEditText = mDialogView.findViewById(R.id.total_q_count) as TextInputEditText

        val totalVotingEditText = mDialogView.findViewById(R.id.total_voting) as TextInputEditText
        builder.setView(mDialogView)

        builder.setPositiveButton("OK") { dialog, which ->
            val totalVotingCount = totalVotingEditText.text.toString()
            val totalQueueCount = queueCountEditText.text.toString()
            // One filled field is enough; the empty one is later sent as 0.
            if(totalQueueCount.isNotEmpty() || totalVotingCount.isNotEmpty()) {
                showLoading()
                uiScope.launch {
                    OpenDialogBoxTask(this@AlertListActivity, totalVotingCount, totalQueueCount).run()
                }
            }
            else {
                Toast.makeText(this.applicationContext,"Please enter atLeast one value.",Toast.LENGTH_LONG).show()
            }

        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }


    /**
     * Converts the typed counts, with an empty field counting as 0. For example, voting "120" and
     * queue "" become 120 and 0. It sends them with the user id from preferences and the current
     * localTime.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String) {
        val userId = sharedPreference.getInt("USER_ID", 0)
        var votingCount = 0
        if(totalVotingCount.isNotEmpty()) {
            votingCount = totalVotingCount.toInt()
        }
        var queueCount = 0
            if(totalQueueCount.isNotEmpty()) {
                queueCount = totalQueueCount.toInt()
            }
        val saveVoteCountData = SaveVoteCountData(
            userId,
            votingCount,
            localTime,
            queueCount,
            0
        )
        val apiInterface = RetrofitClient.instance.sendVoteCount(saveVoteCountData)

        apiInterface.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideLoading()
                // Only 200 and 201 are handled. Any other code just hides the progress bar.
                if(response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let { status ->
                            when(status){
                                // Status 1 shows the server message with the title "Message", and
                                // other statuses use the alert title. Both go through
                                // openAlertDialog, whose OK button closes this screen.
                                1->{
                                    it.message?.let { it1 ->
                                        this@AlertListActivity.openAlertDialog(it1,"Message") }
                                }
                                else ->{
                                    it.message?.let { it1 ->
                                        this@AlertListActivity.openAlertDialog(it1, getString(R.string.alert_head))
                                    } ?: run{
                                        this@AlertListActivity.openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                                    }
                                }
                            }
                        } ?: run {
                            this@AlertListActivity.openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                        }
                    } ?: run {
                        this@AlertListActivity.openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                    }
                }

            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(this@AlertListActivity.applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The connectivity check runs on the Default dispatcher, off the main thread.
     */
    private suspend fun getInternetData(context: Context) = withContext(Dispatchers.Default) {
        checkInternetAndLoadAlerts(context)
    }





    /**
     * Requests one page of 10 alerts at the current offSet with the current filters, then hands
     * the list to setAdaptar. A reply with null data gives the same dialogs that setAdaptar shows
     * for an empty list.
     */
    internal fun getAlertData() {

        var boothSend:String = "-1"

        // A booth id that is null, 0 or negative is sent as "-1". Booth 42 with locType 1 is sent
        // as "42-1".
        if (selBoothId != null && selBoothId!! > 0)
        {
            boothSend = "$selBoothId-$locType"
        }

        val alertData = AlertDataRequest(selWardId,selPoliceStationId,selRouteId,boothSend,selSectorId,selVehicleId,10,offSet,"mobile",selAlertId)

        val apiInterface = RetrofitClient.instance.getAlertList(alertData)

        apiInterface.enqueue(object : Callback<AlertDataResponse> {
            override fun onResponse(call: Call<AlertDataResponse>, response: Response<AlertDataResponse>) {
                hideLoading()
                // Other status codes only hide the progress bar, leaving the list and the
                // load-more button as they were.
                if(response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.data?.let { it1 ->
                            this@AlertListActivity.setAdaptar(it1)
                        }?: run{
                            if(isInitialLoad)                            {
                                this@AlertListActivity.openAlertDialog("No Alerts Found for the day!!", getString(R.string.alert_head))
                            } else if(isFiltered) {
                                this@AlertListActivity.openAlertBoxFilter()
                            }
                        }
                    } ?: run {
                        this@AlertListActivity.openAlertDialog(getString(R.string.something_went_wrong), getString(R.string.alert_head))
                        // The load-more button is hidden after a reply with no body and after a
                        // failure, so the next page can't be asked for until a refresh.
                        binding.btnCountSend.visibility = View.GONE
                    }
                }

            }

            override fun onFailure(call: Call<AlertDataResponse>, t: Throwable) {
                hideLoading()
                binding.btnCountSend.visibility = View.GONE
                Log.d("TAG", "onFailure: ${t.message}")
                Toast.makeText(this@AlertListActivity.applicationContext, t.message, Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Appends one page to alertDataMain and rebuilds the layout manager and adapter over the whole
     * list. An empty first load shows a dialog whose OK closes the screen. An empty filtered load
     * offers to reset the filters. An empty page in any other case falls through to the rebuild,
     * which hides the load-more button.
     */
    fun setAdaptar(alertData: List<AlertData>) {

        if(alertData.isEmpty() && isInitialLoad) {
            this@AlertListActivity.openAlertDialog("No Alerts Found for the day!!", getString(R.string.alert_head))
        } else if (alertData.isEmpty() && isFiltered) {
            this@AlertListActivity.openAlertBoxFilter()
        } else {
            for (item in alertData)
            {
                alertDataMain.add(item)
            }

            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)

            binding.recyclerviewAlertData.layoutManager = layoutManager
            alertListAdapter = AlertListAdapter(this,this.alertDataMain, this)
            binding.recyclerviewAlertData.adapter = alertListAdapter

            alertListAdapter!!.notifyDataSetChanged()

            // A full page of 10 suggests more may follow. For example, 23 alerts arrive as 10, 10
            // and 3, and the button disappears after the third page.
            if(alertData.size == 10)
            {
                binding.btnCountSend.visibility = View.VISIBLE
            }else{
                binding.btnCountSend.visibility = View.GONE
            }

        }
        isInitialLoad = false
        isFiltered = false
    }

    /**
     * Without IS_OFFICER_BOOTH, a fix with a positive latitude and longitude is needed before
     * sending. Officer booth users skip that check.
     */
    private fun callSOSData() {

        var isOfficerBooth = sharedPreference.getBoolean("IS_OFFICER_BOOTH",false)

        if(!isOfficerBooth  && (currLat <= 0.0 || currLon <= 0.0))	{	Toast.makeText(this.baseContext,	"Please wait for location!",	Toast.LENGTH_LONG	).show() } else {
            uiScope.launch {
                showLoading()
                getInternetDataCheck(this@AlertListActivity.applicationContext)
            }
        }
    }

    /**
     * Like getInternetData, the check runs on the Default dispatcher.
     */
    private suspend fun getInternetDataCheck(context: Context) = withContext(Dispatchers.Default) {
        checkInternetAndSendIncident(context)
    }

    override fun onResume() {
        super.onResume()
        //Acquire a reference to the system Location Manager

        getLocationListener()

    }

    /**
     * Runs on every onResume, so mylm is set before onPause tries to remove updates. The settings
     * dialog doesn't stop the method: with permission it still goes on to request updates from the
     * GPS provider.
     */
    fun getLocationListener() {
        mylm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is used, or GPS when it is off. With both off, the user is offered
        // the location settings screen.
        if (!mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


            //both providers are disabled so an alert dialog will pop up to enable one.
            val builder = android.app.AlertDialog.Builder(this)
            val settingIntent = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            val message = "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."

            builder.setMessage(message)
                .setPositiveButton(
                    "OK"
                ) { d, id ->
                    startActivity(
                        Intent(settingIntent)
                    )
                    d.dismiss()
                }
            builder.setCancelable(false)
            val alert = builder.create()
            alert.show()
        }
        // Without fine or coarse location permission it returns without registering, and the curr*
        // fields keep their old values.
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
        // Updates come from that provider at most every 2000 ms, with no minimum distance.
        // They stop in onPause and are requested again in onResume.
        mylm.requestLocationUpdates( if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER, Constants.GPS_FREQUENCY, 0.0f, this)
    }

    /**
     * Sends the newest fix as an incident. The fix time is formatted in the device's default time
     * zone, unlike localTime. Before any fix, gpsDTM is 0 and the coordinates are 0.0.
     */
    internal fun sendIncidentService() {

        var dtmGPS = ""

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)

        } catch (e: java.lang.Exception) {
            e.toString()
        }
        val incidentRequestData = IncidentData(sharedPreference.getInt("USER_ID", 0),"","","",currLon,currLat,currAlt,currAcc,currSpeed,dtmGPS,1,"true")
        val apiInterface = RetrofitClient.instance.saveIncidentData(incidentRequestData)

        apiInterface.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideLoading()
                // Every outcome here ends in a toast. Unlike openAlertDialog, none of them closes
                // the screen.
                if(response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let { status ->
                            when(status){
                                1->{
                                   Toast.makeText(this@AlertListActivity.applicationContext,"SOS Sent Successfully!",Toast.LENGTH_LONG).show()
                                }
                                else ->{
                                    it.message?.let { it1 ->
                                       Toast.makeText(this@AlertListActivity.applicationContext,it1,Toast.LENGTH_LONG).show()
                                    } ?: run{
                                        Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                        } ?: run {
                            Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                        }
                    } ?: run {
                        Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                    }
                }
                else
                {
                    Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(this@AlertListActivity.applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }


    /**
     * Stops location updates while the screen is not in front. Any exception from removeUpdates is
     * only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            mylm.removeUpdates(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * GPS status events are ignored; only onLocationChanged updates the fields.
     */
    override fun onGpsStatusChanged(event: Int) {
    }

    /**
     * Keeps only the newest fix, overwriting all six fields at once.
     */
    override fun onLocationChanged(location: Location) {
        currLat = location.latitude
        currLon = location.longitude
        currAlt = location.altitude
        currAcc = location.accuracy.toDouble()
        currSpeed = location.speed.toDouble()
        gpsDTM = location.time
    }

     fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }


     fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    /**
     * Every dialog shown here closes the whole activity when OK is pressed, including the success
     * message after sending vote counts.
     */
    fun openAlertDialog(messageText: String,titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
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
     * Bundle.getInt gives 0 for a missing key, so whenever extras exist every filter field is set,
     * and a missing one becomes 0 instead of -1. Filter fields keep their old values only when
     * there are no extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == 108) {
                data?.extras?.getInt("selBoothId")?.let {
                    selBoothId = it

                }

                data?.extras?.getInt("selPoliceStationId")?.let {
                    selPoliceStationId = it
                }


                data?.extras?.getInt("selRouteId")?.let {
                    selRouteId = it
                }


                data?.extras?.getInt("selSectorId")?.let {
                    selSectorId = it
                }

                data?.extras?.getInt("selWardId")?.let {
                    selWardId = it
                }


                data?.extras?.getInt("selVehicleId")?.let {
                    selVehicleId = it
                }


                data?.extras?.getInt("selTypeId")?.let { selAlertId = it }



                data?.extras?.getInt("selLocId")?.let {
                  locType = it
                }


                // The reload starts from offset 0 with an empty list, and isFiltered makes an
                // empty result offer the filter-reset dialog instead of closing the screen.
                uiScope.launch {
                    showLoading()
                    offSet = 0
                    alertDataMain = arrayListOf()
                    isInitialLoad = false
                    isFiltered = true
                    getAlertData()
                }
            }
        }
    }

    /**
     * Sends the resolve with the stored user id. Only status 1 refreshes the list through
     * AlertListRefresh; other replies only show a toast.
     */
    private fun sendAlertResolve(alertId: Int) {
        val resolveRequest = ResolveAlertRequest(alertId,sharedPreference.getInt("USER_ID", 0))
        val apiInterface = RetrofitClient.instance.resolveAlert(resolveRequest)

        apiInterface.enqueue(object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideLoading()
                if(response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let { status ->
                            when(status){
                                1->{
                                    Toast.makeText(this@AlertListActivity.applicationContext,"Alert Resolved Successfully!",Toast.LENGTH_LONG).show()
                                    AlertListRefresh(this@AlertListActivity).run()

                                }
                                else ->{
                                    it.message?.let { it1 ->
                                        Toast.makeText(this@AlertListActivity.applicationContext,it1,Toast.LENGTH_LONG).show()
                                    } ?: run{
                                        Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                        } ?: run {
                            Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                        }
                    } ?: run {
                        Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                    }
                }
                else
                {
                    Toast.makeText(this@AlertListActivity.applicationContext,getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(this@AlertListActivity.applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Resolving is always confirmed first. Only "Yes" sends the request, using alertId.
     */
    override fun onResolveClick(adapterPosition: Int, alertId: Int, type: Int) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("Are you sure you want to resolve the Alert?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->

                dialog.dismiss()
                callResolveAPI(alertId)
            }
            .setNegativeButton("No"){ dialog, id ->
                dialog.dismiss()
            }

        val alert = dialogBuilder.create()
        alert.setTitle("Resolve Alert!!")
        alert.show()
    }

    private fun callResolveAPI(alertId: Int) {
        sendAlertResolve(alertId)
    }
    /**
     * Called when a filtered load comes back empty, from getAlertData or setAdaptar.
     */
    private fun openAlertBoxFilter() {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("No Alerts Found for the filtered criteria!!")
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                dialog.dismiss()
                // The filter that returned nothing is dropped and the whole list reloads.
                resetFiltersAndGetAlertData()
                isFiltered = false

            }

        val alert = dialogBuilder.create()
        alert.setTitle("OOPS")
        alert.show()
    }
}
