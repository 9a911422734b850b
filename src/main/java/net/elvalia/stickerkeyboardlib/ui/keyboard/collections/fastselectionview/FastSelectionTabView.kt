/*
 * Draws a horizontal bar of equal-width icon tabs, with at most one tab selected. The selected tab
 * is shown at full opacity and the others are dimmed. setSelectionItemList rebuilds every child
 * view and selects the first tab. A click selects its tab by index. select updates the opacity,
 * records selectedIndex and notifies the listener. Set the listener before setSelectionItemList if
 * it must hear about the first selection, because select(0) calls it at once.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.util.extensions.add

class FastSelectionTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val selectionItemList = mutableListOf<FastSelectionItem>()
    /**
     * A value of -1 means no tab is selected.
     */
    private var selectedIndex = -1
    private var onTabSelected: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.background_fast_selection_tab))
    }

    fun setSelectionItemList(selectionItemList: List<FastSelectionItem>) {
        this.selectionItemList.clear()
        this.selectionItemList.addAll(selectionItemList)
        removeAllViews()
        // The reset is needed before select(0). If the previous selection was 0, select would
        // return early and leave the new first tab dimmed.
        selectedIndex = -1
        this.selectionItemList.forEach { item -> createSelectionItemView(item) }
        // With an empty list there are no children, so select returns at once and selectedIndex
        // stays -1.
        select(0)
    }

    fun setOnSelectionListener(onTabSelected: (selectedIndex: Int) -> Unit) {
        this.onTabSelected = onTabSelected
    }

    private fun createSelectionItemView(fastSelectionItem: FastSelectionItem) {
        val root = RelativeLayout(context).apply {

            // A width of 0 with weight 1 shares the bar's width equally among the tabs.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1.0f
            }
            isClickable = true
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            setBackgroundResource(typedValue.resourceId)
            setOnClickListener {
                // indexOf returns the first equal item. Because FastSelectionItem is a data class,
                // two items with the same icon both select the first one's index.
                select(selectionItemList.indexOf(fastSelectionItem))
            }
        }

        val iconImageView = AppCompatImageView(this.context)
        iconImageView.apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            setImageResource(fastSelectionItem.iconRes)
        }

        root.setDeselect()
        root.add(iconImageView)
        addView(root)
    }

    private fun select(index: Int) {
        // Tapping the tab that is already selected does nothing and does not call the listener
        // again.
        if (index == selectedIndex) return
        if (this.childCount <= index) return
        if (this.getChildAt(index) !is ViewGroup) return

        this.getChildAt(index).apply {
            (this as ViewGroup).setSelected()
            // The listener runs after the new tab is highlighted, but before the old tab is dimmed
            // and before selectedIndex changes.
            onTabSelected?.invoke(index)
        }
        // The bounds and type checks make sure only a tab that still exists is dimmed.
        if (this.selectedIndex != -1 && this.childCount > this.selectedIndex && this.getChildAt(this.selectedIndex) is ViewGroup) {
            this.getChildAt(this.selectedIndex).apply {
                (this as ViewGroup).setDeselect()
            }
        }
        this.selectedIndex = index
    }

    private fun ViewGroup.setSelected() {
        this.alpha = 1.0f
    }

    private fun ViewGroup.setDeselect() {
        this.alpha = 0.3f
    }


}
