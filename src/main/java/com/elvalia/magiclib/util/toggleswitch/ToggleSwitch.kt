/*
 * A horizontal row rebuilt by setOptions, with one centred TextView per label. Every tap goes
 * through select, which marks only the tapped child as selected. When the position actually
 * changes, select stores it and calls the listener given to setOnSelectedChangeListener.
 * setOptions keeps the current position across a new label list and never notifies.
 */
package com.elvalia.magiclib.util.toggleswitch

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvalia.magiclib.R

/**
 * A row of labelled options of which one is chosen at a time; a tap on another chooses it and
 * tells the listener its position.
 */
class ToggleSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onSelectedChanged: ((position: Int) -> Unit)? = null

    var selectedPosition = 0
        private set

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.magiclib_toggle_background))
    }

    fun setOptions(labels: List<String>) {
        removeAllViews()
        labels.forEachIndexed { position, label ->
            addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.magiclib_text))
                setBackgroundResource(R.drawable.magiclib_toggle_option)
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
                setOnClickListener { select(position) }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        // The old position is capped at the last index, so position 2 becomes 1 when the new list
        // has two labels. An empty list caps it to -1, which leaves no child selected. Passing
        // notify = false means rebuilding the options never reaches the listener.
        select(selectedPosition.coerceAtMost(labels.size - 1), notify = false)
    }

    fun setOnSelectedChangeListener(listener: (position: Int) -> Unit) {
        onSelectedChanged = listener
    }

    private fun select(position: Int, notify: Boolean = true) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
        // Child states are refreshed before this check because setOptions needs them set on
        // freshly added children even when the position is unchanged.
        if (position == selectedPosition) return
        selectedPosition = position
        if (notify) onSelectedChanged?.invoke(position)
    }
}
