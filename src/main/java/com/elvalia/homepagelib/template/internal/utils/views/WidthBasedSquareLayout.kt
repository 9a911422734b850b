package com.elvalia.homepagelib.template.internal.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A square whose side is the width it is given, all of it when it is only a limit.
 */
class WidthBasedSquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        super.onMeasure(side, side)
    }
}
