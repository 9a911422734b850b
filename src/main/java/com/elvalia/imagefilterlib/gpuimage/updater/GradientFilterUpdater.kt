/*
 * Feeds a progress-type filter value into the time setting of an FBOGPUImageGradientFilter.
 * GPUImageFilterUpdaterHelper first converts the value using its metadata, and isSatisfyBy lets a
 * caller pick this updater for that filter type.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageGradientFilter

class GradientFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageGradientFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Non-progress values are ignored. The value is converted before the type check, so a
        // mismatched filter still costs one helper call.
        if (filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            when (gpuImageFilter) {
                is FBOGPUImageGradientFilter -> {
                    gpuImageFilter.setTime(progress)
                }
            }
        }
    }
}
