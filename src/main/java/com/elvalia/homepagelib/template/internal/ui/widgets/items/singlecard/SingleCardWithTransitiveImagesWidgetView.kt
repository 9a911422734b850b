/*
 * Renders a home-page card whose image area fades between several foreground images over a
 * background, with a title, a subtitle and an optional badge. The layout is inflated into the view
 * itself at construction, and init attaches a press animator and a single root click handler. Each
 * updateState call stores the widget and then redraws every field from its state. A click reports
 * the state last passed to updateState, and does nothing before the first update or while no
 * listener is set.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateSingleCardBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageViewState
import com.elvalia.android_core.extensions.gone

class SingleCardWithTransitiveImagesWidgetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private val viewBinding = WidgetHomePageTemplateSingleCardBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  /**
   * Kept so the click handler, which is set once in init, reports the most recent state instead of
   * one captured at construction.
   */
  private var widget: WidgetItem.SingleCardWithTransitiveImagesWidget? = null
  private var itemClickListener: ((SingleCardWithTransitiveImagesState) -> Unit)? = null

  init {
    viewBinding.cardView.stateListAnimator =
      AnimatorInflater.loadStateListAnimator(context, R.animator.hpt_item_state_list_animator)
    // The safe-call chain makes a click do nothing until both updateState and setItemClickListener
    // have been called.
    viewBinding.root.setOnClickListener { widget?.state?.let { itemClickListener?.invoke(it) } }
  }

  fun updateState(widget: WidgetItem.SingleCardWithTransitiveImagesWidget) {
    // Stored before rendering, so any later click sees this widget.
    this.widget = widget
    render(widget.state)
  }

  fun setItemClickListener(itemClickListener: (SingleCardWithTransitiveImagesState) -> Unit) {
    this.itemClickListener = itemClickListener
  }

  private fun render(state: SingleCardWithTransitiveImagesState) {
    viewBinding.imageViewBeforeAfterItem.setViewState(
      BeforeAfterImageViewState.MultipleImageFadeTransition(
        placeHolderMediaState = state.placeholderMediaState,
        backgroundMediaState = state.backgroundMediaState,
        foregroundMediaStates = state.foregroundMediaStates
      )
    )

    // TextState.Resource goes through setText(int) so the string id is resolved, while
    // TextState.Text is assigned directly.
    when (val textTitle = state.textTitle) {
      is TextState.Resource -> viewBinding.textViewTitle.setText(textTitle.textRes)
      is TextState.Text -> viewBinding.textViewTitle.text = textTitle.text
    }

    when (val textSubtitle = state.textSubtitle) {
      is TextState.Resource -> viewBinding.textViewSubtitle.setText(textSubtitle.textRes)
      is TextState.Text -> viewBinding.textViewSubtitle.text = textSubtitle.text
    }

    // Both branches set visibility, so a reused view never keeps the badge from its previous
    // state.
    if (state.enableBadge) {
      viewBinding.layoutBadge.visible()
    } else {
      viewBinding.layoutBadge.gone()
    }

    // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
    // scaling it a second time.
    viewBinding.textViewTitle.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      resources.getDimension(state.textSizeTitle)
    )
    viewBinding.textViewSubtitle.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      resources.getDimension(state.textSizeSubtitle)
    )
    // The title and the subtitle share the single color resource from the state.
    viewBinding.textViewTitle.setTextColor(
      ContextCompat.getColor(
        context,
        state.textColor
      )
    )
    viewBinding.textViewSubtitle.setTextColor(
      ContextCompat.getColor(
        context,
        state.textColor
      )
    )
  }
}
