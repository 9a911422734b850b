/*
 * Sets the line size of a Sobel edge-detection filter from a Progress value, which
 * GPUImageFilterUpdaterHelper first maps through the filter's metadata. Non-Progress values and
 * filters of another type are left alone, matching what isSatisfyBy accepts.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter

class SobelEdgeDetectionFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageSobelEdgeDetectionFilter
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

                // The helper has already run by this point, so its result is computed even when
                // this check fails, and the value is then discarded.
                if (gpuImageFilter is GPUImageSobelEdgeDetectionFilter) {
                    gpuImageFilter.setLineSize(gpuImageProgress)
                }
            }
        }
    }
}
