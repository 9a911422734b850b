/*
 * Reacts to children added to the collage's decoration container: stickers get a random horizontal
 * shift, stickers and dummy views make the collage visible, and every child stores the collage's
 * current sticker matrix on touch-up.
 */
package com.elvalia.collagelib

import android.view.View
import android.view.ViewGroup
import com.elvalia.canvastext.DecorateView
import com.elvalia.sticker.StickerView
import java.util.Random

class CollageHierarchyChangeListener(private val fragment: CollageFragment) :
    ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewRemoved(parent: View, child: View) {}

    override fun onChildViewAdded(parent: View, child: View) {
        //setting up decoration view
        val decorateView = child as DecorateView
        val isSticker = child is StickerView
        if (isSticker) {
            val stickerView = child as StickerView
            val bitmap = stickerView.stickerBitmap
            if (stickerView.stickerBitmap != null) {
                //random horizontal offset for the new sticker
                val random = Random()
                val targetLocationX = (bitmap.width - fragment.width) / 2
                // The shift lands between targetLocationX and its mirror; with fragment width 1000
                // and bitmap width 200, targetLocationX is -400, the bound is 801, and locationX
                // falls in -400..400. The +1 keeps the bound positive when both widths match.
                val locationX = targetLocationX + random.nextInt(Math.abs((fragment.width - bitmap.width) / 2 - targetLocationX) + 1)
                decorateView.data.canvasMatrix.postTranslate(locationX.toFloat(), 0f)
            }
        }
        if (isSticker || decorateView.isDummy) {
            fragment.setVisibilityOfCollage(View.VISIBLE)
        }
        // On touch-up, the save matrix is copied only when both the collage view and its sticker
        // matrix are non-null.
        decorateView.setOnDecorateViewTouchUp { mData ->
            //onItemUp
            val collageView = fragment.collageView
            if (collageView != null) {
                val matrix = collageView.currentMatrixForSticker
                if (matrix != null) {
                    mData.setImageSaveMatrix(matrix)
                }
            }
        }
    }
}
