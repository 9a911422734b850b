package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalsItemAnimatedBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.android_core.extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Renders one animated-image item card. updateState applies the state's colors, text and optional
 * badge, then clears the image and starts loading. Loading runs in a coroutine on the main
 * dispatcher and sets the placeholder media first, then the main media, each only if its load
 * yields a drawable. The loading job is cancelled on detach and restarted on attach, and each new
 * start cancels the previous job, so at most one load runs per view. Clicks on the card pass the
 * current state to the listener set through setItemClickListener.
 */
internal class HorizontalWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * SupervisorJob keeps one failed or cancelled load from cancelling the scope, so later
     * launches still run; Main.immediate starts the block at once when the caller is already on
     * the main thread.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var state: HorizontalState.Item.AnimatedImage? = null
    private var imageLoadingJob: Job? = null
    private var itemClickListener: ((HorizontalState.Item) -> Unit)? = null

    private val binding: WidgetHomePageTemplateHorizontalsItemAnimatedBinding =
        WidgetHomePageTemplateHorizontalsItemAnimatedBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        )

        binding.cardView.setOnClickListener {
            // Clicks before the first updateState have no state and are ignored.
            val state = state ?: return@setOnClickListener
            itemClickListener?.invoke(state)
        }
    }

    fun updateState(state: HorizontalState.Item.AnimatedImage) {
        this.state = state

        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, state.itemBackgroundColor)
        )

        binding.viewBottomLabel.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, state.textBackgroundColor)
        )

        binding.textViewItemName.setTextColor(
            ContextCompat.getColor(binding.root.context, state.textColor)
        )

        when (val textState = state.textState) {
            is TextState.Resource -> binding.textViewItemName.setText(textState.textRes)
            is TextState.Text -> binding.textViewItemName.text = textState.text
        }

        if (state.badge == null) {
            binding.textViewBadge.gone()
        } else {
            binding.textViewBadge.visible()
            binding.textViewBadge.text = state.badge.text
            binding.textViewBadge.setTextColor(
                ContextCompat.getColor(binding.root.context, state.badge.textColor)
            )
            binding.textViewBadge.background =
                ContextCompat.getDrawable(binding.root.context, state.badge.textBackground)
        }

        // Clearing first keeps a recycled view from showing the previous item's image while the
        // new one loads.
        binding.imageViewAnimatedItem.setImageDrawable(null)
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (HorizontalState.Item) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Detach cancels loading, so reattaching restarts it from the placeholder using the current
     * state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // Cancelling the earlier job stops an older load from overwriting the image for a newer
        // state.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            // Show the placeholder first, then replace it with the animated media
            state?.placeholderMediaState?.let {
                // The main media load begins only after this placeholder load returns.
                val drawableResult = it.loadWithCoil(context)
                drawableResult?.drawable?.let { drawable ->
                    binding.imageViewAnimatedItem.setImageDrawable(drawable)
                }
            }

            // If a load yields no drawable, the view keeps what it showed before, so a failed main
            // media load leaves the placeholder in place.
            state?.mediaState?.let {
                val drawableResult = it.loadWithCoil(context)
                drawableResult?.drawable?.let { drawable ->
                    binding.imageViewAnimatedItem.setImageDrawable(drawable)
                }
            }
        }
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }
}
