/*
 * Applies a progress-type filter value as the opacity of a GPUImageOpacityGrayscaleFilter.
 * isSatisfyBy reports whether a filter is that type, and update converts the value with
 * GPUImageFilterUpdaterHelper before setting it.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityGrayscaleFilter

class GrayScaleFilterUpdater :GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageOpacityGrayscaleFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only FilterValue.Progress is handled. Other value kinds, a null filter or any other
        // filter class leave everything unchanged.
        if(filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            when (gpuImageFilter) {
                is GPUImageOpacityGrayscaleFilter -> {
                    gpuImageFilter.setOpacity(progress)
                }
            }
        }
    }

}
