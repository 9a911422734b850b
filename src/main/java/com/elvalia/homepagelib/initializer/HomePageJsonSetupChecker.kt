package com.elvalia.homepagelib.initializer

import android.content.Context
import com.elvalia.errorreporterlib.LyrebirdErrorReporter

class HomePageJsonSetupChecker(private val appContext: Context) {

    /**
     * Check home page new Json props.
     *
     * @param assetKey name of the asset file to look for
     * @return true if the asset exists; otherwise an [IllegalStateException] is reported and false is returned
     */
    fun isAppCorrectlySetupNewHomePageAssets(assetKey: String): Boolean {
        // Only the assets root is listed, so a key naming a file in a subfolder never matches. A
        // null listing counts as missing.
        val isCorrect =
            appContext.resources.assets.list("")?.contains(assetKey) == true

        if (isCorrect.not()) {
            LyrebirdErrorReporter.report(
                IllegalStateException("HomePage Json not found with the key: $assetKey!")
            )
        }

        return isCorrect
    }
}
