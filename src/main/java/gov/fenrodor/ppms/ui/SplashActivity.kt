package gov.fenrodor.ppms.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.utils.Constants

/**
 * The launcher. The splash stays for SPLASH_TIMEOUT, then an officer who is logged in goes to the
 * home screen and anyone else to the login screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Photos and videos of incident reports go to the app's own files (xml/provider_paths).
        Constants.TARGET_IMAGE_PATH = filesDir.path
        Handler(Looper.getMainLooper()).postDelayed({
            val isLoggedIn = getSharedPreferences("OD-PPMS", MODE_PRIVATE).getBoolean("IS_LOGGED_IN", false)
            startActivity(Intent(this, if (isLoggedIn) MainActivity::class.java else LoginActivity::class.java))
            overridePendingTransition(R.anim.slide_in_left, R.anim.no_animation)
            finish()
        }, Constants.SPLASH_TIMEOUT)
    }
}
