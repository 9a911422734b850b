package com.elvalia.imagefilterlib

/**
 * The name of the chosen item, for the editor's title.
 */
data class FilterToolbarTitleViewState(val title: String?)
