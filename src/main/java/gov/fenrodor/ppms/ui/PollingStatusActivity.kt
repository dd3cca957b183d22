/*
 * Runs the screen where an officer reports the running vote count and queue length, sees the
 * reports already sent, and can raise an SOS with the last GPS fix. Start-up reads preferences in
 * init. If the booth flag is set, it loads a booth picker. It then fetches the earlier reports,
 * and getVoteCount hands them to setAdaptar and then to slotSpinner. Sending a count goes through
 * getInternetData and sendVoteCount, then reloads through getVoteCount. onResume registers for GPS
 * updates and onPause removes them; onLocationChanged writes the coordinate fields that the SOS
 * request reads. selBoothId, slotId and listSelectedSlotIds are shared between the spinner
 * listeners and the request builders.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities
import com.fenrodor.ppms.utils.StringWithTag

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.adapter.TotalVoteCountAdapter
import gov.fenrodor.ppms.databinding.ActivityPollingStatusBinding
import gov.fenrodor.ppms.model.Booth
import gov.fenrodor.ppms.model.BoothResponse
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.getBooth.BoothList
import gov.fenrodor.ppms.model.votingDetails.VoteData
import gov.fenrodor.ppms.model.votingDetails.VoteDataRequest
import gov.fenrodor.ppms.model.votingDetails.VoteDataResponse
import gov.fenrodor.ppms.utils.Constants

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * GpsStatus.Listener and LocationListener let the activity pass itself as `this` to
 * requestLocationUpdates and removeUpdates.
 */
class PollingStatusActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener {
    private lateinit var binding: ActivityPollingStatusBinding
    /**
     * Assigned at the start of init; every request builder reads USER_ID from it, so no network
     * call may run before init.
     */
    lateinit var sharedPreference: SharedPreferences
    /**
     * Holds the tag of the chosen hourly slot, where 0 is the "Select" placeholder built by
     * slotSpinner.
     */
    var slotId: Int = 0
    /**
     * Set by setAdaptar to the voting count of the report with the highest slot id;
     * totalQueueCount below takes that report's queue count.
     */
    var totalCount: Int = 0
    var totalQueueCount: Int = 0
    var totalMale: Int = 0
    var totalFemale: Int = 0
    var totalOther: Int = 0
    /**
     * Coroutines launched here start on the main thread; getInternetData and getInternetDataCheck
     * move the connectivity check to Dispatchers.Default themselves.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    private lateinit var totalVoteCountAdapter: TotalVoteCountAdapter
    /**
     * Slot ids that already have a report, refilled by setAdaptar; slotSpinner leaves these slots
     * out of the list.
     */
    var listSelectedSlotIds: ArrayList<Int> = ArrayList<Int>()
    /**
     * -1 means no booth chosen, the same tag as the "Select Booths" placeholder, so picking that
     * row again resets it. In booth mode a send is refused while it is -1; otherwise -1 is what
     * gets sent.
     */
    var selBoothId = -1
    /**
     * Stays null until getLocation runs from onResume, which is why onPause uses a safe call.
     */
    var locationManager: LocationManager? = null
    /**
     * Request code handed to requestPermissions for the two location permissions.
     */
    var MY_PERMISSIONS_REQUEST_LOCATION = 101
    /** The app's settings page opens once; an officer who comes back without the permission stays here. */
    private var appSettingsOpened = false
    /**
     * Time of the latest SOS-button tap; lastTouchTime keeps the one before it, and the gap
     * between them decides a double tap.
     */
    private var currentTouchTime: Long = 0
    private var lastTouchTime: Long = 0
    /**
     * Last GPS fix, written by onLocationChanged; all five stay 0.0 until the first fix arrives.
     */
    var currLat: Double = 0.0
    var currLon: Double = 0.0
    var currSpeed: Double = 0.0
    var currAlt: Double = 0.0
    var currAcc: Double = 0.0
    var isSlotSelected: Boolean = false
    /**
     * Fix time in epoch milliseconds, taken from Location.time; sendIncidentService formats it.
     */
    var gpsDTM: Long = 0
    /**
     * No locale or zone is given here; localTime sets the zone from cal each time it formats.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Only its time zone is used, by localTime.
     */
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())

    /**
     * The toolbar's up arrow goes through onBackPressed, so it leaves the screen the same way the
     * system back does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPollingStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // init must come after setContentView because every step in it touches views through
        // binding.
        init()
    }

    /**
     * Wires the send button in one of two modes chosen by BOOTH_STATUS, then starts the first
     * report fetch. The two branches differ only in the booth picker and its check.
     */
    private fun init() {
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)
        // Defaults to false, so without the flag the booth row and its details are hidden and
        // selBoothId stays -1.
        val boothStatus : Boolean = sharedPreference.getBoolean("BOOTH_STATUS", false)
        if (!boothStatus) {
            binding.llBooth.visibility = View.GONE
            binding.boothDetails.visibility = View.GONE
            binding.btnCountSend.setOnClickListener {
                // A send is refused only when both fields are empty; one filled field is enough,
                // and the empty one goes out as 0. For example, total "" and totalQC "12" sends 0
                // votes and a queue of 12.
                if (binding.total.text.toString().isEmpty()) {
                    if (binding.totalQC.text.toString().isEmpty()) {
                        Toast.makeText(applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                }
                // The progress bar goes up before the check; the Retrofit callbacks in
                // sendVoteCount take it down.
                showLoading()
                uiScope.launch {
                    getInternetData(applicationContext, 1)
                }
            }
        } else {
            // Fetches the booth list asynchronously. The booth details text stays hidden until
            // setAdaptar has data to show.
            callGetBooth()
            binding.boothDetails.visibility = View.GONE
            binding.btnCountSend.setOnClickListener {
                if (binding.total.text.toString().isEmpty()) {
                    if (binding.totalQC.text.toString().isEmpty()) {
                        Toast.makeText(applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                }
                if (selBoothId == -1) {
                    Toast.makeText(applicationContext, "Please select a booth.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                showLoading()
                uiScope.launch {
                    getInternetData(applicationContext, 1)
                }
            }
        }
        // Mode 2 fetches the existing reports at start, and through getVoteCount's callbacks it
        // also builds the slot spinner for the first time.
        uiScope.launch {
            showLoading()
            getInternetData(applicationContext, 2)
        }
        binding.llGenderWiseCount.visibility = View.GONE
        // Only a double tap sends. Each tap shifts the previous time into lastTouchTime, and an
        // SOS goes out when two taps are under 250 ms apart. Taps at 1000 and 1200 ms give a 200
        // ms gap and send. The very first tap compares against 0, so it never sends.
        binding.fbSOS.setOnClickListener {
            lastTouchTime = currentTouchTime
            currentTouchTime = System.currentTimeMillis()
            if (currentTouchTime - lastTouchTime < 250) {
                callSOSData()
            }
        }
    }

    /**
     * Posts USER_ID (0 if it was never stored) and fills the booth spinner on a 200 or 201 reply.
     * Any other status code only hides the progress bar.
     */
    private fun callGetBooth() {
        val userId = sharedPreference.getInt("USER_ID", 0)
        val boothList = BoothList(userId)
        showLoading()
        RetrofitClient.instance.getBoothList(boothList).enqueue(object :
            Callback<BoothResponse> {
            override fun onResponse(
                call: Call<BoothResponse>,
                response: Response<BoothResponse>
            ) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    // A null body or a null booth_list leaves the spinner empty.
                    response.body()?.booth_list?.let { setUpBoothList(it) }
                }
            }

            override fun onFailure(call: Call<BoothResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Builds the item list on a plain thread and attaches it on the UI thread. The placeholder at
     * index 0 carries tag -1, and booths whose name is null are skipped, so positions do not line
     * up with the server list.
     */
    private fun setUpBoothList(data: List<Booth>) {
        Thread {
            val model: MutableList<Any?> = mutableListOf()
            model.add(StringWithTag("Select Booths", -1, null))
            data.forEach { boothModel ->
                boothModel.booth_name?.let {
                    model.add(StringWithTag(it, boothModel.booth_id, null))
                }
            }
            runOnUiThread {
                val rowAdapter = ArrayAdapter(
                    this@PollingStatusActivity,
                    android.R.layout.simple_dropdown_item_1line, model
                )
                binding.spinnerBoothType.adapter = rowAdapter
                // Starting at the placeholder keeps selBoothId at -1 until the officer picks a
                // booth.
                binding.spinnerBoothType.setSelection(0);
                binding.spinnerBoothType.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapterView: AdapterView<*>,
                            p1: View?,
                            position: Int,
                            p3: Long
                        ) {
                            ((adapterView.getChildAt(0)) as TextView).textSize = 15f
                            ((adapterView.getChildAt(0)) as TextView).setTextColor(Color.WHITE)
                            // The cast holds because every item added to the model is a
                            // StringWithTag.
                            val booth = adapterView.getItemAtPosition(position) as StringWithTag
                            selBoothId = booth.tagPart
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }
            }
        }.start()
    }

    /**
     * gettingData 1 sends the entered counts; any other value fetches the report list. The
     * connectivity check runs off the main thread, and both outcomes switch back to Main because
     * they enqueue calls and show dialogs. When there is no connection, an alert is shown instead
     * of a request.
     */
    suspend fun getInternetData(context: Context, gettingData: Int) {
        withContext(Dispatchers.Default) {
            if (CommonUtilities.hasInternetConnected(context)) {
                withContext(Dispatchers.Main) {
                    if (gettingData == 1)
                        sendVoteCount()
                    else
                        getVoteCount()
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
     * Builds the request in the order user id, votes, send time, queue count, booth id. An empty
     * field becomes 0, so entering "350" with an empty queue field sends 350 votes and a queue of
     * 0. The send time comes from localTime.
     */
    fun sendVoteCount() {
        val userId = sharedPreference.getInt("USER_ID", 0)
        val noOfVotes = binding.total.text.toString()
        val queueCount = binding.totalQC.text.toString()
        val requestedData =
            SaveVoteCountData(userId, if (noOfVotes.isEmpty()) 0 else noOfVotes.toInt(), localTime, if (queueCount.isNotEmpty()) queueCount.toInt() else 0, selBoothId)
        RetrofitClient.instance.sendVoteCount(requestedData).enqueue(object :
            Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                hideLoading()
                // Status 1 shows the server message and then reloads the list through
                // getVoteCount, which also rebuilds the slot spinner. Any other status, or a
                // missing body or status, shows an alert. Codes other than 200 and 201 only hide
                // the progress bar.
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let {
                            if (it == 1) {
                                response.body()?.message?.let {
                                    openAlertDialog(it, "Message")
                                }
                                showLoading()
                                getVoteCount()
                            } else {
                                response.body()?.message?.let {
                                    openAlertDialog(
                                        it,
                                        getString(R.string.alert_head)
                                    )
                                }
                                    ?: openAlertDialog(
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.alert_head)
                                    )
                            }
                        }
                            ?: openAlertDialog(
                                getString(R.string.something_went_wrong),
                                getString(R.string.alert_head)
                            )
                    } ?: openAlertDialog(
                        getString(R.string.something_went_wrong),
                        getString(R.string.alert_head)
                    )
                }
            }

            // Retrofit calls this when the request cannot complete or its reply cannot be
            // converted; the throwable's message is shown as a toast.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Looks up reports by USER_ID and the BOOTH_ID stored in preferences (0 if absent), not by the
     * booth picked in the spinner.
     */
    fun getVoteCount() {
        val userId = sharedPreference.getInt("USER_ID", 0)
        val boothId = sharedPreference.getInt("BOOTH_ID", 0)
        val requestedData = VoteDataRequest(userId, boothId)
        RetrofitClient.instance.getVoteData(requestedData).enqueue(object :
            Callback<VoteDataResponse> {
            override fun onResponse(
                call: Call<VoteDataResponse>,
                response: Response<VoteDataResponse>
            ) {
                // With a 200 or 201 reply, every branch ends in slotSpinner, so the slot list is
                // rebuilt even when there is no data. On status 1, setAdaptar runs first, so
                // listSelectedSlotIds is refreshed before slotSpinner reads it.
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let {
                            if (it == 1) {
                                val details =
                                    response.body()?.data?.voteDetails
                                // A null data block or voteDetails passes null to setAdaptar,
                                // which then only hides the progress bar.
                                setAdaptar(details)
                                slotSpinner()
                            } else {
                                slotSpinner()
                                response.body()?.message?.let {
                                    openAlertDialog(
                                        it,
                                        getString(R.string.alert_head)
                                    )
                                }
                                    ?: openAlertDialog(
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.alert_head)
                                    )
                            }
                        }
                            ?: run {
                                slotSpinner()
                                openAlertDialog(
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.alert_head)
                                )
                            }
                    } ?: run {
                        slotSpinner()
                        openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.alert_head)
                        )
                    }
                }
            }

            override fun onFailure(call: Call<VoteDataResponse>, t: Throwable) {
                hideLoading()
                // The slot spinner is still rebuilt on failure, using whatever slot ids the last
                // successful load left.
                slotSpinner()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Resets the slot list and the totals, then scans the reports. The totals come from the report
     * with the highest slot id, and because the test is <=, a later report with an equal id wins.
     * For slots [1, 3, 2] with counts 100, 250 and 180, the result is maxSlot 3 and totalCount
     * 250. Reports without a slot id are skipped in the scan but still shown in the list.
     */
    @SuppressLint("SetTextI18n")
    fun setAdaptar(voteData: List<VoteData>?) {
        voteData?.let { it ->
            listSelectedSlotIds = ArrayList<Int>()
            totalMale = 0
            totalFemale = 0
            totalOther = 0
            totalCount = 0
            totalQueueCount = 0
            var maxSlot = 0
            it.forEach { item ->
                item.report_slot_id?.let {
                    listSelectedSlotIds.add(it)
                    if (maxSlot<=it) {
                        maxSlot = it
                        totalCount = item.voting_count
                        totalQueueCount = item.queue_count
                    }

                }
            }
            // A new layout manager and adapter are made on every call, so the list always shows
            // exactly the latest reply.
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
            binding.recyclerview.layoutManager = layoutManager
            totalVoteCountAdapter = TotalVoteCountAdapter(this, it)
            binding.recyclerview.adapter = totalVoteCountAdapter
            totalVoteCountAdapter.notifyDataSetChanged()
            // The ward and booth number are taken from the first report. An empty list leaves the
            // details hidden.
            if (it.size > 0) {
                binding.boothDetails.text =
                    "Village/Ward: " + it[0].ward_name + " \n  Booth No.: " + it[0].booth_no
                binding.boothDetails.visibility = View.VISIBLE
            }
        } ?: hideLoading()
    }

    /**
     * Public because the Retrofit callbacks and setAdaptar call it; it hides the included progress
     * bar.
     */
    fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    /**
     * Offers ten hourly slots with tags 1 to 10, from 08:00 to 18:00. A slot is offered only if it
     * has no report yet and it is now past HH:59:00 of that hour today. At 10:30 with slot 1
     * already reported, slot 1 is left out, slot 2 is offered because 09:59 has passed, and slot 3
     * is not offered because 10:59 has not.
     */
    private fun slotSpinner() {
        Thread {

            val model: MutableList<Any?> = mutableListOf()
            model.add(StringWithTag("Select", 0, null))

            // The time is read once, so all ten slots are checked against the same moment. Both
            // this and the parsed limits use the device's default zone, unlike localTime.
            val myCal: Calendar = Calendar.getInstance()
            val currentTime = Calendar.getInstance().time
            // The date part is today's date, which is joined to each hour string to build the
            // limits.
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val formattedDate = df.format(currentTime)

            // A slot is offered only once its hour has ended
            var time1 = "08:59:00 $formattedDate"
            // The parse pattern matches the "time date" order of the joined string.
            var date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(1))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("08:00 AM- 09:00 AM", 1, null))
                }


            time1 = "09:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(2))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("09:00 AM- 10:00 AM", 2, null))
                }

            time1 = "10:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(3))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("10:00 AM- 11:00 AM", 3, null))
                }
            time1 = "11:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(4))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("11:00 AM- 12:00 PM", 4, null))
                }
            time1 = "12:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(5))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("12:00 PM- 01:00 PM", 5, null))
                }

            time1 = "13:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(6))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("01:00 PM- 02:00 PM", 6, null))
                }

            time1 = "14:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(7))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("02:00 PM- 03:00 PM", 7, null))
                }

            time1 = "15:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(8))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("03:00 PM- 04:00 PM", 8, null))
                }

            time1 = "16:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)

            if (!listSelectedSlotIds.contains(9))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("04:00 PM- 05:00 PM", 9, null))
                }

            time1 = "17:59:00 $formattedDate"
            date1 = SimpleDateFormat("HH:mm:ss yyyy-MM-dd").parse(time1)
            if (!listSelectedSlotIds.contains(10))
                if (myCal.time.after(date1)) {
                    model.add(StringWithTag("05:00 PM- 06:00 PM", 10, null))
                }

            // The spinner is reset to the placeholder, and the listener copies each chosen tag
            // into slotId.
            runOnUiThread {
                val rowAdapter = ArrayAdapter(
                    this@PollingStatusActivity,
                    android.R.layout.simple_dropdown_item_1line, model
                )
                binding.SpinnerSlot.adapter = rowAdapter
                binding.SpinnerSlot.setSelection(0);
                binding.SpinnerSlot.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapterView: AdapterView<*>,
                            p1: View?,
                            position: Int,
                            p3: Long
                        ) {
                            ((adapterView.getChildAt(0)) as TextView).textSize = 15f
                            ((adapterView.getChildAt(0)) as TextView).setTextColor(Color.WHITE)
                            val slot = adapterView.getItemAtPosition(position) as StringWithTag
                            slotId = slot.tagPart
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }

                    }
            }
        }.start()
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; OK only closes it and leaves the
     * screen open.
     */
    fun openAlertDialog(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                 dialog?.dismiss()
            }
        //Creating dialog box
        val alert = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

    /**
     * Same as openAlertDialog, except that OK also finishes the activity with a slide transition.
     */
    private fun openAlertDialogExit(messageText: String, titleText: String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
                dialog?.dismiss()
            }
        //Creating dialog box
        val alert = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

    /**
     * Sends when the IS_OFFICER_BOOTH flag is set, even before any fix, while currLat and currLon
     * may still be 0.0. Otherwise both coordinates must be above zero. If neither holds, it shows
     * a toast and sends nothing.
     */
    private fun callSOSData() {
        if (sharedPreference.getBoolean("IS_OFFICER_BOOTH", false) || (currLat > 0.0 && currLon > 0.0)) {
            uiScope.launch {
                showLoading()
                getInternetDataCheck(applicationContext)
            }
        } else {
            Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Works like getInternetData, but it also hides the progress bar when there is no connection,
     * since no callback will run to do it.
     */
    private suspend fun getInternetDataCheck(context: Context) {
        withContext(Dispatchers.Default) {
            if (CommonUtilities.hasInternetConnected(context)) {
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
     * Sends the current fix as an incident. The fix time is formatted in the device's default
     * zone, and if formatting throws, an empty time string is sent.
     */
    fun sendIncidentService() {

        var dtmGPS: String = ""
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)
        } catch (ex: Exception) {
            ex.toString()
        }
        // The longitude comes before the latitude in the argument order; the other values are
        // passed as they stand.
        val incidentRequestData = IncidentData(
            sharedPreference.getInt("USER_ID", 0), "","","", currLon, currLat, currAlt, currAcc, currSpeed, dtmGPS, 1, "true"
        )

        RetrofitClient.instance.saveIncidentData(incidentRequestData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }

                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideLoading()
                    // Every outcome here ends in a toast, including codes other than 200 and 201,
                    // unlike sendVoteCount, which uses dialogs.
                    if (response.code() == 200 || response.code() == 201) {
                        response.body()?.let {
                            it.status?.let {
                                if (it == 1) {
                                    Toast.makeText(applicationContext, "SOS Sent Successfully!", Toast.LENGTH_LONG).show()
                                } else {
                                    response.body()?.message?.let {
                                        Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
                                    } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                                }
                            } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        } ?: Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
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

    /**
     * Paired with getLocation in onResume, so GPS updates run only while the screen is in the
     * foreground. Any exception from removeUpdates is caught and printed.
     */
    override fun onPause() {
        super.onPause()
        // Stop requesting location updates
        try {
            locationManager?.removeUpdates(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Required by GpsStatus.Listener; it does nothing.
     */
    override fun onGpsStatusChanged(p0: Int) {
    }

    /**
     * Each fix overwrites all six fields, so an SOS always carries the latest fix. Accuracy is in
     * metres and speed in metres per second, as Location reports them.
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
     * Runs when the registered provider is switched off. The dialog cannot be cancelled, and OK
     * opens the system location settings; on return, onResume calls getLocation again.
     */
    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
        // Displaying alert dialog to the user requesting him to enable the location
        val builder = android.app.AlertDialog.Builder(this)
        val mysetting = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        builder
            .setMessage("Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so.")
            .setPositiveButton("OK") { d, id ->
                startActivity(Intent(mysetting))
                d.dismiss()
            }

        builder.setCancelable(false)
        val alert = builder.create()
        alert.show()
    }

    /**
     * Registering here, rather than in onCreate, means that coming back from the settings pages or
     * a permission prompt retries the location setup.
     */
    override fun onResume() {
        super.onResume()

        getLocation()
    }

    /**
     * Has three outcomes. With both permissions granted, it asks for GPS updates at intervals of
     * at least Constants.GPS_FREQUENCY ms and no minimum distance, or it shows a dialog leading to
     * location settings if GPS is off. With no rationale to show, which is the case before the
     * first request or after a permanent denial, it requests the permissions. After an ordinary
     * denial, it opens this app's settings page.
     */
    private fun getLocation() {
        locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            locationManager?.let {
                if (it.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // The activity itself receives the fixes through onLocationChanged.
                    it.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        Constants.GPS_FREQUENCY,
                        0F,
                        this
                    )
                } else {
                    // Displaying alert dialog to the user requesting him to enable the location
                    val builder = android.app.AlertDialog.Builder(this)
                    val mysetting = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    builder
                        .setMessage("Please enable GPS service to find current location.Please click OK to go to location services settings to let you do so.")
                        .setPositiveButton("Ok") { d, id ->
                            startActivity(Intent(mysetting))
                            d.dismiss()
                        }

                    val alert = builder.create()
                    alert.show()
                    builder.setCancelable(true)
                }
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
        ) {
            // The permission prompt pauses this screen, so onResume runs getLocation again once
            // the officer answers.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                MY_PERMISSIONS_REQUEST_LOCATION
            )
        } else if (!appSettingsOpened) {
            // The flag is set before leaving for settings, so later resumes without the permission
            // fall through and do nothing.
            appSettingsOpened = true
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            i.data = uri
            startActivity(i)
        }
    }
}
