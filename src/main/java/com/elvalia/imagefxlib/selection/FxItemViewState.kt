package com.elvalia.imagefxlib.selection

import android.view.View

/**
 * One item of the FX list: the empty item ([NoneFxItemViewState]) or an FX
 * ([ImageFxItemViewState]).
 */
abstract class FxItemViewState(open val isSelected: Boolean) {

    abstract fun withSelection(isSelected: Boolean): FxItemViewState

    fun getSelectedModeVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE
}
