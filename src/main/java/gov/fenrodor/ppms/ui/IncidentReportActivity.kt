/*
 * Lets an officer report an incident: pick a type from a spinner, optionally photograph and film
 * it, add remarks, and send it with the latest GPS fix. A double tap on the SOS button sends a
 * bare alert with the same fix, and a dialog posts vote and queue counts. While the screen is
 * resumed, fixes arrive in onLocationChanged and fill the shared curr* and *_show fields that the
 * stamping and sending methods read; onPause stops them. Camera results are matched by request
 * code to the file named by imageName or videoName, which must be set before launch. Each send
 * hides the progress bar in its Retrofit callback and reports the reply's status and message in a
 * dialog or toast.
 */
package gov.fenrodor.ppms.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.textfield.TextInputEditText
import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.StringWithTag

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.databinding.ActivityIncidentReportBinding
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.utils.CameraRotation
import gov.fenrodor.ppms.utils.Constants
import gov.fenrodor.ppms.utils.StringUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements LocationListener so the activity itself can be passed to requestLocationUpdates and
 * removeUpdates; the GpsStatus callback is left empty.
 */
class IncidentReportActivity : AppCompatActivity(), GpsStatus.Listener, LocationListener {

    /**
     * Set to the photo's full path when the picture intent is launched on API 23 and later.
     */
    var selectedImagePath: String? = null
    /**
     * Raw coordinates of the latest fix, kept at full precision; the *_show copies are the rounded
     * ones used for display, the stamp and EXIF.
     */
    private var lat_val: Double = 0.0
    private var long_val: Double = 0.0
    /**
     * Set only on the pre-23 capture path; embedLocation deletes the file it points to if stamping
     * fails.
     */
    var fileUri: Uri? = null
    /**
     * Target file for the current photo, created before the camera starts and read again by
     * embedLocation to load, overwrite and tag the image.
     */
    var photoFile: File? = null
    var videoFile: File? = null
    /**
     * Records the code passed to dispatchTakePictureIntent.
     */
    var selectedCameraCode: Int = 0
    /**
     * Tag of the selected incident type; 0 is the "Select" row, and the report button refuses to
     * send while it stays 0.
     */
    var incId: Int = 0
    var totalCount: Int = 0
    /**
     * Base names, without extension, of the captured photo and video; empty until a capture
     * succeeds. sendIncidentService rebuilds the paths from them and attaches a file only if it
     * exists.
     */
    var incidentImgFile: String = ""
    var incidentVedioFile: String = ""
    /**
     * Latest fix values sent to the server. Report and SOS both need currLat and currLon above
     * zero unless the booth flag is set, so a fix with either coordinate at zero or below counts
     * as no location.
     */
    var currLat: Double =0.0
    var currLon: Double = 0.0
    var currAlt: Double = 0.0
    var currAcc: Double= 0.0
    var currSpeed: Double = 0.0
    /**
     * Time of the latest fix in milliseconds since the epoch; while it is 0 the send methods
     * format the epoch instant itself.
     */
    var gpsDTM: Long = 0

    /**
     * Opened in init, so any use before onCreate has run init throws. Keys read here are USER_ID,
     * IS_OFFICER_BOOTH and BOOTH_STATUS.
     */
    lateinit var sharedPreference: SharedPreferences

    /**
     * Shared between takePic, which builds it, createImageFile, which names the file from it, and
     * onActivityResult, which rebuilds the path from it; all three must see the same value.
     */
    var imageName=""
    var videoName=""
    var image_path:String= ""
    var video_path:String= ""
    /**
     * Coordinates of the latest fix rounded to six decimals; drawn on the photo, written as EXIF
     * GPS tags and added as extras to the picture intent.
     */
    private var lat_val_show: Double = 0.0
    private var long_val_show: Double = 0.0
    /**
     * Request code passed with the location permission request.
     */
    var MY_PERMISSIONS_REQUEST_LOCATION = 101
    /** The app's settings page opens once; an officer who comes back without the permission stays here. */
    private var appSettingsOpened = false
    /**
     * Launches run on the main thread; the workers they call move to Dispatchers.Default
     * themselves.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Request code for video capture; photos use 100, so onActivityResult tells the two apart by
     * this value.
     */
    private var ourRequestCode = 123
    /**
     * Times in milliseconds of the previous and latest SOS taps, compared to detect a double tap.
     */
    private var lastTouchTime: Long = 0
    private var currentTouchTime: Long = 0

    private lateinit var binding: ActivityIncidentReportBinding

    /**
     * Shared formatter for localTime; its zone is reset to cal's zone on every read.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Only this calendar's zone is used, by localTime.
     */
    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
    /** The time of sending, read at each use, in the calendar's zone (GMT+5:30). */
    val localTime: String get() = dateFormat.apply { timeZone = cal.timeZone }.format(Date())

    /**
     * Fetched on every resume in getLocation and used by onPause to stop updates; null until the
     * first resume.
     */
    var locationManager: LocationManager? = null

    /**
     * Sets up the view, wires every way out of the screen to confirmExit so leaving always asks
     * first, then calls init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIncidentReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow and the system back gesture both end in confirmExit.
        binding.toolbar.setNavigationOnClickListener { confirmExit() }

        // Gives the video view playback controls once onActivityResult has set a captured video on
        // it.
        val mediaControl = MediaController(this)

        //initiate media controller
        mediaControl.setAnchorView(binding.videoView)

        //set the media controller to video view
        binding.videoView.setMediaController(mediaControl)



        // API 33 and later route back through OnBackInvokedDispatcher; older versions use an
        // always enabled OnBackPressedCallback tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                confirmExit()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExit()
                }
            })
        }

        // Initialize components
        init()

    }

    // Initialize the common components
    private fun init() {
        // Placeholder shown until a video is captured; onActivityResult clears it with resource 0.
        binding.videoView.setBackgroundResource(R.drawable.n_video_available)

        // A tap starts photo capture with request code 100; imageName becomes "Incident_Image_"
        // followed by the time as ddMMyyyyHHmmss.
        binding.incidentImg.setOnClickListener {
            //call take image function with given parameters
            takePic("Incident_Image", 100)
        }

        binding.videoView.setOnClickListener {
            //call video function
            startVideo()
        }

        // Private preferences file, shared by name with whatever code writes the user and booth
        // values.
        sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)

        binding.btnReportIncident.setOnClickListener {
            // A booth officer may report without a fix; anyone else needs positive coordinates
            // first, then a type other than "Select", before initInternetCheck runs in a
            // main-thread coroutine.
            if(sharedPreference.getBoolean("IS_OFFICER_BOOTH",false) || (currLat > 0 && currLon > 0)){
                if(incId > 0){
                    uiScope.launch {
                        initInternetCheck()
                    }
                } else {
                    Toast.makeText(baseContext, "Please select type of incident!", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG).show()
            }
        }

        // Call spinner function to set the incident type spinner and its click event
        setSpinner()

        // Only the gap between the last two taps counts. Taps at 1000 and 1200 ms give 200 < 250
        // and send; a third tap at 1300 gives 100 and sends again. The very first tap compares
        // against 0, so it never sends on its own.
        binding.fbSOS.setOnClickListener {
            // A double tap within 250 ms sends the SOS
                lastTouchTime = currentTouchTime
                currentTouchTime = System.currentTimeMillis()
                if (currentTouchTime - lastTouchTime < 250) {
                    callSOSData()
                }
        }
        // With BOOTH_STATUS true the voting button is hidden and gets no listener; otherwise it
        // opens the vote count dialog.
        if (sharedPreference.getBoolean("BOOTH_STATUS",false)) {
            binding.fbVoting.visibility = View.GONE
        } else {
            binding.fbVoting.setOnClickListener {
                openDialogBox()
            }
        }

    }

    /**
     * Shows a two-field dialog for queue and voting counts. OK with at least one field filled
     * shows the progress bar and runs DialogBoxWorker with the raw texts in a main-thread
     * coroutine. The dialog closes on either button.
     */
    private fun openDialogBox() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // Inflated with no parent, since the dialog supplies its own container.
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.voting_dailog, null)

        val queueCountEditText =
            dialogView.findViewById<TextInputEditText>(R.id.total_q_count)
        val totalVotingEditText =
            dialogView.findViewById<TextInputEditText>(R.id.total_voting)

        builder.setView(dialogView)
        builder.setPositiveButton(
            "OK"
        )
        { dialog, which ->

            val totalVotingCount = totalVotingEditText.text.toString()
            val totalQueueCount = queueCountEditText.text.toString()
            // Only both empty is rejected; a single empty field goes on and is sent as 0 by
            // sendVoteCount.
            if (totalQueueCount.isEmpty() && totalVotingCount.isEmpty()) {
                Toast.makeText(
                    applicationContext, "Please enter atLeast one value.", Toast.LENGTH_LONG
                ).show()
            } else {
                showLoading()
                uiScope.launch {
                    DialogBoxWorker(
                        this@IncidentReportActivity, totalVotingCount, totalQueueCount
                    ).run()
                }
            }

        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()
        // Display the alert dialog on app interface
        dialog.show()
    }

    /**
     * Builds the vote count request from the two texts, the user id and localTime, and posts it.
     * An empty text becomes 0; any other text goes through toInt, which throws
     * NumberFormatException for non-digits or values beyond Int range. Example: voting "" and
     * queue "37" send 0 and 37, with USER_ID defaulting to 0.
     */
    internal fun sendVoteCount(totalVotingCount: String, totalQueueCount: String) {
        val user_id = sharedPreference.getInt("USER_ID", 0)
        val submitVoteCountRequestData = SaveVoteCountData(
            user_id,
            if (totalVotingCount.isEmpty()) 0
            else totalVotingCount.toInt(),
            localTime,
            if (totalQueueCount.isEmpty()) 0 else totalQueueCount.toInt(),
            0
        )
        // The call runs asynchronously; Retrofit delivers both callbacks on the Android main
        // thread, so they may touch views and show dialogs.
        RetrofitClient.instance
            .sendVoteCount(submitVoteCountRequestData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideLoading()
                    // Only 200 and 201 lead to a message; any other code just hides the progress
                    // bar.
                    if (response.code() == 200 || response.code() == 201) {
                        val result = response.body()
                        result?.let {
                            result.status?.let { status ->
                                when (status) {
                                    // Status 1 shows the server's message under the title
                                    // "Message"; with a null message nothing is shown.
                                    1 -> {
                                        result.message?.let {
                                            openAlertDialog(
                                                it,
                                                "Message"
                                            )
                                        }
                                    }
                                    else -> {
                                        // The let block returns the Unit from openAlertDialog,
                                        // which is never null, so the elvis fallback runs only
                                        // when message itself is null.
                                        result.message?.let {
                                            openAlertDialog(
                                                it,
                                                getString(R.string.alert_head)
                                            )
                                        } ?: also {
                                            openAlertDialog(
                                                getString(R.string.something_went_wrong),
                                                getString(
                                                    R.string.alert_head
                                                )
                                            )
                                        }

                                    }
                                }
                            } ?: also {
                                openAlertDialog(
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.alert_head)
                                )
                            }
                        } ?: also {
                            openAlertDialog(
                                getString(R.string.something_went_wrong),
                                getString(R.string.alert_head)
                            )
                        }
                    }
                }

                // Transport or conversion failure; the toast shows the throwable's message.
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Creates the target video file, hands the camera a content URI for it with a 15-second limit,
     * and starts capture with request code 123 so onActivityResult takes the video branch.
     */
    private fun startVideo() {
        try {
            videoFile = createVideoFile()

            video_path = videoFile.toString()

        } catch (ex: IOException) {
            ex.printStackTrace()
            return
        }


        var videoUri: Uri? = null
        videoFile?.let {
            // The authority must match the FileProvider declared for the app, and its paths must
            // cover the videos directory, or getUriForFile throws.
            videoUri = FileProvider.getUriForFile(
                this,
                "gov.fenrodor.ppms.provider",
                it.absoluteFile
            )
        }


        val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)

            putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            // A plain extra outside the MediaStore keys; the capture app writes only to
            // EXTRA_OUTPUT.
            putExtra("videoPath", video_path)

        }
        // If no app can handle video capture, nothing starts and nothing tells the user.
        if (cameraIntent.resolveActivity(packageManager) != null) {

            startActivityForResult(cameraIntent, ourRequestCode)

        }
    }

    /**
     * Same location rule as the report button, but no incident type is needed; the progress bar
     * shows before the SOS check runs off the main thread.
     */
    private fun callSOSData() {
        if(sharedPreference.getBoolean("IS_OFFICER_BOOTH",false) || (currLat > 0 && currLon > 0)){
            uiScope.launch {
                showLoading()
                getInternetDataSOSCheck(applicationContext)
            }
        } else {
            Toast.makeText(baseContext, "Please wait for location!", Toast.LENGTH_LONG).show()
        }
    }

    // Set the incident type spinner and its click event
    private fun setSpinner() {

        // Tags 0 to 6 are the incident type ids sent to the server; row 0, "Select", is the
        // default and blocks reporting.
        val rows: ArrayList<StringWithTag> = ArrayList<StringWithTag>()
        rows.add(StringWithTag("Select", 0, null))
        rows.add(StringWithTag("LAW AND ORDER", 1, null))
        rows.add(StringWithTag("CROWDING", 2, null))
        rows.add(StringWithTag("EVM DISFUNCTION/ NOT FUNCTIONING", 3, null))
        rows.add(StringWithTag("POLICE ABSENT", 4, null))
        rows.add(StringWithTag("INJURY/SICKNESS", 5, null))
        rows.add(StringWithTag("OTHER", 6, null))
        val rowAdapter = ArrayAdapter<StringWithTag>(this, android.R.layout.simple_dropdown_item_1line, rows)
        binding.spinnerIncident.adapter = rowAdapter
        binding.spinnerIncident.setSelection(0)

        binding.spinnerIncident.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            // Fires for the initial selection too, so incId starts at 0. The spinner's shown row,
            // its first child, is restyled to 15 sp white text on each pick.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                (parent.getChildAt(0) as TextView).textSize = 15f
                (parent.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                // The tag, not the row position, becomes incId; they match here only because the
                // rows are added in tag order.
                incId = (parent.getItemAtPosition(position) as StringWithTag).tagPart
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    // Call the camera function to allow user to capture the image
    fun takePic(imagePrefix: String, cameraCode: Int) {
        // Builds imageName from the prefix and a ddMMyyyyHHmmss stamp, then starts capture. Below
        // API 23 the camera gets a file URI directly; from 23 on, dispatchTakePictureIntent
        // supplies a FileProvider content URI.
        var captureIntent: Intent? = null
        var dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
        var cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        var localTime: String = dateFormat.format(cal.time)
        imageName = imagePrefix + "_" + localTime

        // If createImageFile throws or returns null here, fileUri is null and the camera runs
        // without an output location.
        if (Build.VERSION.SDK_INT < 23) {
            try {
                photoFile = createImageFile()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

            captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera writes to photoFile, under the name built above, as on the other path.
            fileUri = photoFile?.let { Uri.fromFile(it) }
            if (captureIntent != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                startActivityForResult(captureIntent, cameraCode)
            }
        } else {
            try {
                dispatchTakePictureIntent(cameraCode)
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Creates the photo file and starts the camera with a content URI to it. If createImageFile
     * throws, it returns without launching; if it returns null, photoFile?.let skips the launch
     * silently. The launch always uses request code 100, whatever cameraCode is.
     */
    @Throws(IOException::class)
    private fun dispatchTakePictureIntent(cameraCode: Int) {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            // Both fields are set before launch because onActivityResult and embedLocation read
            // photoFile after the camera returns.
            photoFile = createImageFile()
            image_path = photoFile.toString()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return
        }
        val mCurrentPhotoPath = image_path

        photoFile?.let {

            try {
                selectedImagePath = mCurrentPhotoPath
                selectedCameraCode = cameraCode
                // Same provider authority as for video; the camera app writes through this URI.
                val photoURI: Uri = FileProvider.getUriForFile(this,"gov.fenrodor.ppms.provider",it.absoluteFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Extras besides EXTRA_OUTPUT carry the path, code, URI and rounded coordinates
                // along with the intent.
                takePictureIntent.putExtra("photofile", mCurrentPhotoPath)
                takePictureIntent.putExtra("cameracode", cameraCode)
                takePictureIntent.putExtra("photoUrl", photoURI)
                takePictureIntent.putExtra("doulat_pre", lat_val_show)
                takePictureIntent.putExtra("doulong_pre", long_val_show)

                startActivityForResult(takePictureIntent, 100)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


        }
    }

    // Create the image to store captured image
    @Throws(IOException::class)
    private fun createImageFile(): File? {

        // Creates the photos directory under Constants.TARGET_IMAGE_PATH if needed and returns
        // null only when that fails. No file is created here; the camera writes it.
        val mediaStorageDir = File(Constants.TARGET_IMAGE_PATH, "photos")
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Create a media file name
        // The name comes from imageName, so callers must set it first.
        return File(mediaStorageDir.path + File.separator + imageName + ".jpg")
    }

    // Create the video file to store captured video
    @Throws(IOException::class)
    private fun createVideoFile(): File? {

        // Creates the videos directory if needed, then sets videoName to "Incident_Video_" plus a
        // ddMMyyyyHHmmss stamp; onActivityResult and incidentVedioFile reuse that name.
        val mediaStorageDir = File(Constants.TARGET_IMAGE_PATH, "videos")
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Create a media file name
        var dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
        var cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        var localTime: String = dateFormat.format(cal.time)
        videoName = "Incident_Video_" + localTime
        return File(mediaStorageDir.path + File.separator + videoName + ".mp4")
    }

    // Get the path for storing image
    private fun getOutputMediaFileUri(): Uri {
        // Wraps the file from getOutputMediaFile in a file Uri.
        return Uri.fromFile(getOutputMediaFile())
    }

    // Get the path for storing video
    private fun getOutputVideoMediaFileUri(): Uri {
        return Uri.fromFile(getOutputVideoMediaFile())
    }

    // Set the path for storing image
    private fun getOutputMediaFile(): File {
        // Names the file "INCIDENT_IMG_" plus the time and stores imageName with the ".jpg" suffix
        // included; it does not create the directory.
        val mediaStorageDir = File(
            Constants.TARGET_IMAGE_PATH,
            "photos"
        )
        var dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
        var cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        var localTime: String = dateFormat.format(cal.time)
        imageName = "INCIDENT_IMG_" + localTime +".jpg"
        return File(mediaStorageDir.path + File.separator + imageName)
    }

    // Get the path for storing video
    private fun getOutputVideoMediaFile(): File {
        // Names the file "INCIDENT_VID_" plus the time and stores videoName with the ".mp4"
        // suffix; it does not create the directory.
        val mediaStorageDir =
            File(Constants.TARGET_IMAGE_PATH, "video")
        var dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
        var cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        var localTime: String = dateFormat.format(cal.time)
        videoName ="INCIDENT_VID_" + localTime +".mp4"
        return File(mediaStorageDir.getPath() + File.separator + videoName)
    }


    // Embed the latitude and longitude on image
    private fun embedLocation(type: Int) {
        // Redraws the captured photo onto a fresh bitmap and prints latitude, longitude and time
        // in red at the bottom left. It saves the result as JPEG at quality 60 over the same file,
        // then writes EXIF GPS tags. Any throwable shows two toasts and deletes the file fileUri
        // points to.
        try {
            var loadedBitmap = CameraRotation.handleSamplingAndRotationBitmap(applicationContext, Uri.parse(photoFile?.path))

            val h = loadedBitmap.getHeight()
            val w = loadedBitmap.getWidth()

            // Same size as the loaded image; RGB_565 keeps no alpha, which JPEG output would drop
            // anyway.
            val bm2 = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            val gCanvas = Canvas(bm2)

            gCanvas.drawBitmap(loadedBitmap, 0f, 0f, null)
            var paint = Paint()
            paint.setColor(Color.RED)

            var mytext_size = 0.0f

            // Text size steps with width, bounds inclusive: w = 1080 falls in the 641 to 1200 band
            // and gets 25; w = 4000 gets 45.
            if (w <= 200) {
                mytext_size = 3.0f
                paint.setTextSize(mytext_size)
            } else if (w <= 300) {
                mytext_size = 8.0f
                paint.setTextSize(mytext_size)
            } else if (w <= 400) {
                mytext_size = 10.0f
                paint.setTextSize(mytext_size)
            } else if (w <= 500) {
                mytext_size = 12.0f
                paint.setTextSize(mytext_size)
            } else if (w <= 640) {
                mytext_size = 15.0f
                paint.setTextSize(mytext_size)
            } else if (w <= 1200) {
                mytext_size = 25.0f
                paint.setTextSize(mytext_size)
            } else if (w <= 1536) {
                mytext_size = 35.0f
                paint.setTextSize(mytext_size)
            } else {
                mytext_size = 45.0f
                paint.setTextSize(mytext_size)
            }



            var df: DecimalFormat = DecimalFormat("######.########", DecimalFormatSymbols(Locale.US))
            var wpLat: Double = df.format(lat_val_show).toDouble()
            var wpLng: Double = df.format(long_val_show).toDouble()

            var wpLatDec = StringUtils.format_print_coordinate(wpLat)
            var wpLongDec = StringUtils.format_print_coordinate(wpLng)

            var wplatitude_text1 = "Latitude: $wpLatDec"
            var wplongitude_text1 = "Longitude: $wpLongDec"
            // The printed time is the device clock in its default zone at stamping, not the fix
            // time in gpsDTM; splitting on the space yields the date and time parts.
            var c: Calendar = Calendar.getInstance()
            var df1: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            var formattedDate: String = df1.format(c.time)
            var timestamp = formattedDate.split(" ")
            var wpDate = timestamp[0]
            var wpTime = timestamp[1]

            // Baselines sit at fixed shares of the height above the bottom edge. For h = 1920 the
            // offsets are about 129.4, 82.4 and 35.3 px, putting the three lines near y 1790.6,
            // 1837.6 and 1884.7, roughly 47 px apart.
            var  wplongitude_text_hgt1 = h * 6.74 / 100
            var  wplongitude_text_hgt2 = h * 4.29 / 100
            var  wplongitude_text_hgt3 = h * 1.84 / 100

            var wplongitude_text_sub1 = wplongitude_text_hgt1.toString().toFloat()
            var wplongitude_text_sub2 = wplongitude_text_hgt2.toString().toFloat()
            var wplongitude_text_sub3 = wplongitude_text_hgt3.toString().toFloat()

            //Y axis is determined by subtracting the text height from complete bitmap height
            gCanvas.drawText(wplatitude_text1, 10F, h - wplongitude_text_sub1, paint)
            gCanvas.drawText(wplongitude_text1, 10F, h - wplongitude_text_sub2, paint)
            gCanvas.drawText("Time: " + wpDate + " " + wpTime, 10F, h - wplongitude_text_sub3, paint)

            var baos= ByteArrayOutputStream()

            bm2.compress(Bitmap.CompressFormat.JPEG, 60, baos);

            var imageBytes = baos.toByteArray()
            var file = File(photoFile?.path)


            // Deleting first makes the append-mode stream below start on an empty file, so the old
            // bytes are replaced.
            file.delete();
            var imageFileOS: FileOutputStream? = null
            try {
                imageFileOS = FileOutputStream(file, true)
            } catch (e: FileNotFoundException) {
                e.printStackTrace();
            }


            try {
                // If the stream could not be opened, the !! throws and the outer catch reports the
                // failure and cleans up.
                imageFileOS!!.write(imageBytes);
                imageFileOS.flush();
                imageFileOS.close();
                // EXIF is written only after the stream is closed, so ExifInterface reads the
                // finished JPEG.
                setLatLan(file);

            } catch (e: FileNotFoundException) {
                e.printStackTrace();
            } catch (e: IOException) {
                e.printStackTrace();
            }



        }
        catch ( e:Throwable)
        {

            val toast = Toast.makeText(
                baseContext,
                "Unable to save Image!",
                Toast.LENGTH_LONG
            )
            // show the Toast on the current app screen
            toast.show()

            // The second toast shows the exception's own text.
            val toast1 = Toast.makeText(
                baseContext,
                "Exception: " + e,
                Toast.LENGTH_LONG
            )
            toast1.show()

            // fileUri is set only on the pre-23 path, so on later versions nothing is deleted
            // here; errors in the cleanup are swallowed.
            try {
                if (fileUri?.getPath() != null) {
                    var file = File(fileUri?.getPath())
                    file.delete()
                }



            }

            catch (e1:Exception)
            {
            }
        }

    }

    /**
     * Writes latitude and longitude as EXIF rationals "deg/1,min/1,sec/1" with whole seconds, and
     * the N/S and E/W refs from the sign of the *_show values. saveAttributes rewrites the file in
     * place, and any IOException goes to the caller.
     */
    @Throws(IOException::class)
    fun setLatLan(imgFile: File) {
        var dms: String
        val ei = ExifInterface(
            imgFile
                .canonicalPath
        )

        // FORMAT_SECONDS gives "D:M:S.fraction". For example, 20.296059 becomes "20:17:45.8124".
        // The split on ":" yields degrees, minutes and seconds, and the split on "." (or the
        // locale's ",") keeps whole seconds only.
        dms = Location.convert(Math.abs(lat_val_show), Location.FORMAT_SECONDS)
        val latParts = Regex(":").split(dms, 0)
        val latSeconds = latParts.get(2)
        val secnds = Regex("[.,]").split(
            latSeconds
            , 0)
        var seconds = ""
        if (secnds.isEmpty()) {
            seconds = latParts.get(2)
        } else {
            seconds = secnds.get(0)
        }
        // Example: "20:17:45.8124" becomes "20/1,17/1,45/1"; dropping the fraction loses under one
        // second of arc.
        val value = latParts.get(0) + "/1," + latParts.get(1) + "/1," + seconds + "/1"
        ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, value)
        ei.setAttribute(
            ExifInterface.TAG_GPS_LATITUDE_REF,
            if (lat_val_show > 0) "N" else "S"
        )


        // The absolute value is converted because Location.convert would put a minus sign on the
        // degrees. Example: 85.824539 gives "85:49:28.3404" and so "85/1,49/1,28/1".
        dms = Location.convert(Math.abs(long_val_show), Location.FORMAT_SECONDS)
        val lonParts = Regex(":").split(dms, 0)


        val lonSeconds = lonParts.get(2)
        val secnds1 = Regex("[.,]").split(
            lonSeconds
            , 0)

        var seconds1 = ""
        if (secnds1.isEmpty()) {
            seconds1 = lonParts.get(2)
        } else {
            seconds1 = secnds1.get(0)
        }

        val value1 = lonParts.get(0) + "/1," + lonParts.get(1) + "/1," + seconds1 + "/1"
        ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, value1)
        ei.setAttribute(
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            if (long_val_show > 0) "E" else "W"
        )
        // Nothing reaches the file until this call.
        ei.saveAttributes()
    }

    // On GPS status changed
    override fun onGpsStatusChanged(event: Int) {
    }

    // On location changed set the location details to respective objects
    override fun onLocationChanged(location: Location) {
        val df = DecimalFormat("##.######", DecimalFormatSymbols(Locale.US))
        lat_val = location.getLatitude()
        long_val = location.getLongitude()
        lat_val_show = df.format(lat_val).toDouble()
        long_val_show = df.format(long_val).toDouble()
        currLat = location.latitude
        currLon = location.longitude
        currAlt = location.altitude
        currAcc = location.accuracy.toDouble()
        currSpeed = location.speed.toDouble()
        // Fix time in UTC milliseconds, formatted at send time by sendIncidentService and
        // sendSOSService.
        gpsDTM = location.time
    }

    // On image capture completion this function saves the latitude, longitude, date and time on surface of photo
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches first on the result code and then, for RESULT_OK, on the request code: 100 is
        // the photo and ourRequestCode is the video.
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                if(requestCode == 100) {

                    // The path is rebuilt from imageName, so imageName must not change between
                    // launch and result.
                    val imgFile = File(Constants.TARGET_IMAGE_PATH + File.separator + "photos/"+imageName+".jpg")

                    if (imgFile.exists()) {
                        Toast.makeText(applicationContext, "Image stored successfully.", Toast.LENGTH_SHORT).show()
                    }
                    // Stamping runs even when the file is missing; embedLocation then fails inside
                    // its own catch and shows its toasts.
                    embedLocation(requestCode)
                    // The name is recorded even if no file exists; sendIncidentService attaches
                    // the photo only when the file is there.
                    incidentImgFile = imageName

                    // Decodes the stamped file; a missing file decodes to null and the image view
                    // is cleared.
                    val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                    binding.incidentImg.setImageBitmap(myBitmap)
                } else if(requestCode == ourRequestCode) {

                    // Remove the placeholder background
                    binding.videoView.setBackgroundResource(0)

                    // The existence check uses the file path, but playback below uses the URI the
                    // capture app returns in the result intent, which can be null.
                    val vdoFile = File(Constants.TARGET_IMAGE_PATH + File.separator + "videos/"+videoName+".mp4")
                    if(vdoFile.exists()) {
                        Toast.makeText(applicationContext, "Video Stored Successfully.", Toast.LENGTH_SHORT).show()
                    }
                    incidentVedioFile = videoName
                    // Fills the video view with the contents obtained from the data
                    var videoData = data?.data
                    binding.videoView.setVideoURI(videoData)

                }
            }
            // Cancelling either a photo or a video capture lands here.
            Activity.RESULT_CANCELED -> {
                Toast.makeText(applicationContext, "User cancelled image capture", Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(applicationContext, "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        // Location updates start on every resume and stop in onPause, so they run only while the
        // screen is in the foreground.
        super.onResume() // During Resume get the location
        getLocation()
    }

    // Get the location details
    private fun getLocation() {
        // Needs both coarse and fine permission; with GPS off, it offers a dialog to location
        // settings, and the next resume checks again.
        locationManager =
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            if (locationManager != null) {

                // Updates are requested only while the GPS provider is enabled. They come from it
                // every 2000 ms with no minimum distance.
                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // The activity is the listener, so fixes land in onLocationChanged on the main
                    // thread.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, Constants.GPS_FREQUENCY, 0F, this@IncidentReportActivity
                    )
                } else {
                    val builder = android.app.AlertDialog.Builder(this)
                    builder
                        .setMessage("Please enable GPS service to find current location.Please click OK to go to location services settings to let you do so.")
                        .setPositiveButton("Ok") { dialogInterface, i ->
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            dialogInterface.dismiss()
                        }
                    val alertDialog = builder.create()
                    alertDialog.show()
                    builder.setCancelable(true)
                }

            }
        } else {

            // The rationale check is true once the user has refused before; then the settings page
            // opens at most once. Otherwise both permissions are requested, and once the system
            // dialog closes the activity resumes and this runs again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Open the app settings so the user can grant the permission manually
                if (appSettingsOpened) return
                appSettingsOpened = true
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                startActivity(intent)
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    MY_PERMISSIONS_REQUEST_LOCATION
                );
            }

        }
    }

    /**
     * Suspends the caller while internetDataCheck runs on Dispatchers.Default.
     */
    internal suspend fun getInternetDataCheck(context: Context) {
        withContext(Dispatchers.Default){
            internetDataCheck(context)
        }
    }


    // Send the incident to the server

    internal fun sendIncidentService() {
        // dtmGPS is the fix time in the device's default zone as yyyy-MM-dd HH:mm:ss; on any error
        // it stays "".
        var dtmGPS = ""

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }

        // With no photo taken, incidentImgFile is "" and the path ends in "photos/.jpg"; that file
        // normally does not exist, so no part is sent and the name field is "".
        val imgFile = File(Constants.TARGET_IMAGE_PATH + File.separator + "photos/"+incidentImgFile+".jpg")
        var photoImg: MultipartBody.Part? = null
        if (imgFile.exists()) {
            photoImg = MultipartBody.Part.createFormData(
                "image", imgFile.name, imgFile.asRequestBody(
                    "image/jpg".toMediaTypeOrNull()
                )
            )
        }
        // The local name shadows the videoFile field; it is rebuilt from incidentVedioFile and
        // sent as part "video" only if it exists.
        val videoFile = File(Constants.TARGET_IMAGE_PATH + File.separator + "videos/"+incidentVedioFile+".mp4")
        var videoPart: MultipartBody.Part? = null
        if (videoFile.exists()) {
            videoPart = MultipartBody.Part.createFormData(
                "video", videoFile.name, videoFile.asRequestBody(
                    "video/mp4".toMediaTypeOrNull()
                )
            )
        }

        // Arguments go in this order: user id, remarks text, photo and video names with extension
        // or "", longitude before latitude, then altitude, accuracy, speed, fix time and incident
        // type.
        val incidentRequestData = IncidentData(
            sharedPreference.getInt(
                "USER_ID", 0
            ), binding.incidentRemarks.text.toString(),
            if (imgFile.exists()) "$incidentImgFile.jpg" else "",
            if (videoFile.exists()) "$incidentVedioFile.mp4" else "",
            currLon, currLat, currAlt, currAcc, currSpeed, dtmGPS, incId
        )

        // The parts may be null; the request is built with whichever files exist.
        RetrofitClient.instance
            .saveIncidentData(incidentRequestData, photoImg, videoPart)
            .enqueue(object : Callback<CommonResponse> {
                // A failure shows both a toast with the error text and a generic dialog.
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                    openAlertDialog(
                        getString(R.string.something_went_wrong),
                        getString(R.string.alert_head)
                    )
                }
                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {

                    hideLoading()
                    if (response.code() == 200 || response.code() == 201) {
                        val result = response.body()
                        result?.let {
                            result.status?.let { status ->
                                when (status) {
                                    // Only here does success close the screen: the exit dialog
                                    // finishes the activity on OK.
                                    1 -> openAlertExitDialog(
                                        "Incident Sent Successfully!",
                                        "Data Saved"
                                    )
                                    else -> {
                                        result.message?.let {
                                            openAlertDialog(
                                                it,
                                                getString(R.string.alert_head)
                                            )
                                        } ?: also {
                                            openAlertDialog(
                                                getString(R.string.something_went_wrong),
                                                getString(
                                                    R.string.alert_head
                                                )
                                            )
                                        }

                                    }
                                }
                            } ?: also {
                                openAlertDialog(
                                    getString(R.string.something_went_wrong),
                                    getString(R.string.alert_head)
                                )
                            }
                        } ?: also {
                            openAlertDialog(
                                getString(R.string.something_went_wrong),
                                getString(R.string.alert_head)
                            )
                        }
                    } else {
                        // Unlike sendVoteCount, any HTTP code other than 200 or 201 also shows the
                        // generic dialog.
                        openAlertDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.alert_head)
                        )
                    }
                }
            })
    }

    // Set alert dialog with given parameters
    internal fun openAlertDialog(messageText: String, titleText: String){
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        // Not cancelable, so only OK dismisses it; it leaves the activity open.
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder.setMessage(messageText)
            // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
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
     * Same dialog as openAlertDialog, but OK also finishes the activity; it is called only after a
     * successful incident send.
     */
    private fun openAlertExitDialog(messageText: String, titleText: String){
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder.setMessage(messageText)
            // if the dialog is cancelable
            .setCancelable(false)
            // positive button text and action
            .setPositiveButton(getString(R.string.ok_text)) { dialog, id ->
                dialog.dismiss()
                finish()

            }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle(titleText)
        // show alert dialog
        alert.show()
    }

    // Back dialog pops ups if user tries to exit
    private fun confirmExit() {
        // Not cancelable; Proceed finishes the activity with a fade-out and Cancel keeps the
        // screen.
        val dialogBuilder = AlertDialog.Builder(this)
        // set message of alert dialog
        dialogBuilder
            .setMessage("Are you sure you want to exit?")
            // if the dialog is cancelable
            .setCancelable(false)
            .setIcon(android.R.drawable.ic_dialog_alert)
            // positive button text and action
            .setPositiveButton(
                getString(R.string.proceed_text)
            ) { dialog, id ->
                overridePendingTransition(R.anim.no_animation, R.anim.fade_out)
                finish()
            }.setNegativeButton(
                getString(R.string.cancel_text)
            ) { dialog, id -> dialog.dismiss() }
        // create dialog box
        val alert = dialogBuilder.create()
        // set title for alert dialog box
        alert.setTitle("Exit")
        // show alert dialog
        alert.show()
    }

    // Show loading bar
    internal fun showLoading() {
        // Every path that shows the bar relies on a callback calling hideLoading; the send
        // callbacks hide it on both response and failure.
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    // Hide loading bar
    internal fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    // Display the a dialog box if location service is not enabled
    override fun onProviderDisabled(provider: String) {
        // Registered only for the GPS provider, so this fires when GPS is switched off while
        // updates are active; the dialog cannot be dismissed except by OK, which opens location
        // settings.
        super.onProviderDisabled(provider)
        var builder = android.app.AlertDialog.Builder(this)
        builder
            .setMessage(
                "Enable either GPS or any other location service to find current location.Please click OK to go to location services settings to let you do so."
            )
            .setPositiveButton(
                "OK"
            ) { dialogInterface, i ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                dialogInterface.dismiss()
            }
        builder.setCancelable(false)
        builder.create().show()
    }

    // On onPause remove location services
    override fun onPause() {
        // Stops updates so the listener does not fire while the screen is not visible; errors here
        // are only printed.
        super.onPause()
        try {
            if (locationManager != null) {
                locationManager!!.removeUpdates(this@IncidentReportActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Send SOS details to the server
    internal fun sendSOSService() {
        // Fix time formatted as in sendIncidentService; "" if formatting throws.
        var dtmGPS = ""

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val netDate = Date(gpsDTM)
            dtmGPS = sdf.format(netDate)
        } catch (e: Exception) {
            e.toString()
        }
        // Sends no remarks and no files, with incident type 1 and a twelfth argument "true"; the
        // call passes no media parts.
        val incidentRequestData = IncidentData(
            sharedPreference.getInt(
                "USER_ID", 0
            ), "", "", "",
            currLon, currLat, currAlt, currAcc, currSpeed, dtmGPS, 1,"true"
        )

        // Replies appear only as toasts, so they still show after the screen has closed.
        RetrofitClient.instance
            .saveIncidentData(incidentRequestData)
            .enqueue(object : Callback<CommonResponse> {
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(applicationContext, t.message, Toast.LENGTH_LONG).show()
                }
                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                    hideLoading()
                    // A code other than 200 or 201 gives the generic toast; a null body or status
                    // does the same.
                    if (response.code() == 200 || response.code() == 201) {
                        val result = response.body()
                        result?.let {
                            result.status?.let { status ->
                                when (status) {
                                    1 -> {
                                        Toast.makeText(
                                            applicationContext,
                                            "SOS Sent Successfully!",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    else -> {
                                        result.message?.let {
                                            Toast.makeText(
                                                applicationContext,
                                                it,
                                                Toast.LENGTH_LONG
                                            ).show()
                                        } ?: also {
                                            Toast.makeText(
                                                applicationContext,
                                                getString(R.string.something_went_wrong),
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }

                                    }
                                }
                            } ?: also {
                                Toast.makeText(
                                    applicationContext,
                                    getString(R.string.something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } ?: also {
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

    /**
     * Suspends the caller while sosDataCheck runs on Dispatchers.Default; callSOSData has already
     * shown the progress bar.
     */
    private suspend fun getInternetDataSOSCheck(context: Context) {
        withContext(Dispatchers.Default) {
            sosDataCheck(context)
        }
    }

}
