/*
 * Builds and serves one fixed, ordered catalogue of TextStyleColorFontData entries. Solid and
 * multi-stop colour fills are written out in code, and bitmap textures are read from the app's
 * assets. The colour entries form an eagerly built list. The texture entries are decoded only on
 * the first call to getColorFontData, which appends them after the colours and stores the joined
 * list in a private field. Every later call returns that stored list, so the assets are read once
 * per loaded object. getTextureBitmap is the only place that touches the assets, and it turns an
 * I/O failure into a null bitmap instead of an exception.
 */
package com.elvalia.texteditorlib.ui.data.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable

import com.elvalia.texteditorlib.sticker.shader.ShaderData.Color
import com.elvalia.texteditorlib.sticker.shader.ShaderData.Pattern
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorFontData

import java.io.IOException

/**
 * As a Kotlin object this has exactly one instance, so its fields are shared by every caller in
 * the process. The cache filled by getColorFontData is therefore built once and then seen by all
 * screens. Because the cache field is private and is assigned only inside getColorFontData,
 * nothing outside this object can clear or replace it. Changes to the entry lists below take
 * effect only when the object is loaded again, for example after a process restart.
 */
object ColorFontDataProvider {

    /**
     * Cache for the full catalogue, which starts as an empty list. Emptiness is the only marker
     * getColorFontData uses for "not built yet". The built list always holds 122 entries, even
     * when some texture bitmaps come back null, so once an assignment succeeds the cache is never
     * rebuilt. If the build throws before the assignment, the field stays empty and the next call
     * starts over from scratch.
     */
    private var colorFontData = listOf<TextStyleColorFontData>()

    /**
     * Colour entries that need no Context, created when the object is initialised. The list holds
     * 62 entries in two runs. Indices 0 to 30 are 31 solids, each written as two identical hex
     * stops with no orientation argument, so Color's own default orientation applies to them.
     * Indices 31 to 61 are 31 gradients that all pass TOP_BOTTOM and use 2, 3, 4, 6 or 18 stops.
     * The last gradient, at index 61, repeats the six-stop sequence from index 42 three times in
     * uppercase. Inserting or removing an entry here shifts every later index, including all the
     * texture entries appended after this list.
     */
    private val gradientColors = listOf(

        TextStyleColorFontData(
            Color(
                listOf(
                    "#ffffff", "#ffffff"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#1d1d1b", "#1d1d1b"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#a5a5a5", "#a5a5a5"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#54544d", "#54544d"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#33313f", "#33313f"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff0000", "#ff0000"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff2d3b", "#ff2d3b"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff5f3a", "#ff5f3a"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff7f00", "#ff7f00"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff9601", "#ff9601"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ffd31e", "#ffd31e"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#f6ff00", "#f6ff00"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ffe816", "#ffe816"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#008080", "#008080"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ffab52", "#ffab52"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff8072", "#ff8072"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff007f", "#ff007f"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff49b0", "#ff49b0"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ec3bbe", "#ec3bbe"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff00ff", "#ff00ff"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#c543fc", "#c543fc"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#8000ff", "#8000ff"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#0000ff", "#0000ff"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#0080ff", "#0080ff"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#8c99fd", "#8c99fd"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#2efafe", "#2efafe"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#01ffce", "#01ffce"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#00ff80", "#00ff80"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#00ff00", "#00ff00"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#80ff00", "#80ff00"
                )
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#8afb71", "#8afb71"
                )
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#01061c", "#0833f0"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#4ddae4", "#1716b9"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#0089d0", "#d8e7f8"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff0080", "#f89405", "#40e0d0"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#2bd1f8", "#da0cdb"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#3f17c5", "#f369d8"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#03001e", "#4a1cc6", "#f369d8", "#ffffff"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#6a82fb", "#fc5c7d"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#c543fc", "#f14cb8"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff3489", "#ff9a70"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#f3136b", "#73ff65"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#00a0db",
                    "#362983",
                    "#e4007d",
                    "#e31f21",
                    "#ffe900",
                    "#009447"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),


        TextStyleColorFontData(
            Color(
                listOf(
                    "#40229a", "#fd4871", "#f19700"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),


        TextStyleColorFontData(
            Color(
                listOf(
                    "#ff1500", "#ffbf0f", "#fff9e6"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#f09436", "#fffdf8", "#f0c85b"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#fa7a2f", "#ffe07f"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#c7a400", "#efcb00", "#f9e69e"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),

        TextStyleColorFontData(
            Color(
                listOf(
                    "#009c3d", "#ffdf00", "#bacf24"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#658520", "#83ab29", "#a7be5f"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#00712c", "#009c3d", "#56a964"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#4ac72b", "#6ef16d"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#e1fb14", "#63d1ea"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#f6bad6", "#fff6a7", "#a7d5f4"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#611c01", "#aa3c17", "#e58a76"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#3f3f3e", "#5a5a59", "#999998"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#5f6265", "#f6f6f7", "#9ea3a7"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#00595d", "#b6c1c8", "#78828e"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#435972", "#71829a", "#8baddc"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#006655", "#008b6a", "#009d84"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ), TextStyleColorFontData(
            Color(
                listOf(
                    "#062f65", "#8df6bb"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),
        TextStyleColorFontData(
            Color(
                listOf(
                    "#00A0DB",
                    "#362983",
                    "#E4007D",
                    "#E31F21",
                    "#FFE900",
                    "#009447",
                    "#00A0DB",
                    "#362983",
                    "#E4007D",
                    "#E31F21",
                    "#FFE900",
                    "#009447",
                    "#00A0DB",
                    "#362983",
                    "#E4007D",
                    "#E31F21",
                    "#FFE900",
                    "#009447"
                ), GradientDrawable.Orientation.TOP_BOTTOM
            )
        ),
    )


    /**
     * Returns the colour entries followed by the texture entries. The first call builds the list,
     * and every later call returns the same cached List instance. The Context is used only during
     * that first build, to reach the assets, and is ignored afterwards. The first call also
     * decodes 60 WebP assets one after another on the calling thread before it returns. The
     * resulting order is fixed: indices 0 to 61 come from gradientColors, multicolors_1 to
     * multicolors_32 sit at 62 to 93, and text_pattern_1 to text_pattern_28 sit at 94 to 121,
     * giving a size of 122.
     */
    fun getColorFontData(context: Context): List<TextStyleColorFontData> {
        // An empty cache means no build has completed yet, either because this is the first call
        // or because an earlier build threw before its assignment. Since a finished build is never
        // empty, this branch runs at most once per successful build. Without this check, every
        // call would decode all 60 bitmaps again and return a fresh list instance.
        if (colorFontData.isEmpty()) {
            // The chain is evaluated left to right: each plus returns a new list with one element
            // appended, so the written order becomes the result order. Each Pattern's name string
            // matches the base name of the asset path beside it, for example "multicolors_7" with
            // "texture/multicolors_7.webp". Keep the two in step when adding a texture. A missing
            // or undecodable asset still produces an entry, holding a null bitmap, so the count
            // and indices stay the same. Adding a texture between existing ones shifts every later
            // index by one, and the list is assigned to the cache only after the whole chain has
            // finished.
            colorFontData = gradientColors +

                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_1",
                            getTextureBitmap(context, "texture/multicolors_1.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_2",
                            getTextureBitmap(context, "texture/multicolors_2.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_3",
                            getTextureBitmap(context, "texture/multicolors_3.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_4",
                            getTextureBitmap(context, "texture/multicolors_4.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_5",
                            getTextureBitmap(context, "texture/multicolors_5.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_6",
                            getTextureBitmap(context, "texture/multicolors_6.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_7",
                            getTextureBitmap(context, "texture/multicolors_7.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_8",
                            getTextureBitmap(context, "texture/multicolors_8.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_9",
                            getTextureBitmap(context, "texture/multicolors_9.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_10",
                            getTextureBitmap(context, "texture/multicolors_10.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_11",
                            getTextureBitmap(context, "texture/multicolors_11.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_12",
                            getTextureBitmap(context, "texture/multicolors_12.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_13",
                            getTextureBitmap(context, "texture/multicolors_13.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_14",
                            getTextureBitmap(context, "texture/multicolors_14.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_15",
                            getTextureBitmap(context, "texture/multicolors_15.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_16",
                            getTextureBitmap(context, "texture/multicolors_16.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_17",
                            getTextureBitmap(context, "texture/multicolors_17.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_18",
                            getTextureBitmap(context, "texture/multicolors_18.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_19",
                            getTextureBitmap(context, "texture/multicolors_19.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_20",
                            getTextureBitmap(context, "texture/multicolors_20.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_21",
                            getTextureBitmap(context, "texture/multicolors_21.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_22",
                            getTextureBitmap(context, "texture/multicolors_22.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_23",
                            getTextureBitmap(context, "texture/multicolors_23.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_24",
                            getTextureBitmap(context, "texture/multicolors_24.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_25",
                            getTextureBitmap(context, "texture/multicolors_25.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_26",
                            getTextureBitmap(context, "texture/multicolors_26.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_27",
                            getTextureBitmap(context, "texture/multicolors_27.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_28",
                            getTextureBitmap(context, "texture/multicolors_28.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_29",
                            getTextureBitmap(context, "texture/multicolors_29.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_30",
                            getTextureBitmap(context, "texture/multicolors_30.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_31",
                            getTextureBitmap(context, "texture/multicolors_31.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "multicolors_32",
                            getTextureBitmap(context, "texture/multicolors_32.webp")
                        )
                    ) +


                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_1",
                            getTextureBitmap(context, "texture/text_pattern_1.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_2",
                            getTextureBitmap(context, "texture/text_pattern_2.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_3",
                            getTextureBitmap(context, "texture/text_pattern_3.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_4",
                            getTextureBitmap(context, "texture/text_pattern_4.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_5",
                            getTextureBitmap(context, "texture/text_pattern_5.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_6",
                            getTextureBitmap(context, "texture/text_pattern_6.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_7",
                            getTextureBitmap(context, "texture/text_pattern_7.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_8",
                            getTextureBitmap(context, "texture/text_pattern_8.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_9",
                            getTextureBitmap(context, "texture/text_pattern_9.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_10",
                            getTextureBitmap(context, "texture/text_pattern_10.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_11",
                            getTextureBitmap(context, "texture/text_pattern_11.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_12",
                            getTextureBitmap(context, "texture/text_pattern_12.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_13",
                            getTextureBitmap(context, "texture/text_pattern_13.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_14",
                            getTextureBitmap(context, "texture/text_pattern_14.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_15",
                            getTextureBitmap(context, "texture/text_pattern_15.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_16",
                            getTextureBitmap(context, "texture/text_pattern_16.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_17",
                            getTextureBitmap(context, "texture/text_pattern_17.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_18",
                            getTextureBitmap(context, "texture/text_pattern_18.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_19",
                            getTextureBitmap(context, "texture/text_pattern_19.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_20",
                            getTextureBitmap(context, "texture/text_pattern_20.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_21",
                            getTextureBitmap(context, "texture/text_pattern_21.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_22",
                            getTextureBitmap(context, "texture/text_pattern_22.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_23",
                            getTextureBitmap(context, "texture/text_pattern_23.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_24",
                            getTextureBitmap(context, "texture/text_pattern_24.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_25",
                            getTextureBitmap(context, "texture/text_pattern_25.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_26",
                            getTextureBitmap(context, "texture/text_pattern_26.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_27",
                            getTextureBitmap(context, "texture/text_pattern_27.webp")
                        )
                    ) +
                    TextStyleColorFontData(
                        Pattern(
                            "text_pattern_28",
                            getTextureBitmap(context, "texture/text_pattern_28.webp")
                        )
                    )
        }



        // Returns the shared cached list whether it was just built or already present. Callers on
        // every call after the first receive the same object. Its texture entries may hold null
        // bitmaps when an asset could not be opened or decoded, because those failures are not
        // reported any other way.
        return colorFontData
    }

    /**
     * Decodes one bitmap from a path relative to the assets root, such as
     * "texture/text_pattern_3.webp". It returns the decoded Bitmap, or null when the asset cannot
     * be opened or its bytes cannot be decoded. The caller cannot tell those two null cases apart.
     */
    private fun getTextureBitmap(context: Context, filePath: String): Bitmap? {
        // try is used as an expression here. The function's value is the decoded bitmap from the
        // try block, or null from the catch block.
        return try {
            // AssetManager.open throws an IOException, such as FileNotFoundException for a path
            // that is not packaged in the assets. If it throws, no stream has been created, so
            // there is nothing to close before control jumps to the catch.
            val inputStream = context.assets.open(filePath)
            // use closes the asset stream once decoding ends, including when decodeStream throws,
            // so no stream is leaked on either path. decodeStream returns null for bytes it cannot
            // decode, which is a second source of null besides the catch below. No
            // BitmapFactory.Options are passed, so every texture is decoded at full resolution
            // with the default bitmap config.
            inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // Only IOException is turned into null. Any other throwable, for example an
            // OutOfMemoryError during decoding, propagates out through getColorFontData. In that
            // case the cache assignment never runs, the cache stays empty, and the next call
            // retries the whole build.
            null
        }
    }

}
