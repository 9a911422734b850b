package com.elvalia.gallerylib.ui.common.extensions

import android.content.Intent
import android.net.Uri

/**
 * The picked Uris of a picker result: every clip item when several were picked, else the data Uri.
 */
fun Intent.getClipDataUris(): List<Uri> {
    val clipData = clipData ?: return listOfNotNull(data)
    return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
}
