/*
 * A ConstraintLayout whose background follows the ContainerState it is given.
 */
package com.elvalia.homepagelib.template.internal.ui.container

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

internal class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    fun updateState(containerState: ContainerState) {
        // The value is treated as a color resource id and resolved against this view's context. A
        // null color leaves the current background unchanged.
        containerState.backgroundColor?.let { backgroundColorRes ->
            setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        }
    }
}
