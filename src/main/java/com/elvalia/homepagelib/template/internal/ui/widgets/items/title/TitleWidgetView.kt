/*
 * Renders a title from TitleState and resolves its text, color and size resources on each
 * updateState. It also makes the whole view clickable and reports the bound state on a tap.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.title

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.databinding.WidgetHomePageTemplateTitleBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetItem

class TitleWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    private val viewBinding =
        WidgetHomePageTemplateTitleBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemClickListener: ((TitleState) -> Unit)? = null

    fun updateState(widget: WidgetItem.TitleWidget) {
        when (val text = widget.state.text) {
            is TextState.Resource -> {
                viewBinding.textViewTitle.setText(text.textRes)
            }
            is TextState.Text -> {
                viewBinding.textViewTitle.text = text.text
            }
        }
        // getDimension returns pixels, so the size is set in px units to avoid scaling it again as
        // sp.
        viewBinding.textViewTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(widget.state.textSize)
        )

        viewBinding.textViewTitle
            .setTextColor(ContextCompat.getColor(context, widget.state.textColor))

        // Each rebind replaces the click handler, so a tap reports the latest state. The listener
        // is read at tap time, so setting it after binding still takes effect.
        setOnClickListener { itemClickListener?.invoke(widget.state) }
    }

    fun setItemClickListener(itemClickListener: (TitleState) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
