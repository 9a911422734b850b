/*
 * Hosts the editor fragment in the activity's container. newIntent puts the fragment's bundle into
 * the intent, and onCreate reads it back from there.
 */
package com.elvalia.photoeditorlib.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.databinding.ActivityPhotoEditorBinding

/**
 * The photo editor's screen: holds [PhotoEditorFragment] with the bundle it was started with.
 */
class PhotoEditorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPhotoEditorBinding>(this, R.layout.activity_photo_editor)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second editor on top.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val fragmentBundle = requireNotNull(intent.getParcelableExtra<PhotoEditorFragmentBundle>(KEY_BUNDLE))
            supportFragmentManager.beginTransaction()
                .add(binding.containerPhotoEditor.id, PhotoEditorFragment.newInstance(fragmentBundle))
                .commit()
        }
    }

    companion object {
        /**
         * newIntent and onCreate both use this key, so they must agree on it.
         */
        private const val KEY_BUNDLE = "KEY_PHOTO_EDITOR_BUNDLE"

        /** The result the photo screen reads as "the photo could not be fetched". */
        const val RESULT_IMAGE_FETCH_ERROR = 9701

        fun newIntent(context: Context, fragmentBundle: PhotoEditorFragmentBundle): Intent =
            Intent(context, PhotoEditorActivity::class.java).putExtra(KEY_BUNDLE, fragmentBundle)
    }
}
