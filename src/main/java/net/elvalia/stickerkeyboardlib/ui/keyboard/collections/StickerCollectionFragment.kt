/*
 * Shows one category's collections in a grid whose column count, emoji flag, category ID and
 * collection IDs come from the arguments set by newInstance. onViewCreated sets up the grid and
 * adapter, shows the quick tabs only for emoji categories, observes the view model and then asks
 * it to load the IDs. Each state feeds the adapter's list and is kept so that onStickerItemClicked
 * can find a tapped sticker's collection before passing it to the parent keyboard fragment.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.elvalia.stickerlibdata.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.elvalia.stickerkeyboardlib.databinding.FragmentStickerCollectionBinding
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionEmojiDataSet
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionHeader

/**
 * The collections of one category in a grid: a header and the stickers of each, or its loading,
 * download or downloading row. An emoji category has quick tabs that scroll to its collections.
 */
class StickerCollectionFragment : Fragment(), StickerCollectionListAdapter.ItemClickListener {

    private lateinit var binding: FragmentStickerCollectionBinding
    private val viewModel: StickerCollectionViewModel by viewModels()
    /**
     * Created once per fragment, so it outlives a recreated view; onViewCreated attaches it to
     * each new RecyclerView.
     */
    private val adapter = StickerCollectionListAdapter()
    private var viewState: StickerCollectionViewState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStickerCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val spanCount = arguments.getInt(KEY_SPAN_COUNT)
        adapter.itemClickListener = this
        binding.recyclerViewStickers.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A sticker takes one column and every other row spans the whole width. With 5
                // columns, a collection of 7 stickers fills a header row, a row of 5 and a row of
                // 2.
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getCollectionList()[position] is Sticker) 1 else spanCount
            }
        }
        binding.recyclerViewStickers.adapter = adapter
        if (arguments.getBoolean(KEY_EMOJI)) {
            binding.fastSelectionTabView.visibility = View.VISIBLE
            // The selected index goes to scrollToCollection, which treats it as the n-th
            // collection header.
            binding.fastSelectionTabView.setOnSelectionListener { scrollToCollection(it) }
            binding.fastSelectionTabView.setSelectionItemList(FastSelectionEmojiDataSet.getSelectionItemList())
        } else {
            binding.fastSelectionTabView.visibility = View.GONE
        }
        viewModel.viewState().observe(viewLifecycleOwner) { state ->
            viewState = state
            adapter.setCollectionList(state.getStickers(requireContext()))
        }
        // Loading starts only after the observer is attached and repeats for each new view.
        // Missing IDs load an empty list.
        viewModel.load(arguments.getIntegerArrayList(KEY_COLLECTION_IDS).orEmpty())
    }

    /**
     * Scrolls so that the header of the [index]th collection is at the top.
     */
    private fun scrollToCollection(index: Int) {
        // Collects header positions in order and takes the index-th one. For example, rows
        // [header, sticker, sticker, header] with index 1 scroll to position 3, and an index past
        // the last header does nothing.
        val position = adapter.getCollectionList().withIndex()
            .filter { it.value is CollectionHeader }
            .getOrNull(index)?.index ?: return
        (binding.recyclerViewStickers.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun onStickerItemClicked(stickerItem: Sticker) {
        // Returns the first loaded collection that contains the sticker, skipping resources
        // without data. If none matches, or no state has arrived yet, the tap is ignored.
        val collectionId = viewState?.stickerCollectionsResource?.mapNotNull { it.data }?.firstOrNull { collection ->
            when (collection) {
                is AssetStickerCollection -> stickerItem in collection.stickerList
                is StickerCollectionEntity -> stickerItem in collection.collectionStickers
                else -> false
            }
        }?.collectionId ?: return
        val categoryId = requireArguments().getString(KEY_CATEGORY_ID).orEmpty()
        (parentFragment as? StickerKeyboardFragment)?.onStickerSelected
            ?.invoke(SelectedStickerData(categoryId, collectionId, stickerItem))
    }

    override fun onDownloadCollectionClicked(collectionNotDownloadedItem: CollectionNotDownloadedItem) =
        viewModel.downloadCollection(collectionNotDownloadedItem.stickerCollectionEntity)

    companion object {
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        private const val KEY_COLLECTION_IDS = "KEY_COLLECTION_IDS"
        private const val KEY_EMOJI = "KEY_EMOJI"
        private const val KEY_SPAN_COUNT = "KEY_SPAN_COUNT"

        fun newInstance(categoryId: String, collectionIds: ArrayList<Int>, isEmoji: Boolean, spanCount: Int) =
            StickerCollectionFragment().apply {
                arguments = bundleOf(
                    KEY_CATEGORY_ID to categoryId,
                    KEY_COLLECTION_IDS to collectionIds,
                    KEY_EMOJI to isEmoji,
                    KEY_SPAN_COUNT to spanCount
                )
            }
    }
}
