/*
 * Connects the pop-art screen's views to PopArtViewModel. onViewCreated observes the view model's
 * LiveData, wires the seekbar, filter list and buttons, and only then calls start. savePending
 * records that this fragment asked for a save, so the saved-path observer acts only on a path it
 * requested. The mask editor is added on top in the same container, and its applied mask is stored
 * on the completed HDR result and redrawn.
 */
package com.elvalia.popartlib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.ui.listeners.SimpleSeekBarChangeListener
import com.elvalia.duotonelib.hdr.HdrResult
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.popartlib.R
import com.elvalia.popartlib.databinding.FragmentPopArtBinding

/**
 * The Pop art editor: the photo's person cut out and lit, drawn in the chosen filter's colour bands
 * over its background at the seekbar's strength; the mask can be edited, and apply saves the
 * picture and opens the share screen. A photo that can't be read shows an error and closes the
 * screen.
 */
class PopArtFragment : Fragment() {

    private lateinit var binding: FragmentPopArtBinding
    private lateinit var viewModel: PopArtViewModel
    private var maskEditResultData: MaskEditFragmentResultData? = null
    private var savePending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPopArtBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PopArtViewModel::class.java]
        // On a restore this reads the saved flag. On first creation it keeps the field's current
        // false.
        savePending = savedInstanceState?.getBoolean(KEY_SAVE_PENDING) ?: savePending
        // Shows the loading layer before any HDR result arrives.
        binding.hdrViewState = HdrFilterLoadingViewState(true)

        // Running keeps the loading layer shown, Completed draws the photo, and Error shows a
        // toast and closes the activity.
        viewModel.hdrResultLiveData.observe(viewLifecycleOwner) { result ->
            binding.hdrViewState = HdrFilterLoadingViewState(result is HdrResult.Running)
            when (result) {
                is HdrResult.Completed -> setPhoto(result)
                is HdrResult.Error -> {
                    Toast.makeText(requireContext(), R.string.pop_art_lib_image_error, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                else -> Unit
            }
        }
        viewModel.selectedFilterChangedLiveData.observe(viewLifecycleOwner) { event ->
            binding.filterSelectionView.setSelectedItemChangedEvent(event)
            // getOrNull turns the initial event's index of -1, meaning no choice yet, into a null
            // filter instead of throwing.
            binding.popArtView.filter = event.filterItemViewStateList.getOrNull(event.newSelectedIndex)?.filter
        }
        viewModel.saveViewStateLiveData.observe(viewLifecycleOwner) { binding.saveViewState = it }
        // A new observer receives the last value held by the LiveData. With savePending false,
        // such a replayed path opens no share screen and shows no toast.
        viewModel.savedPathLiveData.observe(viewLifecycleOwner) { path ->
            if (!savePending) return@observe
            savePending = false
            if (path != null) {
                startActivity(ImageShareActivity.newIntent(requireContext(), path))
            } else {
                Toast.makeText(requireContext(), R.string.pop_art_lib_save_error, Toast.LENGTH_SHORT).show()
            }
        }

        // Strength is progress divided by max, for example 30 of 100 gives 0.3. It is set once
        // here because the listener fires only on later changes.
        binding.popArtView.strength = binding.seekbar.progress / binding.seekbar.max.toFloat()
        binding.seekbar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.popArtView.strength = progress / seekBar.max.toFloat()
            }
        })
        binding.filterSelectionView.filterClickedListener = { viewModel.selectFilter(it) }
        binding.imageViewBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.layoutApply.setOnClickListener {
            // This is set before save is called so the saved-path observer accepts the result.
            savePending = true
            viewModel.save(binding.popArtView.createResultBitmap())
        }
        binding.imageViewEdit.setOnClickListener { openMaskEdit() }

        val arguments = requireArguments()
        // start returns at once after its first call, so a recreated view does not reload the
        // photo.
        viewModel.start(
            arguments.getString(KEY_PATH),
            arguments.getInt(KEY_MAX_DIMENSION),
            arguments.getString(KEY_FILTER_ID)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SAVE_PENDING, savePending)
    }

    private fun setPhoto(result: HdrResult.Completed) {
        // An editedMaskBitmap set by the mask editor takes precedence over the original mask.
        binding.popArtView.setPhoto(result.hdrAppliedBitmap, result.editedMaskBitmap ?: result.maskBitmap)
        binding.filterSelectionView.setPerson(binding.popArtView.getPerson())
    }

    /** Opens the mask editor over this screen; its result becomes the person's mask. */
    private fun openMaskEdit() {
        // Does nothing until the HDR result is Completed.
        val result = viewModel.hdrResultLiveData.value as? HdrResult.Completed ?: return
        // The last editor result carries its brush type, brush size, drawing list and redo list
        // back in. The first time, the editor opens with the CLEAR brush at 0.3 and empty lists.
        val requestData = MaskEditFragmentRequestData(
            null,
            result.maskFilePath,
            maskEditResultData?.lastBrushType ?: BrushType.CLEAR,
            maskEditResultData?.brushPercent ?: 0.3f,
            maskEditResultData?.currentDrawingDataList ?: emptyList(),
            maskEditResultData?.currentRedoDrawingDataList ?: emptyList()
        )
        val maskEditFragment = MaskEditFragment.newInstance(requestData)
        // The original maskBitmap is passed here, not the edited one.
        maskEditFragment.setBitmaps(result.hdrAppliedBitmap, result.maskBitmap)
        maskEditFragment.setApplyListener { data ->
            maskEditResultData = data
            // The edited mask is stored on the result object itself, so later setPhoto calls and
            // the next openMaskEdit see it.
            result.editedMaskBitmap = data.bitmap
            setPhoto(result)
            parentFragmentManager.popBackStack()
        }
        maskEditFragment.setCancelListener { parentFragmentManager.popBackStack() }
        // The editor is added to this fragment's own container id on the back stack. Popping the
        // back stack, as apply and cancel do, removes it.
        parentFragmentManager.beginTransaction()
            .add(id, maskEditFragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_MAX_DIMENSION = "KEY_MAX_DIMENSION"
        private const val KEY_FILTER_ID = "KEY_FILTER_ID"
        private const val KEY_SAVE_PENDING = "KEY_SAVE_PENDING"

        fun newInstance(path: String?, maxDimension: Int, filterId: String?) = PopArtFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PATH, path)
                putInt(KEY_MAX_DIMENSION, maxDimension)
                putString(KEY_FILTER_ID, filterId)
            }
        }
    }
}
