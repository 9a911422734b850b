/*
 * Sets the temperature of a GPUImageWhiteBalanceFilter from a progress value converted through the
 * filter's metadata; isSatisfyBy matches that filter type and update applies the value.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class WarmthFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        // Any subclass of GPUImageWhiteBalanceFilter matches too, since is accepts subtypes.
        return gpuImageFilter is GPUImageWhiteBalanceFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only Progress values change the filter; anything else returns without effect.
        if (filterValue is FilterValue.Progress) {
            val progressValue = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                filterMetaDataModel = filterMetaDataModel,
                filterValue = filterValue
            )

            // Skipped without error for a null or other filter.
            if (gpuImageFilter is GPUImageWhiteBalanceFilter) {
                gpuImageFilter.setTemperature(progressValue)
            }
        }
    }
}
