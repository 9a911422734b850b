package com.elvalia.collagelib.data

import android.net.Uri

/**
 * A photo of the collage with its EXIF orientation code.
 */
data class CollageMediaUriData(val uri: Uri, val orientation: Int)
