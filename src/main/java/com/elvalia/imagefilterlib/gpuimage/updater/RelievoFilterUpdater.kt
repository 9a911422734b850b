/*
 * Routes Progress values to an FBOGPUImageRelievoFilter by mapping them with the filter's metadata
 * and passing the result unchanged to setProgress. Other FilterValue kinds fall through the when
 * with no effect.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageRelievoFilter

class RelievoFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageRelievoFilter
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

                // This is the same type test as isSatisfyBy, so a caller that skips isSatisfyBy
                // still cannot push the value into a different filter; null simply does nothing.
                if (gpuImageFilter is FBOGPUImageRelievoFilter) {
                    gpuImageFilter.setProgress(gpuImageProgress)
                }
            }
        }
    }
}
