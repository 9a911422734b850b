/*
 * Shows one feature card. The layout holds a static, an animated and a before/after card view, and
 * only the one matching the state's kind is visible. All three get the same click listener, so it
 * stays set whichever kind a later state shows.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateFeaturesBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem

/**
 * One feature card: the card view of the state's kind shows, the other two are hidden.
 */
internal class FeaturesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetHomePageTemplateFeaturesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener has to be set on every child here, because which child is visible changes with
     * each updateState.
     */
    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        binding.staticImageView.setItemClickListener(itemClickListener)
        binding.animatedImageView.setItemClickListener(itemClickListener)
        binding.beforeAfterImageView.setItemClickListener(itemClickListener)
    }

    fun updateState(widget: WidgetItem.FeaturesWidget) {
        val state = widget.state
        binding.staticImageView.isVisible = state is FeatureState.StaticImage
        binding.animatedImageView.isVisible = state is FeatureState.AnimatedImage
        binding.beforeAfterImageView.isVisible = state is FeatureState.BeforeAfterImage
        // Only the visible view receives the new state, and the hidden ones keep what they last
        // showed.
        when (state) {
            is FeatureState.StaticImage -> binding.staticImageView.updateState(state)
            is FeatureState.AnimatedImage -> binding.animatedImageView.updateState(state)
            is FeatureState.BeforeAfterImage -> binding.beforeAfterImageView.updateState(state)
        }
    }
}
