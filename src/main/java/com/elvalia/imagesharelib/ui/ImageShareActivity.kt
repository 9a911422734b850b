package com.elvalia.imagesharelib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.elvalia.imagesharelib.R
import com.elvalia.imagesharelib.databinding.ActivityImageShareBinding

/**
 * The screen an editor opens after saving: the saved file's preview, a full-screen viewer and the
 * system share sheet.
 */
class ImageShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityImageShareBinding>(
            this,
            R.layout.activity_image_share
        )

        // A recreated activity keeps the fragments the manager restores.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    binding.fragmentContainer.id,
                    ImageShareFragment.newInstance(intent.getStringExtra(KEY_FILE_PATH).orEmpty())
                )
                .commit()
        }
    }

    companion object {
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"

        /**
         * [filePath] is the absolute path of the saved image or video.
         */
        fun newIntent(context: Context, filePath: String): Intent {
            return Intent(context, ImageShareActivity::class.java).putExtra(KEY_FILE_PATH, filePath)
        }
    }
}
