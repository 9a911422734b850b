/*
 * Shows a preview of a saved image or video and offers back, home, full-screen view and sharing.
 * The file path arrives as a fragment argument set by newInstance, and the file property rebuilds
 * a File from it on each read, so every action works on the same path. The preview is a video
 * frame for .mp4 files and a size-bounded decode for anything else. The zoom button stacks a
 * viewer fragment in this fragment's container, and sharing hands the file to the system chooser
 * through the app's FileProvider.
 */
package com.elvalia.imagesharelib.ui

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.android_core.image.ImageUtility
import com.elvalia.imagesharelib.R
import com.elvalia.imagesharelib.databinding.FragmentImageShareBinding

import java.io.File

/**
 * Shows the saved file and shares it. The zoom button opens the file in [ImageViewerFragment] or,
 * for a video, [VideoViewerFragment].
 */
class ImageShareFragment : Fragment() {

    private val binding by inflate<FragmentImageShareBinding>(R.layout.fragment_image_share)

    /**
     * Rebuilt from the argument on every access rather than cached; a missing path becomes an
     * empty string, not a null.
     */
    private val file: File
        get() = File(requireArguments().getString(KEY_FILE_PATH).orEmpty())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pending bindings run at once, so the layout's bound values are in place before the
        // preview and listeners are set below.
        binding.executePendingBindings()

        // A file that passes isVideo is previewed with a frame read by videoFrame; any other file
        // is decoded with PREVIEW_SIZE as its size bound. A null result leaves the view with no
        // image.
        binding.imageViewPreview.setImageBitmap(
            if (file.isVideo()) videoFrame() else ImageUtility.decodeFileSize(file, PREVIEW_SIZE)
        )

        binding.buttonBack.setOnClickListener { requireActivity().finish() }
        binding.buttonHome.setOnClickListener { openHome() }
        binding.buttonZoom.setOnClickListener { openViewer() }
        binding.lyShareContainer.setOnClickListener { share() }
    }

    /**
     * The video's first frame; null when it can't be read.
     */
    private fun videoFrame(): Bitmap? {
        val retriever = MediaMetadataRetriever()
        // release runs in finally, so the retriever is freed whether the read succeeds or throws;
        // setDataSource throws IllegalArgumentException, a RuntimeException, for a path it can't
        // open.
        return try {
            retriever.setDataSource(file.absolutePath)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    private fun openViewer() {
        val viewer = if (file.isVideo()) {
            VideoViewerFragment.newInstance(file.absolutePath)
        } else {
            ImageViewerFragment.newInstance(file.absolutePath)
        }
        // The viewer goes into the same container as this fragment and onto the back stack, so
        // Back removes it and shows this screen again.
        parentFragmentManager.beginTransaction()
            .add(id, viewer)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The file goes to the system share sheet as a content Uri of the app's FileProvider, which the
     * receiving app may read.
     */
    private fun share() {
        val context = requireContext()
        // The authority is the package name plus ".provider", which has to match the FileProvider
        // the app declares; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        // The MIME type uses the same .mp4 test as the preview, and the read-grant flag lets the
        // chosen app open the Uri without holding a storage permission of its own.
        val sendIntent = Intent(Intent.ACTION_SEND)
            .setType(if (file.isVideo()) "video/*" else "image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser shows the system picker each time instead of going straight to a remembered
        // default app.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.image_share_lib_share)))
    }

    /**
     * Back to the app's start screen, above which this screen and the editor are closed.
     */
    private fun openHome() {
        val activity = requireActivity()
        // CLEAR_TOP with SINGLE_TOP brings an existing start activity forward and closes the
        // activities above it instead of creating a new one; if the package has no launch intent,
        // only this activity finishes.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        activity.finish()
    }

    companion object {
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"
        private const val PREVIEW_SIZE = 1024f

        fun newInstance(filePath: String): ImageShareFragment {
            return ImageShareFragment().apply {
                // The path travels in the arguments Bundle, so it survives the fragment being
                // recreated by its manager.
                arguments = Bundle().apply { putString(KEY_FILE_PATH, filePath) }
            }
        }
    }
}

/**
 * Only the mp4 extension counts as video, compared without regard to case: "CLIP.MP4" is a video,
 * while a ".mov" file is handled as an image.
 */
internal fun File.isVideo() = extension.equals("mp4", ignoreCase = true)
