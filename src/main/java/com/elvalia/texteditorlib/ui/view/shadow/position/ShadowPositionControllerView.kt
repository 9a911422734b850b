/*
 * Two seek bars set the shadow's horizontal and vertical offset, each with its signed value shown
 * in a label. SeekBar progress can't go below zero, so offsets from -MAX_OFFSET to MAX_OFFSET are
 * stored shifted up by MAX_OFFSET and shifted back when read.
 */
package com.elvalia.texteditorlib.ui.view.shadow.position

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.texteditorlib.R
import com.elvalia.texteditorlib.databinding.ViewShadowPositionControllerBinding
import com.elvalia.texteditorlib.ui.view.onUserProgress

/**
 * Horizontal and vertical offset of the shadow, -50 to 50 each.
 */
class ShadowPositionControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewShadowPositionControllerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_shadow_position_controller, this, true
    )

    var onPositionChanged: ((positionX: Int, positionY: Int) -> Unit)? = null

    init {
        // A range of 0..100 holds the offsets -50..50.
        binding.seekBarHorizontal.max = 2 * MAX_OFFSET
        binding.seekBarVertical.max = 2 * MAX_OFFSET
        binding.seekBarHorizontal.onUserProgress { changed() }
        binding.seekBarVertical.onUserProgress { changed() }
    }

    fun setValues(positionX: Int, positionY: Int) {
        // Offset -20 becomes progress 30. An offset of 70 becomes 120, which the SeekBar clamps to
        // 100 and so shows as 50.
        binding.seekBarHorizontal.progress = positionX + MAX_OFFSET
        binding.seekBarVertical.progress = positionY + MAX_OFFSET
        showValues()
    }

    private fun changed() {
        showValues()
        // Both axes are reported on each move; progress 80 on the horizontal bar reports x = 30.
        onPositionChanged?.invoke(binding.seekBarHorizontal.progress - MAX_OFFSET, binding.seekBarVertical.progress - MAX_OFFSET)
    }

    private fun showValues() {
        binding.textViewHorizontalValue.text = (binding.seekBarHorizontal.progress - MAX_OFFSET).toString()
        binding.textViewVerticalValue.text = (binding.seekBarVertical.progress - MAX_OFFSET).toString()
    }

    companion object {
        private const val MAX_OFFSET = 50
    }
}
