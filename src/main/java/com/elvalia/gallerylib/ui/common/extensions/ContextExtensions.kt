/*
 * Context helpers for user messages and for a package check. The toast helpers silently do nothing
 * on a null receiver.
 */
package com.elvalia.gallerylib.ui.common.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun Context?.toast(@StringRes message: Int) {
    this?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun Context?.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, message, duration).show() }
}

fun Context?.snackBar(
    rootView: View,
    @StringRes contentRes: Int,
    @StringRes actionRes: Int,
    onActionClicked: () -> Unit
) {
    // The snackbar is shown on rootView even for a null receiver, but then its action does
    // nothing. Text may wrap to five lines.
    Snackbar.make(rootView, contentRes, Snackbar.LENGTH_LONG)
        .setAction(actionRes) { _ -> this?.let { onActionClicked() } }
        .setTextMaxLines(5)
        .show()
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        // A package counts as installed only if it has a launch intent, so an installed package
        // without a launcher entry gives false.
        packageManager.getLaunchIntentForPackage(packageName) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
