/*
 * Shows an animated-image feature card with a name, an optional badge and an image that is first
 * filled from a placeholder and then from the main media. updateState stores the state and renders
 * it, which starts a coroutine that reads the stored state at run time. Window detach cancels that
 * coroutine. Reattach restarts it when a state is present and the job was cleared.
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
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateFeaturesItemAnimatedBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.android_core.extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class FeatureWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child.
     */
    private val viewBinding: WidgetHomePageTemplateFeaturesItemAnimatedBinding =
        WidgetHomePageTemplateFeaturesItemAnimatedBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var state: FeatureState.AnimatedImage? = null
    private var imageLoadingJob: Job? = null

    /**
     * SupervisorJob keeps a failed or cancelled load from cancelling the scope, so later launches
     * still run; only individual jobs are cancelled here.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        viewBinding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        )
    }

    fun updateState(state: FeatureState.AnimatedImage) {
        // Must be stored before rendering, because the loading coroutine and the click listener
        // read this field rather than the argument.
        this.state = state

        renderAnimatedImage(animatedImage = state)
    }

    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        viewBinding.root.setOnClickListener {
            // Passes whatever state is current at click time; nothing happens before the first
            // updateState.
            state?.let(itemClickListener)
        }
    }

    private fun renderAnimatedImage(animatedImage: FeatureState.AnimatedImage) {
        renderBadge(animatedImage.badge)

        when (val textState = animatedImage.textState) {
            is TextState.Resource -> viewBinding.textViewFeatureName.setText(textState.textRes)
            is TextState.Text -> viewBinding.textViewFeatureName.text = textState.text
        }

        // Cleared so an image from a previous state is not shown while the new loads run.
        viewBinding.imageViewAnimated.setImageDrawable(null)
        startLoadingImages()
    }

    private fun renderBadge(badge: FeatureState.Badge?) {
        if (badge == null) {
            viewBinding.textViewBadge.gone()
        } else {
            viewBinding.textViewBadge.visible()
            viewBinding.textViewBadge.setText(badge.text)
            viewBinding.textViewBadge.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    badge.textColor
                )
            )
            viewBinding.textViewBadge.background =
                ContextCompat.getDrawable(viewBinding.root.context, badge.textBackground)
        }
    }

    private fun startLoadingImages() {
        // Cancelling first stops an older load from overwriting images for a newer state.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            // The placeholder is loaded and shown before the main media, and it stays visible if
            // the main load yields no drawable.
            state?.placeholderMediaState?.loadWithCoil(context)?.let { result ->
                result.drawable?.let { drawable ->
                    viewBinding.imageViewAnimated.setImageDrawable(drawable)
                }
            }

            // With no main media, loading ends after the placeholder.
            val mediaState = state?.mediaState ?: return@launch
            mediaState.loadWithCoil(context)?.let { result ->
                result.drawable?.let { drawable ->
                    viewBinding.imageViewAnimated.setImageDrawable(drawable)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null job means detach stopped loading, so resume; a running job from updateState is
        // left alone.
        if (state != null && imageLoadingJob == null) {
            startLoadingImages()
        }
    }

    override fun onDetachedFromWindow() {
        stopLoadingImages()
        super.onDetachedFromWindow()
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        // Nulling the job lets onAttachedToWindow restart loading.
        imageLoadingJob = null
    }
}
