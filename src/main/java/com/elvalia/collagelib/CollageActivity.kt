/*
 * Starts the collage editor from an intent whose extras carry the picked photos and two mode
 * flags, and turns a back press into a result for the caller. newIntent writes everything into one
 * bundle, and onCreate passes that bundle unchanged to CollageFragment as its arguments, where the
 * same keys are read again. The back callback asks the fragment first, so its swaps and deletions
 * reach the result.
 */
package com.elvalia.collagelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.collagelib.data.result.CollageResultData
import com.elvalia.collagelib.data.result.CollageResultDataHelper
import com.elvalia.collagelib.databinding.ActivityCollageBinding

/**
 * Hosts the collage editor. Back closes an open sticker keyboard first; else it hands the photos
 * and the mode to the caller, which reopens its picker with them.
 */
class CollageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCollageBinding = DataBindingUtil.setContentView(this, R.layout.activity_collage)
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.collageRootContainer.id, CollageFragment.newInstance(intent.extras ?: Bundle()))
                .commitNow()
        }
        // Enabled from the start and tied to this activity's lifecycle, so every back press while
        // it is started lands here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(binding.collageRootContainer.id) as? CollageFragment
                // A back press that only closed the sticker keyboard keeps the editor open.
                if (fragment?.hideStickerKeyboard() == true) return
                // Without the fragment, the photos fall back to the list the activity was started
                // with.
                val photos = fragment?.currentMediaUriList()
                    ?: CollageMultipleImageData.readFrom(intent.extras).mediaUriList
                setResult(
                    RESULT_CODE,
                    CollageResultDataHelper.createResultIntent(
                        CollageResultData(
                            photos,
                            isScrapBook = intent.getBooleanExtra(KEY_BLUR_MODE_OPEN, false),
                            isBlur = intent.getBooleanExtra(KEY_FOR_BLUR_BACKGROUND, false)
                        )
                    )
                )
                finish()
            }
        })
    }

    companion object {
        const val RESULT_CODE = 930698
        /**
         * CollageFragment reads both keys from its arguments, which are this activity's extras.
         */
        internal const val KEY_BLUR_MODE_OPEN = "is_blur_mode_open"
        internal const val KEY_FOR_BLUR_BACKGROUND = "is_for_blur_background"

        /**
         * [isBlurModeOpen] lays the photos as free layers (scrapbook and blur);
         * [isForBlurBackground] puts a blurred photo behind them.
         */
        fun newIntent(
            context: Context,
            collageMultipleImageData: CollageMultipleImageData,
            isBlurModeOpen: Boolean,
            isForBlurBackground: Boolean
        ): Intent {
            val extras = Bundle()
            collageMultipleImageData.writeTo(extras)
            extras.putBoolean(KEY_BLUR_MODE_OPEN, isBlurModeOpen)
            extras.putBoolean(KEY_FOR_BLUR_BACKGROUND, isForBlurBackground)
            return Intent(context, CollageActivity::class.java).putExtras(extras)
        }
    }
}
