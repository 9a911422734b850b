/*
 * Builds the keyboard's category tabs from the view model's state and shows a collection fragment
 * for whichever tab is selected. Each state from viewState() goes through render, which binds it
 * to the layout and rebuilds the tabs only when the list of category IDs changes. Selecting a tab
 * calls showCategory, which reads the stored viewState, so render must store the state before it
 * adds any tab. The child fragment reports taps back through onStickerSelected.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import com.google.android.material.tabs.TabLayout
import net.elvalia.stickerkeyboardlib.R
import net.elvalia.stickerkeyboardlib.databinding.FragmentStickerKeyboardBinding
import net.elvalia.stickerkeyboardlib.databinding.ViewKeyboardTabItemBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.SelectedStickerData
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerCollectionFragment

/**
 * The sticker keyboard: a tab per category, and the chosen category's collections below.
 * [onStickerSelected] hears each sticker tapped.
 */
class StickerKeyboardFragment : Fragment() {

    /**
     * Set by the host to receive sticker taps, which the child collection fragment invokes. Taps
     * are dropped while it is null.
     */
    var onStickerSelected: ((SelectedStickerData) -> Unit)? = null

    private lateinit var binding: FragmentStickerKeyboardBinding
    private val viewModel: StickerKeyboardViewModel by viewModels()
    /**
     * IDs of the categories whose tabs are on screen, in tab order. render compares against this
     * list to skip needless rebuilds.
     */
    private var shownCategoryIds: List<String> = emptyList()
    private var viewState: StickerKeyboardViewState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStickerKeyboardBinding.inflate(inflater, container, false)
        // A new view has no tabs yet, so the list is cleared. Otherwise the state the LiveData
        // replays, with the same IDs, would leave the new TabLayout empty.
        shownCategoryIds = emptyList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayoutCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showCategory(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.viewState().observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: StickerKeyboardViewState) {
        viewState = state
        binding.viewState = state
        // Applies the progress bar visibility now rather than on the next frame.
        binding.executePendingBindings()
        val tabs = state.tabs
        val categoryIds = tabs.map { it.stickerCategory.categoryId }
        // The categories stream again on each change of the stored ones: tabs are rebuilt only when
        // the categories themselves change.
        if (categoryIds == shownCategoryIds) return
        shownCategoryIds = categoryIds
        // Re-adding tabs to an empty TabLayout selects the first one added. That fires
        // onTabSelected and shows category 0, which is why viewState must already hold this state.
        binding.tabLayoutCategories.removeAllTabs()
        tabs.forEach { tabItem ->
            val tabBinding = ViewKeyboardTabItemBinding.inflate(layoutInflater, binding.tabLayoutCategories, false)
            tabBinding.itemViewState = tabItem
            tabBinding.executePendingBindings()
            binding.tabLayoutCategories.addTab(binding.tabLayoutCategories.newTab().setCustomView(tabBinding.root))
        }
    }

    private fun showCategory(index: Int) {
        val state = viewState ?: return
        // The tab position equals the index in state.tabs because the tabs were added in that
        // order.
        val category = state.tabs[index].stickerCategory
        // A category that is not a StickerCategoryEntity gets no emoji quick tabs and
        // DEFAULT_SPAN_COUNT columns.
        val entity = category as? StickerCategoryEntity
        childFragmentManager.beginTransaction()
            .replace(
                R.id.containerStickerCollection,
                StickerCollectionFragment.newInstance(
                    category.categoryId,
                    state.getCollectionIds(index),
                    entity?.displayType == DISPLAY_TYPE_EMOJI,
                    entity?.spanCount ?: DEFAULT_SPAN_COUNT
                )
            )
            .commitNow()
    }

    companion object {
        private const val DISPLAY_TYPE_EMOJI = "emoji"
        private const val DEFAULT_SPAN_COUNT = 5

        fun newInstance() = StickerKeyboardFragment()
    }
}
