/*
 * Drives the highlights setting of a GPUImageHighlightFilter from a progress-type filter value.
 * isSatisfyBy matches only that filter type, and update converts the value through
 * GPUImageFilterUpdaterHelper using the metadata model before applying it.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightFilter

class HightlightFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageHighlightFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Values that are not FilterValue.Progress are dropped without touching the filter, and no
        // error is raised.
        if (filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            when (gpuImageFilter) {
                is GPUImageHighlightFilter -> {
                    gpuImageFilter.setHighlights(progress)
                }
            }
        }
    }
}
