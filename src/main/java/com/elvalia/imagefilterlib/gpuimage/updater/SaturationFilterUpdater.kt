/*
 * Turns a Progress value into a saturation setting. GPUImageFilterUpdaterHelper maps the value
 * using the metadata model, and the result is written with setSaturation. No clamping is applied
 * here, so the number that reaches the filter is exactly what the helper returns.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * Updater for [GPUImageSaturationFilter].
 */
class SaturationFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageSaturationFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only the Progress branch exists, so other FilterValue subtypes leave saturation at its
        // current value.
        when (filterValue) {
            is FilterValue.Progress -> {
                val gpuImageProgress = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                    filterMetaDataModel,
                    filterValue
                )

                if (gpuImageFilter is GPUImageSaturationFilter) {
                    gpuImageFilter.setSaturation(gpuImageProgress)
                }
            }
        }
    }
}
