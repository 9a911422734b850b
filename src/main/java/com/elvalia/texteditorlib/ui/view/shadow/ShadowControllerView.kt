/*
 * Hosts the three shadow panels (blur and opacity, offset, colour) behind a tab bar and keeps one
 * TextStyleShadowData that they edit together. Each panel's callback copies the stored data with
 * only its own fields changed. It stores the copy and passes it to onShadowChanged, so a listener
 * receives the whole shadow. setTextStyleShadowData goes the other way: it pushes a value into all
 * three panels and does not call onShadowChanged itself. Only one panel is visible at a time, and
 * the colour tab is the one shown first.
 */
package com.elvalia.texteditorlib.ui.view.shadow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewShadowControllerBinding
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowData

import com.google.android.material.tabs.TabLayout

/**
 * The shadow tab: adjust (blur, opacity), position and colour, one per [ShadowTabType].
 */
class ShadowControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewShadowControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_shadow_controller, this, true
    )

    private var textStyleShadowData = TextStyleShadowData()

    var onShadowChanged: ((TextStyleShadowData) -> Unit)? = null

    init {
        // Tabs are added unselected in this order, and onTabSelected maps a tab's position
        // straight into ShadowTabType.values(), so the enum's declaration order has to match this
        // list.
        listOf(R.string.texteditorlib_shadow_adjust, R.string.texteditorlib_shadow_position, R.string.texteditorlib_shadow_color)
            .forEach { binding.tabLayoutShadow.addTab(binding.tabLayoutShadow.newTab().setText(it), false) }
        // The listener is registered before the colour tab is selected, so that this first
        // selection also runs showTab and sets the visibility of all three panels.
        binding.tabLayoutShadow.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(ShadowTabType.values()[tab.position])

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.tabLayoutShadow.getTabAt(ShadowTabType.COLOR.index)?.select()
        binding.shadowAdjustControllerView.onAdjustChanged = { blur, opacity ->
            change(textStyleShadowData.copy(blur = blur, opacity = opacity))
        }
        binding.shadowPositionControllerView.onPositionChanged = { x, y ->
            change(textStyleShadowData.copy(positionX = x, positionY = y))
        }
        binding.shadowColorSelectionView.onShadowColorSelected = {
            change(textStyleShadowData.copy(textStyleShadowColorData = it))
        }
        // Pushes the default data into the three panels so their bars and swatches start from the
        // same value this view holds.
        setTextStyleShadowData(textStyleShadowData)
    }

    fun setTextStyleShadowData(textStyleShadowData: TextStyleShadowData) {
        this.textStyleShadowData = textStyleShadowData
        binding.shadowAdjustControllerView.setValues(textStyleShadowData.blur, textStyleShadowData.opacity)
        binding.shadowPositionControllerView.setValues(textStyleShadowData.positionX, textStyleShadowData.positionY)
        binding.shadowColorSelectionView.setSelected(textStyleShadowData.textStyleShadowColorData)
    }

    private fun showTab(shadowTabType: ShadowTabType) {
        binding.shadowAdjustControllerView.visibility = visibleIf(shadowTabType == ShadowTabType.ADJUST)
        binding.shadowPositionControllerView.visibility = visibleIf(shadowTabType == ShadowTabType.POSITION)
        binding.shadowColorSelectionView.visibility = visibleIf(shadowTabType == ShadowTabType.COLOR)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden panels take no room in the layout.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * Stores the new value before notifying, so the next panel callback copies from it; for
     * example, a blur change after a colour pick keeps the picked colour.
     */
    private fun change(textStyleShadowData: TextStyleShadowData) {
        this.textStyleShadowData = textStyleShadowData
        onShadowChanged?.invoke(textStyleShadowData)
    }
}
