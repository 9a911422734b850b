/*
 * Shows one static-image square item: it inflates a card layout, colours the content background
 * from the item's state and loads a placeholder image and then the media image into one ImageView.
 * updateState stores the item and restarts loading. Attaching to a window restarts loading and
 * detaching cancels it, so at most one load job from this view runs at a time on the main-thread
 * scope. A card click passes the current state to the listener set through setItemClickListener,
 * and does nothing until both a state and a listener are set.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalSquareItemStaticBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class HorizontalSquareWidgetStaticImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding =
        WidgetHomePageTemplateHorizontalSquareItemStaticBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later launches still
     * run; Main.immediate runs on the main thread, which the drawable is set on.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var imageLoadingJob: Job? = null

    /**
     * Stays null until the first updateState; while it is null, clicks do nothing and loading sets
     * no image.
     */
    private var state: HorizontalSquareState.Item.StaticImage? = null
    private var itemClickListener: ((item: HorizontalSquareState.Item) -> Unit)? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        )

        binding.cardView.setOnClickListener {
            state?.let { safeState -> itemClickListener?.invoke(safeState) }
        }
    }

    fun updateState(state: HorizontalSquareState.Item.StaticImage) {
        this.state = state

        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, state.itemBackgroundColor)
        )

        // Clearing the image first stops a reused view from showing the previous item's image
        // while the new one loads.
        binding.imageViewStaticItem.setImageDrawable(null)
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (item: HorizontalSquareState.Item) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // Cancelling the earlier job stops a slower load for a previous state from overwriting
        // this state's image.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            /**
             * Loading placeholder image
             */
            state?.placeholderMediaState?.loadWithCoil(context)?.drawable?.let { placeholderDrawable ->
                //Render placeholder until the media image is loaded
                binding.imageViewStaticItem.setImageDrawable(placeholderDrawable)
            }

            /**
             * Loading mediaState image
             */
            state?.mediaState?.loadWithCoil(context)?.drawable?.let { mediaDrawable ->
                //Replace placeholder with the media image
                binding.imageViewStaticItem.setImageDrawable(mediaDrawable)
            }
        }
    }

    private fun stopLoadingImages() {
        // Only the job is cancelled, not the scope, so a later attach or updateState can launch a
        // new load.
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }
}
