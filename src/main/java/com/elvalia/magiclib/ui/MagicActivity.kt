package com.elvalia.magiclib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.magiclib.ui.magic.MagicImageFragment

/**
 * Hosts the magic screen on the photo it was started with.
 */
class MagicActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    MagicImageFragment.newInstance(
                        intent.getStringExtra(KEY_PATH),
                        intent.getIntExtra(KEY_MAX_SIZE, 0),
                        intent.getParcelableExtra(KEY_DEEPLINK_DATA)
                    )
                )
                .commitNow()
        }
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_MAX_SIZE = "KEY_MAX_SIZE"
        private const val KEY_DEEPLINK_DATA = "KEY_DEEPLINK_DATA"

        /**
         * [path] is the photo's file, decoded with its longer side at most [maxSize]; a
         * [magicDeepLinkData] naming a style chooses it once the screen opens.
         */
        fun newIntent(
            context: Context,
            path: String?,
            maxSize: Int,
            magicDeepLinkData: DeepLinkResult.MagicDeepLinkData?
        ): Intent {
            return Intent(context, MagicActivity::class.java)
                .putExtra(KEY_PATH, path)
                .putExtra(KEY_MAX_SIZE, maxSize)
                .putExtra(KEY_DEEPLINK_DATA, magicDeepLinkData)
        }
    }
}
