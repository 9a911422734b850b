/*
 * Maps a Progress value through the filter's metadata, mirrors the result across the metadata's
 * min and max, and feeds it into an FBOGPUImageRainFilter as its time. Non-Progress values and
 * filters of another type are ignored.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageRainFilter

class RainFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageRainFilter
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

                // Inverted within the [min, max] range
                val time = (filterMetaDataModel.maxValue - (gpuImageProgress - filterMetaDataModel.minValue))

                // Worked example: with minValue 0 and maxValue 1, a mapped 0.25 gives time 0.75,
                // so a progress at minValue yields maxValue, and a progress at maxValue yields
                // minValue.
                if (gpuImageFilter is FBOGPUImageRainFilter) {
                    gpuImageFilter.setTime(time)
                }
            }
        }
    }
}
