/*
 * Checks when the notification-permission dialog appears and what its positive button does, using
 * plain activities built by launch. The first test shows the dialog and accepts it. It then reads
 * the permission request the activity recorded and checks that a second call, even on a new
 * activity, shows no dialog. The second test grants POST_NOTIFICATIONS first and expects no dialog
 * at all.
 */
package com.elvalia.dialogslib.notificationpermission

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionHelperTest {

    @Test
    fun theDialogShowsOnceAndAllowAsksForThePermission() {
        val activity = launch()
        NotificationPermissionHelper.showNotificationPermissionDialog(activity = activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so any work the click posted has run before the request is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The request carries the helper's own request code, which an activity's result callback
        // would match on.
        assertEquals(NotificationPermissionHelper.REQUEST_NOTIFICATION_PERMISSION, request.requestCode)

        // reset clears the recorded dialogs, so a null latest dialog afterwards means the second
        // call showed none.
        ShadowDialog.reset()
        NotificationPermissionHelper.showNotificationPermissionDialog(activity = launch())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun noDialogWhenNotificationsAreAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationPermissionHelper.showNotificationPermissionDialog(activity = launch())
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun launch() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
}
