/*
 * Shows one static-image feature tile: a card with an optional badge, a title, and an image that
 * loads asynchronously. updateState stores the state, draws the badge and title at once, clears
 * the old image and restarts loading. The stored state is what clicks report and what the loader
 * reads. Loading runs on the main thread and fetches the placeholder first, then the full media.
 * Attaching to a window restarts loading and detaching cancels it.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateFeaturesItemStaticBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.android_core.extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FeatureWidgetStaticImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = WidgetHomePageTemplateFeaturesItemStaticBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later updateState or
     * reattach calls can still launch. Main.immediate starts the work without a dispatch hop when
     * the caller is already on the main thread.
     */
    private val imageLoadingScope = CoroutineScope(
        context = SupervisorJob() + Dispatchers.Main.immediate,
    )

    private var imageLoadingJob: Job? = null

    /**
     * Null until the first updateState; while null, clicks do nothing and loading sets no image.
     */
    private var state: FeatureState.StaticImage? = null

    init {
        viewBinding.cardView.setStateListAnimator(
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.hpt_item_state_list_animator
            )
        )
    }

    fun updateState(
        state: FeatureState.StaticImage
    ) {
        this.state = state
        renderBadge(state.badge)
        renderTitle(state.textState)
        // Cleared so the image from the previous state is not shown while the new one loads.
        viewBinding.imageViewStatic.setImageDrawable(null)
        startLoadingImages()
    }

    /**
     * The listener reads state at click time, so it can be set once and still reports the state
     * last passed to updateState.
     */
    fun setItemClickListener(itemClickListener: (FeatureState) -> (Unit)) {
        viewBinding.root.setOnClickListener {
            state?.let(itemClickListener)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts loading that a detach cancelled; before the first updateState, the job finds
        // state null and does nothing.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun renderBadge(badge: FeatureState.Badge?) {
        // A null badge hides the view; otherwise its text, colour and background come from the
        // badge's resource ids.
        if (badge == null) {
            viewBinding.textViewBadge.gone()
        } else {
            viewBinding.textViewBadge.visible()
            viewBinding.textViewBadge.text = badge.text
            viewBinding.textViewBadge.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    badge.textColor
                )
            )
            viewBinding.textViewBadge.background = ContextCompat.getDrawable(
                viewBinding.root.context,
                badge.textBackground
            )
        }
    }

    private fun renderTitle(textState: TextState) {
        when (textState) {
            is TextState.Resource -> viewBinding.textViewFeatureName.setText(textState.textRes)
            is TextState.Text -> viewBinding.textViewFeatureName.text = textState.text
        }
    }

    private fun startLoadingImages() {
        // Cancelling first stops an older job from overwriting the image after the newer state's
        // load.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {

            // The placeholder is awaited and shown before the main media starts loading. A null
            // media entry, result or drawable skips that step and leaves the current image in
            // place.
            state?.let { stateSnapshot ->
                stateSnapshot.placeholderMediaState?.loadWithCoil(
                    context = context
                )?.let { imageResult ->
                    imageResult.drawable?.let { drawableResult ->
                        viewBinding.imageViewStatic.setImageDrawable(drawableResult)
                    }
                }
            }

            state?.let { stateSnapshot ->
                stateSnapshot.mediaState?.loadWithCoil(
                    context = context
                )?.let { imageResult ->
                    imageResult.drawable?.let { drawableResult ->
                        viewBinding.imageViewStatic.setImageDrawable(drawableResult)
                    }
                }
            }
        }
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }
}
