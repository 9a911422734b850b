package com.elvalia.duotonelib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * Hosts the DuoTone editor for the photo at the given path.
 */
class DuoToneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val deepLinkData = intent.getParcelableExtra<DeepLinkResult.DuotoneDeepLinkData>(KEY_DEEP_LINK)
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    DuoToneFragment.newInstance(
                        intent.getStringExtra(KEY_PATH),
                        intent.getIntExtra(KEY_MAX_DIMENSION, 0),
                        deepLinkData?.itemId
                    )
                )
                .commit()
        }
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_MAX_DIMENSION = "KEY_MAX_DIMENSION"
        private const val KEY_DEEP_LINK = "KEY_DEEP_LINK"

        /**
         * [path] is the photo's file, [maxDimension] the longest side it is edited at and
         * [deepLinkData] the link that names the item to choose first.
         */
        fun newIntent(
            context: Context,
            path: String?,
            maxDimension: Int,
            deepLinkData: DeepLinkResult.DuotoneDeepLinkData?
        ): Intent = Intent(context, DuoToneActivity::class.java)
            .putExtra(KEY_PATH, path)
            .putExtra(KEY_MAX_DIMENSION, maxDimension)
            .putExtra(KEY_DEEP_LINK, deepLinkData)
    }
}
