/*
 * Wraps a seek bar from 0 to 200 whose midpoint means no change, and shows the signed offset from
 * that midpoint as text. Every progress change, including programmatic ones, goes through
 * updateProgressText. That method reports the offset and a factor relative to the previously
 * reported progress, then remembers the new progress.
 */
package com.elvalia.imagefitlib.bottomcontroller.border

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar

import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.android_core.ui.listeners.SimpleSeekBarChangeListener
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.databinding.ViewBorderScaleBinding

class BorderScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_SCALE_BORDER = 200
    }

    private val binding: ViewBorderScaleBinding =
        inflateCustomView(R.layout.view_border_scale) as ViewBorderScaleBinding

    private var currentProgress = 0

    init {
        binding.seekBarBorder.max = MAX_SCALE_BORDER
        binding.seekBarBorder.progress = MAX_SCALE_BORDER / 2
        // currentProgress starts at the midpoint, so the first reported factor is measured from no
        // change.
        currentProgress = binding.seekBarBorder.progress
        updateProgressText(binding.seekBarBorder.progress)

        binding.seekBarBorder.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            // fromUser is ignored, so programmatic changes such as reset also reach the scale
            // listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)

                updateProgressText(progress)
            }
        })
    }

    /**
     * This property is declared after init, so any report made during init finds no listener and
     * is skipped.
     */
    private var onScaleChangeListener: ((BorderScaleData) -> Unit)? = null

    fun setScaleChangeListener(onScaleChangeListener: (BorderScaleData) -> Unit) {
        this.onScaleChangeListener = onScaleChangeListener
    }

    fun reset() {
        // Setting progress fires onProgressChanged when the value changes, which already reports
        // the move back to 100. The explicit call then finds currentProgress at 100 and reports
        // offset 0 with factor 1.
        binding.seekBarBorder.progress = MAX_SCALE_BORDER / 2
        updateProgressText(binding.seekBarBorder.progress)
    }

    private fun updateProgressText(progress: Int) {
        // Progress 130 gives an offset of 30, and progress 0 gives -100.
        val progressValue = progress - (MAX_SCALE_BORDER / 2)
        binding.textViewScaleBorder.text = (progressValue).toString()
        // Each step is scaled by 1/1000: going from 100 to 150 gives 1.05 and going back gives
        // 1/1.05, so listeners must compose the factors.
        val scaleValue = (1 + (progressValue / ((MAX_SCALE_BORDER * 5).toFloat()))) /
            (1 + ((currentProgress - (MAX_SCALE_BORDER / 2)) / ((MAX_SCALE_BORDER * 5).toFloat())))
        onScaleChangeListener?.invoke(BorderScaleData(progressValue, scaleValue))
        // Stored after reporting so the next factor divides out this one.
        currentProgress = progress
    }
}
