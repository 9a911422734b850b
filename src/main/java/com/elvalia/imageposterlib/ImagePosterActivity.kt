/*
 * Starts the poster editor. newIntent packs the photo path, a decode size limit and an optional
 * poster deep link, and onCreate unpacks them into ImagePosterFragment's arguments.
 */
package com.elvalia.imageposterlib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imageposterlib.ui.ImagePosterFragment

/**
 * Hosts the poster editor for the photo at the path it is started with.
 */
class ImagePosterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_poster)
        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second editor.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val deepLinkData = intent.getParcelableExtra<DeepLinkResult>(KEY_DEEP_LINK_DATA)
                // Any other kind of deep link result, or none at all, gives a null item id and so
                // no preselected item.
                as? DeepLinkResult.PosterDeepLinkData
            // Committed at once, so the fragment exists by the time onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.posterFragmentContainer,
                    ImagePosterFragment.newInstance(
                        intent.getStringExtra(KEY_IMAGE_PATH),
                        intent.getIntExtra(KEY_MAX_SIZE, DEFAULT_MAX_SIZE),
                        deepLinkData?.itemId
                    )
                )
                .commitNow()
        }
    }

    companion object {
        private const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"
        private const val KEY_MAX_SIZE = "KEY_MAX_SIZE"
        private const val KEY_DEEP_LINK_DATA = "KEY_DEEP_LINK_DATA"
        /**
         * Used when the intent carries no size, such as an intent not built by newIntent.
         */
        private const val DEFAULT_MAX_SIZE = 1500

        /**
         * [path] is the photo's file, decoded with its longer side at most [maxSize]; a link's
         * [deepLinkData] names the item to choose first.
         */
        fun newIntent(
            context: Context,
            path: String?,
            maxSize: Int,
            deepLinkData: DeepLinkResult.PosterDeepLinkData?
        ): Intent {
            return Intent(context, ImagePosterActivity::class.java)
                .putExtra(KEY_IMAGE_PATH, path)
                .putExtra(KEY_MAX_SIZE, maxSize)
                .putExtra(KEY_DEEP_LINK_DATA, deepLinkData)
        }
    }
}
