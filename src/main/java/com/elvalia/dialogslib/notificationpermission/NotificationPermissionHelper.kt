/*
 * Shows a dialog that leads to the system notification permission request, at most once as long as
 * the private preferences file keeps its flag, and only where the permission exists and is not yet
 * held. The flag is written before the dialog appears, so the dialog counts as shown whatever the
 * user picks.
 */
package com.elvalia.dialogslib.notificationpermission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.elvalia.android_core.permission.isPermissionGranted
import com.elvalia.dialogslib.R

/**
 * Explains once why the app posts notifications and, when the user agrees, asks for the
 * permission (Android 13 and later).
 */
object NotificationPermissionHelper {

    private const val PREFERENCES_NAME = "dialogslib_notification_permission"
    private const val KEY_DIALOG_SHOWN = "dialogShown"

    /** Outside the ranges of the callers' own permission requests. */
    const val REQUEST_NOTIFICATION_PERMISSION = 300

    fun showNotificationPermissionDialog(activity: Activity) {
        // Before Android 13, POST_NOTIFICATIONS is not a runtime permission, so there is nothing
        // to ask; a permission already granted needs no dialog either.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            || isPermissionGranted(activity, Manifest.permission.POST_NOTIFICATIONS)
        ) {
            return
        }
        val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        if (preferences.getBoolean(KEY_DIALOG_SHOWN, false)) {
            return
        }
        // Marked before showing, so dismissing the dialog or tapping not now still keeps it from
        // coming back; apply writes asynchronously.
        preferences.edit().putBoolean(KEY_DIALOG_SHOWN, true).apply()
        AlertDialog.Builder(activity)
            .setTitle(R.string.dialogslib_notification_permission_title)
            .setMessage(R.string.dialogslib_notification_permission_message)
            .setPositiveButton(R.string.dialogslib_notification_permission_allow) { _, _ ->
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_NOTIFICATION_PERMISSION
                )
            }
            .setNegativeButton(R.string.dialogslib_notification_permission_not_now, null)
            .show()
    }
}
