/*
 * Hosts a tab row above three panels (the drip list, the background list and the colour picker)
 * and keeps just one of them visible for those three panel types. A tab's tag names its
 * DripSegmentationType. Selecting or reselecting a tab shows the matching panel, then reports the
 * type and the tab to the listener set for that event. The colour picker has no tab of its own, so
 * select shows it directly and reports it with a null tab.
 */
package com.elvalia.imagedriplib.view.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagedriplib.DripControllerInitialViewState
import com.elvalia.imagedriplib.DripSegmentationTabConfig
import com.elvalia.imagedriplib.DripSegmentationType
import com.elvalia.imagedriplib.R
import com.elvalia.imagedriplib.databinding.ViewDripControllerBinding
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColor
import com.google.android.material.tabs.TabLayout

/**
 * The tabs of the drip tool over the list of the current one: drips, backgrounds, or the colour
 * picker that opens from the background list.
 */
class DripControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDripControllerBinding = inflateCustomView(R.layout.view_drip_controller)
    private var selectedListener: ((DripSegmentationType, TabLayout.Tab?) -> Unit)? = null
    private var reselectedListener: ((DripSegmentationType, TabLayout.Tab?) -> Unit)? = null

    internal val imageDripSelectionView get() = binding.imageDripSelectionView
    val backgroundSelectionView get() = binding.backgroundSelectionView
    val colorPickerRecyclerView get() = binding.colorPickerRecyclerView

    init {
        binding.tabLayoutDrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast throws if a tab carries no DripSegmentationType tag.
                val type = tab.tag as DripSegmentationType
                showPanel(type)
                selectedListener?.invoke(type, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val type = tab.tag as DripSegmentationType
                showPanel(type)
                reselectedListener?.invoke(type, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun setupInitialState(type: DripSegmentationType, tabConfig: DripSegmentationTabConfig) {
        binding.initialViewState = DripControllerInitialViewState(type, tabConfig)
        // Applies the new binding variable now instead of at the next frame, so the layout
        // reflects the initial state before the panel is chosen.
        binding.executePendingBindings()
        showPanel(type)
    }

    fun setSegmentationTypeSelectedListener(listener: (DripSegmentationType, TabLayout.Tab?) -> Unit) {
        selectedListener = listener
    }

    fun setSegmentationTypeReselectedListener(listener: (DripSegmentationType, TabLayout.Tab?) -> Unit) {
        reselectedListener = listener
    }

    /** Selects the tab of [type]; the colour picker stands over the background tab. */
    fun select(type: DripSegmentationType) {
        // No tab is looked up for the colour picker: the selected listener hears of it with a null
        // tab, and the tab row keeps its current tab.
        if (type == DripSegmentationType.DRIP_COLOR) {
            showPanel(type)
            selectedListener?.invoke(type, null)
            return
        }
        // Selecting the matching tab makes TabLayout call onTabSelected, or onTabReselected if it
        // is already current, and that shows the panel and notifies the listener. A type with no
        // tab does nothing.
        val tabs = binding.tabLayoutDrip
        (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.tag == type }?.select()
    }

    /**
     * True when the last panel shown was the colour picker, read from its visibility.
     */
    fun isColorPickerShowing() = colorPickerRecyclerView.isVisible

    /**
     * Goes through the tab, so the background panel replaces the colour picker and the selected or
     * reselected listener runs.
     */
    fun showBackgroundSelectionView() = select(DripSegmentationType.DRIP_BACKGROUND)

    fun setColorPickingEnabled(enabled: Boolean) = colorPickerRecyclerView.setSelectable(enabled)

    fun updateSelectedColor(dripColor: DripColor) = colorPickerRecyclerView.select(dripColor, isColorSelected = false)

    fun resetSelectedColor() = colorPickerRecyclerView.resetSelection()

    private fun showPanel(type: DripSegmentationType) {
        // Any type other than these three hides all the panels.
        imageDripSelectionView.isVisible = type == DripSegmentationType.DRIP_OVERLAY
        backgroundSelectionView.isVisible = type == DripSegmentationType.DRIP_BACKGROUND
        colorPickerRecyclerView.isVisible = type == DripSegmentationType.DRIP_COLOR
    }
}
