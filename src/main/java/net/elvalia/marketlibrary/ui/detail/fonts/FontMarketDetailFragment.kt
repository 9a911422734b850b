/*
 * Shows a font's market detail screen and passes user actions to the host through listener
 * lambdas. newInstance stores the model in the arguments. onActivityCreated reads it back as a
 * Font, initializes FontMarketDetailViewModel and binds each emitted view state into the layout. A
 * download click hands the model to onDownloadListener when the view model reports it ready to
 * use. Otherwise it downloads directly, or first shows a rewarded ad when the view model says one
 * is needed. Both the back arrow and the system back press call onBackListener.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.adlib.AdManager
import com.telriro.ads.rewarded.RewardItem
import com.telriro.ads.rewarded.RewardedAdRequestCallback
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.databinding.FragmentMarketDetailBinding
import net.elvalia.marketlibrary.ui.RewardedAdUtil
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class FontMarketDetailFragment : Fragment() {

    lateinit var fontMarketDetailViewModel: FontMarketDetailViewModel
    lateinit var binding: FragmentMarketDetailBinding

    /**
     * These are assigned by the host; while a listener is null, its action does nothing.
     */
    var onUseListener: ((MarketDetailModel) -> Unit)? = null
    var onDownloadListener: ((MarketDetailModel) -> Unit)? = null
    var onBackListener: (() -> Unit)? = null

    /**
     * It disables itself before notifying the host, so later back presses fall through to other
     * dispatcher callbacks until onHiddenChanged re-enables it when the fragment is shown.
     */
    private val backPressedDispatcher = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackListener?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_market_detail, container, false)
        // Lets the root take focus in touch mode and requests it; onHiddenChanged repeats this
        // each time the fragment is shown again.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedDispatcher)

        binding.imageViewBack.setOnClickListener {
            onBackListener?.invoke()
        }

        binding.layoutDownload.setOnClickListener {
            // Ready means the host handles the download through onDownloadListener instead of the
            // view model.
            if (fontMarketDetailViewModel.isReadyToUse()) {
                onDownloadListener?.invoke(fontMarketDetailViewModel.marketDetailModel)
            } else {
                if (fontMarketDetailViewModel.isRewardedNeed()) {
                    // With no attached activity, neither an ad nor a download happens.
                    activity?.let {
                        AdManager.showRewardedInterAd(
                            it,
                            object : RewardedAdRequestCallback() {

                                override fun onRewardGranted(rewardItem: RewardItem) {
                                    // The reward is recorded in RewardedAdUtil before downloading.
                                    // The isInitialized check keeps the lateinit view model from
                                    // being read before onActivityCreated has set it.
                                    RewardedAdUtil.setRewardedAdWatched(true)
                                    if (this@FontMarketDetailFragment::fontMarketDetailViewModel.isInitialized) {
                                        fontMarketDetailViewModel.download()
                                    }
                                    super.onRewardGranted(rewardItem)
                                }

                                override fun onClosed() {
                                    // Assigning a copy of the current state makes the binding
                                    // re-evaluate the layout after the ad closes. Nothing happens
                                    // if no state has been bound yet.
                                    binding.viewState?.let {
                                        binding.viewState = it.copy()
                                        binding.executePendingBindings()
                                    }

                                    super.onClosed()
                                }
                            })
                    }
                } else {
                    fontMarketDetailViewModel.download()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )
            .get(FontMarketDetailViewModel::class.java)

        fontMarketDetailViewModel = viewModel
        fontMarketDetailViewModel.initialize(getMarketDetailModelFromArguments())

        // executePendingBindings applies each state immediately instead of on the next frame.
        fontMarketDetailViewModel.marketDetailViewStateLiveData.observe(viewLifecycleOwner) {
            binding.viewState = it
            binding.executePendingBindings()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
        }

        // While hidden, the fragment does not intercept back presses. Showing it again also
        // restores a callback that disabled itself.
        backPressedDispatcher.isEnabled = !hidden
    }

    /**
     * Shows the font again as it now stands, e.g. after the subscription screen.
     */
    fun resetViewModel() {
        // This does nothing before onActivityCreated has created the view model.
        if (this::fontMarketDetailViewModel.isInitialized) {
            fontMarketDetailViewModel.initialize(getMarketDetailModelFromArguments())
        }
    }

    /**
     * The !! throws when the arguments are missing or hold nothing under the key, so the fragment
     * must be built through newInstance with a Font.
     */
    private fun getMarketDetailModelFromArguments(): MarketDetailModel.Font =
        arguments?.getParcelable<MarketDetailModel.Font>(KEY_BUNDLE_MARKET_DETAIL_MODEL)!!

    companion object {

        private const val KEY_BUNDLE_MARKET_DETAIL_MODEL = "KEY_BUNDLE_MARKET_DETAIL_MODEL"

        /**
         * The model is kept as a Parcelable argument, so it can be read again when the fragment is
         * recreated.
         */
        fun newInstance(marketDetailModel: MarketDetailModel): FontMarketDetailFragment {
            val fragment = FontMarketDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_BUNDLE_MARKET_DETAIL_MODEL, marketDetailModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
