/*
 * Connects ImageFitViewModel, the bottom compound view and BackgroundView: picks in the compound
 * view go to the view model, background and scale changes also go straight to the canvas, and
 * LiveData observers push the view model's state back into both views. The photo may arrive before
 * or after the view exists, so it is held in a field and passed on once the view model exists and
 * still waits in Loading. An ImageFitFragmentSavedState is written to the bundle on save and read
 * back only into a view model that has not had a photo yet.
 */
package com.elvalia.imagefitlib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.ImageTextureViewModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureViewModelFactory
import com.elvalia.imagefitlib.databinding.FragmentImageFitBinding

/**
 * The fit tool: the photo on a canvas of the chosen ratio over the chosen background. The host
 * gives the photo with [setBitmap] and gets [ImageBackgroundResultData] on apply, or a cancel.
 */
class ImageFitFragment : Fragment() {

    private lateinit var binding: FragmentImageFitBinding
    private lateinit var viewModel: ImageFitViewModel

    /**
     * Held because setBitmap can come before onViewCreated; the view model receives it there.
     */
    private var bitmap: Bitmap? = null
    private var applyListener: ((ImageBackgroundResultData) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageFitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ImageFitViewModel::class.java]
        // Only a view model still in Loading, which is a new one, takes the bundle; one kept
        // across a configuration change keeps its own state.
        savedInstanceState?.let { BundleCompat.getParcelable(it, KEY_SAVED_STATE, ImageFitFragmentSavedState::class.java) }
            ?.takeIf { viewModel.getBitmapStateLiveData().value == BitmapState.Loading }
            ?.let { viewModel.restore(it) }
        // Built after restore so the factory receives the restored savedState rather than the
        // default one.
        val textureViewModel = ViewModelProvider(
            this,
            TextureViewModelFactory(requireActivity().application, viewModel.savedState)
        )[ImageTextureViewModel::class.java]

        with(binding.imageFitCompoundView) {
            setTextureViewModel(textureViewModel, viewLifecycleOwner)
            setSelectedTypeListener { viewModel.selectType(it) }
            setAspectRatioSelectedListener { viewModel.setAspectRatio(it) }
            // The canvas gets the texture bitmap here because the view model keeps only the model.
            setBackgroundChangedListener { backgroundModel, textureBitmap ->
                viewModel.setBackgroundModel(backgroundModel)
                binding.backgroundView.setBackgroundModel(backgroundModel, textureBitmap)
            }
            // Scale goes to the canvas only; it is not part of the saved state.
            setScaleChangeListener { binding.backgroundView.scaleBitmap(it.scaleDiff) }
            setSelectedAspectRatio(viewModel.savedState.aspectRatio)
        }
        // Draws the restored or current background before any pick, with no texture picture.
        binding.backgroundView.setBackgroundModel(viewModel.backgroundModel, null)

        viewModel.getBitmapStateLiveData().observe(viewLifecycleOwner) { bitmapState ->
            if (bitmapState is BitmapState.Created) binding.backgroundView.setBitmap(bitmapState.bitmap)
        }
        viewModel.getImageFitViewStateLiveData().observe(viewLifecycleOwner) {
            binding.imageFitCompoundView.setViewState(it)
        }
        viewModel.getTitleViewStateLiveData().observe(viewLifecycleOwner) {
            binding.titleViewState = it
            binding.executePendingBindings()
        }
        viewModel.getFragmentViewStateLiveData().observe(viewLifecycleOwner) {
            binding.viewState = it
            binding.executePendingBindings()
        }
        viewModel.getAspectRatioLiveData().observe(viewLifecycleOwner) {
            binding.backgroundView.setAspectRatio(it)
        }

        binding.imageViewBack.setOnClickListener { cancelListener?.invoke() }
        binding.layoutPro.setOnClickListener { PhUtilsKt.showPremiumOffering(requireActivity(), PREMIUM_SOURCE) }
        binding.layoutApply.setOnClickListener { apply() }

        // A new view model gets the held photo; if none was given yet, null makes the state Error,
        // and a later setBitmap call still reaches the view model directly.
        viewModel.getBitmapStateLiveData().value?.takeIf { it == BitmapState.Loading }?.let { viewModel.setBitmap(bitmap) }
    }

    /**
     * A pro background that is not bought opens the offer instead of giving the result.
     */
    private fun apply() {
        if (viewModel.getFragmentViewStateLiveData().value?.isProLocked() == true) {
            PhUtilsKt.showPremiumOffering(requireActivity(), PREMIUM_SOURCE)
            return
        }
        // getResultBitmap gives null when there is no photo or laid-out canvas; a missing ratio
        // value falls back to FREE.
        applyListener?.invoke(
            ImageBackgroundResultData(
                binding.backgroundView.getResultBitmap(),
                viewModel.backgroundModel,
                viewModel.getAspectRatioLiveData().value ?: AspectRatio.FREE
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving can happen before onViewCreated, when reading the lateinit view model would
        // throw.
        if (::viewModel.isInitialized) outState.putParcelable(KEY_SAVED_STATE, viewModel.savedState)
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        if (::viewModel.isInitialized) viewModel.setBitmap(bitmap)
    }

    fun setImageFitListener(applyListener: (ImageBackgroundResultData) -> Unit, cancelListener: () -> Unit) {
        this.applyListener = applyListener
        this.cancelListener = cancelListener
    }

    companion object {
        private const val KEY_SAVED_STATE = "KEY_IMAGE_FIT_SAVED_STATE"
        private const val PREMIUM_SOURCE = "fit"

        fun newInstance() = ImageFitFragment()
    }
}
