/*
 * Runs the double exposure editor screen. The view model is started with the photo path, the size
 * limit and the mask to preselect, and this fragment binds the view model's LiveData and its
 * segmentation stream to the views. Segmentation results arrive over Rx on the main thread, and
 * the last completed one is kept because mask editing is built from it. Mask edit and crop are
 * handed to the host through callback fields, and their results come back through
 * setMaskEditResultData and setCroppedData. Only the selected mask id is saved across recreation,
 * and the Rx subscription lasts as long as the view.
 */
package com.elvalia.doubleexposurelib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.croppylib.data.CroppedData
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.doubleexposurelib.databinding.FragmentDoubleExposureBinding
import com.elvalia.doubleexposurelib.ui.SegmentationLoadingViewState
import com.elvalia.doubleexposurelib.util.Constants
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel
import com.elvalia.segmentationuilib.util.onboarding.OnBoardType
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The double exposure editor: the photo's person combined with the chosen mask image, with mask
 * edit and crop (opened by the host through [onMaskEditClicked] and [onCropClicked]). Apply saves
 * the result and hands its path to [onApplyListener]; a pro mask asks for Plus or a reward first.
 */
class DoubleExposureFragment : Fragment() {

    private lateinit var binding: FragmentDoubleExposureBinding
    private lateinit var viewModel: DoubleExposureViewModel
    private lateinit var rewardedAndPlusViewModel: RewardedAndPlusViewModel
    /**
     * Lives as long as the view does; it is disposed in onDestroyView so that no result touches a
     * binding whose view is gone.
     */
    private var segmentationDisposable: Disposable? = null
    /**
     * The last completed segmentation. It stays null until one arrives, which keeps the mask edit
     * button inert; it is not saved, so after recreation the button waits for the next result.
     */
    private var segmentationResultCompleted: SegmentationResult.Completed? = null

    /** The mask editor's request, the photo and the segmented mask. */
    var onMaskEditClicked: ((MaskEditFragmentRequestData, Bitmap?, Bitmap?) -> Unit)? = null
    /**
     * These callbacks are plain fields that are not saved with the fragment, so the host has to
     * set them again on each attach; while one is null, its event is ignored.
     */
    var onCropClicked: ((Bitmap) -> Unit)? = null
    var onApplyListener: ((savedPath: String) -> Unit)? = null
    var onErrorListener: ((Throwable) -> Unit)? = null
    var onCancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This module's reward state is cleared only on a fresh start, so a reward earned before a
        // rotation still counts afterwards.
        if (savedInstanceState == null) RewardManager.resetModuleData(Constants.MODULE_NAME)
        viewModel = ViewModelProvider(this)[DoubleExposureViewModel::class.java]
        rewardedAndPlusViewModel = ViewModelProvider(this)[RewardedAndPlusViewModel::class.java]
        rewardedAndPlusViewModel.setModuleName(Constants.MODULE_NAME)
        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        val deepLinkData = arguments.getParcelable<DeepLinkResult>(KEY_DEEP_LINK_DATA) as? DeepLinkResult.DoubleExposureDeepLinkData
        // The mask id saved before recreation wins over the link's item; for example, a link for
        // item A, a switch to B, then a rotation restarts with B.
        viewModel.start(
            arguments.getString(KEY_PATH),
            arguments.getInt(KEY_MAX_DIM),
            savedInstanceState?.getString(KEY_SELECTED_MASK_ID) ?: deepLinkData?.itemId
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDoubleExposureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts from an empty loading state, which the first segmentation result replaces.
        binding.segmentationViewState = SegmentationLoadingViewState.empty()
        binding.maskSelectionView.setItemClickListener { viewModel.selectMask(it) }

        // Errors go to the host, which in DoubleExposureActivity closes the screen.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { onErrorListener?.invoke(it) }
        viewModel.saveViewStateLiveData.observe(viewLifecycleOwner) { binding.saveViewState = it }
        viewModel.savedPathLiveData.observe(viewLifecycleOwner) { onApplyListener?.invoke(it) }
        viewModel.saveErrorLiveData.observe(viewLifecycleOwner) {
            android.widget.Toast.makeText(context, R.string.double_exposure_save_error, android.widget.Toast.LENGTH_SHORT).show()
        }
        viewModel.maskSelectionViewStateLiveData.observe(viewLifecycleOwner) { binding.maskSelectionView.setViewState(it) }
        viewModel.maskItemChangedLiveData.observe(viewLifecycleOwner) { binding.maskSelectionView.notifyItemChanged(it) }
        // A null mask bitmap is passed to the view as well, but only a real bitmap brings up the
        // onboarding gesture.
        viewModel.selectedMaskBitmapLiveData.observe(viewLifecycleOwner) { result ->
            val maskImage = result.maskBitmapItem?.bitmap
            binding.doubleExposureView.setMaskImageBitmap(maskImage)
            if (maskImage != null) binding.onBoardingGestureView.onboard(OnBoardType.BACKGROUND)
        }
        // Subscribed once per view; results are moved to the main thread because they change the
        // binding.
        segmentationDisposable = viewModel.segmentationLoader.getSegmentationResultObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSegmentationResult(it) }

        binding.imageViewCancel.setOnClickListener { onCancelListener?.invoke() }
        binding.imageViewApply.setOnClickListener { onApplyClicked() }
        // Nothing happens until the view model has a source bitmap.
        binding.imageViewCrop.setOnClickListener { viewModel.sourceBitmap?.let { onCropClicked?.invoke(it) } }
        binding.imageViewMaskEdit.setOnClickListener { onMaskEditButtonClicked() }

        rewardedAndPlusViewModel.rewardedAndPlusViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { binding.rewardedAndPlusView.bind(it) }
        }
        binding.rewardedAndPlusView.setOnProHolderClicked {
            // Falls back to Constants.UNKNOWN_ITEM_ID while no mask is selected.
            PhUtilsKt.showPremiumOffering(requireActivity(), viewModel.selectedMaskId ?: Constants.UNKNOWN_ITEM_ID)
        }
        binding.rewardedAndPlusView.setOnRewardedHolderClicked {
            // Both callbacks only refresh the rewarded and plus state, whatever the outcome of the
            // ad.
            RewardManager.showRewardInter(
                Constants.MODULE_NAME,
                requireActivity(),
                { rewardedAndPlusViewModel.notifyDataChanged() },
                { rewardedAndPlusViewModel.notifyDataChanged() }
            )
        }
    }

    private fun onSegmentationResult(result: SegmentationResult) {
        when (result) {
            is SegmentationResult.Completed -> {
                segmentationResultCompleted = result
                // A mask already drawn in the mask editor is used instead of the new segmented
                // mask, so a segmentation that arrives later, for example after a crop, keeps the
                // edited mask.
                binding.doubleExposureView.setSegmentation(
                    result.bitmap,
                    viewModel.maskEditResultData?.bitmap ?: result.segmentedBitmap
                )
            }
            is SegmentationResult.Error -> {
                // Returns before the loading state is updated, so the loading view keeps its last
                // state while the host handles the error.
                onErrorListener?.invoke(result.throwable)
                return
            }
            is SegmentationResult.Running -> Unit
        }
        // Running and Completed results both reach this line, and the loading view state is built
        // from them.
        binding.segmentationViewState = SegmentationLoadingViewState(result)
    }

    /** Without Plus or an earned reward, a pro mask brings up the rewarded/plus sheet instead of saving. */
    private fun onApplyClicked() {
        // Without a result bitmap there is nothing to save.
        val result = binding.doubleExposureView.getResultBitmap() ?: return
        // A save that is still running turns any further taps into no-ops.
        if (viewModel.saveViewStateLiveData.value?.isLoading == true) return
        val isPro = viewModel.getSelectedItemViewState()?.isPro == true
        // For example, a pro mask for a user the rewarded and plus check lets the sheet show to
        // gets the sheet and no save; a free mask, or a pro mask when the check says no, saves at
        // once.
        if (isPro && rewardedAndPlusViewModel.canRewardedAndPlusViewShow(context?.applicationContext)) {
            binding.rewardedAndPlusView.show()
        } else {
            viewModel.save(result)
        }
    }

    private fun onMaskEditButtonClicked() {
        // Mask editing needs a completed segmentation; taps before that are ignored.
        val completed = segmentationResultCompleted ?: return
        val lastEdit = viewModel.maskEditResultData
        // Built from the last edit when there is one, so reopening the editor resumes the brush,
        // its size and the undo and redo history; the first time it uses the segmentation's mask
        // file, the clear brush, a brush percent of 0.3 and empty histories.
        val requestData = MaskEditFragmentRequestData(
            viewModel.cachePath,
            lastEdit?.filePath ?: completed.maskFilePath,
            lastEdit?.lastBrushType ?: BrushType.CLEAR,
            lastEdit?.brushPercent ?: 0.3f,
            lastEdit?.currentDrawingDataList ?: emptyList(),
            lastEdit?.currentRedoDrawingDataList ?: emptyList()
        )
        onMaskEditClicked?.invoke(requestData, viewModel.sourceBitmap, completed.segmentedBitmap)
    }

    /** The mask drawn in the mask editor takes the place of the segmented one. */
    fun setMaskEditResultData(maskEditFragmentResultData: MaskEditFragmentResultData) {
        viewModel.maskEditResultData = maskEditFragmentResultData
        // The view is updated directly, and the copy kept in the view model makes later
        // segmentation results use this mask.
        binding.doubleExposureView.setEditedMaskBitmap(maskEditFragmentResultData.bitmap)
    }

    /** The cropped photo replaces the photo; the person is cut out of it again. */
    fun setCroppedData(croppedData: CroppedData) {
        // Only the cropped bitmap is taken from the cropped data.
        viewModel.crop(croppedData.croppedBitmap)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the mask id is written here; onCreate reads it back ahead of the link's item id.
        outState.putString(KEY_SELECTED_MASK_ID, viewModel.selectedMaskId)
    }

    override fun onDestroyView() {
        // Disposed before super so that no late result reaches the binding after the view is gone.
        segmentationDisposable.disposeIfNeed()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_MAX_DIM = "KEY_MAX_DIM"
        private const val KEY_DEEP_LINK_DATA = "KEY_DEEP_LINK_DATA"
        private const val KEY_SELECTED_MASK_ID = "KEY_SELECTED_MASK_ID"

        /**
         * Packs the values that onCreate reads back; a null path or null link data is stored as
         * null.
         */
        fun newInstance(path: String?, maxDim: Int, deepLinkData: DeepLinkResult.DoubleExposureDeepLinkData?) =
            DoubleExposureFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PATH, path)
                    putInt(KEY_MAX_DIM, maxDim)
                    putParcelable(KEY_DEEP_LINK_DATA, deepLinkData)
                }
            }
    }
}
