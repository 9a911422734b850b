/*
 * Drives a posterize filter from a Progress value. GPUImageFilterUpdaterHelper maps the raw value
 * through the filter's metadata, and the result is passed on as a color-level count. isSatisfyBy
 * and update check for the same type, so update does nothing for null or for any other filter.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter

/**
 * Updater for [GPUImagePosterizeFilter].
 */
class PosterizeFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImagePosterizeFilter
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
                if (gpuImageFilter is GPUImagePosterizeFilter) {
                    // setColorLevels takes an Int, so toInt() truncates toward zero: a mapped 7.9
                    // sets 7 levels and 0.6 sets 0.
                    gpuImageFilter.setColorLevels(gpuImageProgress.toInt())
                }
            }
        }
    }
}
