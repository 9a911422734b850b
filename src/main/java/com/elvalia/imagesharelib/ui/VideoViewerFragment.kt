/*
 * Plays one video file full screen in a VideoView. newInstance stores the path in the arguments.
 * onViewCreated sets that path, turns on looping once the player is prepared and starts playback.
 * onPause pauses the video and onResume starts it again, so playback follows the fragment's
 * foreground lifecycle. A tap on the background pops the parent back stack.
 */
package com.elvalia.imagesharelib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.imagesharelib.R
import com.elvalia.imagesharelib.databinding.FragmentVideoViewerBinding

/**
 * Plays the saved video in a loop over the whole screen. A tap on the background closes it.
 */
class VideoViewerFragment : Fragment() {

    private val binding by inflate<FragmentVideoViewerBinding>(R.layout.fragment_video_viewer)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutBackground.setOnClickListener { parentFragmentManager.popBackStack() }
        // Looping is set on the MediaPlayer passed to the prepared listener, because that player
        // is only ready once the video is prepared.
        binding.videoViewPreview.setOnPreparedListener { it.isLooping = true }
        binding.videoViewPreview.setVideoPath(requireArguments().getString(KEY_FILE_PATH))
        binding.videoViewPreview.start()
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback that onPause stopped when the fragment returns to the foreground.
        binding.videoViewPreview.start()
    }

    override fun onPause() {
        binding.videoViewPreview.pause()
        super.onPause()
    }

    companion object {
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"

        fun newInstance(filePath: String): VideoViewerFragment {
            return VideoViewerFragment().apply {
                arguments = Bundle().apply { putString(KEY_FILE_PATH, filePath) }
            }
        }
    }
}
