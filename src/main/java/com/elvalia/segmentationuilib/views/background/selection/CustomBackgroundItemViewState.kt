/*
 * Item view state for the custom background category, turning the load result and selection into
 * view visibilities, progress text and an error icon. It overrides all four parent properties, so
 * inherited helpers read the same values through the overridden accessors. The getters recompute
 * on every read, so a change to backgroundLoadResult or isSelected shows on the next bind.
 */
package com.elvalia.segmentationuilib.views.background.selection

import android.view.View
import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.model.BackgroundDataModel

data class CustomBackgroundItemViewState(
    override val backgroundDataModel: BackgroundDataModel,
    override var backgroundLoadResult: BackgroundLoadResult?,
    override var isSelected: Boolean,
    override val backgroundItemViewConfiguration: BackgroundItemViewConfiguration
) : BackgroundItemViewState(
    backgroundDataModel,
    backgroundLoadResult,
    isSelected,
    backgroundItemViewConfiguration
) {

    companion object {
        /**
         * uniques category id
         */
        const val CATEGORY_ID = -96
    }

    /**
     * show loading view for remote data loading process
     */
    val loadingVisibility: Int
        get() {
            // A remote result or selection is required first, so an unselected item with a
            // non-remote result stays GONE even while it loads.
            return if (
                backgroundLoadResult is BackgroundLoadResult.RemoteBackgroundLoadResult ||
                isSelected
            ) {
                if (backgroundLoadResult?.isLoading() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        }

    /**
     * loading progress text
     */
    val loadingText: String
        get() {
            return "%" + backgroundLoadResult?.getProgress()?.toInt()?.toString()
        }

    /**
     * error case for failing remote data loading process
     */
    val errorIconVisibility: Int
        get() {
            // A null result counts as no error, so the icon stays hidden.
            return if (backgroundLoadResult?.isError() == true) View.VISIBLE else View.GONE
        }

    /**
     * get resource error icon drawable resource
     */
    val errorIconDrawable
        get() = backgroundItemViewConfiguration.failedIconRes
}
