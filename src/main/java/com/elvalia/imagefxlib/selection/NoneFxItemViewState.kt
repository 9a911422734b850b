/*
 * Row state of the empty item, which carries only whether it is selected.
 */
package com.elvalia.imagefxlib.selection

data class NoneFxItemViewState(override val isSelected: Boolean) : FxItemViewState(isSelected) {

    override fun withSelection(isSelected: Boolean): FxItemViewState = copy(isSelected = isSelected)
}
