/*
 * Inflates its layout once, gives the recycler a horizontal, non-reversed LinearLayoutManager and
 * attaches its own OverlayListAdapter; callers reach the list only through the public adapter,
 * setting its rows and tap listeners there.
 */
package com.elvalia.imagefilterlib.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ViewOverlayListBinding

/**
 * The overlay tab: a horizontal list of the catalogue's overlays after a "none" row.
 */
class OverlayListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewOverlayListBinding = inflateCustomView(R.layout.view_overlay_list)

    val adapter = OverlayListAdapter()

    init {
        binding.recyclerViewOverlay.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewOverlay.adapter = adapter
    }
}
