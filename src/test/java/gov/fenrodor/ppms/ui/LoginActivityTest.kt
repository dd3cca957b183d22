/*
 * Tests LoginActivity's OTP login under Robolectric against a test PPMS server that records every
 * OTP it sends. A single button first requests an OTP for the typed mobile number and then, once
 * the OTP field is enabled, verifies the code typed there. So each test calls requestOtp, waits
 * for that field, and only then calls verify. The tests check refusals and server messages shown
 * in dialogs, and the login values saved to the "OD-PPMS" preferences after a right OTP.
 */
package gov.fenrodor.ppms.ui

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputEditText
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.dialogSaying
import gov.fenrodor.ppms.nextStarted
import gov.fenrodor.ppms.press
import gov.fenrodor.ppms.pressBack
import gov.fenrodor.ppms.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * A field initializer, so JUnit's fresh instance for each test starts a new server with no one
     * logged in.
     */
    private val server = TestHost.start()
    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        // Built in @Before, after the server field exists, so the screen talks to this test's
        // server.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun requestOtp(mobile: String) {
        login.findViewById<TextInputEditText>(R.id.mobileno).setText(mobile)
        // The same button both sends and verifies, so what it does depends on which stage the
        // screen is in.
        login.findViewById<View>(R.id.btnSendOTP).performClick()
    }

    private fun verify(otp: String) {
        login.findViewById<TextInputEditText>(R.id.otpText).setText(otp)
        login.findViewById<View>(R.id.btnSendOTP).performClick()
    }

    @Test
    fun aNumberOfOtherThanTenDigitsIsRefused() {
        // Nine digits: the app refuses this before any request, so the server records no OTP.
        requestOtp("943700000")
        dialogSaying(login.getString(R.string.enter_mobile_number))
        assertTrue(server.sentOtps.isEmpty())
    }

    @Test
    fun aKnownNumberGetsAnOtp() {
        requestOtp("9437000001")
        // The OTP field is enabled only after the server answers the request.
        waitFor("the OTP field") { login.findViewById<View>(R.id.otpText).isEnabled }
        assertEquals("Verify OTP", login.findViewById<TextView>(R.id.txtOTP).text.toString())
        // The number is locked once an OTP is sent, and the button's label changes to "Verify
        // OTP".
        assertFalse(login.findViewById<View>(R.id.mobileno).isEnabled)
        // The server's record of sent OTPs is keyed by mobile number and holds a six-character
        // code.
        assertEquals(6, server.sentOtps["9437000001"]!!.length)
    }

    @Test
    fun anUnknownNumberGetsTheServersMessage() {
        requestOtp("9999999999")
        dialogSaying("This mobile number is not registered.")
    }

    @Test
    fun theRightOtpLogsInAndOpensHome() {
        requestOtp("9437000004")
        waitFor("the OTP field") { login.findViewById<View>(R.id.otpText).isEnabled }
        // The code is read from the server, since the test has no SMS.
        verify(server.sentOtps["9437000004"]!!)
        waitFor("the home screen") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, login.nextStarted())
        // Mode 0 is MODE_PRIVATE.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("OD-PPMS", 0)
        // The number ending in 4 logs in as user 4, whose booth is 2.
        assertEquals(4, prefs.getInt("USER_ID", 0))
        assertTrue(prefs.getBoolean("IS_LOGGED_IN", false))
        assertTrue(prefs.getBoolean("IS_INCIDENT_ADD_ACCESS", false))
        assertTrue(prefs.getBoolean("IS_OFFICER_BOOTH", false))
        assertTrue(prefs.getBoolean("BOOTH_STATUS", false))
        assertEquals(2, prefs.getInt("BOOTH_ID", 0))
    }

    @Test
    fun aWrongOtpShowsTheServersMessage() {
        requestOtp("9437000001")
        waitFor("the OTP field") { login.findViewById<View>(R.id.otpText).isEnabled }
        // Picks a six-digit code that differs from the one the server sent, so the code is always
        // wrong.
        verify(if (server.sentOtps["9437000001"] == "123456") "654321" else "123456")
        dialogSaying("The OTP is wrong or has expired.")
        // A wrong code leaves the user on the login screen.
        assertFalse(login.isFinishing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        login.pressBack()
        val ask = dialogSaying("Are you sure you want to exit application?")
        ask.press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(login.isFinishing)
    }
}
