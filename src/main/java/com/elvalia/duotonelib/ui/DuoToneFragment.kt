/*
 * Binds the DuoTone screen to DuoToneViewModel. onViewCreated wires observers for the lit photo,
 * the item list, the chosen item's layers and the save, then calls start with the arguments from
 * newInstance. Taps go back to the view model as selectItem and save. The mask editor is run here,
 * on top of this fragment in the same container, and its output is written back into the current
 * HdrResult.Completed so that later redraws keep it.
 */
package com.elvalia.duotonelib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.duotonelib.R
import com.elvalia.duotonelib.databinding.FragmentDuoToneBinding
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType

/**
 * The DuoTone editor: the photo's person cut out and lit, coloured by the chosen item over its
 * background and layers; the mask can be edited, and apply saves the picture and opens the share
 * screen. A photo that can't be read shows an error and closes the screen.
 */
class DuoToneFragment : Fragment() {

    private lateinit var binding: FragmentDuoToneBinding
    private lateinit var viewModel: DuoToneViewModel
    /**
     * The mask editor's last output, kept so that reopening the editor resumes its brush, brush
     * size and undo/redo history.
     */
    private var maskEditResultData: MaskEditFragmentResultData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDuoToneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[DuoToneViewModel::class.java]
        // Shows the loading layer until the first HDR result arrives.
        binding.hdrViewState = HdrFilterLoadingViewState(true)

        viewModel.hdrResultLiveData.observe(viewLifecycleOwner) { result ->
            binding.hdrViewState = HdrFilterLoadingViewState(result is HdrResult.Running)
            when (result) {
                is HdrResult.Completed -> binding.duoToneView.setPhoto(
                    result.hdrAppliedBitmap,
                    result.editedMaskBitmap ?: result.maskBitmap
                )
                is HdrResult.Error -> {
                    Toast.makeText(requireContext(), R.string.duotone_lib_image_error, Toast.LENGTH_SHORT).show()
                    // Without a readable photo the editor has nothing to show, so the hosting
                    // activity closes.
                    requireActivity().finish()
                }
                else -> Unit
            }
        }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { binding.itemSelectionView.setViewState(it) }
        viewModel.selectedItemChangedLiveData.observe(viewLifecycleOwner) { binding.itemSelectionView.setSelectedItemChangedEvent(it) }
        viewModel.selectedItemLoadedLiveData.observe(viewLifecycleOwner) {
            binding.duoToneView.setItem(it.itemViewState.itemDataModel, it.itemViewState.bitmapLoadResult)
        }
        viewModel.saveViewStateLiveData.observe(viewLifecycleOwner) { binding.saveViewState = it }
        viewModel.saveResultLiveData.observe(viewLifecycleOwner) { resource ->
            val path = resource.data
            // The view model delivers a null path when saving failed.
            if (path != null) {
                startActivity(ImageShareActivity.newIntent(requireContext(), path))
            } else {
                Toast.makeText(requireContext(), R.string.duotone_lib_save_error, Toast.LENGTH_SHORT).show()
            }
        }

        binding.itemSelectionView.itemClickedListener = { position, _ -> viewModel.selectItem(position) }
        binding.imageViewBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The picture is rendered at the photo's full size, not at the view's size.
        binding.layoutApply.setOnClickListener { viewModel.save(binding.duoToneView.createResultBitmap()) }
        binding.imageViewEdit.setOnClickListener { openMaskEdit() }

        val arguments = requireArguments()
        // Called on each view creation; the view model acts only on the first call.
        viewModel.start(
            arguments.getString(KEY_PATH),
            arguments.getInt(KEY_MAX_DIMENSION),
            arguments.getString(KEY_ITEM_ID)
        )
    }

    /** Opens the mask editor over this screen; its result becomes the person's mask. */
    private fun openMaskEdit() {
        // Does nothing until segmentation and lighting are complete, since the editor needs the
        // mask file and both bitmaps.
        val result = viewModel.hdrResultLiveData.value as? HdrResult.Completed ?: return
        // The first opening starts with the CLEAR brush at 0.3 and no drawings; later openings
        // reuse what the last apply returned.
        val requestData = MaskEditFragmentRequestData(
            null,
            result.maskFilePath,
            maskEditResultData?.lastBrushType ?: BrushType.CLEAR,
            maskEditResultData?.brushPercent ?: 0.3f,
            maskEditResultData?.currentDrawingDataList ?: emptyList(),
            maskEditResultData?.currentRedoDrawingDataList ?: emptyList()
        )
        val maskEditFragment = MaskEditFragment.newInstance(requestData)
        maskEditFragment.setBitmaps(result.hdrAppliedBitmap, result.maskBitmap)
        maskEditFragment.setApplyListener { data ->
            maskEditResultData = data
            // Writing onto the shared Completed object lets the observer above reuse the edited
            // mask if the result is delivered again.
            result.editedMaskBitmap = data.bitmap
            // A null bitmap from the editor falls back to the original mask.
            binding.duoToneView.setPhoto(result.hdrAppliedBitmap, data.bitmap ?: result.maskBitmap)
            parentFragmentManager.popBackStack()
        }
        maskEditFragment.setCancelListener { parentFragmentManager.popBackStack() }
        // id is this fragment's container, so the editor covers it; the back stack entry lets back
        // or popBackStack remove it.
        parentFragmentManager.beginTransaction()
            .add(id, maskEditFragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_MAX_DIMENSION = "KEY_MAX_DIMENSION"
        private const val KEY_ITEM_ID = "KEY_ITEM_ID"

        fun newInstance(path: String?, maxDimension: Int, itemId: String?) = DuoToneFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PATH, path)
                putInt(KEY_MAX_DIMENSION, maxDimension)
                putString(KEY_ITEM_ID, itemId)
            }
        }
    }
}
