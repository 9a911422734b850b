/*
 * Shows one before-and-after card in a horizontal list. updateState stores the item, applies its
 * colours, text and optional badge, then launches a coroutine that loads three images through
 * loadWithCoil. It passes those images, with random timing values, to the inner before-after image
 * view as a new view state. The click handler and the loader both read the stored state, so a
 * click before the first updateState does nothing. Loading runs on the main dispatcher, restarts
 * on every update and on attach, and is cancelled on detach.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateHorizontalsItemBeforeafterBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageViewState
import com.elvalia.android_core.extensions.gone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class HorizontalWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = WidgetHomePageTemplateHorizontalsItemBeforeafterBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * SupervisorJob keeps one failed or cancelled load from cancelling the scope, so later
     * launches still run. Main.immediate sets the view state on the UI thread without a redispatch
     * when already there.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Keeps only the latest load, so a new start or a detach can cancel it.
     */
    private var imageLoadingJob: Job? = null

    private var state: HorizontalState.Item.BeforeAfterImage? = null
    private var itemClickListener: ((HorizontalState.Item) -> Unit)? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            R.animator.hpt_item_state_list_animator
        )
        // The field is read at click time, so a view rebound to another item reports its current
        // item.
        binding.root.setOnClickListener {
            state?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    fun updateState(state: HorizontalState.Item.BeforeAfterImage) {
        this.state = state

        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, state.itemBackgroundColor
            )
        )
        binding.viewBottomLabel.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context, state.textBackgroundColor
            )
        )
        binding.textViewItemName.setTextColor(
            ContextCompat.getColor(
                binding.root.context, state.textColor
            )
        )
        when (val textState = state.textState) {
            is TextState.Resource -> binding.textViewItemName.setText(textState.textRes)
            is TextState.Text -> binding.textViewItemName.text = textState.text
        }

        // A null badge is hidden with gone and takes no space. Otherwise every badge property is
        // set again, so a reused view never keeps the previous item's badge text, colour or
        // background.
        val badge = state.badge
        if (badge == null) {
            binding.textViewBadge.gone()
        } else {
            binding.textViewBadge.visible()
            binding.textViewBadge.text = badge.text
            binding.textViewBadge.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, badge.textColor
                )
            )
            binding.textViewBadge.background = ContextCompat.getDrawable(
                binding.root.context, badge.textBackground
            )
        }


        // This runs after all fields above are applied, so the loader reads the new state; any
        // load started for the previous item is cancelled first.
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: ((HorizontalState.Item) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach has cancelled the job, re-attaching restarts loading for the stored item;
        // if updateState has never run, the launched job finds a null state and does nothing.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    private fun startLoadingImages() {
        // The previous job is cancelled before launching, so only one load job is kept at a time.
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            state?.let { state ->
                binding.imageViewBeforeAfterItem.viewState = createViewState(state)
            }
        }
    }

    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

    /**
     * Loads the placeholder, before and after images one after another. A result whose drawable is
     * not a BitmapDrawable gives a null bitmap rather than an error. Each call draws two fresh
     * random values, the first from 0 to 1000 and the second from 1500 to 2000, both inclusive,
     * for example 420 and 1730. The when covers both animation types with no else, so a new type
     * must get its own branch here.
     */
    private suspend fun createViewState(state: HorizontalState.Item.BeforeAfterImage): BeforeAfterImageViewState {
        return when (state.animationType) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                // Only this variant also takes the divider width, read in pixels from a dimension
                // resource.
                BeforeAfterImageViewState.SlideHalfAndContinueWithDivider(
                    (state.placeholderMediaState.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap,
                    (state.mediaStateBefore.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap,
                    (state.mediaStateAfter.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap,
                    resources.getDimension(R.dimen.hpt_beforeafter_divider_width),
                    IntRange(0, 1000).random().toLong(),
                    IntRange(1500, 2000).random().toLong()
                )
            }
            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                BeforeAfterImageViewState.FadeInFadeOut(
                    (state.placeholderMediaState.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap,
                    (state.mediaStateBefore.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap,
                    (state.mediaStateAfter.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap,
                    IntRange(0, 1000).random().toLong(),
                    IntRange(1500, 2000).random().toLong()
                )
            }
        }
    }
}
