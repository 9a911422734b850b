package com.elvalia.splashactivity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher's splash: shows the app's name for a moment, then opens [getNextActivityClass] with
 * the launch intent's data and extras, marked as coming from the splash, and closes.
 */
abstract class PhotoLibSplashActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())

    private val openNextActivity = Runnable {
        val nextIntent = Intent(this, getNextActivityClass())
        nextIntent.data = intent.data
        intent.extras?.let { nextIntent.putExtras(it) }
        nextIntent.putExtra(SPLASH_SHOWED_KEY, true)
        startActivity(nextIntent)
        finish()
    }

    abstract fun getNextActivityClass(): Class<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = applicationInfo.loadLabel(packageManager)
            textSize = 28f
            gravity = Gravity.CENTER
        })
        handler.postDelayed(openNextActivity, SPLASH_DURATION_MS)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openNextActivity)
        super.onDestroy()
    }

    companion object {
        /** Read by the next activity (PhotoActivity) to know that the splash was shown. */
        const val SPLASH_SHOWED_KEY = "splashShowed"

        const val SPLASH_DURATION_MS = 1000L
    }
}
