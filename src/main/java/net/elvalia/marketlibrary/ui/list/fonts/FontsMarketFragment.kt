/*
 * Shows the font catalogue as a two-column grid and turns taps into detail requests or downloads.
 * Requests go to the parent fragment through MarketDetailCallbacks; if the parent does not
 * implement it, taps that need it do nothing. The view model loads the list once and keeps it when
 * the view is recreated.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.elvalia.marketlibrary.ui.MarketDetailCallbacks
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * The font page of the market: a grid of the fonts. An unlocked font downloads from its button, a
 * downloaded one is handed to the market's caller; any other opens its detail page.
 */
class FontsMarketFragment : Fragment() {

    private val viewModel: FontsMarketViewModel by viewModels()
    /**
     * The adapter lives as long as the fragment, so a recreated RecyclerView reuses it with its
     * current list.
     */
    private val adapter = FontsMarketListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@FontsMarketFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.itemClickListener = { callbacks()?.onDetailRequested(it.toMarketDetailModel()) }
        adapter.itemDownloadClickListener = {
            when {
                it.isReadyToUse() -> callbacks()?.onDetailClosed(it.toMarketDetailModel())
                it.isUnlocked(requireContext()) -> viewModel.download(it.fontItem)
                else -> callbacks()?.onDetailRequested(it.toMarketDetailModel())
            }
        }
        viewModel.items().observe(viewLifecycleOwner) { adapter.setItemViewStateList(it) }
        viewModel.load()
    }

    private fun callbacks() = parentFragment as? MarketDetailCallbacks

    /**
     * The ready flag comes only from a download finished in this list, because the list state has
     * no other source for it.
     */
    private fun FontsMarketItemViewState.toMarketDetailModel() =
        MarketDetailModel.Font(fontItem, previewUrl, isReadyToUse())
}
