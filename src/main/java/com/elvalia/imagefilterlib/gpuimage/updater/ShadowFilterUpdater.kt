/*
 * Adjusts the shadows setting of a GPUImageShadowFilter from a Progress value, after
 * GPUImageFilterUpdaterHelper maps it with the filter's metadata. Only Progress values are acted
 * on, and only when the filter has that type.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageShadowFilter

class ShadowFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageShadowFilter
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

                // The mapped value reaches setShadows as is; no clamping or scaling is applied
                // here beyond what the helper returns.
                if (gpuImageFilter is GPUImageShadowFilter) {
                    gpuImageFilter.setShadows(gpuImageProgress)
                }
            }
        }
    }
}
