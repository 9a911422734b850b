package com.elvalia.homepagelib.utils

import android.content.res.Resources

/**
 * The width of the device's screen in pixels.
 */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
