/*
 * Formats a millisecond duration as m:ss, or as h:mm:ss once it reaches an hour, for video
 * duration labels.
 */
package com.elvalia.gallerylib.ui.common.extensions

import java.util.concurrent.TimeUnit

fun Long.convertMillisToHHmmSS(): String {
    // Fractions are truncated, so 3,725,400 ms is 3725 s, which is 1 h 2 min 5 s and prints as
    // 1:02:05.
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(this).toInt()

    val hours = totalSeconds / 3600
    val minutes = (totalSeconds - hours * 3600) / 60
    val seconds = totalSeconds - hours * 3600 - minutes * 60

    var videoDurationText = ""

    if (hours > 0) {
        videoDurationText += "$hours"
        videoDurationText += ":"
        if (minutes < 10) {
            videoDurationText += "0"
        }
    }

    // Without hours, minutes stay unpadded, so 65,000 ms gives 1:05.
    videoDurationText += "$minutes"
    videoDurationText += ":"

    if (seconds < 10) {
        videoDurationText += "0"
    }

    videoDurationText += "$seconds"
    return videoDurationText
}
