/*
 * Shows one image file full screen. newInstance stores the path in the arguments, and
 * onViewCreated reads it back. The file is decoded on the IO pool through
 * ImageUtility.decodeFileSize with a 2048 size limit, and the resulting bitmap is set on the
 * preview on the main thread. The progress bar hides once the decode ends, however it ends.
 * onDestroyView hands the held subscription to disposeIfNeed. A tap on the background pops the
 * parent back stack.
 */
package com.elvalia.imagesharelib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.android_core.extensions.gone
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.imagesharelib.R
import com.elvalia.imagesharelib.databinding.FragmentImageViewerBinding

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * The saved image over the whole screen; the progress bar shows until it is decoded. A tap on the
 * background closes it.
 */
class ImageViewerFragment : Fragment() {

    private val binding by inflate<FragmentImageViewerBinding>(R.layout.fragment_image_viewer)
    /**
     * Keeps the decode subscription for onDestroyView. It stays null until onViewCreated
     * subscribes.
     */
    private var decodeDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies any pending binding values at once, before the listener and the image are set.
        binding.executePendingBindings()
        binding.layoutBackground.setOnClickListener { parentFragmentManager.popBackStack() }

        val file = File(requireArguments().getString(KEY_FILE_PATH).orEmpty())
        // Maybe.fromCallable runs the decode only when subscribed. subscribeOn moves the decode to
        // the IO pool, and observeOn returns the result to the main thread for the view. doFinally
        // hides the progress bar on success, on error, on an empty result (the callable returned
        // null) and on dispose.
        decodeDisposable = Maybe.fromCallable { ImageUtility.decodeFileSize(file, VIEWER_SIZE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.progressBar.gone() }
            .subscribe({ binding.imageViewPreview.setImageBitmap(it) }, {})
    }

    override fun onDestroyView() {
        decodeDisposable.disposeIfNeed()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"
        /**
         * Size limit passed to decodeFileSize together with the file.
         */
        private const val VIEWER_SIZE = 2048f

        /**
         * The path travels in the arguments Bundle, so requireArguments finds it in onViewCreated
         * even after the fragment is recreated.
         */
        fun newInstance(filePath: String): ImageViewerFragment {
            return ImageViewerFragment().apply {
                arguments = Bundle().apply { putString(KEY_FILE_PATH, filePath) }
            }
        }
    }
}
