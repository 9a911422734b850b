/*
 * Shows one before/after image card inside a horizontal row and runs its image animation. The
 * layout is inflated into this FrameLayout, given a press-state animator, and clicks are forwarded
 * with the currently bound item. `updateState` stores the item, paints the background and starts a
 * main-thread coroutine. That coroutine loads three images, builds an animation state and passes
 * it to the inner before/after view. Loading restarts on every update and every attach and is
 * cancelled on detach, and each start cancels the previous job, so at most one load runs at a
 * time.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class HorizontalSquareWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout.
     */
    private val binding: WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding =
        WidgetHomePageTemplateHorizontalSquareItemBeforeafterBinding
            .inflate(LayoutInflater.from(context), this, true)

    private var itemClickListener: ((HorizontalSquareState.Item) -> Unit)? = null
    /**
     * Stays null until the first updateState; both the click handler and the loader do nothing
     * while it is null.
     */
    private var state: HorizontalSquareState.Item.BeforeAfterImage? = null

    private var imageLoadingJob: Job? = null
    /**
     * With a SupervisorJob, a failed load does not cancel the scope, so later starts can still
     * launch; Main.immediate runs the body at once when already on the main thread, up to its
     * first suspension.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            R.animator.hpt_item_state_list_animator
        )

        // The item is read at click time, so the listener always gets the most recently bound
        // item.
        binding.root.setOnClickListener {
            state?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    fun updateState(state: HorizontalSquareState.Item.BeforeAfterImage) {
        this.state = state

        // itemBackgroundColor is treated as a color resource id and resolved against the view's
        // context.
        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                state.itemBackgroundColor
            )
        )

        // Starting here covers a recycled view that is rebound while already attached.
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: ((HorizontalSquareState.Item) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads after a detach has cancelled the earlier job, so a view that scrolls back in
        // gets its images again.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // Cancelling first stops a slower load for a previous item from calling setViewState after
        // the newer one.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            state?.let { state ->
                binding.imageViewBeforeAfterItem.setViewState(
                    state.createViewState()
                )
            }
        }
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

    // Loads placeholder, before and after images in turn and builds the animation state with random timings.
    private suspend fun HorizontalSquareState.Item.BeforeAfterImage.createViewState(): BeforeAfterImageViewState {
        val ctx = context
        // The when is exhaustive over the enum, so a new animation type needs its own branch here.
        return when (animationType) {
            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                // The three loads suspend one after another; a drawable that is missing or not a
                // BitmapDrawable yields a null bitmap rather than an error.
                val placeholderBitmap =
                    (placeholderMediaState.loadWithCoil(ctx).drawable as? BitmapDrawable)?.bitmap
                val beforeBitmap =
                    (mediaStateBefore.loadWithCoil(ctx).drawable as? BitmapDrawable)?.bitmap
                val afterBitmap =
                    (mediaStateAfter.loadWithCoil(ctx).drawable as? BitmapDrawable)?.bitmap
                // Both ranges are inclusive and are re-drawn on every load, so one item may start
                // after 240 ms and another after 870 ms, and the timings change each time a view
                // is reattached.
                val delayBeforeAnimationMs = (0..1000).random().toLong()
                val delayBetweenAnimationSteps = (1500..2000).random().toLong()

                BeforeAfterImageViewState.FadeInFadeOut(
                    placeholderBitmap,
                    beforeBitmap,
                    afterBitmap,
                    delayBeforeAnimationMs,
                    delayBetweenAnimationSteps
                )
            }
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                val placeholderBitmap =
                    (placeholderMediaState.loadWithCoil(ctx).drawable as? BitmapDrawable)?.bitmap
                val beforeBitmap =
                    (mediaStateBefore.loadWithCoil(ctx).drawable as? BitmapDrawable)?.bitmap
                val afterBitmap =
                    (mediaStateAfter.loadWithCoil(ctx).drawable as? BitmapDrawable)?.bitmap
                val delayBeforeAnimationMs = (0..1000).random().toLong()
                val delayBetweenAnimationSteps = (1500..2000).random().toLong()
                // Read in pixels as a Float; this is the only input the slide variant has beyond
                // those of the fade variant.
                val dividerWidth = resources.getDimension(R.dimen.hpt_beforeafter_divider_width)

                BeforeAfterImageViewState.SlideHalfAndContinueWithDivider(
                    placeholderBitmap,
                    beforeBitmap,
                    afterBitmap,
                    dividerWidth,
                    delayBeforeAnimationMs,
                    delayBetweenAnimationSteps
                )
            }
        }
    }
}
