/*
 * Carousel page view for animated media, reusing the static page layout of title, subtitle, CTA
 * and an image inside a card. updateState stores the item, fills the texts, clears the image and
 * starts a load. The load first shows the placeholder media and then replaces it with the main
 * media. Loads run on the main thread in a scope owned by the view. Detaching cancels the running
 * load, and attaching starts a fresh one for the stored item, so a re-attached page loads its
 * image again. Taps on the card or the CTA report the current item with the area "card" or "cta".
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateCarouselItemStaticBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A carousel page with an animated image; laid out as the static page, the placeholder showing
 * until the animation loads.
 */
internal class CarouselWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetHomePageTemplateCarouselItemStaticBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * start. Main.immediate lets the image be set on the main thread without a thread switch.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var imageLoadingJob: Job? = null
    private var state: CarouselState.Item.AnimatedMedia? = null
    private var itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)? = null

    init {
        binding.cardView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.hpt_item_state_list_animator)
        // Before the first updateState the state is null, so taps are ignored.
        binding.root.setOnClickListener { state?.let { itemClickListener?.invoke(it, "card") } }
        binding.textViewCta.setOnClickListener { state?.let { itemClickListener?.invoke(it, "cta") } }
    }

    fun updateState(state: CarouselState.Item.AnimatedMedia) {
        this.state = state
        binding.textViewTitle.setText(state.title)
        binding.textViewSubtitle.setText(state.subtitle)
        binding.textViewCta.setText(state.ctaText)
        binding.textViewCta.setBackgroundResource(state.ctaBackground)
        // Clearing the image first keeps a recycled page from showing the previous item's image
        // while the new one loads.
        binding.imageView.setImageDrawable(null)
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

    private fun startLoadingImages() {
        // Any earlier load is cancelled first, so it cannot overwrite the image of a newer item.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            // The state is read when the coroutine runs. If no item is bound yet, as when the view
            // is attached before updateState, nothing loads.
            val state = state ?: return@launch
            state.placeholderMediaState.loadWithCoil(context).drawable?.let { binding.imageView.setImageDrawable(it) }
            // A null drawable leaves the current image in place, so when the main media yields
            // none, the placeholder stays.
            state.mediaState.loadWithCoil(context).drawable?.let { binding.imageView.setImageDrawable(it) }
        }
    }

    /**
     * Resource text is looked up by its id, while plain text is set as given.
     */
    private fun android.widget.TextView.setText(textState: TextState) = when (textState) {
        is TextState.Resource -> setText(textState.textRes)
        is TextState.Text -> text = textState.text
    }
}
