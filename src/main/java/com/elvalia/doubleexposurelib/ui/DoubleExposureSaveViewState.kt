package com.elvalia.doubleexposurelib.ui

/**
 * Whether the result is being saved; the crop and mask-edit buttons hide meanwhile.
 */
data class DoubleExposureSaveViewState(val isLoading: Boolean)
