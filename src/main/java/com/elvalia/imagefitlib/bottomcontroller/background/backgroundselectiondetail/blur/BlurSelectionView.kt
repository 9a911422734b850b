/*
 * Shows a seek bar of the blur level and turns each progress change into a BlurModel for the
 * listener. Apply and cancel clicks go to the callbacks given by setActionListener. getBlurModel
 * reads the bar itself rather than any stored model, so it can be called at any time.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.android_core.ui.listeners.SimpleSeekBarChangeListener
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.databinding.ViewBlurSelectionBinding

/**
 * The blur detail: a seek bar of the blur level (0..100), with cancel and apply.
 */
class BlurSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBlurSelectionBinding = inflateCustomView(R.layout.view_blur_selection)

    private var blurChangedListener: ((BlurModel) -> Unit)? = null

    init {
        // Max is set before progress so that the default level lies within the bar's range.
        binding.seekBarBlurLevel.max = MAX_BLUR_LEVEL
        binding.seekBarBlurLevel.progress = BlurModel.DEFAULT_BLUR_LEVEL
        binding.seekBarBlurLevel.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // Runs for programmatic progress changes as well as user drags, since fromUser is
                // not checked; nothing is sent until a listener is set.
                blurChangedListener?.invoke(BlurModel(progress))
            }
        })
    }

    fun getBlurModel() = BlurModel(binding.seekBarBlurLevel.progress)

    fun setBlurChangedListener(blurChangedListener: (BlurModel) -> Unit) {
        this.blurChangedListener = blurChangedListener
    }

    fun setActionListener(onApply: () -> Unit, onCancel: () -> Unit) {
        binding.imageViewApply.setOnClickListener { onApply() }
        binding.imageViewCancel.setOnClickListener { onCancel() }
    }

    companion object {
        private const val MAX_BLUR_LEVEL = 100
    }
}
