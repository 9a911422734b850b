/*
 * Routes a progress-type filter value to whichever of three glitch filter classes it is given,
 * calling setGlitch with the same converted value in each case. isSatisfyBy accepts any of the
 * three types. update repeats the type test, so a mismatched or null filter is left untouched.
 */
package com.elvalia.imagefilterlib.gpuimage.updater

import com.elvalia.filterdatalib.japper.model.FilterMetaDataModel
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdater
import com.elvalia.imagefilterlib.gpuimage.GPUImageFilterUpdaterHelper
import com.elvalia.imagefilterlib.ui.FilterValue

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlitchFilter1
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlitchFilter2
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlitchFilter3

class GlitchFilterUpdater : GPUImageFilterUpdater {

    override fun isSatisfyBy(gpuImageFilter: GPUImageFilter?): Boolean {
        return gpuImageFilter is GPUImageGlitchFilter1 || gpuImageFilter is GPUImageGlitchFilter2 || gpuImageFilter is GPUImageGlitchFilter3
    }

    override fun update(
        gpuImageFilter: GPUImageFilter?,
        filterValue: FilterValue,
        filterMetaDataModel: FilterMetaDataModel
    ) {
        // Only FilterValue.Progress is handled; other value kinds return without converting
        // anything.
        if (filterValue is FilterValue.Progress) {
            val progress = GPUImageFilterUpdaterHelper.getGPUImageProgress(filterMetaDataModel, filterValue)
            // Separate branches let each setGlitch call resolve against its own smart-cast type.
            // Any other filter, including null, matches no branch, and the computed value is
            // discarded.
            when (gpuImageFilter) {
                is GPUImageGlitchFilter1 -> {
                    gpuImageFilter.setGlitch(progress)
                }
                is GPUImageGlitchFilter2 -> {
                    gpuImageFilter.setGlitch(progress)
                }
                is GPUImageGlitchFilter3 -> {
                    gpuImageFilter.setGlitch(progress)
                }
            }
        }
    }
}
