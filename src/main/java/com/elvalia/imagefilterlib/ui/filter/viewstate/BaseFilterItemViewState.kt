package com.elvalia.imagefilterlib.ui.filter.viewstate

/**
 * A row of the filter list: the "none" row or a catalogue filter.
 */
sealed class BaseFilterItemViewState
