/*
 * Renders the download state of the parent fragment's MagicViewModel. It reaches that same view
 * model instance through the parent fragment, so it must be shown from the magic screen's child
 * fragment manager. Each non-null state is bound into the layout. Retry and cancel go back to the
 * view model, which answers with a new state or with null.
 */
package com.elvalia.magiclib.ui.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.magiclib.R
import com.elvalia.magiclib.databinding.FragmentImageDownloadDialogBinding
import com.elvalia.magiclib.ui.magic.MagicViewModel

/**
 * Shows the download of the styled image of the magic screen that opened it: its progress, then the
 * error with a retry button. Cancelling it drops the download.
 */
class ImageDownloadDialogFragment : DialogFragment() {

    private val binding by inflate<FragmentImageDownloadDialogBinding>(R.layout.fragment_image_download_dialog)

    /**
     * requireParentFragment throws unless the dialog was added through a fragment's child manager.
     * The lookup is lazy, so it waits until the view is being set up.
     */
    private val magicViewModel by lazy { ViewModelProvider(requireParentFragment())[MagicViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null state means no download is running. It is skipped here because the parent
        // dismisses the dialog in that case.
        magicViewModel.downloadViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let {
                binding.viewState = it
                binding.executePendingBindings()
            }
        }
        binding.buttonRetry.setOnClickListener { magicViewModel.retryDownload() }
    }

    /**
     * Runs on back press or a touch outside the dialog, not on a plain dismiss. Dropping the
     * download sets the state to null, and the magic screen then removes the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        magicViewModel.cancelDownload()
    }

    companion object {
        const val TAG = "ImageDownloadDialogFragment"
    }
}
