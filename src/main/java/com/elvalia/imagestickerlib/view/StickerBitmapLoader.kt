/*
 * Turns a picked sticker into a 256 by 256 ARGB bitmap for StickerEditView. An AssetSticker comes
 * from its drawable resource and a LocalSticker from decoding its file. Any other sticker type, a
 * null file path or a failed decode gives null.
 */
package com.elvalia.imagestickerlib.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker

/**
 * The bitmap a chosen sticker is put on the photo with: its drawable or its downloaded file.
 */
object StickerBitmapLoader {

    private const val STICKER_SIZE = 256

    fun load(context: Context, sticker: Sticker): Bitmap? {
        val drawable = when (sticker) {
            is AssetSticker -> ContextCompat.getDrawable(context, sticker.assetDrawableResId)
            is LocalSticker -> sticker.filePath?.let { BitmapFactory.decodeFile(it) }?.let { BitmapDrawable(context.resources, it) }
            else -> null
        } ?: return null
        // Every sticker is drawn at the same square size, so an image that isn't square is
        // stretched to fill it.
        return drawable.toBitmap(STICKER_SIZE, STICKER_SIZE, Bitmap.Config.ARGB_8888)
    }
}
