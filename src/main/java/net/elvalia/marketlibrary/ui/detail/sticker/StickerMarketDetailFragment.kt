/*
 * Shows one sticker pack taken from its arguments and routes the page's action button by the
 * pack's state. On every view creation the view model is initialized from the parcelled model, and
 * its LiveData drives the data-binding layout. Clicks leave through three nullable listeners that
 * the host sets; with none set, a click only has an effect where it reaches the view model or the
 * ad manager. Create the fragment with newInstance so the required argument is present.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elvalia.adlib.AdManager
import com.elvalia.android_core.data.Status
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.telriro.ads.rewarded.RewardItem
import com.telriro.ads.rewarded.RewardedAdRequestCallback
import net.elvalia.marketlibrary.databinding.FragmentStickerMarketDetailBinding
import net.elvalia.marketlibrary.ui.RewardedAdUtil
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * A sticker pack's detail page. Its button downloads an unlocked pack, hands a downloaded one to
 * [onDownloadListener], unlocks a rewarded pack by an ad and offers the subscription for a pro
 * pack through [onUseListener].
 */
class StickerMarketDetailFragment : Fragment() {

    private lateinit var binding: FragmentStickerMarketDetailBinding
    private val viewModel: StickerMarketDetailViewModel by viewModels()

    var onDownloadListener: ((MarketDetailModel) -> Unit)? = null
    var onUseListener: ((MarketDetailModel) -> Unit)? = null
    var onBackListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStickerMarketDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments and the !! both throw if the fragment was created without newInstance.
        viewModel.initialize(requireArguments().getParcelable(KEY_BUNDLE_MARKET_DETAIL_MODEL)!!)
        viewModel.viewState().observe(viewLifecycleOwner) {
            binding.viewState = it
            // Applies the new state at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
        binding.imageViewBack.setOnClickListener { onBackListener?.invoke() }
        binding.layoutDownload.setOnClickListener { onActionClicked() }
    }

    private fun onActionClicked() {
        val model = viewModel.marketDetailModel
        val availableType = model.marketItem.availableType
        // Order matters. A ready pack is handed out before any lock check, and an unlocked pack
        // downloads before the rewarded branch is reached, so a pro user or a user who already
        // watched an ad never sees an ad again.
        when {
            // The downloaded state is read from the bound view state, so a download finished on
            // this page counts even though the parcelled model still says not ready.
            model.isReadyToUse || binding.viewState?.downloadFetchingData?.status == Status.SUCCESS ->
                onDownloadListener?.invoke(model)
            availableType == AvailableType.FREE || CommonLibrary.isAppPro(requireContext()) ||
                RewardedAdUtil.isRewardedAdWatched() -> viewModel.download()
            // Only REWARDED packs offer the ad. Any other locked type falls through to
            // onUseListener.
            availableType == AvailableType.REWARDED -> AdManager.showRewardedInterAd(
                requireActivity(),
                object : RewardedAdRequestCallback() {
                    override fun onRewardGranted(rewardItem: RewardItem) {
                        // The flag is set before the download starts, so every other pack also
                        // shows as unlocked for the rest of this process.
                        RewardedAdUtil.setRewardedAdWatched(true)
                        viewModel.download()
                        super.onRewardGranted(rewardItem)
                    }
                })
            else -> onUseListener?.invoke(model)
        }
    }

    /**
     * Shows the pack again as it now stands, e.g. after the subscription screen.
     */
    fun resetViewModel() {
        // Before onViewCreated has run, marketDetailModel is not yet set and reading it would
        // throw, so the call is skipped when there is no view. Initializing again with the same
        // model rebuilds the state from the download cache.
        if (view != null) viewModel.initialize(viewModel.marketDetailModel)
    }

    companion object {

        private const val KEY_BUNDLE_MARKET_DETAIL_MODEL = "KEY_BUNDLE_MARKET_DETAIL_MODEL"

        /**
         * Stores the pack in the arguments so it is still there when the fragment is recreated.
         */
        fun newInstance(sticker: MarketDetailModel.Sticker) = StickerMarketDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_BUNDLE_MARKET_DETAIL_MODEL, sticker) }
        }
    }
}
