/*
 * Picks how tool items size themselves: scrolling, or a fixed count that splits the screen width.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

sealed class ToolsAdapterMode {

    class Scrollable : ToolsAdapterMode()

    class Fixed(
        val itemCount: Int,
        val paddingHorizontal: Int
    ) : ToolsAdapterMode()

}
