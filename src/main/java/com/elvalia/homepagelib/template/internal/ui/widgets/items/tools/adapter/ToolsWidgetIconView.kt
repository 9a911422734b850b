/*
 * Renders one tool item. updateState sizes the tile for the adapter mode, applies colours, text
 * and an optional badge, then starts loading the icon images. Loading runs in a main-thread
 * coroutine scope, restarts on attach and is cancelled on detach. Each new start cancels the
 * previous job, so only the current item's images are applied. Clicks on the root go to the
 * listener with whichever item was set last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.elvalia.android_core.extensions.gone
import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateToolsItemIconBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.utils.getScreenWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ToolsWidgetIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding: WidgetHomePageTemplateToolsItemIconBinding =
        WidgetHomePageTemplateToolsItemIconBinding.inflate(LayoutInflater.from(context), this, true)

    private var item: ToolsState.Item.Icon? = null
    private var itemClickListener: ((ToolsState.Item.Icon) -> Unit)? = null
    /**
     * SupervisorJob keeps the scope usable after a failed or cancelled load. Main.immediate runs
     * loads on the main thread and starts them at once when already there.
     */
    private val imageLoadingScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var imageLoadingJob: Job? = null


    fun updateState(item: ToolsState.Item.Icon, toolsAdapterMode: ToolsAdapterMode) {
        this.item = item

        when (toolsAdapterMode) {
            is ToolsAdapterMode.Fixed -> {
                // Fixed mode splits the screen width, minus padding on both sides, evenly using
                // integer division. For example, width 1080, padding 24 and 4 items give (1080 -
                // 48) / 4 = 258 px. An itemCount of 0 throws ArithmeticException.
                val width =
                    (getScreenWidth().minus(toolsAdapterMode.paddingHorizontal.times(2)))
                        .div(toolsAdapterMode.itemCount)
                binding.layoutRoot.layoutParams.width = width
                binding.layoutRoot.requestLayout()
                // Runs once just before the next draw, after measuring, so the background's height
                // can be set to its measured width, making it square.
                OneShotPreDrawListener.add(binding.imageBackground) {
                    binding.imageBackground.layoutParams.height = binding.imageBackground.measuredWidth
                    binding.imageBackground.requestLayout()
                }
            }
            is ToolsAdapterMode.Scrollable -> {
                // Scrollable mode squares the background the other way, taking its width from the
                // measured height.
                OneShotPreDrawListener.add(binding.imageBackground) {
                    binding.imageBackground.layoutParams.width = binding.imageBackground.measuredHeight
                    binding.imageBackground.requestLayout()
                }
            }
        }
        // Tints the background with the item's colour resource; the ImageView applies this filter
        // to the drawable set below.
        binding.imageBackground.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                item.backgroundColor
            )
        )
        binding.imageBackground.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_widget_home_page_template_tool_item_icon
            )
        )
        // SRC_IN keeps the icon's alpha shape and replaces its colours with the tint.
        binding.imageViewIcon.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                item.iconTint
            ), PorterDuff.Mode.SRC_IN
        )
        when (val itemText = item.text) {
            is TextState.Resource -> binding.textViewToolsItem.setText(itemText.textRes)
            is TextState.Text -> binding.textViewToolsItem.text = itemText.text
        }

        // getDimension already returns pixels, so the size is given in px to avoid scaling it a
        // second time.
        binding.textViewToolsItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.root.context.resources.getDimension(item.textSize)
        )
        binding.textViewToolsItem.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                item.textColor
            )
        )

        // Without a badge its view is gone and takes no space; otherwise the badge supplies its
        // text, colour and background.
        when (val badge = item.badge) {
            null -> binding.textViewBadge.gone()
            else -> {
                binding.textViewBadge.visible()
                binding.textViewBadge.text = badge.text
                binding.textViewBadge.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        badge.textColor
                    )
                )
                binding.textViewBadge.background =
                    ContextCompat.getDrawable(binding.root.context, badge.textBackground)
            }
        }

        // Clears the previous icon so a reused view does not show another item's image while
        // loading.
        binding.imageViewIcon.setImageDrawable(null)
        startLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (ToolsState.Item.Icon) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Pressed-state animations come from the state list animator. The click handler reads item at
     * click time, so it does nothing before the first updateState or without a listener.
     */
    init {
        binding.layoutRoot.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            R.animator.hpt_item_state_list_animator
        )
        binding.root.setOnClickListener { _ ->
            item?.let { safeItem ->
                itemClickListener?.invoke(safeItem)
            }
        }
    }

    /**
     * Loads restart on attach because detaching cancels them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    /**
     * Cancels any earlier job, then loads the placeholder and afterwards the icon, in that order.
     * Each image is shown only when it yields a drawable, so the icon replaces the placeholder
     * once it resolves.
     */
    private fun startLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = imageLoadingScope.launch {
            item?.placeholderIcon?.let { placeholderIcon ->
                placeholderIcon.loadWithCoil(context)?.drawable?.let { drawable ->
                    binding.imageViewIcon.setImageDrawable(drawable)
                }
            }

            item?.icon?.loadWithCoil(context)?.drawable?.let { drawable ->
                binding.imageViewIcon.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Cancelling drops any pending image, while the scope stays alive for later starts.
     */
    private fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }
}
