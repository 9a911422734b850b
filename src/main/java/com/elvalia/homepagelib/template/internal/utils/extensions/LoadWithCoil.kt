@file:JvmName("LoadWithCoilKt")

package com.elvalia.homepagelib.template.internal.utils.extensions

import android.content.Context
import coil.request.ImageResult
import com.elvalia.homepagelib.template.internal.ui.common.MediaState

/**
 * [MediaState.loadWithCoil] called with the media as an argument.
 */
suspend fun loadWithCoil(mediaState: MediaState, context: Context): ImageResult =
    mediaState.loadWithCoil(context)
