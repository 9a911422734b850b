/*
 * Shows one static-image item of a horizontal list inside a card. updateState copies colours, text
 * and an optional badge from a HorizontalState.Item.StaticImage onto the inflated binding, then
 * clears the image and starts a coroutine that loads the placeholder and then the real media with
 * loadWithCoil. The latest state is kept, and both the card click handler and the image loader
 * read it. Loading restarts on attach and stops on detach, and each start cancels the previous
 * job, so at most one load runs at a time.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalsItemStaticBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.android_core.extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class HorizontalWidgetStaticImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: WidgetHomePageTemplateHorizontalsItemStaticBinding = WidgetHomePageTemplateHorizontalsItemStaticBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var itemClickListener: ((HorizontalState.Item) -> Unit)? = null
    private var state: HorizontalState.Item.StaticImage? = null

    /**
     * Main.immediate lets the loader set drawables on the views directly, and SupervisorJob keeps
     * a failing child job from cancelling the scope, so later launches from updateState or
     * onAttachedToWindow can still run.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var imageLoadingJob: Job? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.hpt_item_state_list_animator)
        binding.cardView.setOnClickListener {
            // A click before the first updateState does nothing, because state is still null.
            state?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    fun updateState(state: HorizontalState.Item.StaticImage) {
        this.state = state

        binding.layoutContent.setBackgroundColor(ContextCompat.getColor(binding.root.context, state.itemBackgroundColor))
        binding.viewBottomLabel.setBackgroundColor(ContextCompat.getColor(binding.root.context, state.textBackgroundColor))
        binding.textViewItemName.setTextColor(ContextCompat.getColor(binding.root.context, state.textColor))
        when (val textState = state.textState) {
            is TextState.Resource -> {
                binding.textViewItemName.setText(textState.textRes)
            }

            is TextState.Text -> {
                binding.textViewItemName.setText(textState.text)
            }
        }

        when (val stateBadge = state.badge) {
            null -> {
                binding.textViewBadge.gone()
            }

            else -> {
                binding.textViewBadge.visible()
                binding.textViewBadge.text = stateBadge.text
                binding.textViewBadge.setTextColor(ContextCompat.getColor(binding.root.context, stateBadge.textColor))
                binding.textViewBadge.background = ContextCompat.getDrawable(binding.root.context, stateBadge.textBackground)
            }
        }
        // Clearing the old drawable first stops a recycled view from showing the previous item's
        // image while the new one loads.
        binding.imageViewStaticItem.setImageDrawable(null)
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (HorizontalState.Item) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restarts the loads for the current state after a detach cancelled them; before any
        // updateState the job still launches, but it finds state null and sets nothing.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopLoadingImages()
    }

    private fun startLoadingImages() {
        imageLoadingJob?.cancel()
        // The placeholder is set first and the real image then replaces it, since both loads run
        // one after the other in this coroutine; if either load gives a null drawable, the image
        // already shown stays in place.
        imageLoadingJob = imageLoadingScope.launch {
            // Placeholder image
            state?.placeholderMediaState?.let { placeholderMediaState ->
                placeholderMediaState.loadWithCoil(context)?.drawable?.let { loadedImage ->
                    binding.imageViewStaticItem.setImageDrawable(loadedImage)
                }
            }

            // Actual image
            state?.mediaState?.let { imageMediaState ->
                imageMediaState.loadWithCoil(context)?.drawable?.let { loadedImage ->
                    binding.imageViewStaticItem.setImageDrawable(loadedImage)
                }
            }
        }
    }

    /**
     * Only the job is cancelled and state is kept, so a later attach can restart the same load.
     */
    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

}
