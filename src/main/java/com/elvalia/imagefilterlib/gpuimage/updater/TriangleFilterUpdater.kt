/*
 * Feeds a progress value, converted through the filter's metadata, into
 * FBOGPUImageTriangleFilter.setProgress; isSatisfyBy recognises that filter by type and update
 * applies the value only for Progress inputs.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageTriangleFilter

class TriangleFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        // False for null or for any filter that is not this type or a subclass of it.
        return gpuImageFilter is FBOGPUImageTriangleFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        if (filterValue is FilterValue.Progress) {
            val progressValue = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                filterMetaDataModel = filterMetaDataModel,
                filterValue = filterValue
            )

            // update checks the type itself, so it does not rely on isSatisfyBy having been called
            // first.
            if (gpuImageFilter is FBOGPUImageTriangleFilter) {
                gpuImageFilter.setProgress(progressValue)
            }
        }
    }
}
