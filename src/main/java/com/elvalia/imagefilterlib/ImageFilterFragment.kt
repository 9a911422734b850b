/*
 * Shows the photo in a GPU filter view and wires four item lists and a tab row to
 * ImageFilterViewModel. List clicks go to select, reselect or selectAdjust. LiveData observers
 * push back the lists, the current tab, the loading layer, the composed filter and the slider
 * state. Slider moves change the current filter object in place, so the fragment asks for a redraw
 * itself. Apply either opens the rewarded/Plus view for pro items or captures the rendered photo
 * on an IO thread and hands it to the apply listener; the photo arrives through setBitmap, before
 * or after the view exists.
 */
package com.elvalia.imagefilterlib

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagefilterlib.databinding.FragmentImageFilterBinding
import com.elvalia.imagefilterlib.util.Constants
import com.elvalia.imagefilterlib.util.extensions.toFilterConfig
import com.elvalia.imagefilterlib.util.extensions.toFilterTab
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The Filter tool: the photo under the chosen filter, glitch, overlay and adjustments, a slider
 * for the edited one, a compare button that shows the photo as it was, and cancel / apply. Apply
 * hands back the filtered photo with the chosen items as a [FilterFragmentResultData].
 */
class ImageFilterFragment : Fragment() {

    private val binding by inflate<FragmentImageFilterBinding>(R.layout.fragment_image_filter)

    private lateinit var viewModel: ImageFilterViewModel
    private var rewardedAndPlusViewModel: RewardedAndPlusViewModel? = null

    /**
     * Kept so that a photo given before the view exists can be shown in onViewCreated.
     */
    private var bitmap: Bitmap? = null
    /**
     * Only one capture runs at a time; it is disposed on a new apply and when the view is
     * destroyed.
     */
    private var saveDisposable: Disposable? = null

    private var onApplyListener: ((result: FilterFragmentResultData) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    private var accessProItemButtonClicked: ((filterId: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or missing deep link data give a null preset and the filter tab.
        val deepLinkData = arguments?.getParcelable<DeepLinkResult.FilterDeepLinkData>(KEY_BUNDLE_DEEPLINK_DATA)
        // Scoped to this fragment, so the view model and its loaded catalogue outlive a
        // re-creation of the view.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ImageFilterViewModel.Factory(
                requireActivity().application,
                deepLinkData?.toFilterConfig(),
                deepLinkData?.filterDeepLinkType?.toFilterTab() ?: FilterTab.FILTER
            )
        )[ImageFilterViewModel::class.java]
        rewardedAndPlusViewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelProvider.NewInstanceFactory()
        )[RewardedAndPlusViewModel::class.java].also { it.setModuleName(Constants.MODULE_NAME) }
        // Reward data is reset only on a fresh start, not when the fragment is re-created from
        // saved state.
        if (savedInstanceState == null) {
            RewardManager.resetModuleData(Constants.MODULE_NAME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound expressions observe LiveData for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        // Shows a photo that was given through setBitmap before the view existed.
        showBitmap()

        val controller = binding.imageFilterControllerView.binding
        controller.filterListView.adapter.apply {
            onItemSelectedListener = { viewModel.select(FilterTab.FILTER, it.filterModel.filterId) }
            onItemReselectedListener = { viewModel.reselect(FilterTab.FILTER) }
            // The "none" row chooses nothing, which the view model takes as a null id.
            onFilterNoneSelectedListener = { viewModel.select(FilterTab.FILTER, null) }
        }
        controller.glitchListView.adapter.apply {
            onItemSelectedListener = { viewModel.select(FilterTab.GLITCH, it.filterModel.filterId) }
            onItemReselectedListener = { viewModel.reselect(FilterTab.GLITCH) }
            onGlitchNoneSelectedListener = { viewModel.select(FilterTab.GLITCH, null) }
        }
        controller.overlayListView.adapter.apply {
            onItemSelectedListener = { viewModel.select(FilterTab.OVERLAY, it.filterModel.filterId) }
            onItemReselectedListener = { viewModel.reselect(FilterTab.OVERLAY) }
            onOverlayNoneSelectedListener = { viewModel.select(FilterTab.OVERLAY, null) }
        }
        // Adjust items are chosen by their index in the list, not by id.
        controller.adjustListView.adapter.onItemSelectedListener = { index, _ -> viewModel.selectAdjust(index) }
        binding.imageFilterControllerView.setOnTabSelectedListener { viewModel.selectTab(it) }

        // Each list arrives with the event that says which rows changed, and the adapter takes
        // both together.
        viewModel.filterListLiveData.observe(viewLifecycleOwner) { (list, event) ->
            controller.filterListView.adapter.setFilterItemList(list, event)
        }
        viewModel.glitchListLiveData.observe(viewLifecycleOwner) { (list, event) ->
            controller.glitchListView.adapter.setGlitchItemList(list, event)
        }
        viewModel.overlayListLiveData.observe(viewLifecycleOwner) { (list, event) ->
            controller.overlayListView.adapter.setOverlayItemList(list, event)
        }
        viewModel.adjustListLiveData.observe(viewLifecycleOwner) { controller.adjustListView.setViewState(it) }
        // A tab chosen by the view model, such as a deep link's tab, is mirrored in the tab row.
        viewModel.selectedTabLiveData.observe(viewLifecycleOwner) { binding.imageFilterControllerView.select(it) }
        viewModel.saveViewStateLiveData.observe(viewLifecycleOwner) { binding.savingViewState = it }
        viewModel.gpuImageFilterLiveData.observe(viewLifecycleOwner) { binding.imageViewFilter.filter = it }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            binding.viewState = viewState
            binding.titleViewState = FilterToolbarTitleViewState(viewState.filterGroupViewState.getFilterName(viewState.filterState))
            binding.seekBarFilter.visibility = viewState.getSeekBarVisibility()
            // Shows the edited item's stored value, or 0 when none is edited or its value is not a
            // progress.
            binding.seekBarFilter.progress = viewState.getSeekBarProgress()
        }

        binding.seekBarFilter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from the view state observer arrives with fromUser false and is
                // skipped, so it does not loop back into the view model.
                if (fromUser) {
                    viewModel.onProgressChanged(progress)
                    // The view model changes the existing filter object without publishing it
                    // again, so the view must be asked to render again.
                    binding.imageViewFilter.requestRender()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        // While the compare button is held the photo shows as it was.
        binding.imageViewDiff.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.imageViewOriginal.visibility = View.VISIBLE
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.imageViewOriginal.visibility = View.INVISIBLE
            }
            // Consuming DOWN is what lets this view receive the matching UP or CANCEL; hiding on
            // CANCEL too keeps the original from staying visible.
            true
        }

        binding.imageViewCancel.setOnClickListener { onCancelListener?.invoke() }
        // A pro item is applied once its reward is earned or with Plus; until then the
        // rewarded/plus view shows instead of saving.
        binding.imageViewApply.setOnClickListener {
            // A missing view state counts as having no pro item.
            val hasProItem = binding.viewState?.filterGroupViewState?.hasProItem() ?: false
            // Saving is held back only when a pro item is chosen and the rewarded/Plus model says
            // its view can show; otherwise the photo is saved at once.
            if (hasProItem && rewardedAndPlusViewModel?.canRewardedAndPlusViewShow(it.context.applicationContext) == true) {
                binding.rewardedAndPlusView.show()
            } else {
                onSaveClicked()
            }
        }
        binding.rewardedAndPlusView.apply {
            setOnProHolderClicked {
                // Reports the chosen filter's id, or "unknown_filter" when no filter is chosen;
                // glitch and overlay ids are not sent.
                accessProItemButtonClicked?.invoke(viewModel.getPresetFilterConfig().filter?.id ?: "unknown_filter")
            }
            setOnRewardedHolderClicked {
                // Skipped when the fragment has no activity. Both callbacks refresh the
                // rewarded/Plus state, whatever the outcome of the ad.
                activity?.let { safeActivity ->
                    RewardManager.showRewardInter(
                        Constants.MODULE_NAME,
                        safeActivity,
                        { rewardedAndPlusViewModel?.notifyDataChanged() },
                        { rewardedAndPlusViewModel?.notifyDataChanged() }
                    )
                }
            }
        }
        // Null states are skipped.
        rewardedAndPlusViewModel?.rewardedAndPlusViewStateLiveData?.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            binding.rewardedAndPlusView.bind(state)
        }
    }

    /**
     * Captures the filtered photo off the main thread and hands it on with the chosen items.
     */
    private fun onSaveClicked() {
        // Cancels a capture still running from an earlier tap, so its result is never delivered.
        saveDisposable?.dispose()
        binding.savingViewState = FilterSaveViewState(true)
        // The capture runs on an IO thread, and the result is handled on the main thread, where
        // the binding and the listeners are touched.
        saveDisposable = Single.fromCallable { binding.imageViewFilter.capture() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                binding.savingViewState = FilterSaveViewState(false)
                // The result carries the captured photo and the current choices; the second
                // argument is always null here.
                onApplyListener?.invoke(FilterFragmentResultData(result, null, viewModel.getPresetFilterConfig()))
            }, { error ->
                binding.savingViewState = FilterSaveViewState(false)
                // On failure the loading layer is hidden and the apply listener is not called.
                Log.e("ImageFilterFragment", "Capturing the filtered photo failed", error)
            })
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // Before onViewCreated only the field is set.
        if (view != null) showBitmap()
    }

    private fun showBitmap() {
        // A null photo leaves both views as they are.
        bitmap?.let {
            binding.imageViewFilter.setImage(it)
            binding.imageViewOriginal.setImageBitmap(it)
        }
    }

    fun setApplyListener(applyListener: ((result: FilterFragmentResultData) -> Unit)?) {
        this.onApplyListener = applyListener
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        this.onCancelListener = cancelListener
    }

    fun setAccessProItemClickListener(accessProItemClickListener: ((filterId: String) -> Unit)?) {
        this.accessProItemButtonClicked = accessProItemClickListener
    }

    override fun onDestroyView() {
        // Stops a pending capture from touching the binding after the view is gone.
        saveDisposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_BUNDLE_DEEPLINK_DATA = "KEY_BUNDLE_DEEPLINK_DATA"

        /**
         * [filterDeepLinkData], when the tool is opened from a filter deep link, chooses the tab and
         * the items it names.
         */
        fun newInstance(filterDeepLinkData: DeepLinkResult.FilterDeepLinkData?): ImageFilterFragment {
            return ImageFilterFragment().apply {
                // A null deep link is stored as null, and onCreate then uses the defaults.
                arguments = Bundle().apply { putParcelable(KEY_BUNDLE_DEEPLINK_DATA, filterDeepLinkData) }
            }
        }
    }
}
