/*
 * Holds one TextStyleColorData whose three parts are each edited by their own sub-controller, and
 * shows one sub-controller at a time according to the mini tab. A pick in a sub-controller is
 * merged into the current data by change and reported whole to onColorChanged.
 * setTextStyleColorData pushes all three parts into the sub-controllers without reporting.
 */
package com.elvalia.texteditorlib.ui.view.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewColorControllerBinding
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData

import com.google.android.material.tabs.TabLayout

/**
 * The colour tab: text colour, stroke and background, one sub-controller per mini tab.
 */
class ColorControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewColorControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_color_controller, this, true
    )

    private var textStyleColorData = TextStyleColorData()

    var onColorChanged: ((TextStyleColorData) -> Unit)? = null

    init {
        // The order must match the tab order below: tab position n shows controllers[n].
        val controllers = listOf(binding.colorFontControllerView, binding.colorStrokeControllerView, binding.colorBackgroundControllerView)
        // TabLayout selects the first tab added to an empty layout. That happens before the
        // listener is attached, so the first visibility is set by hand below.
        listOf(R.string.texteditorlib_color_font, R.string.texteditorlib_color_stroke, R.string.texteditorlib_color_background)
            .forEach { binding.tabLayoutColor.addTab(binding.tabLayoutColor.newTab().setText(it)) }
        binding.tabLayoutColor.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                controllers.forEachIndexed { index, view -> view.visibility = if (index == tab.position) View.VISIBLE else View.GONE }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Shows the font colour controller, matching the tab that was selected when the tabs were
        // added.
        controllers.forEachIndexed { index, view -> view.visibility = if (index == 0) View.VISIBLE else View.GONE }
        // Each copy starts from the current data, so a pick in one part keeps the other two.
        binding.colorFontControllerView.onColorSelected = { change(textStyleColorData.copy(textStyleColorFontData = it)) }
        binding.colorStrokeControllerView.onColorSelected = { change(textStyleColorData.copy(textStyleColorStrokeData = it)) }
        binding.colorBackgroundControllerView.onBackgroundSelected = { change(textStyleColorData.copy(textStyleColorBackgroundData = it)) }
    }

    /**
     * None of the sub-controllers' setSelected methods report, so loading a style here triggers no
     * onColorChanged.
     */
    fun setTextStyleColorData(textStyleColorData: TextStyleColorData) {
        this.textStyleColorData = textStyleColorData
        binding.colorFontControllerView.setSelected(textStyleColorData.textStyleColorFontData)
        binding.colorStrokeControllerView.setSelected(textStyleColorData.textStyleColorStrokeData)
        binding.colorBackgroundControllerView.setSelected(textStyleColorData.textStyleColorBackgroundData)
    }

    private fun change(textStyleColorData: TextStyleColorData) {
        this.textStyleColorData = textStyleColorData
        onColorChanged?.invoke(textStyleColorData)
    }
}
