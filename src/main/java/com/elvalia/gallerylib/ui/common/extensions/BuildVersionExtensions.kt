/*
 * Named checks of the running Android API level, used to pick which storage permissions apply.
 */
package com.elvalia.gallerylib.ui.common.extensions

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun is14OrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
fun is13OrHigher()  = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * True for API 29 (Q) and every lower level.
 */
fun isBelow11() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
