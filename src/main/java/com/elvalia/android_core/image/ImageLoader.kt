package com.elvalia.android_core.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.IntentCompat
import com.elvalia.android_core.provider.PathProvider

/**
 * Turns the image that an intent carries (a shared or edited image, or a picker result) into a
 * readable local path, [selectedImagePath], and then calls the listener.
 */
class ImageLoader(private val activity: Activity) {

    var selectedImagePath: String? = null

    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * The listener is called only when the image has a readable path. Otherwise the path is
     * cleared and nothing else happens.
     */
    fun getImageFromIntent(intent: Intent?) {
        val uri = intent?.let { getImageUri(it) }
        val path = uri?.let { PathProvider.getSafePath(activity, it) }
        selectedImagePath = path
        if (path.isNullOrEmpty()) {
            Log.w(TAG, "No readable image in $intent ($uri)")
            return
        }
        listener?.invoke()
    }

    /**
     * ACTION_SEND carries the image in EXTRA_STREAM; ACTION_EDIT and picker results in the data,
     * or in the first clip item when the picker answers with a clip.
     */
    private fun getImageUri(intent: Intent): Uri? {
        val streamUri = if (intent.action == Intent.ACTION_SEND) {
            IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            null
        }
        return streamUri
            ?: intent.data
            ?: intent.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri
    }

    private companion object {
        const val TAG = "ImageLoader"
    }
}
