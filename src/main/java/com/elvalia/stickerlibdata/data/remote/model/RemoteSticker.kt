/*
 * A Sticker that also carries a mutable sticker URL.
 */
package com.elvalia.stickerlibdata.data.remote.model

import com.elvalia.stickerlibdata.data.Sticker

data class RemoteSticker(
    var stickerUrl: String
) : Sticker()
