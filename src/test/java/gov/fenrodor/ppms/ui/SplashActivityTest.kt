/*
 * Robolectric tests that the package's launch intent opens SplashActivity and that, after
 * Constants.SPLASH_TIMEOUT, it starts LoginActivity, or MainActivity when IS_LOGGED_IN is set in
 * the OD-PPMS preferences.
 */
package gov.fenrodor.ppms.ui

import android.os.Looper
import androidx.core.content.edit
import gov.fenrodor.ppms.TestHost
import gov.fenrodor.ppms.nextStarted
import gov.fenrodor.ppms.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    init {
        // JUnit makes a new instance for each test, so TestHost is started afresh for every one.
        TestHost.start()
    }

    /** The launcher the manifest names, after its splash time. */
    private fun nextAfterSplash(): String? {
        val launch = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage("gov.fenrodor.ppms")!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // Idling to 100 ms short of the timeout and finding nothing started shows that the splash
        // waits its full time before moving on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_TIMEOUT - 100))
        assertNull(splash.nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return splash.nextStarted()
    }

    @Test
    fun theSplashLeadsToLoginWhenNoOneIsLoggedIn() {
        assertEquals(LoginActivity::class.java.name, nextAfterSplash())
    }

    @Test
    fun theSplashLeadsHomeWhenLoggedIn() {
        // Written before nextAfterSplash builds the activity, so the value is already in place
        // when the splash runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("OD-PPMS", 0).edit { putBoolean("IS_LOGGED_IN", true) }
        assertEquals(MainActivity::class.java.name, nextAfterSplash())
    }
}
