/*
 * Maps a progress value, converted through the filter's metadata, onto the quantization levels of
 * a GPUImageToonFilter; isSatisfyBy matches that filter type and update writes the value.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter

class ToonFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageToonFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Any FilterValue other than Progress is ignored, and the filter stays as it was.
        if (filterValue is FilterValue.Progress) {
            val progressValue = GPUImageFilterUpdaterHelper.getGPUImageProgress(
                filterMetaDataModel = filterMetaDataModel,
                filterValue = filterValue
            )

            // The progress is computed before this check, but only a matching filter receives it.
            if (gpuImageFilter is GPUImageToonFilter) {
                gpuImageFilter.setQuantizationLevels(progressValue)
            }
        }
    }
}
