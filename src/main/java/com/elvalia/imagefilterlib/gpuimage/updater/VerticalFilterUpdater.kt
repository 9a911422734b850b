/*
 * Feeds a progress value, converted through the filter's metadata, into
 * FBOGPUImageVerticalFilter.setProgress; isSatisfyBy selects the filter by type and update applies
 * only Progress values.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageVerticalFilter

class VerticalFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageVerticalFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Other FilterValue kinds fall through with no effect.
        if (filterValue is FilterValue.Progress) {
            // The filter receives this converted value, not the raw progress.
            val progressValue = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                filterMetaDataModel = filterMetaDataModel,
                filterValue = filterValue
            )

            // A null or mismatched filter is skipped without error rather than cast.
            if (gpuImageFilter is FBOGPUImageVerticalFilter) {
                gpuImageFilter.setProgress(progressValue)
            }
        }
    }
}
