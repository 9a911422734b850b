/*
 * Sets up a horizontal RecyclerView with a GlitchListAdapter and exposes that adapter, so callers
 * fill the list and attach listeners through it directly.
 */
package com.elvalia.imagefilterlib.ui.glitch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefilterlib.R
import com.elvalia.imagefilterlib.databinding.ViewGlitchListBinding

/**
 * The glitch tab: a horizontal list of the catalogue's glitchs after a "none" row.
 */
class GlitchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewGlitchListBinding = inflateCustomView(R.layout.view_glitch_list)

    /**
     * Created with the view and kept for its lifetime; the view itself holds no list state.
     */
    val adapter = GlitchListAdapter()

    init {
        binding.recyclerViewGlitch.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewGlitch.adapter = adapter
    }
}
