package com.elvalia.homepagelib.template.internal.ui.floatingaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.databinding.ViewHomePageTemplateFloatingActionBinding
import com.elvalia.homepagelib.template.internal.ui.common.TextState

/**
 * The floating button over the widgets: an icon and a text on the template's background.
 */
internal class FloatingActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewHomePageTemplateFloatingActionBinding.inflate(LayoutInflater.from(context), this, true)
    private var state: FloatingActionState? = null

    fun update(state: FloatingActionState) {
        this.state = state
        when (val text = state.textState) {
            is TextState.Resource -> binding.textViewActionText.setText(text.textRes)
            is TextState.Text -> binding.textViewActionText.text = text.text
        }
        binding.textViewActionText.setTextColor(ContextCompat.getColor(context, state.textColor))
        binding.imageViewIcon.setImageResource(state.icon)
        binding.layoutRoot.setBackgroundResource(state.backgroundRes)
    }

    /**
     * A click before the first [update] is ignored.
     */
    fun setOnActionClickListener(listener: (FloatingActionState) -> Unit) {
        binding.layoutRoot.setOnClickListener { state?.let(listener) }
    }
}
