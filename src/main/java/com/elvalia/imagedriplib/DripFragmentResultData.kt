package com.elvalia.imagedriplib

import android.graphics.Bitmap

/**
 * What apply hands to the host: the photo with its drip and background.
 */
data class DripFragmentResultData(
    val bitmap: Bitmap,
    val rewardResultModel: Any?
)
