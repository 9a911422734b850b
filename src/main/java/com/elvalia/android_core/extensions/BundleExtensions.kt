/*
 * Reads Parcelable values from a Bundle, choosing from the running SDK level between the
 * class-typed getters and the older untyped ones.
 */
package com.elvalia.android_core.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Android 13 > new ways to get Parcelable values
 * */
@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? {
    // Only SDK levels above TIRAMISU take the class-typed getter; TIRAMISU itself and lower levels
    // use the deprecated untyped call.
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        getParcelable(key)
    }
}

@Suppress("DEPRECATION")
@SuppressLint("ObsoleteSdkInt")
fun <T : Parcelable> Bundle.getParcelableArrayListCompat(
    key: String,
    clazz: Class<out T>
): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, clazz)
    } else {
        getParcelableArrayList(key)
    }
}
