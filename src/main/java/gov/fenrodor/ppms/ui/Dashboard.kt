/*
 * Shows a monitoring dashboard that loads counts for officers, vehicles, voting, alerts, incidents
 * and SOS from the server, and lets the user send an SOS or a vote and queue count. getData posts
 * the stored USER_ID through RetrofitClient, and on status 1 setData copies the reply into the
 * count fields. setData redraws the officer or voting pie chart only when its numbers change, and
 * always refreshes the alert, incident and SOS labels. While the screen is resumed, a Handler
 * runnable repeats the refresh every Constants.DATA_FREQUENCY and a LocationListener keeps the
 * latest fix in the curr* fields. onPause stops both, and onResume starts them again.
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
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.textfield.TextInputEditText
import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.databinding.ActivityDashboardBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.dashbordData.DashboardData
import gov.fenrodor.ppms.model.dashbordData.DashboardRequest
import gov.fenrodor.ppms.model.dashbordData.DashboardResponseData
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
 * Acts as its own chart-tap listener and location listener, so setVotingData and
 * getLocationListener register this activity directly.
 */
class Dashboard : AppCompatActivity(), OnChartValueSelectedListener, GpsStatus.Listener, LocationListener {

    /**
     * Assigned in onCreate before init runs, so every view access below depends on onCreate having
     * run first.
     */
    private lateinit var binding: ActivityDashboardBinding
    protected val parties: Array<String> = arrayOf("Active Vehicles", "Inactive Vehicles")

    /**
     * Assigned in getLocationListener, which onResume calls. onPause touches it inside a try, so a
     * failure there is printed rather than thrown.
     */
    lateinit var mylm: LocationManager
    /**
     * Last fix copied in onLocationChanged. The fields start at 0.0, which callSOSData reads as no
     * location yet, and sendIncidentService sends them as they stand.
     */
    var currAcc = 0.0
    var currAlt = 0.0
    var currLat = 0.0
    var currLon = 0.0
    var currSpeed = 0.0
    var gpsDTM = 0L
    /**
     * The previous and latest SOS button click times in milliseconds, used to detect a double tap.
     */
    private var currentTouchTime = 0L
    private var lastTouchTime = 0L
    lateinit var sharedPreference: SharedPreferences
    /**
     * Holds the repeating refresh task so that onPause and onDestroy can remove the same instance
     * that callDashboardHandler posted.
     */
    var runnable: Runnable?=null

    /**
     * Launched blocks run on the main thread, and suspend functions switch to Dispatchers.Default
     * themselves for background work.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Starts at -1 so that the first counts from the server differ from the stored ones and set
     * the change flags in setData.
     */
    var activeVehicleCount = -1f
    var inActiveVehicleCount = -1f
    var activeMobVehicleCount = -1f
    var inActiveMobVehicleCount = -1f
    /**
     * Hold percentages once setData has both voterTotal and totalVoter with voterTotal no greater
     * than totalVoter. Otherwise votedCount holds the raw voter count.
     */
    var leftVoterCount = -1.0
    var votedCount = -1.0
    /**
     * Read by the box click listeners in init, which open a list only when the matching count is
     * above zero.
     */
    var todayAlertCount = 0
    var todayIncidentCount = 0
    var totalSOSCount = 0
    var totalCount = 0

    /**
     * Created on the main thread with the activity, so the posted runnables run there too.
     */
    var handler = Handler()
    /**
     * Cleared after the first successful load and again on pause and destroy.
     */
    var isInitial = true

    /**
     * Shared by localTime, which sets its zone before each format.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Used only for its time zone, which localTime copies onto dateFormat.
     */
    @SuppressLint("SimpleDateFormat")
    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())

    /**
     * The toolbar's up arrow uses the same back handling as the system back button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // init reads binding, so it must run after setContentView.
        init()
    }

    /**
     * Starts the first data load and wires the SOS, box and voting listeners. The counts show 0
     * until a reply arrives.
     */
    fun init() {
        // The block is queued on the main dispatcher and runs after init returns, by which time
        // sharedPreference has been assigned.
        uiScope.launch {
            showLoading()
            getInternetData(applicationContext)
        }
        binding.alertCount.text = todayAlertCount.toString()
        binding.incidentCount.text = todayIncidentCount.toString()
        // The same preferences file supplies USER_ID, BOOTH_STATUS and IS_OFFICER_BOOTH to the
        // rest of the class.
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)
        // SOS is sent on a double tap
        binding.fbSOS.setOnClickListener {
            lastTouchTime = currentTouchTime
            currentTouchTime = System.currentTimeMillis()

            // For example, a first click at 1000 ms following a much older click does nothing, and
            // a second click at 1200 ms gives 200 < 250 and sends the SOS. A third quick click
            // would send it again.
            if (currentTouchTime - lastTouchTime < 250) {
                callSOSData()
            }
        }

        // Each box opens its list only when the last loaded count for it is above zero. The SOS
        // and incident boxes share IncidentListActivity and are told apart by the is_sos extra,
        // "t" or "f".
        binding.alertBox.setOnClickListener {
            if (todayAlertCount > 0) {
                val i = Intent(this, AlertListActivity::class.java)
                startActivity(i)
            }
        }
        binding.sosBox.setOnClickListener {
            if (totalSOSCount > 0) {
                val i = Intent(this, IncidentListActivity::class.java)
                i.putExtra("is_sos", "t")
                startActivity(i)
            }
        }
        binding.incidentBox.setOnClickListener {
            if (todayIncidentCount > 0) {
                val i = Intent(this, IncidentListActivity::class.java)
                i.putExtra("is_sos", "f")
                startActivity(i)
            }
        }
        //for voter listCode And Officer Queue list
        if (sharedPreference.getBoolean("BOOTH_STATUS", false)) {
            // With BOOTH_STATUS set, the voting button is hidden and gets no listener.
            binding.fbVoting.visibility = View.GONE
        } else {
            binding.fbVoting.setOnClickListener {
                openDialogBox()
            }
        }

    }

    /**
     * Builds the vote and queue count dialog from R.layout.voting_dailog. OK with at least one
     * field filled shows the spinner and hands both raw strings to showDialogBoxCounts.
     */
    private fun openDialogBox() {
        val builder = AlertDialog.Builder(this)
        val dialogView: View =
            LayoutInflater.from(this).inflate(R.layout.voting_dailog, null);

        val queueCountEditText = dialogView.findViewById<TextInputEditText>(R.id.total_q_count)
        val totalVotingEditText = dialogView.findViewById<TextInputEditText>(R.id.total_voting)

        builder.setView(dialogView)

        // Both fields are read as text. Either may be empty, and only both empty is rejected.
        builder.setPositiveButton("OK") { dialog, which ->
            val totalVotingCount = totalVotingEditText.text.toString()
            val totalQueueCount = queueCountEditText.text.toString()


            if (totalQueueCount.isEmpty() && totalVotingCount.isEmpty()) {
                Toast.makeText(
                    applicationContext,
                    "Please enter atLeast one value.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The spinner is shown here, before the coroutine starts, and the reply callbacks
                // of sendVoteCount hide it.
                showLoading()
                uiScope.launch {
                    showDialogBoxCounts(totalVotingCount, totalQueueCount)
                }
            }
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Posts the user id, vote count, sending time and queue count. Each outcome ends in
     * openAlertDialog, whose OK closes the dashboard. A reply code other than 200 or 201 only
     * hides the spinner.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String) {
        // An empty field is sent as 0, and the dialog requires at least one field to be filled.
        RetrofitClient.instance.sendVoteCount(
            SaveVoteCountData(
                sharedPreference.getInt("USER_ID", 0),
                if (totalVotingCount.isEmpty()) 0 else totalVotingCount.toInt(),
                localTime,
                if (totalQueueCount.isEmpty()) 0 else totalQueueCount.toInt(),
                0
            )
        ).enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                hideLoading()
                // Status 1 shows the server message titled Message. Any other status shows that
                // message, or the generic error text, under the alert heading.
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.apply {
                        status?.let {
                            if (status == 1) {
                                message?.let {
                                    openAlertDialog(it, "Message")
                                }

                            } else {
                                message?.let {
                                    openAlertDialog(it, getString(R.string.alert_head))
                                } ?: run {
                                    openAlertDialog(
                                        getString(R.string.something_went_wrong),
                                        getString(
                                            R.string.alert_head
                                        )
                                    )
                                }
                            }
                        } ?: run {
                            openAlertDialog(
                                getString(R.string.something_went_wrong),
                                getString(
                                    R.string.alert_head
                                )
                            )
                        }
                    } ?: run {
                        openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(
                                R.string.alert_head
                            )
                        )
                    }
                }
            }

            // Network or conversion failures show the throwable's message as a toast.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Shared by all the pie charts. It applies the common styling and tap listener and then fills
     * entries by type. Each entry carries a numeric tag from 1 to 6 that onValueSelected reads
     * back.
     */
    fun setVotingData(pieChart: PieChart, type: Int) {
        // type=1 officer chart
        // type=2 active/inactive vehicles
        // type=3 voting chart
        pieChart.setUsePercentValues(false)
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.dragDecelerationFrictionCoef = 0.95f


        // Types 1 and 2 share the Active/Inactive centre text, and type 3 gets Voting Status. Any
        // other type gets no centre text and no entries.
        when (type) {
            1, 2 -> pieChart.centerText = generateCenterSpannableText()
            3 -> pieChart.centerText = generateVoterSpannableText()
        }

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setTransparentCircleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleAlpha(110)

        pieChart.holeRadius = 35f
        pieChart.transparentCircleRadius = 40f

        pieChart.setDrawCenterText(true)

        pieChart.rotationAngle = 0f
        // enable rotation of the chart by touch
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true


        // Taps on any slice of these charts arrive at onValueSelected in this activity.
        pieChart.setOnChartValueSelectedListener(this)
        pieChart.animateY(1400, Easing.EaseInOutQuad)
        val l = pieChart.legend
        l.textColor = Color.WHITE
        l.textSize = 12f
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(true)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE)

        pieChart.setEntryLabelTextSize(12f)
        // The entries are built after the styling, so each call restyles the chart and then
        // replaces its data.
        when (type) {
            1 -> {
                setMobileData()
            }

            2 -> {
                setActiveData()
            }

            3 -> {
                setVoterData()
            }
        }
    }

    /**
     * Builds the officer chart from activeMobVehicleCount and inActiveMobVehicleCount, which
     * setData keeps as counts.
     */
    private fun setMobileData() {
        val entries = ArrayList<PieEntry>()

        // Tag 1 makes a tap on this slice open the officer vehicle list. Tag 2 has no action in
        // onValueSelected.
        entries.add(PieEntry(activeMobVehicleCount, "Active Officer", 1))
        entries.add(PieEntry(inActiveMobVehicleCount, "In-Active Officer", 2))


        val dataSet = PieDataSet(entries, "Officer Information")

        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 20f)
        dataSet.selectionShift = 5f

        // add a lot of colors
        val colors = ArrayList<Int>()
        // The slice colours are the COLORFUL_COLORS template followed by holo blue. The two
        // entries use the first two colours.
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        // Clearing highlights after replacing the data keeps an earlier selection from pointing at
        // old entries before invalidate redraws.
        binding.chartActiveMobileParties.data = data
        // undo all highlights
        binding.chartActiveMobileParties.highlightValues(null)
        binding.chartActiveMobileParties.invalidate()
    }

    /**
     * Builds the vehicle entries from the active and inactive vehicle counts, tagged 3 and 4, with
     * pastel colours.
     */
    private fun setActiveData() {
        val entries = ArrayList<PieEntry>()

        // Tag 3 makes a tap open the vehicle list with isMobile "f".
        entries.add(PieEntry(activeVehicleCount, "Active Vehicles", 3))
        entries.add(PieEntry(inActiveVehicleCount, "In-Active Vehicles", 4))


        val dataSet = PieDataSet(entries, "Vehicles")

        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 20f)
        dataSet.selectionShift = 5f

        // add a lot of colors

        val colors = ArrayList<Int>()
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())

        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
    }

    /**
     * Builds the voting chart from votedCount and leftVoterCount. These are percentages after a
     * normal update, for example 25 and 75, and are drawn with material colours.
     */
    private fun setVoterData() {
        val entries = ArrayList<PieEntry>()

        // Tags 5 and 6 have no action in onValueSelected.
        entries.add(PieEntry(votedCount.toFloat(), "Vote Given", 5))
        entries.add(PieEntry(leftVoterCount.toFloat(), "Not Voted", 6))


        val dataSet = PieDataSet(entries, "Vote Status")

        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 20f)
        dataSet.selectionShift = 5f

        // add a lot of colors
        val colors = ArrayList<Int>()
        for (c in ColorTemplate.MATERIAL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        binding.chartVotingPercentage.data = data
        // undo all highlights
        binding.chartVotingPercentage.highlightValues(null)
        binding.chartVotingPercentage.invalidate()
    }

    /**
     * Reads back the tag attached to the tapped PieEntry, going through its string form and then
     * to Int.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        println("@@@@@@@@@@@@@@@ ${e?.data}")
        // Only tag 1 (Active Officer) and tag 3 (Active Vehicles) open a screen. They share
        // VehicleListActivity, with isMobile "t" or "f". Tags 2, 4, 5 and 6 do nothing.
        when (e?.data.toString().toInt()) {
            1 -> {
                val i = Intent(this, VehicleListActivity::class.java)
                i.putExtra("isMobile", "t")
                startActivity(i)
            }

            3 -> {
                val i = Intent(this, VehicleListActivity::class.java)
                i.putExtra("isMobile", "f")
                startActivity(i)
            }


        }
    }

    override fun onNothingSelected() {

    }

    /**
     * Returns a fixed caption shown in the hole of the officer and vehicle charts.
     */
    private fun generateCenterSpannableText(): SpannableString? {
        return SpannableString("Active/Inactive")
    }

    private fun generateVoterSpannableText(): SpannableString? {
        return SpannableString("Voting Status")
    }

    /**
     * Called from init's coroutine. It suspends the caller until getInternetDataCoroutine returns.
     */
    internal suspend fun getInternetData(context: Context) {
        // The connectivity check runs on Dispatchers.Default, and the response arrives through the
        // Callback.
        withContext(Dispatchers.Default) {
            getInternetDataCoroutine(context)
        }
    }

    /**
     * Requests dashboard data for the stored USER_ID, defaulting to 0. Every path through both
     * callbacks hides the spinner that the caller showed.
     */
    internal fun getData() {
        RetrofitClient.instance.getDashBoardData(
            DashboardRequest(
                sharedPreference.getInt("USER_ID", 0)
            )
        ).enqueue(object : Callback<DashboardResponseData> {
            override fun onResponse(
                call: Call<DashboardResponseData>,
                response: Response<DashboardResponseData>
            ) {
                // Status 1 applies the data. Any other status or HTTP code, or a missing status or
                // body, shows the generic error toast.
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.apply {
                        status?.let {
                            // Only status 1 applies the data. With any other status, a message
                            // from the server is not shown, and the generic text is used either
                            // way.
                            if (status == 1) {
                                setData(data)
                                // Cleared only after setData has stored the new values.
                                isInitial = false
                                hideLoading()
                            } else {
                                hideLoading()
                                message?.let {
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } ?: run {
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } ?: run {
                            hideLoading()
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } ?: run {
                        hideLoading()
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Any HTTP code other than 200 or 201 falls through to the generic error
                    // toast.
                    hideLoading()
                    Toast.makeText(applicationContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }

            }

            // A failed request keeps the previous counts and charts on screen.
            override fun onFailure(call: Call<DashboardResponseData>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Toggles the shared progress bar. Callers show it before a request, and each request callback
     * hides it.
     */
    internal fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    /**
     * Stores the reply in the count fields, decides whether each chart needs redrawing and updates
     * the labels. Every data read is null-safe, so a null or partial reply leaves the fields it
     * lacks unchanged, apart from the inactive vehicle count.
     */
    private fun setData(data: DashboardData?) {
        //set data to UI
        data?.totalactiveothervehicle?.let {
            // The active vehicle count is replaced only when it differs. The vehicle counts set no
            // change flag, unlike the officer and voting counts below.
            if (activeVehicleCount != it.toFloat()) {
                activeVehicleCount = it.toFloat()
            }
        }
        // Inactive is total minus active, for example 30 - 12 = 18. When active exceeds the total,
        // or the total is missing, inactive becomes 0.
        data?.totalothervehicle?.let {
            if (activeVehicleCount <= it) {
                if (it - activeVehicleCount != inActiveVehicleCount)
                    inActiveVehicleCount = it - activeVehicleCount
            } else {
                inActiveVehicleCount = 0F
            }
        } ?: run {
            inActiveVehicleCount = 0F
        }
        // Set when either officer count changes, so the officer chart is rebuilt only when its
        // slices would differ.
        var isMobVehicleChange = false
        //for mobile data change
        data?.active_users?.let {
            // The first reply always counts as a change because the field starts at -1.
            if (activeMobVehicleCount != it.toFloat()) {
                activeMobVehicleCount = it.toFloat()
                isMobVehicleChange = true
            }
        }
        // For example, total_users 40 and active 25 gives 15 inactive. An active count above the
        // total gives 0 inactive and always marks a change.
        data?.total_users?.let { mobLength ->
            if (activeMobVehicleCount <= mobLength) {
                if (mobLength - activeMobVehicleCount != inActiveMobVehicleCount) {
                    inActiveMobVehicleCount = mobLength - activeMobVehicleCount
                    isMobVehicleChange = true
                }
            } else {
                isMobVehicleChange = true
                inActiveMobVehicleCount = 0F

            }
        }


        // setData is called from the Retrofit callback. Chart work is posted with runOnUiThread so
        // it runs on the main thread either way.
        if (isMobVehicleChange) {
            runOnUiThread {
                setVotingData(binding.chartActiveMobileParties, 1)
            }
        }


        // These three counts are replaced whenever present. They also gate the box click listeners
        // set up in init.
        data?.todayalertcount?.let {
            todayAlertCount = it
        }
        data?.todayincidentcount?.let {
            todayIncidentCount = it
        }
        data?.todaysoscount?.let {
            totalSOSCount = it
        }
        // Set to the raw count first. When totalVoter is also present, the block below replaces it
        // with a percentage or sets it to the raw count again.
        data?.voterTotal?.let {
            votedCount = it.toDouble()
        }
        //for voter list change
        var isVotingChange = false
        // For example, totalVoter 200 and voterTotal 50 gives 50/200*100 = 25.0 voted and
        // 150/200*100 = 75.0 left. The flag is set when either value differs from the stored one.
        data?.totalVoter?.let { totalVoter ->
            data?.voterTotal?.let {
                if (it <= totalVoter) {
                    //new voter remaining
                    val leftCount = totalVoter.toDouble() - it
                    //here calculate % of update
                    val newVotingCount = (it.toDouble() / totalVoter) * 100
                    // totalVoter 0 cannot reach here with a positive voterTotal, because that case
                    // takes the else branch.
                    val newLeftCount = (leftCount / totalVoter) * 100
                    if (newVotingCount != votedCount || newLeftCount != leftVoterCount) {
                        votedCount = newVotingCount
                        leftVoterCount = newLeftCount
                        isVotingChange = true
                    }
                } else {
                    // When more votes than voters are reported, the chart shows the raw count
                    // against 0 and is always redrawn.
                    isVotingChange = true
                    //new voter come ,so update the value
                    data?.voterTotal?.let {
                        votedCount = it.toDouble()
                    }
                    leftVoterCount = 0.0
                }

            }
        }

        // The voting chart is type 3, and the officer chart above is type 1.
        if (isVotingChange) {
            runOnUiThread {
                setVotingData(binding.chartVotingPercentage, 3)
            }
        }
        // The count labels are rewritten and flashed after each successful load, even when the
        // numbers are the same.
        runOnUiThread {
            binding.alertCount.setAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.flash
                )
            )
            binding.alertCount.text = todayAlertCount.toString()
            binding.incidentCount.setAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.flash
                )
            )
            binding.incidentCount.text = todayIncidentCount.toString()
            binding.sosCount.setAnimation(
                AnimationUtils.loadAnimation(
                    applicationContext, R.anim.flash
                )
            )
            binding.sosCount.text = totalSOSCount.toString()
            // The slot row is hidden on every update.
            binding.llSlote.visibility = View.GONE

            // The label needs both voterTotal and totalVoter. With either one missing, the
            // previous text stays.
            data?.voterTotal?.let { voterTotal ->
                data?.totalVoter?.let {
                    // A total of 0 skips the percentage and so avoids dividing by zero, showing
                    // only the two counts.
                    if (it > 0) {
                        var percent = ((voterTotal.toDouble() / it) * 100)
                        // A percentage above 100, for example 250/200 = 125, is shown as 0.0
                        // instead. 50/200 is shown as 25.0, formatted by
                        // CommonUtilities.formatTwoDigits.
                        percent = if (percent > 100) {
                            0.0
                        } else percent
                        val percentShow: String =
                            CommonUtilities.formatTwoDigits(percent)
                        binding.totalVoters.text =
                            "Voting Status: $voterTotal/$it ($percentShow)"
                    } else binding.totalVoters.text =
                        "Voting Status: $voterTotal/$it"

                }
            }
            // If formatDate throws, the raw server string is shown instead. A missing time writes
            // N.A to lastUpdateText, a different view from lastUpdateTime.
            data?.lastReportTime?.let {
                try {
                    binding.lastUpdateTime.text =
                        "Last Update Time: " + CommonUtilities.formatDate(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.lastUpdateTime.text = "Last Update Time: $it"

                }
            } ?: run {
                binding.lastUpdateText.text = "Last Polling Update Slot: N.A"
            }
        }
    }

    /**
     * Restarts the periodic refresh and location updates that onPause stopped. This also runs
     * after onCreate, on top of the load that init started.
     */
    override fun onResume() {
        super.onResume()
        callDashboardHandler()
        getLocationListener()
    }

    /**
     * Posts the first refresh after one Constants.DATA_FREQUENCY delay, because init has already
     * loaded the data once.
     */
    fun callDashboardHandler() {
        // also assigns the runnable before its first run, so the let inside always finds it. Each
        // run posts itself again before launching callDashboardHandlerCoroutine, which keeps the
        // interval steady until removeCallbacks.
        handler.postDelayed(Runnable {
            runnable?.let {
                handler.postDelayed(it, Constants.DATA_FREQUENCY)
                uiScope.launch {
                    callDashboardHandlerCoroutine()
                }
            }

        }.also { runnable = it }, Constants.DATA_FREQUENCY)
    }

    /**
     * Removes the pending refresh and the location updates so that neither runs while the screen
     * is not visible. Each step is in its own try, so a failure in one does not skip the other.
     */
    override fun onPause() {
        super.onPause()
        isInitial = false
        try {
            runnable?.let {
                handler.removeCallbacks(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Stops the updates requested in getLocationListener. onResume requests them again.
            mylm.removeUpdates(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Removes any refresh still pending. Location updates have already been removed in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        isInitial = false
        try {
            runnable?.let {
                handler.removeCallbacks(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onGpsStatusChanged(event: Int) {

    }

    /**
     * Keeps only the latest fix. callSOSData reads the coordinates, and sendIncidentService sends
     * all of these values.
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
     * Runs when the provider requested in getLocationListener is turned off. It shows a
     * non-cancelable prompt whose OK opens the system location settings.
     */
    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
        val builder = android.app.AlertDialog.Builder(this)
        val intentUrl = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        val strMsg =
            "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
        builder.setMessage(strMsg).setPositiveButton(
            "OK"
        ) { d, id ->
            startActivity(Intent(intentUrl))
            d.dismiss()
        }
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Called on each resume. It checks that the providers are on, checks the location permissions
     * and then registers this activity for updates.
     */
    fun getLocationListener() {
        mylm = getSystemService(LOCATION_SERVICE) as LocationManager
        // The network provider is used, or GPS when it is off. With both off, the user is offered
        // the location settings screen.
        if (!mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = android.app.AlertDialog.Builder(this)
            val intentUrl = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            val strMsg =
                "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
            builder.setMessage(strMsg).setPositiveButton(
                "OK"
            ) { d, id ->
                startActivity(Intent(intentUrl))
                d.dismiss()
            }
            builder.setCancelable(false)
            val alertDialog = builder.create()
            alertDialog.show()
        }

        // Either fine or coarse permission is enough. Without both, the method returns without
        // requesting updates and does not ask for permission, so the coordinates stay at 0.0.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // no location permission, so no updates are requested
            return
        }
        // The network provider is preferred, and GPS is used when network is off, including when
        // both are off. A minimum distance of 0 means updates are limited only by
        // Constants.GPS_FREQUENCY.
        mylm.requestLocationUpdates(
            if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER,
            Constants.GPS_FREQUENCY,
            0f, this
        )

    }

    /**
     * An officer-booth user (IS_OFFICER_BOOTH) sends the SOS without the location check. Everyone
     * else must have a stored fix first. Both paths show the spinner and call getInternetDataCheck
     * with 2.
     */
    private fun callSOSData() {
        if (!sharedPreference.getBoolean("IS_OFFICER_BOOTH",false)) {
            // The coordinates start at 0.0, so an SOS is refused until onLocationChanged has run.
            // A fix with a latitude or longitude of 0 or below is refused as well.
            if (currLat <= 0 || currLon <= 0) {
                Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG).show()
            } else {
                uiScope.launch {
                    showLoading()
                    getInternetDataCheck(applicationContext, 2)
                }
            }
        } else {
            uiScope.launch {
                showLoading()
                getInternetDataCheck(applicationContext, 2)
            }
        }
    }

    /**
     * Runs getInternetDataCheckCoroutine on Dispatchers.Default. The caller's spinner stays on
     * until a later step hides it.
     */
    private suspend fun getInternetDataCheck(context: Context, i: Int) {
        withContext(Dispatchers.Default) {
            getInternetDataCheckCoroutine(context, i)
        }
    }


    /**
     * Sends the SOS as an incident with the last stored fix. The spinner is hidden as soon as any
     * reply or failure arrives.
     */
    internal fun sendIncidentService() {

        var dtmGPS = ""
        // The GPS time is formatted in the device's default zone, unlike localTime, which uses
        // GMT+5:30. With no fix yet, gpsDTM 0 formats as the start of the epoch.
        try {
            @SuppressLint("SimpleDateFormat") val sdf =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
        // The three string arguments are sent empty. Longitude comes before latitude in this
        // argument list, followed by altitude, accuracy, speed and the formatted GPS time.
        RetrofitClient.instance.saveIncidentData(
            IncidentData(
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
        ).enqueue(object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.apply {
                        status?.let {
                            // Status 1 confirms with a toast. Any other status shows the server
                            // message, or the generic error text when there is none.
                            if (status == 1) {
                                Toast.makeText(
                                    applicationContext,
                                    "SOS Sent Successfully!",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                message?.let {
                                    Toast.makeText(
                                        applicationContext, it, Toast.LENGTH_LONG
                                    ).show()
                                } ?: run {
                                    Toast.makeText(
                                        applicationContext,
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG
                                    ).show()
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

            // A network failure shows the throwable's message, and the stored fix is left as it
            // is.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Shows a non-cancelable message dialog, used for the vote count reply. Pressing OK finishes
     * the whole dashboard activity, not just the dialog.
     */
    internal fun openAlertDialog(messageText: String, titleText: String) {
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
}
