package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateCarouselItemCrossPromoBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CarouselWidgetCrossPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until updateState runs. Until then, clicks are ignored and image loading finds
     * nothing to load.
     */
    private var state: CarouselState.Item.CrossPromo? = null
    private var itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)? = null

    private var imageLoadingJob: Job? = null
    /**
     * Main.immediate runs the launch body at once when already on the main thread, so binding is
     * only touched there. SupervisorJob keeps one failed load from cancelling the scope, so later
     * launches still run.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val binding: WidgetHomePageTemplateCarouselItemCrossPromoBinding =
        WidgetHomePageTemplateCarouselItemCrossPromoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        // Initialize the widget view
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            com.elvalia.homepagelib.R.animator.hpt_item_state_list_animator
        )

        // click listeners
        binding.root.setOnClickListener { state?.let { itemClickListener?.invoke(it, "card") } }
        // The CTA has its own listener, so a tap on it reports "cta" rather than "card".
        binding.textViewCta.setOnClickListener { state?.let { itemClickListener?.invoke(it, "cta") } }
    }

    /**
     * Restarts image loading for the new state and cancels the load started for the previous one.
     */
    fun updateState(state: CarouselState.Item.CrossPromo) {
        this.state = state

        // change texts
        when (val titleState = state.title) {
            is TextState.Resource -> binding.textViewTitle.setText(titleState.textRes)
            is TextState.Text -> binding.textViewTitle.setText(titleState.text)
        }
        when (val subtitleState = state.subtitle) {
            is TextState.Resource -> binding.textViewSubtitle.setText(subtitleState.textRes)
            is TextState.Text -> binding.textViewSubtitle.setText(subtitleState.text)
        }
        when (val ctaState = state.ctaText) {
            is TextState.Resource -> binding.textViewCta.setText(ctaState.textRes)
            is TextState.Text -> binding.textViewCta.setText(ctaState.text)
        }

        binding.textViewCta.setBackgroundResource(state.ctaBackground)

        // load images
        binding.imageView.setImageDrawable(null)
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: ((item: CarouselState.Item, clickedArea: String) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Restarts loads that were cancelled on detach. Before the first updateState, this launches a
     * job that does nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloading images when the view is attached to the window
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Avoid unnecessary loading while detached
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // If a loading job exists, cancel it
        imageLoadingJob?.cancel()

        // Create a new job for loading images
        imageLoadingJob = imageLoadingScope.launch {

            // first load place holder image and apply it
            state?.placeholderMediaState?.let { mediaState ->
                // Load the placeholder image with Coil and apply it
                val coilResult = mediaState.loadWithCoil(context)
                // The content image replaces this placeholder once it loads. A null result leaves
                // the current drawable in place.
                coilResult?.drawable?.let { drawable ->
                    binding.imageView.setImageDrawable(drawable)
                }
            }

            // second load the content image and apply it
            state?.mediaState?.let { mediaState ->
                // Load the content image with Coil and apply it
                val coilResult = mediaState.loadWithCoil(context)
                coilResult?.drawable?.let { drawable ->
                    binding.imageView.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * Stops loading images by canceling the ongoing image loading job.
     * This should be called when the view is detached from the window to prevent unnecessary loading.
     */
    private fun stopLoadingImages() {
        // Cancel the current image loading job if it exists
        imageLoadingJob?.cancel()

        // Nullify the job to clean up
        imageLoadingJob = null
    }
}
