package com.elvalia.gallerylib.data.common.extensions

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * Judged by the file extension of the last path segment, so "/DCIM/a.JPG" is an image and a name
 * with no extension is neither.
 */
fun Uri.isImage(): Boolean = mimeType()?.startsWith("image/") == true

fun Uri.isVideo(): Boolean = mimeType()?.startsWith("video/") == true

private fun Uri.mimeType(): String? {
    val extension = lastPathSegment?.substringAfterLast('.', "")?.lowercase()
    if (extension.isNullOrEmpty()) return null
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}
