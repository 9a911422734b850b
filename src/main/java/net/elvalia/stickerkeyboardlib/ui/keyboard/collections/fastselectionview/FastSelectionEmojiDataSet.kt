/*
 * Supplies the fixed icon list for the emoji fast selection bar. It returns eight items in the
 * order they are added, and builds a new list on each call.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview

import net.elvalia.stickerkeyboardlib.R

object FastSelectionEmojiDataSet {

    /**
     * A tab's position in this list is the index that FastSelectionTabView passes to its selection
     * listener.
     */
    fun getSelectionItemList(): List<FastSelectionItem> {
        return mutableListOf<FastSelectionItem>().apply {
            add(FastSelectionItem(R.drawable.ic_fast_tab_emoji_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_animal_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_food_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_activity_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_travel_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_object_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_symbol_24px))
            add(FastSelectionItem(R.drawable.ic_fast_tab_flag_24px))
        }
    }
}
