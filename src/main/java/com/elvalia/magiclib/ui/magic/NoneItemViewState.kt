package com.elvalia.magiclib.ui.magic

/**
 * The first item of the list, which shows the photo without a style.
 */
data class NoneItemViewState(val isSelected: Boolean)
