/*
 * Sets the opacity of a GPUImageOpacityMultiplyBlendFilter from a progress-type filter value.
 * isSatisfyBy reports whether a filter is that type so a caller can pick this updater, and update
 * converts the value with GPUImageFilterUpdaterHelper first.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityMultiplyBlendFilter

class MultiplyFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageOpacityMultiplyBlendFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only FilterValue.Progress is handled. Any other value kind, a null filter or another
        // filter class leaves the blend unchanged.
        if (filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            when (gpuImageFilter) {
                is GPUImageOpacityMultiplyBlendFilter -> {
                    gpuImageFilter.setOpacity(progress)
                }
            }
        }
    }
}
