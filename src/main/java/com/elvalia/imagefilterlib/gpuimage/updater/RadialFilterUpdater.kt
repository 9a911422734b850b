/*
 * Feeds Progress values into an FBOGPUImageRadialFilter after GPUImageFilterUpdaterHelper maps
 * them with the filter's metadata. The mapped number goes to setProgress unchanged. update checks
 * the filter type itself, so calling it with null or a different filter has no effect.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageRadialFilter

class RadialFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageRadialFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Any FilterValue other than Progress skips the when entirely and leaves the filter as it
        // was.
        when (filterValue) {
            is FilterValue.Progress -> {
                val gpuImageProgress = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                    filterMetaDataModel,
                    filterValue
                )

                if (gpuImageFilter is FBOGPUImageRadialFilter) {
                    gpuImageFilter.setProgress(gpuImageProgress)
                }
            }
        }
    }
}
