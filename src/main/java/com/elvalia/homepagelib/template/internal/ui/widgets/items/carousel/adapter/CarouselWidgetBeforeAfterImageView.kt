/*
 * Displays one before/after carousel item: a card with title, subtitle and call-to-action texts,
 * plus an image view that animates between a before and an after picture. A caller first sets a
 * click listener and calls updateState. updateState stores the item, writes the texts and starts
 * an image load. The load runs as a coroutine that fetches three images and hands the image view a
 * state for the item's animation type. Attaching to a window restarts the load and detaching
 * cancels it, so only one load job is live at a time.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateCarouselItemBeforeafterBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
internal class CarouselWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetHomePageTemplateCarouselItemBeforeafterBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later launches still run.
     * Main.immediate runs the block at once when already on the main thread, up to its first
     * suspension.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Held so that each new load can cancel the one before it.
     */
    private var imageLoadingJob: Job? = null

    /**
     * Null until the first updateState; while null, clicks report nothing and loads end at once.
     */
    private var state: CarouselState.Item.BeforeAfterMedia? = null
    private var itemClickListener: ((item: CarouselState.Item, source: String) -> Unit)? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            R.animator.hpt_item_state_list_animator
        )

        // Both listeners pass the current item with a source tag, "card" for the whole card and
        // "cta" for the button.
        binding.root.setOnClickListener {
            state?.let {
                itemClickListener?.invoke(it, "card")
            }
        }

        binding.textViewCta.setOnClickListener {
            state?.let {
                itemClickListener?.invoke(it, "cta")
            }
        }
    }

    fun updateState(state: CarouselState.Item.BeforeAfterMedia) {
        this.state = state

        when (val title = state.title) {
            is TextState.Resource -> binding.textViewTitle.setText(title.textRes)
            is TextState.Text -> binding.textViewTitle.setText(title.text)
        }

        when (val subtitle = state.subtitle) {
            is TextState.Resource -> binding.textViewSubtitle.setText(subtitle.textRes)
            is TextState.Text -> binding.textViewSubtitle.setText(subtitle.text)
        }

        when (val ctaText = state.ctaText) {
            is TextState.Resource -> binding.textViewCta.setText(ctaText.textRes)
            is TextState.Text -> binding.textViewCta.setText(ctaText.text)
        }

        binding.textViewCta.setBackgroundResource(state.ctaBackground)

        // A recycled view gets new state here, so the previous item's load is cancelled and the
        // new item's images are fetched.
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: ((item: CarouselState.Item, source: String) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the load, so it has to be started again when the view comes back on
        // screen.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // Cancelling first stops a slower earlier load from setting old images after newer state
        // has arrived.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            // This reads the field when the coroutine runs, so it uses the latest state rather
            // than the state at launch time.
            val state = state ?: return@launch
            val imageView = binding.imageView
            imageView.setViewState(createViewState(state))
        }
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

    /**
     * The placeholder, before and after images load one after another. Each result is a bitmap
     * only if its drawable is a BitmapDrawable; any other drawable, or no drawable, gives null.
     */
    private suspend fun createViewState(state: CarouselState.Item.BeforeAfterMedia): BeforeAfterImageViewState {
        return when (state.animationType) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                val placeholderBitmap = state.placeholderMediaState.loadWithCoil(context).let { (it.drawable as? BitmapDrawable)?.bitmap }
                val beforeBitmap = state.mediaStateBefore.loadWithCoil(context).let { (it.drawable as? BitmapDrawable)?.bitmap }
                val afterBitmap = state.mediaStateAfter.loadWithCoil(context).let { (it.drawable as? BitmapDrawable)?.bitmap }
                // getDimension returns pixels as a float; only the slide variant uses a divider.
                val dividerThickness = resources.getDimension(R.dimen.hpt_beforeafter_divider_width)

                // Each call draws new random values: one from 0 to 1000 inclusive (for example 437
                // becomes 437L) and one from 1500 to 2000 inclusive. A reattach therefore gets
                // different values.
                BeforeAfterImageViewState.SlideHalfAndContinueWithDivider(
                    placeholderBitmap,
                    beforeBitmap,
                    afterBitmap,
                    dividerThickness,
                    (0..1000).random().toLong(),
                    (1500..2000).random().toLong()
                )
            }

            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                val placeholderBitmap = state.placeholderMediaState.loadWithCoil(context).let { (it.drawable as? BitmapDrawable)?.bitmap }
                val beforeBitmap = state.mediaStateBefore.loadWithCoil(context).let { (it.drawable as? BitmapDrawable)?.bitmap }
                val afterBitmap = state.mediaStateAfter.loadWithCoil(context).let { (it.drawable as? BitmapDrawable)?.bitmap }

                BeforeAfterImageViewState.FadeInFadeOut(
                    placeholderBitmap,
                    beforeBitmap,
                    afterBitmap,
                    (0..1000).random().toLong(),
                    (1500..2000).random().toLong()
                )
            }
        }
    }
}
