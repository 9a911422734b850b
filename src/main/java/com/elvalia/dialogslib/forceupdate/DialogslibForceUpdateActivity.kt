package com.elvalia.dialogslib.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.elvalia.dialogslib.R

/**
 * Asks the user to update the app from the store. Leaving it without updating ends with the
 * result [RESULT_FORCE_UPDATE_CANCELLED], on which the caller closes the app.
 */
class DialogslibForceUpdateActivity : AppCompatActivity(R.layout.activity_dialogslib_force_update) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.requireViewById<View>(window.decorView, R.id.buttonForceUpdate).setOnClickListener { openStorePage() }
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_FORCE_UPDATE_CANCELLED)
            finish()
        }
    }

    private fun openStorePage() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.dialogslib_force_update_no_store, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val RESULT_FORCE_UPDATE_CANCELLED = 110012
    }
}
