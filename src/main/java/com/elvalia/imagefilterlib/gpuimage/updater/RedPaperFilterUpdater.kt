/*
 * Applies a Progress value to an FBOGPUImageRedPaperFilter. GPUImageFilterUpdaterHelper turns the
 * raw value and the metadata model into a mapped number, which goes straight to setProgress with
 * no further scaling.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.myfilter.FBOGPUImageRedPaperFilter

class RedPaperFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is FBOGPUImageRedPaperFilter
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

                // The helper runs before this check, so the mapping is computed even for null or
                // mismatched filters; only this smart cast keeps them untouched.
                if (gpuImageFilter is FBOGPUImageRedPaperFilter) {
                    gpuImageFilter.setProgress(gpuImageProgress)
                }
            }
        }
    }
}
