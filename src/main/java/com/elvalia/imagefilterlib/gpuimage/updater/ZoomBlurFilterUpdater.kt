/*
 * Sets the blur size of a GPUImageZoomBlurFilter from a progress value converted through the
 * filter's metadata; isSatisfyBy matches the filter type and update applies the value.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter

class ZoomBlurFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        // Null never matches, because an is check on null yields false.
        return gpuImageFilter is GPUImageZoomBlurFilter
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

            // The smart cast after this check is what allows the setBlurSize call, and any other
            // filter is left unchanged.
            if (gpuImageFilter is GPUImageZoomBlurFilter) {
                gpuImageFilter.setBlurSize(progressValue)
            }
        }
    }
}
