// Stand-in for the on-device person segmentation model, which nothing here can run. It computes
// the mask from the picture's own pixels: a pixel belongs to the person when its colour differs
// from the mean colour of the picture's border by more than a threshold. When that finds almost
// nothing (or almost everything), a centred ellipse is taken instead. The mask is white and opaque
// where the person is and transparent elsewhere, the size of the picture.
package device.segmentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

object PersonSegmenter {

    private const val THRESHOLD = 60

    fun segment(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        var red = 0L
        var green = 0L
        var blue = 0L
        var count = 0L
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (x != 0 && y != 0 && x != width - 1 && y != height - 1) continue
                val pixel = pixels[y * width + x]
                red += Color.red(pixel)
                green += Color.green(pixel)
                blue += Color.blue(pixel)
                count++
            }
        }
        val borderRed = (red / count).toInt()
        val borderGreen = (green / count).toInt()
        val borderBlue = (blue / count).toInt()

        var foreground = 0
        for (i in pixels.indices) {
            val pixel = pixels[i]
            val distance = Math.abs(Color.red(pixel) - borderRed) +
                    Math.abs(Color.green(pixel) - borderGreen) +
                    Math.abs(Color.blue(pixel) - borderBlue)
            if (distance > THRESHOLD) {
                pixels[i] = Color.WHITE
                foreground++
            } else {
                pixels[i] = Color.TRANSPARENT
            }
        }

        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val share = foreground.toFloat() / pixels.size
        if (share < 0.01f || share > 0.95f) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
            Canvas(mask).drawOval(
                RectF(width * 0.25f, height * 0.15f, width * 0.75f, height * 0.95f),
                paint
            )
        } else {
            mask.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        return mask
    }
}
