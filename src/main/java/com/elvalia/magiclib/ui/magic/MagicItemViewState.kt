package com.elvalia.magiclib.ui.magic

import com.elvalia.magiclib.magiclibdata.MagicItem

/**
 * A style of the list; [isSelected] while its image is the one shown.
 */
data class MagicItemViewState(val magicItem: MagicItem, val isSelected: Boolean) {

    fun getName(): String = magicItem.name
}
