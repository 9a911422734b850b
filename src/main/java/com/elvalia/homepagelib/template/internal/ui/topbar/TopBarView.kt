/*
 * Renders a TopBarState into an inflated top bar layout and forwards clicks on its icons and badge
 * to caller-supplied listeners. Each update call rewrites every element from the given state, so
 * no part of an earlier state lingers, and it keeps the state for later clicks. The listeners read
 * that stored state only when a click happens, so they can be set before or after update and
 * always see the latest state.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elvalia.android_core.extensions.visible
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.databinding.ViewHomePageTemplateTopbarBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadInto
import com.elvalia.android_core.extensions.gone

internal class TopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null until the first update, so a click before then hands the listener null.
     */
    private var currentState: TopBarState? = null

    private val viewBinding =
        ViewHomePageTemplateTopbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolves every color and dimension id through the context, so any id in the state must name
     * a real resource or the lookup throws.
     */
    fun update(state: TopBarState) {

        currentState = state

        //update root background
        viewBinding.layoutTopBar.setBackgroundColor(
            ContextCompat.getColor(
                context,
                state.backgroundColor
            )
        )

        //update title
        viewBinding.apply {
            // getDimension already returns pixels, so the unit must be PX; a default SP unit would
            // scale the size a second time.
            textViewTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                viewBinding.root.context.resources.getDimension(state.text.textSize)
            )

            textViewTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    state.text.textColor
                )
            )

            state.text.text.let {
                when (it) {
                    is TextState.Resource -> {
                        textViewTitle.setText(it.textRes)
                    }

                    is TextState.Text -> {
                        textViewTitle.text = it.text
                    }
                }
            }
        }

        //update badge
        state.badge?.let {
            // Only an explicit true shows the badge, so a null visibility behaves like false.
            viewBinding.layoutButtonBadge.visibility = if (it.visibility == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewBinding.buttonBadge.setText(it.textRes)
            // Puts the icon on the left; the zeros leave the top, right and bottom without a
            // drawable.
            viewBinding.buttonBadge.setCompoundDrawablesWithIntrinsicBounds(it.icon, 0, 0, 0)
            viewBinding.buttonBadge.setTextColor(
                ContextCompat.getColor(
                    context,
                    it.textColor
                )
            )
            viewBinding.buttonBadge.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(R.dimen.hpt_top_bar_badge_drawable_padding)
            viewBinding.buttonBadge.setBackgroundResource(it.textBackground)
        } ?: viewBinding.layoutButtonBadge.gone()

        //update icon
        state.icon?.let {
            viewBinding.buttonIcon.visible()
            // MULTIPLY scales each pixel's color by the tint, so white areas take the tint color
            // while black and transparent areas stay as they are.
            viewBinding.buttonIcon.setColorFilter(
                ContextCompat.getColor(context, it.iconTint),
                PorterDuff.Mode.MULTIPLY
            )
            it.icon.loadInto(viewBinding.buttonIcon)
        } ?: viewBinding.buttonIcon.gone()

        //update secondary icon
        state.secondaryIcon?.let {
            viewBinding.buttonSecondaryIcon.visible()
            it.icon.loadInto(viewBinding.buttonSecondaryIcon)

            viewBinding.buttonSecondaryIcon.setColorFilter(
                ContextCompat.getColor(context, it.iconTint),
                PorterDuff.Mode.MULTIPLY
            )
        } ?: viewBinding.buttonSecondaryIcon.gone()
    }

    /**
     * Each call replaces the earlier listener, and it receives the stored state's icon, which is
     * null if no update has run yet or the state has no icon.
     */
    fun setOnIconClickListener(clickListener: ((TopBarState.Icon?) -> Unit)) {
        viewBinding.buttonIcon.setOnClickListener {
            clickListener.invoke(currentState?.icon)
        }
    }

    fun setOnSecondaryIconClickListener(clickListener: ((TopBarState.Icon?) -> Unit)) {
        viewBinding.buttonSecondaryIcon.setOnClickListener {
            clickListener.invoke(currentState?.secondaryIcon)
        }
    }

    /**
     * The listener sits on the badge layout rather than the inner button, so it fires for clicks
     * anywhere on that layout.
     */
    fun setOnBadgeClickListener(clickListener: ((TopBarState.Badge?) -> Unit)) {
        viewBinding.layoutButtonBadge.setOnClickListener {
            clickListener.invoke(currentState?.badge)
        }
    }
}
