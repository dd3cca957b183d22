/*
 * Runs the main menu screen. It wires each tile to another screen or dialog, and keeps the newest
 * location fix in fields that the location listener fills. init reads the user's access flags from
 * shared preferences once per creation. Location updates are requested in onResume and removed in
 * onPause, so the fix fields hold the last update received while the screen was in front, or 0.0
 * before any. The vote count (from the voting dialog) and the SOS incident (from a double tap)
 * follow one path: show the progress bar, check the connection off the main thread, then enqueue a
 * Retrofit call whose callback hides the bar and reports the result. Back presses and the
 * toolbar's navigation icon lead to a confirmation dialog, as does the logout menu item.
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
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.databinding.ActivityMainBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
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
 * The activity passes itself to requestLocationUpdates and removeUpdates, so fixes arrive in
 * onLocationChanged; the GpsStatus.Listener callback has an empty body.
 */
class MainActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener {
    /**
     * Set at the start of onCreate; init and every view access read it, and a lateinit read before
     * that point throws.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Reassigned on each getLocationListener call from onResume; onPause uses the same instance to
     * stop the updates.
     */
    lateinit var mylm: LocationManager
    /**
     * Assigned in init; the SOS, vote and logout paths all read or write through it, so they
     * depend on init having run.
     */
    lateinit var sharedPreference: SharedPreferences

    /**
     * Loaded in init with a default of true when the key is absent; callSOSData reads the key
     * again itself, with a default of false.
     */
    var isOfficerBooth = false
    var isAlertAccess = false
    var totalCount = 0
    var isIncidentViewAccess = false
    /**
     * Gates the Incident choice in openAlert; when the key is missing it is false, which leads to
     * the not-authorised dialog.
     */
    var isIncidentAddAccess = false
    /**
     * Together with currentTouchTime, holds the times of the last two SOS taps in milliseconds;
     * both start at 0.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime: Long = 0

    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Gives a 19-character stamp of year-month-day and 24-hour time; localTime sets its zone on
     * every read before formatting.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * In this class only its time zone is read, by localTime; the zone is five and a half hours
     * ahead of UTC.
     */
    val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())

    /**
     * These fix fields stay 0.0 until the first update; callSOSData treats a latitude or longitude
     * at or below 0 as no fix yet.
     */
    var currLat = 0.0
    var currLon = 0.0
    var currAlt = 0.0
    var currAcc = 0.0
    var currSpeed = 0.0
    /**
     * Fix time in milliseconds since the epoch, taken from Location.time; a value of 0 before any
     * fix is formatted by sendIncidentService as the epoch itself.
     */
    var gpsDTM = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar is set as the action bar and before init
        // attaches listeners to its views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon does not navigate up; like the back button, it asks before closing
        // the app.
        binding.toolbar.setNavigationOnClickListener { // Handle navigation icon press
            confirmExit()
        }
        // From API 33 the platform back dispatcher is used; below that, an androidx callback is
        // enabled from the start and bound to this activity's lifecycle. On both paths a back
        // press shows the exit dialog instead of finishing the activity directly.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                confirmExit()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        confirmExit()
                    }
                }
            )
        }
        // Called last because it attaches listeners to views of the layout set above.
        init()
    }

    /**
     * Preference values are read once here, so changes written while this screen stays alive are
     * not seen until it is created again.
     */
    private fun init() {
        // The same file name must be used wherever these keys are written.
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)
        isAlertAccess = sharedPreference.getBoolean("IS_ALERT_ACCESS", false)
        isIncidentViewAccess =
            sharedPreference.getBoolean("IS_INCIDENT_VIEW_ACCESS", false)
        isIncidentAddAccess = sharedPreference.getBoolean("IS_INCIDENT_ADD_ACCESS", false)
        isOfficerBooth = sharedPreference.getBoolean("IS_OFFICER_BOOTH", true)
        binding.dashboard.setOnClickListener {
            val i = Intent(this, Dashboard::class.java)
            startActivity(i)
        }
        binding.mapView.setOnClickListener {
            val i = Intent(this, MapsActivity::class.java)
            // Passes 0 under the callLocation extra to the map screen.
            i.putExtra("callLocation", 0)
            startActivity(i)
        }
        binding.report.setOnClickListener {
            openAlert()
        }
        binding.incident.setOnClickListener {
            val i = Intent(this, IncidentListActivity::class.java)
            // The flag is passed as the string "f", not as a Boolean.
            i.putExtra("is_sos", "f")
            startActivity(i)
        }
        binding.alert.setOnClickListener {
            val i = Intent(this, AlertListActivity::class.java)
            startActivity(i)
        }
        binding.details.setOnClickListener {}

        // BOOTH_STATUS is read once: when true the voting button is hidden and gets no listener;
        // when false a tap opens openDialogBox.
        if (sharedPreference.getBoolean("BOOTH_STATUS", false))
        {
            binding.fbVoting.visibility = View.GONE
        }
        else
        {
            binding.fbVoting.setOnClickListener {
                openDialogBox()
            }
        }

        binding.details.visibility = View.GONE



        // Each tap shifts the previous time into lastTouchTime. Example: a first tap at 1,000,000
        // ms gives a gap of 1,000,000 from the initial 0, so nothing is sent. A second tap at
        // 1,000,200 gives a gap of 200, under 250, so the SOS is sent. A third tap at 1,000,300
        // gives a gap of 100 and sends again.
        binding.fbSOS.setOnClickListener {
            // Record the time of the touch event
            lastTouchTime = currentTouchTime
            currentTouchTime = System.currentTimeMillis()

            // Check if the time interval between two touch events is less than 250ms (double-tap)
            if (currentTouchTime - lastTouchTime < 250) {
                // Double-tap detected
              callSOSData()
            }
        }
    }

    /**
     * Builds the vote-count dialog from the voting_dailog layout. The two fields are read when OK
     * is pressed, not when the dialog opens. Both branches handle OK the same way; they differ
     * only in whether the booth label and spinner are shown.
     */
    private fun openDialogBox() {
        val builder = AlertDialog.Builder(this)
        // Get the layout inflater
        val inflater = LayoutInflater.from(this)

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val dialogView: View = inflater.inflate(R.layout.voting_dailog, null)
        val tv_booth = dialogView.findViewById<MaterialTextView>(R.id.tv_booth)

        val booth_type_spinner = dialogView.findViewById<SearchableSpinner>(R.id.spinnerBooth_type)


        // init wires the button only when BOOTH_STATUS is false, so this branch, with the booth
        // views hidden, is the one a tap reaches. The else branch leaves them visible.
        if (!sharedPreference.getBoolean("BOOTH_STATUS", false)) {
            tv_booth.visibility = View.GONE
            booth_type_spinner.visibility = View.GONE
            val queueCountEditText = dialogView.findViewById<TextInputEditText>(R.id.total_q_count)
            val totalVotingEditText = dialogView.findViewById<TextInputEditText>(R.id.total_voting)
            builder.setView(dialogView)
            // Add the buttons
            builder.setPositiveButton("OK", { dialog, which ->
                val totalVotingCount = totalVotingEditText.text.toString()
                val totalQueueCount = queueCountEditText.text.toString()
                // Sending needs at least one of the two fields. If both are empty, the toast
                // appears, but the dialog still closes, because builder buttons dismiss the dialog
                // after their listener runs.
                if (totalQueueCount.isEmpty() && totalVotingCount.isEmpty()){
                    Toast.makeText(applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG)
                        .show()
                }else{
                    // The bar is shown before the coroutine starts. It is hidden either on the
                    // offline path below or in sendVoteCount's callbacks.
                    showLoading()
                    uiScope.launch {
                        // The connection check runs on Dispatchers.Default. sendVoteCount and the
                        // dialog touch views, so each result switches back to Main.
                        withContext(Dispatchers.Default) {
                            if (CommonUtilities.hasInternetConnected(applicationContext))
                            {
                                withContext(Dispatchers.Main) {
                                    sendVoteCount(totalVotingCount, totalQueueCount)
                                }
                            }
                            else{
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
            })
            builder.setNegativeButton("Cancel", { dialog, _ ->
                dialog.dismiss()
            })
            // Create and show the dialog
            val dialog = builder.create()
            dialog.show()
        }
        else{
            val queueCountEditText = dialogView.findViewById<TextInputEditText>(R.id.total_q_count)
            val totalVotingEditText = dialogView.findViewById<TextInputEditText>(R.id.total_voting)
            builder.setView(dialogView)
            // Add the buttons
            builder.setPositiveButton("OK", { dialog, which ->
                val totalVotingCount = totalVotingEditText.text.toString()
                val totalQueueCount = queueCountEditText.text.toString()
                if (totalQueueCount.isEmpty() && totalVotingCount.isEmpty()){
                    Toast.makeText(applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG)
                        .show()
                }else{
                    // As in the first branch, the bar shown here is cleared by the offline path or
                    // by sendVoteCount's callbacks.
                    showLoading()
                    uiScope.launch {
                    withContext(Dispatchers.Default) {
                           if (CommonUtilities.hasInternetConnected(applicationContext))
                           {
                               withContext(Dispatchers.Main) {
                                   sendVoteCount(totalVotingCount, totalQueueCount)
                               }
                           }
                           else{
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
            })
            builder.setNegativeButton("Cancel", { dialog, _ ->
                dialog.dismiss()
            })
            // Create and show the dialog
            val dialog = builder.create()
            dialog.show()
        }

    }

    /**
     * Offers a choice of report type through a radio group; picking an entry either starts that
     * screen or shows an error, and closes the dialog.
     */
    fun openAlert() {
        val builder = AlertDialog.Builder(this)
        // Get the layout inflater
        val inflater = this.layoutInflater

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        val dialogView: View = inflater.inflate(R.layout.open_layout, null)

        val reportRadio = dialogView.findViewById<RadioGroup>(R.id.radio)

        builder.setView(dialogView)
        // The dialog is created before the listener is attached so the listener can dismiss it.
        val dialog = builder.create()


        reportRadio.setOnCheckedChangeListener { group, checkedId ->
            val rb = group.findViewById<RadioButton>(checkedId)
            val report = rb.text
            // The checked button's label is compared with these literal texts. Renaming a label in
            // the layout stops that choice from working, and any other label leaves the dialog
            // open.
            if (report == "Polling Status") {
                val i = Intent(this, PollingStatusActivity::class.java)
                startActivity(i)
                overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
                dialog.dismiss()
            } else if (report == "Incident") {
                // Uses the flag loaded in init; without it the dialog closes and a not-authorised
                // message appears instead.
                if (isIncidentAddAccess) {
                    val i = Intent(this, IncidentReportActivity::class.java)
                    startActivity(i)
                    overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                    openAlertDialog(
                        "You are not authorised to report incident!",
                        "OPPS!!"
                    )
                }
            }
        }
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = MenuInflater(this)
        inflater.inflate(R.menu.menu_main, menu)
        // Returns the base class result; the inflated logout item is handled in
        // onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the logout item is acted on; super is still called for every item.
        val isMenuSelected = item.itemId == R.id.menu_LogOutMenu
        if (isMenuSelected) {
            confirmLogout()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks before logging out. Proceeding overwrites the identity and access keys, opens the login
     * screen and finishes this one. BOOTH_STATUS and IS_OFFICER_BOOTH are not among the keys
     * written. The dialog is not cancelable, so touching outside it does not dismiss it.
     */
    private fun confirmLogout() {
        val dialogBuilder = AlertDialog.Builder(this)

        // set message of alert dialog
        dialogBuilder.setMessage("Are you sure you want to logout?")
            // if the dialog is cancelable
            .setCancelable(false)
            .setIcon(android.R.drawable.ic_lock_power_off)
            // positive button text and action
            .setPositiveButton(getString(R.string.proceed_text)) { dialog, id ->
                val sharedPrefEditor = sharedPreference.edit()

                // Identity values become blanks or zeros, and every access flag becomes false,
                // including IS_LOGGED_IN.
                sharedPrefEditor.putString("USER_ID", "");
                sharedPrefEditor.putString("USER_NAME", "");
                sharedPrefEditor.putString("NUMBER", "");
                sharedPrefEditor.putInt("DESG_ID", 0);
                sharedPrefEditor.putInt("ROLE_ID", 0);
                sharedPrefEditor.putBoolean("IS_ALL_TRACK_ACCESS", false);
                sharedPrefEditor.putBoolean("IS_MOBILE_TRACK_ACCESS", false);
                sharedPrefEditor.putBoolean("IS_INCIDENT_ADD_ACCESS", false);
                sharedPrefEditor.putBoolean("IS_INCIDENT_VIEW_ACCESS", false);
                sharedPrefEditor.putBoolean("IS_ALERT_ACCESS", false);
                sharedPrefEditor.putBoolean("IS_LOGGED_IN", false);
                // apply updates the in-memory values at once and writes to disk later, so the
                // login screen started next already reads the cleared values.
                sharedPrefEditor.apply();
                val i = Intent(this, LoginActivity::class.java)
                startActivity(i)
                overridePendingTransition(
                    R.anim.no_animation,
                    R.anim.fade_out
                )
                // Finishing removes this screen, so back from the login screen does not return to
                // it.
                finish()
            }
            // negative button text and action
            .setNegativeButton(getString(R.string.cancel_text)) { dialog, id ->
                dialog.dismiss()
            }

        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle("Logout")
        // show alert dialog
        alert.show()
    }

    /**
     * Proceeding finishes only this activity, after setting the fade-out transition; Cancel just
     * closes the dialog.
     */
    private fun confirmExit() {
        val dialogBuilder = AlertDialog.Builder(this)

        // set message of alert dialog
        dialogBuilder.setMessage("Are you sure you want to exit application?")
            // if the dialog is cancelable
            .setCancelable(false)
            .setIcon(android.R.drawable.ic_lock_power_off)
            // positive button text and action
            .setPositiveButton(getString(R.string.proceed_text)) { dialog, id ->
                overridePendingTransition(
                    R.anim.no_animation,
                    R.anim.fade_out
                )
                finish()
            }
            // negative button text and action
            .setNegativeButton(getString(R.string.cancel_text)) { dialog, id ->
                dialog.dismiss()
            }

        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle("Exit")
        // show alert dialog
        alert.show()
    }

    /**
     * Shows a non-cancelable message with a single OK button; both texts may be null. Used for
     * offline, permission and server replies.
     */
    fun openAlertDialog(messageText: String?, titleText: String?) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)

        // set message of alert dialog
        dialogBuilder.setMessage(messageText) // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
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

    override fun onGpsStatusChanged(event: Int) {
    }

    /**
     * Overwrites every fix field from the new location. Accuracy and speed are Floats widened to
     * Double; time is in milliseconds since the epoch.
     */
    override fun onLocationChanged(location: Location) {
        currLat = location.latitude
        currLon = location.longitude
        currAlt = location.altitude
        currAcc = location.accuracy.toDouble()
        currSpeed = location.speed.toDouble()
        gpsDTM = location.time
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        super.onStatusChanged(provider, status, extras)
    }

    override fun onProviderEnabled(provider: String) {
    }

    /**
     * Called when the provider this activity listens to is turned off. It uses the platform
     * AlertDialog, not the appcompat one. OK opens the system location settings and closes the
     * dialog; the dialog cannot be cancelled otherwise.
     */
    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)

        val builder = android.app.AlertDialog.Builder(this)
        val action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        val message =
            "Enable either GPS or any other location " + "service to find current location." +
                    "Please click OK to go to" + " location services settings to let you do so."
        builder.setMessage(message)
            .setPositiveButton("OK") { d, id ->
                startActivity(Intent(action))
                d.dismiss()
            }
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Updates restart on every resume to pair with their removal in onPause, so no updates are
     * delivered while the screen is in the background.
     */
    override fun onResume() {
        super.onResume()
        getLocationListener()
    }

    /**
     * Runs on each resume. When both network and GPS providers are off, it shows a settings prompt
     * but still goes on to the permission check and the request.
     */
    fun getLocationListener() {
        mylm = getSystemService(LOCATION_SERVICE) as LocationManager
        //check whether network provider or GPS is enabled or not
        if (!mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !mylm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = android.app.AlertDialog.Builder(this)
            val action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            val message =
                "Enable either GPS or any other location " + "service to find current location." +
                        "Please click OK to go to" + " location services settings to let you do so."
            builder.setMessage(message)
                .setPositiveButton("OK") { d, id ->
                    startActivity(Intent(action))
                    d.dismiss()
                }
            builder.setCancelable(false)
            builder.create().show()
        }
        // Either fine or coarse permission is enough. With neither, it returns without asking for
        // permission. The fix fields then keep their last values or 0.0, so non-booth users get
        // the wait-for-location toast on SOS.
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
        // Updates come from the network provider, or GPS when it is off, every 2000 ms. A minimum
        // distance of 0 means they are driven by time alone.
        mylm.requestLocationUpdates(if (mylm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER, Constants.GPS_FREQUENCY, 0.0f, this)
    }

    /**
     * Sends the SOS, unless the user is not marked as an officer booth and no usable fix has
     * arrived. Example: IS_OFFICER_BOOTH absent (read as false) and currLat still 0.0 gives the
     * toast. IS_OFFICER_BOOTH true sends even with 0.0 coordinates.
     */
    private fun callSOSData(){
        if (!sharedPreference.getBoolean("IS_OFFICER_BOOTH",false) &&
            (currLat <= 0 || currLon <= 0)
        )
        {
            Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG)
                .show()
        }
        else{
            // The coroutine starts on Main, so showLoading runs on the UI thread before the
            // connection check moves to Default.
            uiScope.launch {
                showLoading()
                getInternetDataCheck(applicationContext, 2);
            }
        }
    }

    /**
     * The same check-then-send pattern as the vote dialog. Online it calls sendIncidentService on
     * Main. Offline it hides the bar and shows the internet-required alert.
     */
    private suspend fun getInternetDataCheck(context: Context, i: Int) {
        withContext(Dispatchers.Default) {
            if (CommonUtilities.hasInternetConnected(context))
            {
                withContext(Dispatchers.Main) {
                    sendIncidentService()
                }
            }
            else{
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
     * Sends the vote and queue counts with the stored user id and localTime as the send time. An
     * empty field is sent as 0. Example: voting "" and queue "15" give 0 and 15. The reply is
     * shown in a dialog: status 1 shows the server message titled Message. Any other status shows
     * the message, or a generic error when the message is null.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String){

        // The user id falls back to 0 when the key is absent.
        val saveVoteCountData = SaveVoteCountData(sharedPreference.getInt(
            "USER_ID",0),
            if(totalVotingCount.isEmpty()) 0 else totalVotingCount.toInt(),
            localTime,
            if(totalQueueCount.isEmpty()) 0 else totalQueueCount.toInt(),
            0
        )

        RetrofitClient.instance
            .sendVoteCount(saveVoteCountData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    // Hiding the bar first means each response branch below leaves it cleared.
                    hideLoading()
                    if (response.code() == 200 || response.code() == 201) {
                        response.body()?.let {
                            when (it.status) {
                                1 -> {
                                    it.message?.let { message ->
                                        openAlertDialog(
                                            message,
                                            "Message"
                                        )
                                    }
                                }

                                // A body whose status is null is shown as the generic error, the
                                // same as a missing body.
                                null -> openAlertDialog(
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.alert_head)
                                )

                                else -> {
                                    it.message?.let { message ->
                                        openAlertDialog(
                                            message,
                                            getString(R.string.alert_head)
                                        )
                                    } ?: openAlertDialog(
                                        getString(R.string.something_went_wrong),
                                        getString(R.string.alert_head)
                                    )
                                }
                            }
                        } ?: openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.alert_head)
                        )

                    }
                }

                // Network or parsing failure: the bar is hidden and the throwable's message is
                // shown as a toast.
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG)
                        .show()
                }
            })
    }

    /**
     * Sends an SOS incident with the current fix, reporting the result as toasts rather than
     * dialogs.
     */
    internal fun sendIncidentService(){

        var dtmGPS = ""
        // A new formatter is built here in the device's default time zone, unlike localTime, which
        // uses the calendar's zone. If formatting throws, dtmGPS stays empty.
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = formatter.format(netDate)
        }catch (e : Exception){
            e.toString()
        }

        // currLon is passed before currLat; the order must match IncidentData's constructor
        // parameters.
        val incidentRequestData = IncidentData(sharedPreference.getInt("USER_ID",0),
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

        RetrofitClient.instance
            .saveIncidentData(incidentRequestData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG)
                        .show()
                }

                // HTTP 200 or 201 with status 1 confirms the SOS. Other statuses show the server
                // message, or the generic text when it is null. Any other HTTP code also shows the
                // generic text.
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideLoading()
                    if (response.code() == 200 || response.code() == 201) {
                        response.body()?.let {
                            when (it.status) {
                                1 -> {
                                    Toast.makeText(
                                        applicationContext,
                                        "SOS Sent Successfully!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                                null -> Toast.makeText(
                                    applicationContext,
                                    getString(R.string.something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()

                                else -> {
                                    it.message?.let { message ->
                                        Toast.makeText(
                                            applicationContext,
                                            message,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    } ?: Toast.makeText(
                                        applicationContext,
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        } ?: Toast.makeText(
                            applicationContext,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()

                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }

            })
    }

    /**
     * The progress bar lives in an included layout reached through binding.progressBar.
     */
    private fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    /**
     * Left internal so code outside this class in the same module can clear the bar as well.
     */
    internal fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    /**
     * Stops location updates while the screen is not in front; onResume requests them again.
     */
    override fun onPause() {
        super.onPause()
        // Any exception from removeUpdates is printed and swallowed so pausing carries on.
        try {
            mylm.removeUpdates(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
