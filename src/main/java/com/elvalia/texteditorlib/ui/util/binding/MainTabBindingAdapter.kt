/*
 * Binding adapter that builds the style tabs from TextControllerType on first use and selects the
 * tab for the bound type on every rebind.
 */
package com.elvalia.texteditorlib.ui.util.binding

import androidx.databinding.BindingAdapter

import com.elvalia.texteditorlib.ui.util.view.SelectableTabLayout
import com.elvalia.texteditorlib.ui.view.TextControllerType

/**
 * Fills the tab layout with one tab per [TextControllerType] (once) and selects [selectedType].
 */
@BindingAdapter("loadTextControllerTabs")
fun loadTextControllerTabs(tabLayout: SelectableTabLayout, selectedType: TextControllerType?) {
    // Tabs are added with selection off, so filling them selects nothing by itself.
    if (tabLayout.tabCount == 0) {
        TextControllerType.values().forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it.titleRes).setTag(it), false)
        }
    }
    // A null type, or one with no tab, leaves the current selection as it is. Skipping an already
    // selected tab avoids firing selection again on a rebind.
    val tab = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it) }.firstOrNull { it?.tag == selectedType }
    if (tab != null && !tab.isSelected) tab.select()
}
