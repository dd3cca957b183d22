/*
 * Runs a two-step phone login: the user enters a 10-digit number and asks the server for a
 * one-time code, then types the 6-digit code and has it checked. A single Send button does both
 * steps, and the otpRequested flag picks which call it makes. Network replies change that flag
 * together with the enabled fields and visible buttons, so the form shows the current step. Each
 * tap first checks connectivity off the main thread in getInternetDataCheckOTP, then starts the
 * Retrofit call back on the main thread. A verified reply has its user and access data written to
 * shared preferences, then MainActivity opens and this screen finishes.
 */
package gov.fenrodor.ppms.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.fenrodor.ppms.network.RetrofitClient
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.databinding.ActivityLoginBinding
import gov.fenrodor.ppms.model.login.OTPCheckRequest
import gov.fenrodor.ppms.model.login.OTPCheckResponse
import gov.fenrodor.ppms.model.login.OTPRequestData
import gov.fenrodor.ppms.model.login.OTPResponseData
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity:  AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Picks the step for the Send button: false requests a new code for the number, true sends the
     * typed code for verification. It is set true only after a request reply with status 1.
     */
    var otpRequested = false
    /**
     * Coroutines launched here run on the main thread, so getInternetDataCheckOTP must switch away
     * itself for the connectivity check.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the current resend countdown so that setResendActive can cancel it before starting a
     * new one.
     */
    private var buttonTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The OnBackInvokedDispatcher callback exists only from API 33; older versions route back
        // presses through the AndroidX dispatcher. Both paths ask for confirmation in confirmExit
        // rather than closing at once.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                confirmExit()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        confirmExit()
                    }
                })
        }
        init()
    }

    private fun init() {
        // Starting state: only the number can be edited, and only Send is shown.
        binding.btnResetOTP.visibility = View.GONE
        binding.btnResendOTP.visibility = View.GONE
        binding.otpText.isEnabled = false

        binding.mobileno.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The keyboard is hidden only when the length is exactly 10, the same length the
                // Send handler accepts.
                if (s?.length == 10) {
                    hideKeyboard()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.otpText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Hides the keyboard once the code reaches 6 characters, the length the Send
                // handler expects in the verify step.
                if (s?.length == 6) {
                    hideKeyboard()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnSendOTP.setOnClickListener {
            // Any number that is not exactly 10 characters stops here, in both steps, before any
            // network call.
            if(binding.mobileno.text.toString().length != 10){
                openAlertDialog(getString(R.string.enter_mobile_number),getString(R.string.alert_head))
            }
            else{
                if(otpRequested){
                    // In the verify step, codes shorter than 6 are refused. For example, "12345"
                    // shows the alert and no call is made, while "123456" goes on.
                    if(binding.otpText.text.toString().length < 6){
                        openAlertDialog("Please enter proper 6 digit OTP!!",getString(R.string.alert_head))
                        return@setOnClickListener
                    }
                }
                // The spinner stays up until a reply, a failure or the no-connection branch calls
                // hideLoading.
                showLoading()
                uiScope.launch {
                    getInternetDataCheckOTP(applicationContext)
                }
            }
        }

        binding.btnResendOTP.setOnClickListener {
            // Clearing the flag before callOnClick makes the Send handler skip the code-length
            // check and request a new code for the same, still validated, number.
            binding.otpText.setText("")
            otpRequested = false
            binding.btnSendOTP.callOnClick()
        }

        binding.btnResetOTP.setOnClickListener {
            // Puts the form back to its starting state, so the next Send tap requests a code
            // again.
            binding.otpText.setText("")
            binding.mobileno.setText("")
            binding.otpText.isEnabled = false
            binding.mobileno.isEnabled = true
            binding.txtOTP.text = "Request OTP"
            binding.btnResetOTP.visibility = View.GONE
            binding.btnResendOTP.visibility = View.GONE
            otpRequested = false
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    suspend fun getInternetDataCheckOTP(context: Context) {
        // The connectivity check runs on Dispatchers.Default. The UI work and the Retrofit call
        // are then moved back to Dispatchers.Main, because views can only be touched on the main
        // thread.
        withContext(Dispatchers.Default) {
            if (CommonUtilities.hasInternetConnected(context)) {
                withContext(Dispatchers.Main) {
                    // The flag is read when the check ends, not when the button was tapped.
                    if(otpRequested){
                        sendOTPService()
                    }else{
                        sendOTPRequest()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    openAlertDialog(getString(R.string.active_internet_required),getString(R.string.alert_head))
                }
            }
        }
    }

    fun sendOTPRequest() {
        val number = binding.mobileno.text.toString()
        val loginRequestData = OTPRequestData(number)
        // The call is asynchronous; on Android, Retrofit delivers both callbacks on the main
        // thread, so they update views directly.
        RetrofitClient.instance.sendOTP(loginRequestData).enqueue(object  : Callback<OTPResponseData>{
            // Reached when no usable reply arrives, for example on a network error. The whole form
            // returns to the request step and the error text is shown as a toast.
            override fun onFailure(call: Call<OTPResponseData>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext,t.message,Toast.LENGTH_LONG).show()
                binding.otpText.isEnabled = false
                binding.otpText.setText("")
                binding.mobileno.isEnabled = true
                binding.btnSendOTP.visibility = View.VISIBLE
                binding.txtOTP.text = "Request OTP"
                binding.btnResetOTP.visibility = View.GONE
                binding.btnResendOTP.visibility = View.GONE
                otpRequested = false
                openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
            }

            override fun onResponse(call: Call<OTPResponseData>, response: Response<OTPResponseData>) {
                hideLoading()
                // Only 200 and 201 count as success; any other status code goes to the else
                // branch.
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let {
                            // A body status of 1 means the code was sent; any other value shows
                            // the server's message, or a not-verified text when there is none, and
                            // leaves the form as it was.
                            if(it == 1){
                                Toast.makeText(
                                    applicationContext, "OTP Requested Successfully!!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Moves the form to the verify step and starts the resend
                                // countdown.
                                checkAndSendOTP(response.body()!!)
                            }else{
                                response.body()?.message?.let { message ->
                                    hideLoading()
                                    openAlertDialog(message,getString(R.string.alert_head))
                                } ?: run {
                                    hideLoading()
                                    openAlertDialog(getString(R.string.mobile_not_verified),getString(R.string.alert_head))
                                }
                            }
                        } ?: run {
                            // A body without a status is treated like a failed request.
                            hideLoading()
                            openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
                        }
                    } ?: run {
                        hideLoading()
                        openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
                    }
                } else {
                    // An unsuccessful status code locks the code field again and unlocks the
                    // number, so the final line below sets the flag to false.
                    hideLoading()
                    binding.otpText.isEnabled = false
                    binding.otpText.setText("")
                    binding.mobileno.isEnabled = true
                    binding.btnSendOTP.visibility = View.VISIBLE
                    openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
                }
                // The send button follows the form: a resend that was refused leaves the OTP sent
                // before to be verified.
                otpRequested = binding.otpText.isEnabled
            }
        })
    }

    private fun checkAndSendOTP(body: OTPResponseData) {
        // The number is locked so that the code is verified against the same number it was sent
        // to.
        binding.mobileno.isEnabled = false
        binding.otpText.isEnabled = true
        binding.txtOTP.text = "Verify OTP"
        binding.btnResetOTP.visibility = View.VISIBLE
        binding.btnResendOTP.visibility = View.VISIBLE
        // Resend stays disabled until the timer in setResendActive fires
        binding.btnResendOTP.isEnabled = false
        setResendActive()
        // The next Send tap now verifies the typed code instead of requesting a new one.
        otpRequested = true
    }

    fun sendOTPService() {
        // Both values are read from the fields at call time, so the number is the locked one set
        // in checkAndSendOTP.
        val number = binding.mobileno.text.toString()
        val otp = binding.otpText.text.toString()
        val loginRequestData = OTPCheckRequest(number,otp)
        RetrofitClient.instance.checkOTP(loginRequestData).enqueue(object  : Callback<OTPCheckResponse>{
            // Any failure while verifying discards the code and returns to the request step, so a
            // fresh code must be requested.
            override fun onFailure(call: Call<OTPCheckResponse>, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext,t.message,Toast.LENGTH_LONG).show()
                binding.otpText.isEnabled = false
                binding.otpText.setText("")
                binding.mobileno.isEnabled = true
                binding.btnSendOTP.visibility = View.VISIBLE
                binding.txtOTP.text = "Request OTP"
                binding.btnResetOTP.visibility = View.GONE
                binding.btnResendOTP.visibility = View.GONE
                otpRequested = false
                openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
            }

            override fun onResponse(call: Call<OTPCheckResponse>, response: Response<OTPCheckResponse>) {
                hideLoading()
                if (response.code() == 200 || response.code() == 201) {
                    response.body()?.let {
                        it.status?.let {
                            // Status 1 means the code matched; checkAndSaveData then stores the
                            // session and leaves this screen.
                            if(it == 1){
                                checkAndSaveData(response.body()!!)
                            }else{
                                // A rejected code only shows an alert. The flag stays true and the
                                // field stays enabled, so the user can correct the code and tap
                                // Send again.
                                response.body()?.message?.let { message ->
                                    openAlertDialog(message,getString(R.string.alert_head))
                                } ?: run {
                                    openAlertDialog(getString(R.string.otp_not_verified),getString(R.string.alert_head))
                                }
                            }
                        } ?: run {
                            openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
                        }
                    } ?: run {
                        openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
                    }
                } else {
                    // An unsuccessful status code during verification resets the form fully to the
                    // request step, including hiding Reset and Resend.
                    binding.otpText.isEnabled = false
                    binding.otpText.setText("")
                    binding.mobileno.isEnabled = true
                    binding.btnSendOTP.visibility = View.VISIBLE
                    binding.txtOTP.text = "Request OTP"
                    binding.btnResetOTP.visibility = View.GONE
                    binding.btnResendOTP.visibility = View.GONE
                    otpRequested = false
                    openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
                }
            }
        })
    }

    private fun checkAndSaveData(body: OTPCheckResponse) {
        // The session is saved only when the reply carries a user_id; without one, the form goes
        // back to the request step.
        body.post?.user_id?.let { userId ->
            val sharedPreference = getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)
            sharedPreference.run {
                // Every value below is written through one editor; the core-ktx edit helper
                // applies the whole batch at the end of the block.
                edit {
                    putInt("USER_ID", userId)
                    putString("USER_NAME", body.post?.user_name)
                    putString("NUMBER", binding.mobileno.text.toString())
                    /*put All Access Data in Preference*/
                    body.post?.desg_id?.let { putInt("DESG_ID", it) }
                    body.post?.role_id?.let { putInt("ROLE_ID", it) }
                    body.post?.is_all_track_access?.let { putBoolean("IS_ALL_TRACK_ACCESS", it) }
                    body.post?.is_mobile_track_access?.let { putBoolean("IS_MOBILE_TRACK_ACCESS", it) }
                    body.post?.is_incident_add_access?.let { putBoolean("IS_INCIDENT_ADD_ACCESS", it) }
                    body.post?.is_incident_view_access?.let { putBoolean("IS_INCIDENT_VIEW_ACCESS", it) }
                    body.post?.is_alert_access?.let { putBoolean("IS_ALERT_ACCESS", it) }
                    body.post?.is_booth_officer?.let {
                        // The server sends this flag as a string: only "t" stores true, and any
                        // other non-null value stores false.
                        if(it == "t"){
                            putBoolean("IS_OFFICER_BOOTH",true)
                        }else{
                            putBoolean("IS_OFFICER_BOOTH",false)
                        }
                    }
                    body.post?.booth_id?.let { putInt("BOOTH_ID", it) }
                    body.post?.is_booth_dp_status?.let {
                        if(it == "t"){
                            putBoolean("BOOTH_STATUS",true)
                        }else{
                            putBoolean("BOOTH_STATUS",false)
                        }
                    }
                    // Written in the same batch as the user data, so the logged-in flag is applied
                    // together with it.
                    putBoolean("IS_LOGGED_IN", true)
                }
            }
            Toast.makeText(
                applicationContext, "Login Successful!!",
                Toast.LENGTH_SHORT
            ).show()
            // Finishing after starting MainActivity removes this screen from the back stack, so
            // Back does not return to the login form.
            val i = Intent(this@LoginActivity, MainActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.slide_in_left,R.anim.no_animation)
            finish()
        } ?: kotlin.run {
            // The Reset and Resend buttons keep their current visibility here; only the fields,
            // label and flag are reset.
            openAlertDialog(getString(R.string.something_went_wrong),getString(R.string.alert_head))
            binding.otpText.isEnabled = false
            binding.otpText.setText("")
            binding.mobileno.isEnabled = true
            binding.btnSendOTP.visibility = View.VISIBLE
            binding.txtOTP.text = "Request OTP"
            otpRequested = false
        }
    }

    private fun showLoading() {
        binding.progressBar.pgBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.progressBar.pgBar.visibility = View.GONE
    }

    fun openAlertDialog(messageText : String, titleText : String) {
        // A reply can come after the screen has gone, when no dialog can be shown on it.
        if (isFinishing || isDestroyed) return
        // Not cancelable, so only the OK button closes the dialog.
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(messageText).setCancelable(false).setPositiveButton(getString(R.string.ok_text)) { dialog, id -> dialog.dismiss() }
        val alert: AlertDialog = dialogBuilder.create()
        alert.setTitle(titleText)
        alert.show()
    }

    private fun confirmExit() {
        // Only the positive button finishes the activity; Cancel just closes the dialog and stays
        // on the login form.
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("Are you sure you want to exit application?")
            .setCancelable(false).setIcon(android.R.drawable.ic_lock_power_off)
            .setPositiveButton(getString(R.string.proceed_text)) { dialog, id ->
                overridePendingTransition(R.anim.no_animation,R.anim.fade_out)
                finish()
            }.setNegativeButton(getString(R.string.cancel_text)) { dialog, id -> dialog.dismiss() }
        val alert: AlertDialog = dialogBuilder.create()
        alert.setTitle("Logout")
        alert.show()
    }

    private fun setResendActive() {
        // Only the latest request's timer enables resend: an earlier one is cancelled.
        buttonTimer?.cancel()
        // A Timer runs its task on its own background thread, so the button change is posted back
        // with runOnUiThread.
        buttonTimer = Timer()
        buttonTimer!!.schedule(object : TimerTask() {
            override fun run() {
                this@LoginActivity.runOnUiThread {
                    binding.btnResendOTP.isEnabled = true
                }
            }
        },60000)
    }
}
