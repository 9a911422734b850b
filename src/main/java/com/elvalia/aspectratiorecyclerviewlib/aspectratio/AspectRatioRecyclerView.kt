package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * Horizontal list of [AspectRatio]s; a tap selects one and reports it to the listener.
 */
class AspectRatioRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val aspectRatioAdapter = AspectRatioAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = aspectRatioAdapter
    }

    fun setItemSelectedListener(itemSelectedListener: (AspectRatio) -> Unit) {
        aspectRatioAdapter.itemSelectedListener = itemSelectedListener
    }

    /**
     * Marks the given ratio as selected without reporting it, e.g. on a restored screen.
     */
    fun setSelectedAspectRatio(aspectRatio: AspectRatio) {
        aspectRatioAdapter.select(aspectRatio)
    }
}
