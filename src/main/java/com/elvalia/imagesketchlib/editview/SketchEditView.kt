/*
 * Inflates the edit panel into itself and the stroke width controller into the panel's progress
 * container. It then turns seek bar movements into stroke values for a callback the caller
 * supplies. Values set from code with setStrokeProgress move the bar and its label but do not
 * reach the callback, because only changes made by the user are forwarded.
 */
package com.elvalia.imagesketchlib.editview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar

import com.elvalia.android_core.ui.listeners.SimpleSeekBarChangeListener
import com.elvalia.imagesketchlib.databinding.LayoutSketchEditBinding
import com.elvalia.imagesketchlib.databinding.LayoutSketchProgressControllerBinding

/**
 * The edit panel: the stroke width (the glow width in glow mode) and the button that closes it.
 */
class SketchEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSketchEditBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Must come after binding, because it inflates into binding.frameLayoutSketchProgress.
     */
    private val progressBinding = LayoutSketchProgressControllerBinding.inflate(
        LayoutInflater.from(context),
        binding.frameLayoutSketchProgress,
        true
    )

    var onStrokeProgressChanged: ((Float) -> Unit)? = null

    init {
        progressBinding.seekBarSketchStroke.max = MAX_STROKE_PROGRESS
        progressBinding.seekBarSketchStroke.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows the raw progress, so it reads 0 even when the callback is given
                // 1.
                progressBinding.textViewSketchStroke.text = progress.toString()
                if (fromUser) {
                    // A bar at 0 yields 1f, so a width of zero is never reported; a bar at 25
                    // yields 25f.
                    onStrokeProgressChanged?.invoke(progress.coerceAtLeast(1).toFloat())
                }
            }
        })
    }

    fun setStrokeProgress(strokeProgress: Float) {
        // The fraction is dropped, so 12.7f moves the bar to 12; the SeekBar clamps values above
        // its maximum of 40.
        progressBinding.seekBarSketchStroke.progress = strokeProgress.toInt()
    }

    fun setOnDoneClickListener(listener: () -> Unit) {
        binding.imageViewSketchEditDone.setOnClickListener { listener() }
    }

    private companion object {
        const val MAX_STROKE_PROGRESS = 40
    }
}
