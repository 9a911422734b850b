package com.elvalia.homepagelib.template.internal.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A square whose side is the height it is given, all of it when it is only a limit.
 */
class HeightBasedSquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        super.onMeasure(side, side)
    }
}
