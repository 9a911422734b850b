/*
 * Moves a Progress value onto an FBOGPUImageScanLineFilter through setProgress, once
 * GPUImageFilterUpdaterHelper has mapped it with the filter's metadata. isSatisfyBy and update
 * agree on the accepted type, and update quietly skips null or any other filter.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageScanLineFilter

class ScanLineFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageScanLineFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        when (filterValue) {
            is FilterValue.Progress -> {
                // Mapping happens before the type check, so it is evaluated on every Progress
                // call, whether the filter matches or not.
                val gpuImageProgress = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                    filterMetaDataModel,
                    filterValue
                )

                if (gpuImageFilter is FBOGPUImageScanLineFilter) {
                    gpuImageFilter.setProgress(gpuImageProgress)
                }
            }
        }
    }
}
