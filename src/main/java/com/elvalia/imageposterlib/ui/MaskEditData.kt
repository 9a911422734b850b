/*
 * Bundles a mask-edit request with an optional source bitmap and an optional segmented bitmap.
 */
package com.elvalia.imageposterlib.ui

import android.graphics.Bitmap
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData

internal data class MaskEditData(
    val maskEditFragmentRequestData: MaskEditFragmentRequestData,
    val sourceBitmap: Bitmap?,
    val segmentedBitmap: Bitmap?
)
