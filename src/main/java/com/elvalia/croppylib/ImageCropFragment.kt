/*
 * Hosts CropView and wires its controls: the ratio list, the flip and rotate buttons, and the
 * width and height buttons, which open SizeInputDialog with the current size. The crop view
 * reports each change of its rectangle into viewState. That state labels the size buttons and
 * gives the dialogs their starting value. The picture may arrive through setBitmap before or after
 * the view exists. Apply runs getCroppedData on the computation scheduler while saveViewState
 * shows progress, then delivers the result on the main thread.
 */
package com.elvalia.croppylib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.croppylib.data.CroppedData
import com.elvalia.croppylib.data.SaveStatus
import com.elvalia.croppylib.databinding.FragmentImageCropBinding
import com.elvalia.croppylib.input.SizeInputDialog
import com.elvalia.croppylib.state.CropFragmentViewState
import com.elvalia.croppylib.state.CroppedBitmapSaveViewState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

/**
 * The crop tool: a ratio list, flips, rotation and typed sizes over [com.elvalia.croppylib.cropview.CropView].
 * Apply cuts the picture off the main thread and hands the [CroppedData] to [cropApplyListener].
 */
class ImageCropFragment : Fragment() {

    private lateinit var binding: FragmentImageCropBinding

    /**
     * Held so that a picture given before onViewCreated can be passed to the view there.
     */
    private var bitmap: Bitmap? = null

    /**
     * The running or last crop. It is checked to refuse a second apply while one runs, and it is
     * handed to disposeIfNeed when the view goes.
     */
    private var cropDisposable: Disposable? = null

    var cropApplyListener: ((CroppedData) -> Unit)? = null

    var cropCancelListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveViewState = CroppedBitmapSaveViewState(SaveStatus.NONE)
        // Sizes are rounded to whole picture pixels for the buttons and the dialogs.
        binding.cropView.cropRectChangedListener = {
            binding.viewState = CropFragmentViewState(it.width().roundToInt(), it.height().roundToInt())
        }
        bitmap?.let(binding.cropView::setBitmap)

        binding.recyclerViewAspectRatios.setItemSelectedListener(binding.cropView::setAspectRatio)
        binding.imageViewFlipHorizontal.setOnClickListener { binding.cropView.flipHorizontally() }
        binding.imageViewFlipVertical.setOnClickListener { binding.cropView.flipVertically() }
        binding.imageViewRotate.setOnClickListener { binding.cropView.rotate() }
        binding.buttonSizeWidth.setOnClickListener {
            // viewState is null until the view has a picture, so this button does nothing before
            // then.
            val width = binding.viewState?.width ?: return@setOnClickListener
            SizeInputDialog(requireContext(), R.string.croppy_lib_width, width, binding.cropView::setCropWidth).show()
        }
        binding.buttonSizeHeight.setOnClickListener {
            val height = binding.viewState?.height ?: return@setOnClickListener
            SizeInputDialog(requireContext(), R.string.croppy_lib_height, height, binding.cropView::setCropHeight).show()
        }
        binding.imageViewCancel.setOnClickListener { cropCancelListener?.invoke() }
        binding.imageViewApply.setOnClickListener { applyCrop() }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        // Before the view exists only the field is set, and onViewCreated passes it on.
        if (::binding.isInitialized) binding.cropView.setBitmap(bitmap)
    }

    private fun applyCrop() {
        // With no picture, or while the last crop's subscription is still live, nothing happens,
        // so repeated taps do not start a second crop.
        if (bitmap == null || cropDisposable?.isDisposed == false) return
        // PROCESSING hides the apply button and shows the progress.
        binding.saveViewState = CroppedBitmapSaveViewState(SaveStatus.PROCESSING)
        // The cut runs on the computation scheduler. The result comes back on the main thread,
        // where the binding and the listener are touched.
        cropDisposable = Single.fromCallable(binding.cropView::getCroppedData)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { croppedData ->
                binding.saveViewState = CroppedBitmapSaveViewState(SaveStatus.DONE)
                cropApplyListener?.invoke(croppedData)
            }
    }

    override fun onDestroyView() {
        cropDisposable.disposeIfNeed()
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the picture comes through setBitmap.
         */
        fun newInstance() = ImageCropFragment()
    }
}
