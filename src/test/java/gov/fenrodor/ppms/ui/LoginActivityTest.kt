package gov.fenrodor.ppms.ui

import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import gov.fenrodor.ppms.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun aNumberOfOtherThanTenDigitsIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputEditText>(R.id.mobileno).setText("987654321")
        login.findViewById<android.view.View>(R.id.btnSendOTP).performClick()
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(login.getString(R.string.enter_mobile_number), alert.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
