/*
 * Shows a tabbed market screen whose pager pages come from a view model's state, and opens font or
 * sticker detail fragments and a subscription flow on the activity's fragment manager. Setup runs
 * in order: onCreateView builds the pager, tabs and Back key handling; onViewCreated sets the pro
 * badge; onActivityCreated binds listeners to any detail fragment already in the container and
 * starts observing the view model. Detail fragments report back through lambdas set in the bind
 * methods, which forward to the public callbacks and pop the back stack. When the subscription
 * flow finishes, the pager is rebuilt and the open detail fragment's view model is reset.
 */
package net.elvalia.marketlibrary.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.android_core.bindings.delegate.inflate
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ads.RewardedAdsManager
import net.elvalia.marketlibrary.databinding.FragmentMarketBinding
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

class MarketFragment : Fragment(), MarketDetailCallbacks {

    companion object {

        /**
         * Stores the configuration under the same key that getConfiguration reads; if the keys
         * differ, the default configuration is used instead.
         */
        fun newInstance(marketFragmentConfiguration: MarketFragmentConfiguration): MarketFragment {
            return MarketFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_BUNDLE_MARKET_CONFIGURATION", marketFragmentConfiguration)
                }
            }
        }
    }

    private val binding by inflate<FragmentMarketBinding>(R.layout.fragment_market)

    private lateinit var viewModel: MarketFragmentViewModel
    private lateinit var marketPagerAdapter: MarketPagerAdapter

    /**
     * Assigned by the host. While one is null, its event does nothing beyond this fragment's own
     * back-stack work.
     */
    var marketDetailListener: ((MarketDetailModel) -> Unit)? = null
    var primaryActionListener: (() -> Unit)? = null
    var onPurchaseSuccess: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with RewardedAdsManager.release in onDestroyView.
        RewardedAdsManager.getInstance().initialize(requireActivity())

        // After recreation, the fragment manager can restore a detail fragment into the container
        // as a new instance whose listener lambdas are unset, so they are bound again here.
        val detailFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.marketDetailContainer)
        if (detailFragment != null) {
            if (detailFragment is FontMarketDetailFragment) {
                bindFontDetailListeners(detailFragment)
            } else if (detailFragment is StickerMarketDetailFragment) {
                bindStickerDetailListeners(detailFragment)
            }
        }

        // Must run before observe, because reading the lateinit viewModel earlier throws
        // UninitializedPropertyAccessException.
        initViewModel()
        viewModel.viewState().observe(viewLifecycleOwner, Observer {
            renderState(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The adapter is created here, before the observer registered later in onActivityCreated
        // can call renderState, which uses it.
        marketPagerAdapter = MarketPagerAdapter(requireContext(), childFragmentManager)

        binding.viewPagerMarket.adapter = marketPagerAdapter
        binding.tabLayoutMarket.setupWithViewPager(binding.viewPagerMarket)

        binding.imageViewBack.setOnClickListener {
            primaryActionListener?.invoke()
        }

        // The root view takes focus so its key listener receives Back presses. onHiddenChanged
        // requests focus again when the fragment is shown.
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    } catch (e: Exception) {
                    }
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        RewardedAdsManager.release()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding.root.apply {
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh MarketProViewState is set, and executePendingBindings applies it at once rather
        // than on the next frame.
        binding.proViewState = MarketProViewState()
        binding.executePendingBindings()

        binding.layoutPro.setOnClickListener {
            launchSubscriptionFragment("market_toolbar_pro")
        }
    }

    private fun getConfiguration(): MarketFragmentConfiguration {
        // Falls back to the default when there are no arguments or the key is absent.
        return arguments?.getParcelable<MarketFragmentConfiguration>("KEY_BUNDLE_MARKET_CONFIGURATION")
            ?: MarketFragmentConfiguration.defaultConfiguration()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes. initialize is called again on each onActivityCreated.
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MarketFragmentViewModel::class.java)
        viewModel.initialize(getConfiguration())
    }

    private fun renderState(marketFragmentViewState: MarketFragmentViewState) {
        binding.viewState = marketFragmentViewState
        binding.executePendingBindings()
        // The new tab list reaches the adapter only after the binding has been updated.
        marketPagerAdapter.updateItems(marketFragmentViewState.tabs)
    }

    /**
     * Models that are neither Font nor Sticker are ignored.
     */
    override fun onDetailRequested(marketDetailModel: MarketDetailModel) {
        if (marketDetailModel is MarketDetailModel.Font) {
            showFontDetail(marketDetailModel)
        } else if (marketDetailModel is MarketDetailModel.Sticker) {
            showStickerDetail(marketDetailModel)
        }
    }

    override fun onDetailClosed(marketDetailModel: MarketDetailModel) {
        marketDetailListener?.invoke(marketDetailModel)
        // The host is notified first, then the topmost back stack entry is popped. Normally that
        // entry is the detail transaction added by showFontDetail or showStickerDetail.
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    override fun onDetailPurchaseRequested(marketDetailModel: MarketDetailModel) {
        // The model id becomes the subscription launch type. The toolbar badge passes the fixed
        // "market_toolbar_pro" instead.
        launchSubscriptionFragment(marketDetailModel.id)
    }

    private fun bindFontDetailListeners(fontMarketDetailFragment: FontMarketDetailFragment) {
        // After a download, the back stack is popped twice: once for the detail entry and once
        // more for the entry beneath it. On an empty stack, a pop simply returns false.
        fontMarketDetailFragment.onDownloadListener = { marketDetailModel ->
            marketDetailListener?.invoke(marketDetailModel)

            requireActivity().supportFragmentManager.apply {
                popBackStackImmediate()
                popBackStackImmediate()
            }
        }

        // "Use" opens the subscription flow for this item rather than applying it.
        fontMarketDetailFragment.onUseListener = {
            launchSubscriptionFragment(it.id)
        }

        fontMarketDetailFragment.onBackListener = {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    private fun bindStickerDetailListeners(stickerMarketDetailFragment: StickerMarketDetailFragment) {
        // Same flow as for fonts: notify the host, then pop two entries.
        stickerMarketDetailFragment.onDownloadListener = { marketDetailModel ->
            marketDetailListener?.invoke(marketDetailModel)

            requireActivity().supportFragmentManager.apply {
                popBackStackImmediate()
                popBackStackImmediate()
            }
        }

        stickerMarketDetailFragment.onUseListener = {
            launchSubscriptionFragment(it.id)
        }

        stickerMarketDetailFragment.onBackListener = {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    private fun showFontDetail(font: MarketDetailModel.Font) {
        val fontMarketDetailFragment = FontMarketDetailFragment.newInstance(font)
        bindFontDetailListeners(fontMarketDetailFragment)
        // add keeps the market screen beneath the detail, and addToBackStack(null) lets a single
        // pop remove it. commitAllowingStateLoss commits even after the activity's state has been
        // saved.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(R.id.marketDetailContainer, fontMarketDetailFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showStickerDetail(sticker: MarketDetailModel.Sticker) {
        val stickerMarketDetailFragment = StickerMarketDetailFragment.newInstance(sticker)
        bindStickerDetailListeners(stickerMarketDetailFragment)
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(R.id.marketDetailContainer, stickerMarketDetailFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun launchSubscriptionFragment(marketDetailId: String) {
        // Built with no onboarding and null as the third argument.
        val subscriptionConfig = SubscriptionConfig(
            SubscriptionLaunchType(marketDetailId),
            OnBoardingStrategy.DONT_ONBOARD,
            null
        )

        SubscriptionFragment.launch(
            requireActivity().supportFragmentManager,
            R.id.subscriptionContainer,
            subscriptionConfig,
            {
                // The first callback receives the result. PURCHASED and ALREADY_HAVE both count as
                // success, and every result still refreshes the detail and pager below.
                if (it == PurchaseResult.PURCHASED || it == PurchaseResult.ALREADY_HAVE) {
                    onPurchaseSuccess?.invoke()
                }

                refreshDetailFragment()
                // Assigning the same adapter again makes the ViewPager rebuild its pages. A new
                // MarketProViewState re-triggers the bindings that depend on it.
                binding.viewPagerMarket.adapter = marketPagerAdapter
                binding.proViewState = MarketProViewState()
                binding.executePendingBindings()
            },
            {
                // This second callback rebuilds the pages but does not replace proViewState.
                refreshDetailFragment()
                binding.viewPagerMarket.adapter = marketPagerAdapter
                binding.executePendingBindings()
            })
    }

    /**
     * Resets the view model of whichever detail type is shown. If the container is empty or holds
     * another type, nothing happens.
     */
    private fun refreshDetailFragment() {
        val detailFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.marketDetailContainer)
        if (detailFragment != null) {
            if (detailFragment is FontMarketDetailFragment) {
                detailFragment.resetViewModel()
            } else if (detailFragment is StickerMarketDetailFragment) {
                detailFragment.resetViewModel()
            }
        }
    }
}
