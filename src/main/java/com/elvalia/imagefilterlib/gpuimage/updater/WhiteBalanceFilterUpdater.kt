/*
 * Writes a progress value, converted through the filter's metadata, to the temperature of a
 * GPUImageWhiteBalanceFilter; isSatisfyBy recognises the filter by type and update performs the
 * write.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class WhiteBalanceFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageWhiteBalanceFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Non-Progress values leave the filter unchanged.
        if (filterValue is FilterValue.Progress) {
            val progressValue = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                filterMetaDataModel = filterMetaDataModel,
                filterValue = filterValue
            )

            // The cast is guarded here as well, so a null or unrelated filter gets no call even
            // though the value was already computed.
            if (gpuImageFilter is GPUImageWhiteBalanceFilter) {
                gpuImageFilter.setTemperature(progressValue)
            }
        }
    }
}
