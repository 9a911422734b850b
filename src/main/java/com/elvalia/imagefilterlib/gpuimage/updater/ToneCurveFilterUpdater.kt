/*
 * Sets the opacity of a GPUImageOpacityToneCurveFilter from a progress value converted through the
 * filter's metadata; isSatisfyBy selects the filter by its type and update applies the value.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityToneCurveFilter

class ToneCurveFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        // An is check on null is false, so a null filter never matches.
        return gpuImageFilter is GPUImageOpacityToneCurveFilter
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

            // Checked again here, so a null or different filter is left untouched instead of
            // failing a cast.
            if (gpuImageFilter is GPUImageOpacityToneCurveFilter) {
                gpuImageFilter.setOpacity(progressValue)
            }
        }
    }
}
