package com.elvalia.collagelib.data.result

import android.content.Intent
import android.os.Bundle
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData

/**
 * What the collage hands back: its photos and the mode it ran in, so the picker reopens with them.
 */
data class CollageResultData(
    val mediaUriList: List<CollageMediaUriData>,
    val isScrapBook: Boolean,
    val isBlur: Boolean
)

object CollageResultDataHelper {
    private const val KEY_SCRAP_BOOK = "collage_result_scrap_book"
    private const val KEY_BLUR = "collage_result_blur"

    fun createResultIntent(resultData: CollageResultData): Intent {
        val bundle = Bundle()
        CollageMultipleImageData(resultData.mediaUriList).writeTo(bundle)
        bundle.putBoolean(KEY_SCRAP_BOOK, resultData.isScrapBook)
        bundle.putBoolean(KEY_BLUR, resultData.isBlur)
        return Intent().putExtras(bundle)
    }

    /** Null when the intent carries no collage result. */
    fun getCollageResultData(intent: Intent?): CollageResultData? {
        val extras = intent?.extras ?: return null
        if (!extras.containsKey(KEY_SCRAP_BOOK)) return null
        return CollageResultData(
            CollageMultipleImageData.readFrom(extras).mediaUriList,
            extras.getBoolean(KEY_SCRAP_BOOK),
            extras.getBoolean(KEY_BLUR)
        )
    }
}
