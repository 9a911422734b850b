/*
 * Two seek bars, 0 to 100, set the shadow's blur and opacity, and each has a text label showing
 * its number. A user move on either bar refreshes both labels and reports both current values
 * together. setValues sets the bars from outside and refreshes the labels, and does not call
 * onAdjustChanged itself.
 */
package com.elvalia.texteditorlib.ui.view.shadow.adjust

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewShadowAdjustControllerBinding
import com.elvalia.texteditorlib.ui.view.onUserProgress

/**
 * Blur and opacity of the shadow, 0 to 100 each.
 */
class ShadowAdjustControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewShadowAdjustControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_shadow_adjust_controller, this, true
    )

    var onAdjustChanged: ((blur: Int, opacity: Int) -> Unit)? = null

    init {
        binding.seekBarBlur.max = 100
        binding.seekBarShadowOpacity.max = 100
        binding.seekBarBlur.onUserProgress { changed() }
        binding.seekBarShadowOpacity.onUserProgress { changed() }
    }

    /**
     * The SeekBar clamps progress to 0..max, so a blur of 120 is shown and kept as 100.
     */
    fun setValues(blur: Int, opacity: Int) {
        binding.seekBarBlur.progress = blur
        binding.seekBarShadowOpacity.progress = opacity
        showValues()
    }

    private fun changed() {
        showValues()
        // Both bars are read on every change, so moving blur to 30 while opacity sits at 70
        // reports (30, 70).
        onAdjustChanged?.invoke(binding.seekBarBlur.progress, binding.seekBarShadowOpacity.progress)
    }

    private fun showValues() {
        binding.textViewBlurValue.text = binding.seekBarBlur.progress.toString()
        binding.textViewShadowOpacityValue.text = binding.seekBarShadowOpacity.progress.toString()
    }
}
