/*
 * Shows a tappable card with a feature's name, an optional badge and an animated before/after
 * image pair. updateState stores the state, fills in the badge and name, then starts loading the
 * images. Attaching to a window restarts that load and detaching cancels it. Loading runs as a
 * coroutine on the main dispatcher, and a new load first cancels the previous one. createViewState
 * suspends while three images load in turn, then builds the animation state that matches the
 * feature's animation type, with a random start delay and duration.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateFeaturesItemBeforeAfterBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageViewState
import com.elvalia.android_core.extensions.gone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FeatureWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding = WidgetHomePageTemplateFeaturesItemBeforeAfterBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Latest state passed to updateState, and null until the first call. Both the click handler
     * and the loading coroutine read it, so a click or attach before any updateState does nothing.
     */
    private var state: FeatureState.BeforeAfterImage? = null

    /**
     * SupervisorJob keeps a failed load from cancelling the scope. Main.immediate runs the
     * coroutine at once when already on the main thread, up to its first suspension. Only the job
     * is cancelled on detach, so the scope can still launch again after the next attach.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var imageLoadingJob: Job? = null

    init {
        viewBinding.cardView.stateListAnimator = (AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        ))
    }

    /**
     * The state must be assigned before startLoadingImages, because the launched coroutine reads
     * this.state rather than the parameter.
     */
    fun updateState(state: FeatureState.BeforeAfterImage) {
        this.state = state

        renderBadge(state.badge)

        when (val textStateValue = state.textState) {
            is TextState.Resource -> viewBinding.textViewFeatureName.setText(textStateValue.textRes)
            is TextState.Text -> viewBinding.textViewFeatureName.text = textStateValue.text
        }

        startLoadingImages()
    }

    /**
     * The lambda reads state when the click happens, so it always passes the most recent state,
     * not the one present when the listener was set.
     */
    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        viewBinding.root.setOnClickListener {
            if (state != null) {
                itemClickListener.invoke(state!!)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the load that onDetachedFromWindow cancelled. Each restart draws a new random
        // delay and duration.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // Cancelling first stops a slower, older load from overwriting the images of a newer
        // state.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            val imageState = state ?: return@launch

            viewBinding.imageViewBeforeAfter.setViewState(createViewState(imageState))
        }
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

    /**
     * Both branches load the placeholder, the before image and the after image one after another,
     * each load suspending. Any result whose drawable is not a BitmapDrawable becomes a null
     * bitmap, and the view state receives that null.
     */
    private suspend fun createViewState(
        beforeAfterImage: FeatureState.BeforeAfterImage
    ): BeforeAfterImageViewState {
        return when (beforeAfterImage.animationType) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                val placeholder = loadWithCoil(beforeAfterImage.placeholderMediaState, context)
                // The placeholder's bitmap, not the before image, fills the first constructor
                // argument.
                val beforeDrawable =
                    if (placeholder.drawable is BitmapDrawable) {
                        (placeholder.drawable as BitmapDrawable).bitmap
                    } else null
                val beforeImage = loadWithCoil(beforeAfterImage.mediaStateBefore, context)
                val beforeBitmap =
                    if (beforeImage.drawable is BitmapDrawable) {
                        (beforeImage.drawable as BitmapDrawable).bitmap
                    } else null
                val afterImage = loadWithCoil(beforeAfterImage.mediaStateAfter, context)
                val afterBitmap =
                    if (afterImage.drawable is BitmapDrawable) {
                        (afterImage.drawable as BitmapDrawable).bitmap
                    } else null
                val dividerWidth = resources.getDimension(R.dimen.hpt_beforeafter_divider_width)

                // IntRange.random is inclusive at both ends, so the delay is between 0 and 1000
                // and the duration between 1500 and 2000. For example, a draw could give 420 and
                // 1730.
                val startDelay = (0..1000).random().toLong()
                val animationTime = (1500..2000).random().toLong()
                BeforeAfterImageViewState.SlideHalfAndContinueWithDivider(
                    beforeDrawable,
                    beforeBitmap,
                    afterBitmap,
                    dividerWidth,
                    startDelay,
                    animationTime
                )
            }
            // Same loading steps as the slide branch, but without the divider width.
            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                val placeholder = loadWithCoil(beforeAfterImage.placeholderMediaState, context)
                val beforeDrawable =
                    if (placeholder.drawable is BitmapDrawable) {
                        (placeholder.drawable as BitmapDrawable).bitmap
                    } else null
                val beforeImage = loadWithCoil(beforeAfterImage.mediaStateBefore, context)
                val beforeBitmap =
                    if (beforeImage.drawable is BitmapDrawable) {
                        (beforeImage.drawable as BitmapDrawable).bitmap
                    } else null
                val afterImage = loadWithCoil(beforeAfterImage.mediaStateAfter, context)
                val afterBitmap =
                    if (afterImage.drawable is BitmapDrawable) {
                        (afterImage.drawable as BitmapDrawable).bitmap
                    } else null
                val startDelay = (0..1000).random().toLong()
                val animationTime = (1500..2000).random().toLong()
                BeforeAfterImageViewState.FadeInFadeOut(
                    beforeDrawable,
                    beforeBitmap,
                    afterBitmap,
                    startDelay,
                    animationTime
                )
            }
        }
    }

    /**
     * A null badge hides the badge view. Otherwise textColor and textBackground are resource ids,
     * resolved through the root view's context.
     */
    private fun renderBadge(badge: FeatureState.Badge?) {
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
            viewBinding.textViewBadge.background =
                ContextCompat.getDrawable(
                    viewBinding.root.context,
                    badge.textBackground
                )
        }
    }
}
