/*
 * Shows the sticker catalogue as a two-column grid and decides for each tap whether to download a
 * pack here or hand it to the host. Card taps go to onItemClickListener, which the host sets;
 * button taps on locked or ready packs go there too. With no listener set, those taps do nothing.
 * The view model sends change events, which the adapter applies one item at a time where it can.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.stickerlibdata.data.common.AvailableType
import net.elvalia.marketlibrary.databinding.FragmentStickersBinding
import net.elvalia.marketlibrary.ui.RewardedAdUtil

/**
 * The sticker page of the market: a grid of the packs. A free pack, or any pack for a pro user or
 * after a rewarded ad, downloads from its button; a downloaded one shows "use".
 */
class StickersMarketFragment : Fragment() {

    private lateinit var binding: FragmentStickersBinding
    private val viewModel: StickersMarketViewModel by viewModels()
    private val adapter = StickersMarketListAdapter()

    var onItemClickListener: ((StickersMarketItemViewState) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemClickListener = { onItemClickListener?.invoke(it) }
        // Only a pack that is not ready and is unlocked downloads here. A ready pack, or a locked
        // one, goes to the host as if its card had been tapped.
        adapter.onDownloadClickListener = { itemViewState ->
            if (!itemViewState.isReadyToUse() && isUnlocked(itemViewState)) {
                viewModel.download(itemViewState.marketItem)
            } else {
                onItemClickListener?.invoke(itemViewState)
            }
        }
        binding.recyclerViewStickers.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewStickers.adapter = adapter
        viewModel.itemChanged().observe(viewLifecycleOwner) { adapter.updateItems(it) }
        // load runs on every view creation, but the view model starts its streams only once.
        viewModel.load()
    }

    /**
     * Same unlock rule as the font list: the pack is free, the user is pro, or a rewarded ad was
     * watched in this process.
     */
    private fun isUnlocked(itemViewState: StickersMarketItemViewState): Boolean =
        itemViewState.marketItem.availableType == AvailableType.FREE ||
            CommonLibrary.isAppPro(requireContext()) ||
            RewardedAdUtil.isRewardedAdWatched()
}
