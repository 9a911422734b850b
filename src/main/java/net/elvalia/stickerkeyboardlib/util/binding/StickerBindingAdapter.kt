/*
 * Data-binding adapter for the "sticker" attribute. It picks how to fill the image view from the
 * sticker's runtime type.
 */
package net.elvalia.stickerkeyboardlib.util.binding

import android.graphics.BitmapFactory
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker

/**
 * Shows a built-in sticker from its drawable and a downloaded one from its file.
 */
@BindingAdapter("sticker")
fun loadSticker(imageView: AppCompatImageView, sticker: Sticker?) {
    // A null sticker or any other Sticker type clears the image. A LocalSticker with a null path,
    // or a file BitmapFactory cannot decode, gets a null bitmap and so shows nothing.
    when (sticker) {
        is AssetSticker -> imageView.setImageResource(sticker.assetDrawableResId)
        is LocalSticker -> imageView.setImageBitmap(sticker.filePath?.let { BitmapFactory.decodeFile(it) })
        else -> imageView.setImageDrawable(null)
    }
}
