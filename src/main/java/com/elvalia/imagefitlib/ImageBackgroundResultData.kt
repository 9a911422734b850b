/*
 * Groups a possibly null bitmap and background model with an aspect ratio that is always required.
 */
package com.elvalia.imagefitlib

import android.graphics.Bitmap
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel

data class ImageBackgroundResultData(
    val bitmap: Bitmap?,
    val backgroundModel: BackgroundModel?,
    val aspectRatio: AspectRatio
)
