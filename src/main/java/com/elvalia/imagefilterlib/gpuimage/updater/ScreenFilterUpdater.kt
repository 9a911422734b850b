/*
 * Sets the opacity of a screen blend from a Progress value. The value is mapped with the metadata
 * by GPUImageFilterUpdaterHelper and passed to setOpacity. Nothing happens for non-Progress
 * values, or when the filter is not a GPUImageOpacityScreenBlendFilter.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityScreenBlendFilter

/**
 * Updater for [GPUImageOpacityScreenBlendFilter].
 */
class ScreenFilterUpdater : GPUImageFilterUpdater {

    /**
     * Matches only GPUImageOpacityScreenBlendFilter instances; a null filter returns false.
     */
    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageOpacityScreenBlendFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        when (filterValue) {
            is FilterValue.Progress -> {
                val gpuImageProgress = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                    filterMetaDataModel,
                    filterValue
                )

                // The smart cast is needed because update accepts any nullable GPUImageFilter; a
                // wrong filter type or null leaves the blend untouched rather than failing.
                if (gpuImageFilter is GPUImageOpacityScreenBlendFilter) {
                    gpuImageFilter.setOpacity(gpuImageProgress)
                }
            }
        }
    }
}
