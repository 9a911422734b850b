/*
 * Uses a progress-type filter value as the threshold of a GPUImageLuminanceThresholdFilter.
 * isSatisfyBy matches only that filter type, and update converts the value with
 * GPUImageFilterUpdaterHelper from the metadata model before setting it.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter

class LuminanceThresholdFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageLuminanceThresholdFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Other FilterValue kinds are ignored. The conversion runs before the type check, so it
        // happens even when the filter does not match.
        if (filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            when (gpuImageFilter) {
                is GPUImageLuminanceThresholdFilter -> {
                    gpuImageFilter.setThreshold(progress)
                }
            }
        }
    }
}
