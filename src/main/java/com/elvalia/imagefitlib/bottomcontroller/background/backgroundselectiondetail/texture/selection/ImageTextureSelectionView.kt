/*
 * Shows the texture categories as tabs above a horizontal list of texture items, and ties both to
 * an ImageTextureViewModel. Tapping a tab scrolls the list to that category's first item, using
 * start indexes taken from the view state. Tapping an item goes back to the view model through the
 * adapter. Each view state replaces the adapter's items, but the tabs are rebuilt only when the
 * start indexes change. Nothing is shown until setTextureViewModel is called, and each selection
 * event is passed on to the listener from setTextureSelectedListener.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.extensions.inflateCustomView
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.databinding.LayoutBackgroundTextureSelectionBinding
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.ImageTextureViewModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.event.SelectedTextureItemChangedEvent
import com.google.android.material.tabs.TabLayout

/**
 * The texture detail: one tab per category over the list of textures, with cancel and apply.
 */
class ImageTextureSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutBackgroundTextureSelectionBinding =
        inflateCustomView(R.layout.layout_background_texture_selection)

    /**
     * The list position where each tab's category begins, by tab index. For example, [1, 6] makes
     * the second tab scroll to item 6.
     */
    private var categoryStartIndexes: List<Int> = emptyList()

    private var textureSelectedListener: ((SelectedTextureItemChangedEvent) -> Unit)? = null

    init {
        binding.textureRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.textureCategoriesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // With getOrNull, a tab that has no start index does nothing instead of throwing.
                // Offset 0 puts the category's first item at the start edge, rather than only
                // scrolling until it is visible.
                categoryStartIndexes.getOrNull(tab.position)?.let {
                    (binding.textureRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun setTextureViewModel(textureViewModel: ImageTextureViewModel, lifecycleOwner: LifecycleOwner) {
        // An item tap sends only its position and state to the view model. The list changes only
        // when the view model posts a new view state.
        val adapter = TextureListAdapter(textureViewModel.textureItemViewConfiguration) { position, itemViewState ->
            textureViewModel.selectItem(position, itemViewState)
        }
        binding.textureRecyclerView.adapter = adapter

        textureViewModel.getViewStateLiveData().observe(lifecycleOwner) { viewState ->
            if (categoryStartIndexes != viewState.categoryStartIndexes || binding.textureCategoriesTabLayout.tabCount == 0) {
                categoryStartIndexes = viewState.categoryStartIndexes
                binding.textureCategoriesTabLayout.removeAllTabs()
                viewState.categories.forEach {
                    binding.textureCategoriesTabLayout.addTab(binding.textureCategoriesTabLayout.newTab().setText(it.name), false)
                }
            }
            // Items are replaced on every state, even when only a selection or a load result
            // changed.
            adapter.setItemViewStates(viewState.itemViewStates)
        }
        textureViewModel.getSelectedTextureLiveData().observe(lifecycleOwner) { event ->
            binding.selectedItemViewState = event
            // The binding variable is set first, so the layout already shows the selection when
            // the outside listener runs.
            textureSelectedListener?.invoke(event)
        }
    }

    fun setTextureSelectedListener(textureSelectedListener: (SelectedTextureItemChangedEvent) -> Unit) {
        this.textureSelectedListener = textureSelectedListener
    }

    fun setActionListener(onApply: () -> Unit, onCancel: () -> Unit) {
        binding.imageViewApply.setOnClickListener { onApply() }
        binding.imageViewCancel.setOnClickListener { onCancel() }
    }
}
