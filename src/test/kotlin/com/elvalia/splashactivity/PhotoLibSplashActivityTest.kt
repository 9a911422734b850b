/*
 * Runs a PhotoLibSplashActivity subclass under Robolectric with its main looper paused. The next
 * screen must start only once the splash time has passed on the looper's clock. It must carry the
 * launch intent's data and extras plus a true SPLASH_SHOWED_KEY flag, and the splash must then be
 * finishing.
 */
package com.elvalia.splashactivity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoLibSplashActivityTest {

    /**
     * Gives the splash a concrete next screen to start; only its class name is compared later.
     */
    class SplashActivity : PhotoLibSplashActivity() {
        override fun getNextActivityClass(): Class<*> = AppCompatActivity::class.java
    }

    @Test
    fun afterTheSplashTheNextScreenOpensWithTheLaunchDataAndExtras() {
        val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/filter")).putExtra("source", "push")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent).setup().get()
        // Runs what is already due without moving the clock, so nothing delayed by the splash may
        // have started yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // Advancing the clock by exactly the splash duration makes the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhotoLibSplashActivity.SPLASH_DURATION_MS))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AppCompatActivity::class.java.name, next.component!!.className)
        assertEquals(launchIntent.data, next.data)
        assertEquals("push", next.getStringExtra("source"))
        assertTrue(next.getBooleanExtra(PhotoLibSplashActivity.SPLASH_SHOWED_KEY, false))
        assertTrue(splash.isFinishing)
    }
}
