/*
 * Sealed set of variants, each bundling the inputs for one before/after image presentation; a
 * `when` over it can be exhaustive, so adding a variant forces every such `when` to handle it.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter

import android.graphics.Bitmap
import com.elvalia.homepagelib.template.internal.ui.common.MediaState

sealed class BeforeAfterImageViewState {

    /**
     * Nullable placeholder, before and after bitmaps, plus two Long delays.
     */
    data class FadeInFadeOut(
        val placeholderMediaState: Bitmap?,
        val beforeImageMediaState: Bitmap?,
        val afterImageMediaState: Bitmap?,
        val startDelay: Long,
        val reverseDelay: Long
    ) : BeforeAfterImageViewState()

    /**
     * Before and after bitmaps with a divider width given in pixels as a Float.
     */
    data class SlideHalfAndBackWithDivider(
        val beforeImageBitmap: Bitmap?,
        val afterImageBitmap: Bitmap?,
        val dividerWidthInPixel: Float
    ) : BeforeAfterImageViewState()

    /**
     * Combines FadeInFadeOut's bitmaps and delays with a pixel divider width.
     */
    data class SlideHalfAndContinueWithDivider(
        val placeholderMediaState: Bitmap?,
        val beforeImageMediaState: Bitmap?,
        val afterImageMediaState: Bitmap?,
        val dividerWidthInPixel: Float,
        val startDelay: Long,
        val reverseDelay: Long
    ) : BeforeAfterImageViewState()

    /**
     * Holds only the two nullable bitmaps, with no delay or divider settings.
     */
    data class ZoomOutWithCircleMask(
        val beforeImageBitmap: Bitmap?,
        val afterImageBitmap: Bitmap?
    ) : BeforeAfterImageViewState()

    data class ZoomAndSlideWithDivider(
        val beforeImageBitmap: Bitmap?,
        val afterImageBitmap: Bitmap?,
        val dividerWidthInPixel: Float
    ) : BeforeAfterImageViewState()

    /**
     * Uses MediaState values instead of bitmaps, and the foreground list may hold any number of
     * entries, including none.
     */
    data class MultipleImageFadeTransition(
        val placeHolderMediaState: MediaState,
        val backgroundMediaState: MediaState,
        val foregroundMediaStates: List<MediaState>
    ) : BeforeAfterImageViewState()
}
