/*
 * Maps a progress-type filter value onto the exposure setting of a GPUImageExposureFilter.
 * isSatisfyBy tells a caller whether this updater handles a given filter, and update converts the
 * value through GPUImageFilterUpdaterHelper before setting it.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class ExposureFilterUpdater : GPUImageFilterUpdater {

    /**
     * A null filter fails the is check, so null is never matched.
     */
    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageExposureFilter
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Any other FilterValue kind is ignored, and the filter is left unchanged.
        if (filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            if (gpuImageFilter is GPUImageExposureFilter) {
                gpuImageFilter.setExposure(progress)
            }
        }
    }
}
