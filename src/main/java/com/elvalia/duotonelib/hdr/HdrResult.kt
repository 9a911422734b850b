/*
 * Progress states for HDR filtering: running, completed with the filtered bitmap and mask (the
 * edited mask defaults to null), or failed.
 */
package com.elvalia.duotonelib.hdr

import android.graphics.Bitmap

sealed class HdrResult {

    object Running : HdrResult()

    class Completed(
        val hdrAppliedBitmap: Bitmap?,
        val maskBitmap: Bitmap?,
        var editedMaskBitmap: Bitmap? = null,
        val maskFilePath: String
    ) : HdrResult()

    class Error(val throwable: Throwable) : HdrResult()
}
