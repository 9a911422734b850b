/*
 * Builds the controller from its data binding and keeps the two pickers in step with a tab bar.
 * Each tab selection replaces the binding's initialViewState, and the binding then shows one
 * picker and hides the other. Items, item status and selection listeners are passed straight to
 * the pickers.
 */
package com.elvalia.portraitlib.view.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.elvalia.android_core.data.Status
import com.elvalia.portraitlib.PortraitControllerInitialViewState
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.databinding.ViewPortraitControllerBinding
import com.elvalia.portraitlib.view.portrait.japper.PortraitColor
import com.elvalia.portraitlib.view.portrait.japper.PortraitItem

/**
 * The portrait tool's controller (view_portrait_controller): a tab for the portrait items and one
 * for the colour pairs; the chosen item and pair go to the listeners.
 */
class PortraitControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With attachToRoot true, the inflated layout becomes this FrameLayout's child.
     */
    val binding: ViewPortraitControllerBinding =
        ViewPortraitControllerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tabLayoutPortrait.addTab(binding.tabLayoutPortrait.newTab().setText(R.string.portrait_lib_tab_portrait))
        binding.tabLayoutPortrait.addTab(binding.tabLayoutPortrait.newTab().setText(R.string.portrait_lib_tab_color))
        // The state is set before the listener is added, so the portrait picker shows at start.
        binding.initialViewState = PortraitControllerInitialViewState(PortraitControllerInitialViewState.TAB_PORTRAIT)
        binding.tabLayoutPortrait.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0 and 1 match TAB_PORTRAIT and TAB_COLOR, because the tabs were
                // added in that order.
                binding.initialViewState = PortraitControllerInitialViewState(tab.position)
            }

            // Only a selection changes the state; unselecting or reselecting a tab leaves the
            // visible picker as it is.
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun setPortraitItems(items: List<PortraitItem>) = binding.imagePortraitSelectionView.setItems(items)

    /**
     * A null status clears the item's marker, which is what the fragment passes after a successful
     * load.
     */
    fun setPortraitItemStatus(item: PortraitItem, status: Status?) = binding.imagePortraitSelectionView.setItemStatus(item, status)

    fun setPortraitItemSelectedListener(listener: (PortraitItem?) -> Unit) {
        binding.imagePortraitSelectionView.itemSelectedListener = listener
    }

    fun setColorSelectedListener(listener: (PortraitColor) -> Unit) {
        binding.colorSelectionView.colorSelectedListener = listener
    }
}
