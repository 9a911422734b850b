package com.elvalia.imagedriplib

/**
 * The item last chosen in a list of the drip tool, kept by [DripMainViewModel] for the lists to
 * select again when they are built anew.
 */
data class SelectedItemViewState(val lastSelectedItemId: String?)
