package com.elvalia.android_core.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Checks if a VPN connection is currently active.
 *
 * @return true if a VPN connection is active, false otherwise.
 */
@SuppressLint("MissingPermission")
fun Context.isVPNConnected(): Boolean {
    // Throws if the service is unavailable instead of returning false.
    val connectivityManager = getSystemService(ConnectivityManager::class.java)!!
    val networkCapabilities = connectivityManager
        .getNetworkCapabilities(connectivityManager.activeNetwork)
    // False when there is no active network or its capabilities are unavailable.
    return networkCapabilities
        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        ?: false
}
