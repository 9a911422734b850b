@file:JvmName("HomePageInitializerKt")

package com.elvalia.homepagelib.initializer

// region Constants
private const val TAG = "HomePageInitializer"
// endregion
