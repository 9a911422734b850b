package com.elvalia.stickerlibdata.data.db.collection

import com.elvalia.stickerlibdata.data.Sticker

/**
 * A remote sticker; [filePath] is its downloaded file, null until then.
 */
data class LocalSticker(
    val stickerUrl: String,
    var filePath: String? = null
) : Sticker()
