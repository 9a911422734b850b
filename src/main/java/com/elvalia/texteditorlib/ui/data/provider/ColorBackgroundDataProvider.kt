/*
 * Builds, once per process, the list of background styles offered for styled text, and hands the
 * same list back on every later call. The entries are built in a fixed order: single-colour fills
 * written as two equal colour stops, then multi-stop gradients running top to bottom, then image
 * patterns decoded from bundled asset files under the texture folder. getColorBackgroundData owns
 * the cached list and calls getTextureBitmap once for each pattern entry while filling it. The
 * Context passed in is used only on the call that finds the cache empty, and later calls ignore
 * it. A pattern whose asset cannot be opened still gets an entry, but with a null bitmap.
 */
package com.elvalia.texteditorlib.ui.data.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable

import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData

import java.io.IOException

/**
 * Background color item provider.
 */
object ColorBackgroundDataProvider {

    /**
     * Cache shared by every caller through the singleton object. It starts empty and is replaced
     * by a filled list on the first call to getColorBackgroundData. Nothing in this object ever
     * clears it or removes from it, so after a successful build it stays non-empty, and it keeps
     * the decoded pattern bitmaps in memory for as long as the object lives. It is declared
     * mutable, and that same mutable instance is returned to callers typed as a read-only List.
     */
    private var colorBackgroundData: MutableList<TextStyleColorBackgroundData> = mutableListOf()

    /**
     * Prepares background color items.
     */
    fun getColorBackgroundData(context: Context): List<TextStyleColorBackgroundData> {
        // Emptiness is the only sign that the list has not been built yet, so the asset reads and
        // bitmap decoding below run on the first call only. For example, a first call with one
        // Context decodes every pattern file; a second call with a different Context skips this
        // block and returns the first list unchanged. Because entries with null bitmaps still
        // count toward the size, a failed texture load is not retried on later calls.
        if (colorBackgroundData.isEmpty()) {
            // Position in this list is the only order the entries carry. Adding or removing an
            // entry anywhere shifts the position of every entry after it, so any caller that
            // stores a position instead of the entry itself will see a different style. Each solid
            // colour repeats the same hex string twice, so it has the same two-stop shape as the
            // two-colour gradients further down. Each gradient passes
            // GradientDrawable.Orientation.TOP_BOTTOM explicitly, while the solid entries pass no
            // orientation. Each pattern entry pairs a string id with the bitmap decoded from the
            // asset path that shares that id, such as multicolors_3 and
            // texture/multicolors_3.webp. That covers multicolors_1 to multicolors_32 and then
            // text_pattern_1 to text_pattern_28. Every getTextureBitmap call in this literal runs
            // in order while the list is being built, so the first call pays for reading and
            // decoding all of those files on the calling thread.
            colorBackgroundData = arrayListOf(
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ffffff", "#ffffff"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#1d1d1b", "#1d1d1b"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#a5a5a5", "#a5a5a5"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#54544d", "#54544d"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#33313f", "#33313f"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff0000", "#ff0000"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff2d3b", "#ff2d3b"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff5f3a", "#ff5f3a"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff7f00", "#ff7f00"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff9601", "#ff9601"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ffd31e", "#ffd31e"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#f6ff00", "#f6ff00"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ffe816", "#ffe816"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#008080", "#008080"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ffab52", "#ffab52"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff8072", "#ff8072"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff007f", "#ff007f"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff49b0", "#ff49b0"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ec3bbe", "#ec3bbe"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff00ff", "#ff00ff"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#c543fc", "#c543fc"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#8000ff", "#8000ff"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#0000ff", "#0000ff"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#0080ff", "#0080ff"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#8c99fd", "#8c99fd"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#2efafe", "#2efafe"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#01ffce", "#01ffce"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#00ff80", "#00ff80"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#00ff00", "#00ff00"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#80ff00", "#80ff00"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#8afb71", "#8afb71"))),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#F1BB72", "#FCEEAE", "#F5CF84", "#FCE9A4", "#FFD39B"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#01061c", "#0833f0"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#4ddae4", "#1716b9"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#0089d0", "#d8e7f8"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff0080", "#f89405", "#40e0d0"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#2bd1f8", "#da0cdb"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#3f17c5", "#f369d8"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#03001e", "#4a1cc6", "#f369d8", "#ffffff"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#6a82fb", "#fc5c7d"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#c543fc", "#f14cb8"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff3489", "#ff9a70"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#f3136b", "#73ff65"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#00a0db", "#362983", "#e4007d", "#e31f21", "#ffe900", "#009447"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#40229a", "#fd4871", "#f19700"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#ff1500", "#ffbf0f", "#fff9e6"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#f09436", "#fffdf8", "#f0c85b"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#fa7a2f", "#ffe07f"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#c7a400", "#efcb00", "#f9e69e"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#009c3d", "#ffdf00", "#bacf24"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#658520", "#83ab29", "#a7be5f"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#00712c", "#009c3d", "#56a964"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#4ac72b", "#6ef16d"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#e1fb14", "#63d1ea"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#f6bad6", "#fff6a7", "#a7d5f4"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#611c01", "#aa3c17", "#e58a76"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#3f3f3e", "#5a5a59", "#999998"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#5f6265", "#f6f6f7", "#9ea3a7"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#00595d", "#b6c1c8", "#78828e"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#435972", "#71829a", "#8baddc"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#006655", "#008b6a", "#009d84"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#062f65", "#8df6bb"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Color(arrayListOf("#00A0DB", "#362983", "#E4007D", "#E31F21", "#FFE900", "#009447",
                    "#00A0DB", "#362983", "#E4007D", "#E31F21", "#FFE900", "#009447",
                    "#00A0DB", "#362983", "#E4007D", "#E31F21", "#FFE900", "#009447"), GradientDrawable.Orientation.TOP_BOTTOM)),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_1", getTextureBitmap(context, "texture/multicolors_1.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_2", getTextureBitmap(context, "texture/multicolors_2.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_3", getTextureBitmap(context, "texture/multicolors_3.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_4", getTextureBitmap(context, "texture/multicolors_4.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_5", getTextureBitmap(context, "texture/multicolors_5.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_6", getTextureBitmap(context, "texture/multicolors_6.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_7", getTextureBitmap(context, "texture/multicolors_7.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_8", getTextureBitmap(context, "texture/multicolors_8.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_9", getTextureBitmap(context, "texture/multicolors_9.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_10", getTextureBitmap(context, "texture/multicolors_10.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_11", getTextureBitmap(context, "texture/multicolors_11.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_12", getTextureBitmap(context, "texture/multicolors_12.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_13", getTextureBitmap(context, "texture/multicolors_13.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_14", getTextureBitmap(context, "texture/multicolors_14.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_15", getTextureBitmap(context, "texture/multicolors_15.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_16", getTextureBitmap(context, "texture/multicolors_16.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_17", getTextureBitmap(context, "texture/multicolors_17.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_18", getTextureBitmap(context, "texture/multicolors_18.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_19", getTextureBitmap(context, "texture/multicolors_19.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_20", getTextureBitmap(context, "texture/multicolors_20.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_21", getTextureBitmap(context, "texture/multicolors_21.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_22", getTextureBitmap(context, "texture/multicolors_22.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_23", getTextureBitmap(context, "texture/multicolors_23.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_24", getTextureBitmap(context, "texture/multicolors_24.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_25", getTextureBitmap(context, "texture/multicolors_25.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_26", getTextureBitmap(context, "texture/multicolors_26.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_27", getTextureBitmap(context, "texture/multicolors_27.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_28", getTextureBitmap(context, "texture/multicolors_28.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_29", getTextureBitmap(context, "texture/multicolors_29.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_30", getTextureBitmap(context, "texture/multicolors_30.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_31", getTextureBitmap(context, "texture/multicolors_31.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("multicolors_32", getTextureBitmap(context, "texture/multicolors_32.webp"))),

                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_1", getTextureBitmap(context, "texture/text_pattern_1.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_2", getTextureBitmap(context, "texture/text_pattern_2.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_3", getTextureBitmap(context, "texture/text_pattern_3.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_4", getTextureBitmap(context, "texture/text_pattern_4.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_5", getTextureBitmap(context, "texture/text_pattern_5.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_6", getTextureBitmap(context, "texture/text_pattern_6.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_7", getTextureBitmap(context, "texture/text_pattern_7.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_8", getTextureBitmap(context, "texture/text_pattern_8.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_9", getTextureBitmap(context, "texture/text_pattern_9.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_10", getTextureBitmap(context, "texture/text_pattern_10.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_11", getTextureBitmap(context, "texture/text_pattern_11.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_12", getTextureBitmap(context, "texture/text_pattern_12.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_13", getTextureBitmap(context, "texture/text_pattern_13.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_14", getTextureBitmap(context, "texture/text_pattern_14.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_15", getTextureBitmap(context, "texture/text_pattern_15.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_16", getTextureBitmap(context, "texture/text_pattern_16.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_17", getTextureBitmap(context, "texture/text_pattern_17.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_18", getTextureBitmap(context, "texture/text_pattern_18.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_19", getTextureBitmap(context, "texture/text_pattern_19.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_20", getTextureBitmap(context, "texture/text_pattern_20.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_21", getTextureBitmap(context, "texture/text_pattern_21.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_22", getTextureBitmap(context, "texture/text_pattern_22.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_23", getTextureBitmap(context, "texture/text_pattern_23.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_24", getTextureBitmap(context, "texture/text_pattern_24.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_25", getTextureBitmap(context, "texture/text_pattern_25.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_26", getTextureBitmap(context, "texture/text_pattern_26.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_27", getTextureBitmap(context, "texture/text_pattern_27.webp"))),
                TextStyleColorBackgroundData(ShaderData.Pattern("text_pattern_28", getTextureBitmap(context, "texture/text_pattern_28.webp")))
            )
        }
        // Returns the cached list itself, not a copy, so every caller shares the same entries and
        // the same bitmap objects.
        return colorBackgroundData
    }

    /**
     * Loads bitmap from asset.
     */
    private fun getTextureBitmap(context: Context, filePath: String): Bitmap? {
        // The result is either the decoded bitmap or null. An IOException from opening or reading
        // the asset turns into null. BitmapFactory.decodeStream also returns null when the bytes
        // cannot be decoded as an image, so callers get the same null in both cases and cannot
        // tell them apart.
        return try {
            // The path is relative to the app's assets root, for example
            // texture/text_pattern_5.webp. use closes the asset stream whether decodeStream
            // returns a bitmap, returns null, or throws, so no stream stays open after this call.
            context.assets.open(filePath).use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (ignored: IOException) {
            // Only IOException is caught here. Any other exception thrown while opening or
            // decoding the asset propagates up through getColorBackgroundData. It then interrupts
            // the building of the list, so the cache is not assigned on that call and stays empty.
            null
        }
    }
}
