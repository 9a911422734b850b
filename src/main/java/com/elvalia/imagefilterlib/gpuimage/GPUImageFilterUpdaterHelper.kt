package com.elvalia.imagefilterlib.gpuimage

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue

object GPUImageFilterUpdaterHelper {

    /**
     * Maps the slider's 0..100 onto the filter's [FilterMetaDataModel.minValue]..maxValue:
     * with min 2 and max 10, progress 50 gives 6.
     */
    fun getGPUImageProgress(filterMetaDataModel: FilterMetaDataModel, filterValue: FilterValue.Progress): Float {
        val range = filterMetaDataModel.maxValue - filterMetaDataModel.minValue
        return filterMetaDataModel.minValue + range * filterValue.progress / MAX_PROGRESS
    }

    private const val MAX_PROGRESS = 100f
}
