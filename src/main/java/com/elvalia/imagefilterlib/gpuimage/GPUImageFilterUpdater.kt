package com.elvalia.imagefilterlib.gpuimage

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.ui.FilterValue
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Sets the parameter of the filters it is satisfied by from a slider value.
 */
interface GPUImageFilterUpdater {

    fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean

    fun update(gpuImageFilter: GPUImageFilter?, filterValue: FilterValue, filterMetaDataModel: FilterMetaDataModel)
}
