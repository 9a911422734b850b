/*
 * Renders one animated square item as a card whose background color comes from the item and whose
 * image comes from coroutine loads, the placeholder first and then the main media. updateState
 * stores the item, clears the old image and starts a load. Attaching to a window restarts the
 * load, and detaching cancels it. Clicks on the card report the item that was stored last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState.Item
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HorizontalSquareWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding =
        WidgetHomePageTemplateHorizontalSquareItemAnimatedBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Runs on the main thread, so loaded drawables can be set directly; the SupervisorJob keeps
     * one failed load from cancelling the scope for later loads.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var imageLoadingJob: Job? = null

    private var itemClickListener: ((Item) -> Unit)? = null

    private var state: Item.AnimatedImage? = null

    init {

        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        )

        binding.cardView.setOnClickListener {
            state?.let { nonNullState ->
                itemClickListener?.invoke(nonNullState)
            }
        }
    }

    fun updateState(
        state: Item.AnimatedImage
    ) {
        this.state = state

        // Cleared first so a recycled view does not show the previous item's image while the new
        // one loads.
        binding.imageViewAnimatedItem.setImageDrawable(null)

        // itemBackgroundColor is a color resource id, resolved here into a color value.
        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                state.itemBackgroundColor
            )
        )

        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (Item) -> Unit) {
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
        // Cancelling the earlier job stops a stale load from overwriting a newly bound item's
        // image. A call from updateState followed by onAttachedToWindow just restarts the load.
        imageLoadingJob?.cancel()

        // Shows the placeholder first, then replaces it with the actual media
        imageLoadingJob = imageLoadingScope.launch {

            // state is read inside the coroutine, so a null media source leaves the image as it
            // is, and a null result or drawable is skipped without replacing the current image.
            state?.placeholderMediaState?.let { placeholderMediaState ->

                val placeholderLoadResult = placeholderMediaState.loadWithCoil(context)
                placeholderLoadResult?.drawable?.let { drawable ->
                    binding.imageViewAnimatedItem.setImageDrawable(drawable)
                }
            }

            state?.mediaState?.let { mediaState ->

                val mediaLoadResult = mediaState.loadWithCoil(context)
                mediaLoadResult?.drawable?.let { drawable ->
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
