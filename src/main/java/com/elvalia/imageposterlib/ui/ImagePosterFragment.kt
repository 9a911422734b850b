/*
 * Runs the poster editor screen. The photo is decoded off the main thread and handed to
 * PosterItemViewModel for segmentation. The view model's LiveData then drive the item list, the
 * poster view, both loading states and the save result, which opens the share screen or shows an
 * error. The chosen item id lives in a parcelable saved state, so a recreated screen asks for the
 * same item. Mask edit runs as a separate fragment in the same container, and its apply and cancel
 * callbacks are wired again when it is found after recreation.
 */
package com.elvalia.imageposterlib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.databinding.FragmentImagePosterBinding
import com.elvalia.imageposterlib.gpuimage.GPUImageLoader
import com.elvalia.imageposterlib.japper.AvailableType
import com.elvalia.duotonelib.segmentation.SegmentationLoader
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel
import com.elvalia.segmentationuilib.util.onboarding.OnBoardType
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The poster editor: the item list, the poster with the person to move and zoom, mask edit, and
 * apply, which saves the poster and opens the share screen. A pro item needs Plus or an earned
 * reward first: apply shows the rewarded/plus sheet.
 */
class ImagePosterFragment : Fragment() {

    private lateinit var binding: FragmentImagePosterBinding
    /**
     * Holds the chosen item id. It is restored from the instance state, or built from the item id
     * argument on first creation.
     */
    private lateinit var savedState: ImagePosterFragmentSavedState
    private lateinit var viewModel: PosterItemViewModel
    private lateinit var rewardedAndPlusViewModel: RewardedAndPlusViewModel
    /**
     * Tied to the view and cleared in onDestroyView, so a photo decode still in flight no longer
     * reaches a view that is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        savedState = savedInstanceState?.getParcelable(KEY_SAVED_STATE)
            ?: ImagePosterFragmentSavedState(arguments?.getString(KEY_ITEM_ID))
        val context = requireContext()
        // When a new view model is created, its request data comes from the saved state, so it
        // asks for the last chosen item rather than only the original argument.
        viewModel = ViewModelProvider(
            this,
            MaskViewModelFactory(
                SegmentationLoader(context), GPUImageLoader(context), savedState.toRequestData(),
                requireActivity().application
            )
        )[PosterItemViewModel::class.java]
        rewardedAndPlusViewModel = ViewModelProvider(this)[RewardedAndPlusViewModel::class.java]
        rewardedAndPlusViewModel.setModuleName(MODULE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImagePosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { binding.maskSelectionView.setViewState(it) }
        viewModel.segmentationViewStateLiveData.observe(viewLifecycleOwner) { binding.segmentationViewState = it }
        viewModel.saveViewStateLiveData.observe(viewLifecycleOwner) { binding.saveViewState = it }
        viewModel.posterDataLiveData.observe(viewLifecycleOwner) {
            binding.imagePosterView.setPosterData(it)
            // Asks for the background gesture hint whenever new poster data arrives.
            binding.onBoardingGestureView.onboard(OnBoardType.BACKGROUND)
        }
        viewModel.saveResultLiveData.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Clearing the value consumes the result, so a view recreated later does not reopen
            // the share screen or repeat the toast.
            viewModel.saveResultLiveData.value = null
            result.onSuccess { startActivity(ImageShareActivity.newIntent(requireContext(), it)) }
                .onFailure { Toast.makeText(context, R.string.poster_lib_save_error, Toast.LENGTH_SHORT).show() }
        }
        rewardedAndPlusViewModel.rewardedAndPlusViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { binding.rewardedAndPlusView.bind(it) }
        }

        // Storing the id in the saved state lets a recreated screen restore the choice.
        binding.maskSelectionView.setOnItemSelectedListener { index, itemViewState ->
            savedState.itemId = itemViewState.item.itemId
            viewModel.selectItem(index)
        }
        binding.imageViewCancel.setOnClickListener { requireActivity().finish() }
        binding.imageViewApply.setOnClickListener { apply() }
        binding.imageViewMaskEdit.setOnClickListener { openMaskEdit() }
        binding.rewardedAndPlusView.setOnProHolderClicked {
            PhUtilsKt.showPremiumOffering(requireActivity(), MODULE_NAME)
        }
        binding.rewardedAndPlusView.setOnRewardedHolderClicked {
            RewardManager.showRewardInter(
                MODULE_NAME,
                requireActivity(),
                { rewardedAndPlusViewModel.notifyDataChanged() },
                { rewardedAndPlusViewModel.notifyDataChanged() }
            )
        }
        (parentFragmentManager.findFragmentByTag(TAG_MASK_EDIT) as? MaskEditFragment)?.let { listenTo(it) }

        // The view model outlives a rotation, so a photo that is already segmented is not decoded
        // and segmented again.
        if (viewModel.segmentationViewStateLiveData.value?.segmentationResult == null) loadPhoto()
    }

    /**
     * Decodes the photo and segments it; a path that is no readable image closes the screen.
     */
    private fun loadPhoto() {
        val path = arguments?.getString(KEY_IMAGE_PATH)
        val maxSize = arguments?.getInt(KEY_MAX_SIZE) ?: 0
        // A null path, or a decode that returns null, makes the Maybe complete empty. That case
        // and any thrown error both close the screen.
        disposables.add(
            Maybe.fromCallable { path?.let { ImageUtility.decodeFileSize(File(it), maxSize.toFloat()) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ photo -> photo?.let { viewModel.startSegmentation(it) } }, { closeWithError() }, { closeWithError() })
        )
    }

    private fun closeWithError() {
        Toast.makeText(context, R.string.poster_lib_image_load_error, Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    private fun apply() {
        // When no item is selected, the check counts as not pro.
        val isPro = viewModel.getSelectedItem()?.availableType == AvailableType.PRO
        // A pro item goes to the rewarded/premium sheet instead of saving, but only while that
        // sheet may be shown; otherwise it saves like a free item.
        if (isPro && rewardedAndPlusViewModel.canRewardedAndPlusViewShow(context?.applicationContext)) {
            binding.rewardedAndPlusView.show()
            return
        }
        // Saving needs a rendered poster; with none, apply does nothing.
        binding.imagePosterView.getResultBitmap()?.let { viewModel.save(it) }
    }

    private fun openMaskEdit() {
        // Nothing opens while the view model has no mask edit data.
        val maskEditData = viewModel.getMaskEditData() ?: return
        val maskEditFragment = MaskEditFragment.newInstance(maskEditData.maskEditFragmentRequestData)
        maskEditFragment.setBitmaps(maskEditData.sourceBitmap, maskEditData.segmentedBitmap)
        // Wired before the fragment is added, so its apply and cancel reach this editor.
        listenTo(maskEditFragment)
        // Added over this fragment's own container in the parent manager and put on the back
        // stack. Back, apply and cancel then all remove it with one pop.
        parentFragmentManager.beginTransaction()
            .add(id, maskEditFragment, TAG_MASK_EDIT)
            .addToBackStack(TAG_MASK_EDIT)
            .commit()
    }

    private fun listenTo(maskEditFragment: MaskEditFragment) {
        maskEditFragment.setApplyListener {
            // The edited mask goes to the view model before the editor is popped.
            viewModel.applyMaskEdit(it)
            parentFragmentManager.popBackStack()
        }
        maskEditFragment.setCancelListener { parentFragmentManager.popBackStack() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SAVED_STATE, savedState)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"
        private const val KEY_MAX_SIZE = "KEY_MAX_SIZE"
        private const val KEY_ITEM_ID = "KEY_ITEM_ID"
        private const val KEY_SAVED_STATE = "KEY_SAVED_STATE"
        private const val TAG_MASK_EDIT = "poster_mask_edit"
        private const val MODULE_NAME = "imageposterlib"

        fun newInstance(path: String?, maxSize: Int, itemId: String?): ImagePosterFragment {
            // onCreate reads the item id from these arguments, and loadPhoto reads the path and
            // size.
            return ImagePosterFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMAGE_PATH, path)
                    putInt(KEY_MAX_SIZE, maxSize)
                    putString(KEY_ITEM_ID, itemId)
                }
            }
        }
    }
}
