package com.elvalia.android_core.extensions

import android.app.Activity
import android.widget.Toast

/**
 * Display toast on main thread
 *
 * @param message The message to be displayed
 * @param duration Default is [Toast.LENGTH_SHORT], or pass [Toast.LENGTH_LONG]
 */
fun Activity.toast(message: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Posts to the UI thread from other threads; runs at once if already there.
    runOnUiThread {
        Toast
            .makeText(this, message, duration)
            .show()
    }
}
