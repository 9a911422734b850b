/*
 * Builds, once, the fixed palette of stroke styles that a text style can pick from, and hands the
 * same list back on every later call. On its first call, getColorStrokeData fills the list with
 * 123 entries in a set order: 31 single-color tints, 32 top-to-bottom gradients, 32 "multicolors"
 * texture patterns and 28 "text_pattern" textures. Each texture entry gets its bitmap from
 * getTextureBitmap, which reads a WebP file from the app's assets through the Context passed to
 * that first call. The private colorStrokeData field is the only state, and nothing in this object
 * ever clears it once it is filled.
 */
package com.elvalia.texteditorlib.ui.data.provider

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import java.io.IOException
import java.io.InputStream

/**
 * Because this is a Kotlin object, there is exactly one instance, and the JVM creates it on first
 * access. The cached list therefore belongs to the whole process, not to any screen or Context.
 * Every caller of getColorStrokeData reads and fills the same field.
 */
object ColorStrokeDataProvider {
    /**
     * Holds the built palette. An empty list is the "not built yet" marker that getColorStrokeData
     * tests. The field is replaced exactly once, by an ArrayList of 123 entries, and is never
     * emptied again. The declared type is the read-only List, so callers get no mutation methods
     * through this type. The initial value is only a placeholder whose emptiness matters, never
     * its contents.
     */
    private var colorStrokeData: List<TextStyleColorStrokeData> = mutableListOf()

    /**
     * Returns the whole palette, building it on the first call only. Positions are fixed by the
     * literal order below: indices 0–30 are the solid tints, 31–62 the gradients, 63–94 the
     * multicolors patterns and 95–122 the text patterns. Inserting or removing an entry shifts
     * every index after it. The context is used only while building. For example, a first call
     * with Context A loads all textures through A's assets, and a second call with Context B
     * returns that same list without touching B. The first call does 60 asset reads and bitmap
     * decodes on the calling thread, so it costs far more than later calls.
     */
    fun getColorStrokeData(context: Context): List<TextStyleColorStrokeData> {
        // The built list always has 123 entries, so after one complete build this test is false
        // for the life of the process. A texture that failed to load leaves a null bitmap inside
        // its entry but does not make the list empty, so a failed load is never retried by later
        // calls.
        if (colorStrokeData.isEmpty()) {
            // The list literal is evaluated fully, in argument order, before the field is
            // assigned, so every getTextureBitmap call finishes first. If any of them throws
            // something other than IOException, the assignment never happens, the field stays
            // empty, and the next call starts the whole build again. Each tint passes the same hex
            // string twice, giving a two-stop list with equal stops, and leaves out the
            // orientation, so whatever default ShaderData.Color declares applies. Every gradient
            // passes TOP_BOTTOM with 2 to 18 stops. The last gradient repeats one six-color run
            // three times, giving 18 stops.
            colorStrokeData =
                arrayListOf(
                    //tint colors
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ffffff", "#ffffff"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#1d1d1b", "#1d1d1b"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#a5a5a5", "#a5a5a5"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#54544d", "#54544d"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#33313f", "#33313f"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff0000", "#ff0000"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff2d3b", "#ff2d3b"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff5f3a", "#ff5f3a"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff7f00", "#ff7f00"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff9601", "#ff9601"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ffd31e", "#ffd31e"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#f6ff00", "#f6ff00"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ffe816", "#ffe816"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#008080", "#008080"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ffab52", "#ffab52"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff8072", "#ff8072"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff007f", "#ff007f"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff49b0", "#ff49b0"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ec3bbe", "#ec3bbe"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#ff00ff", "#ff00ff"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#c543fc", "#c543fc"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#8000ff", "#8000ff"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#0000ff", "#0000ff"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#0080ff", "#0080ff"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#8c99fd", "#8c99fd"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#2efafe", "#2efafe"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#01ffce", "#01ffce"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#00ff80", "#00ff80"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#00ff00", "#00ff00"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#80ff00", "#80ff00"))),
                    TextStyleColorStrokeData(ShaderData.Color(arrayListOf("#8afb71", "#8afb71"))),
                    //gradient colors
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#F1BB72",
                                "#FCEEAE",
                                "#F5CF84",
                                "#FCE9A4",
                                "#FFD39B",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#01061c",
                                "#0833f0",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#4ddae4",
                                "#1716b9",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#0089d0",
                                "#d8e7f8",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#ff0080",
                                "#f89405",
                                "#40e0d0",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#2bd1f8",
                                "#da0cdb",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#3f17c5",
                                "#f369d8",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#03001e",
                                "#4a1cc6",
                                "#f369d8",
                                "#ffffff",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),

                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#6a82fb",
                                "#fc5c7d",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#c543fc",
                                "#f14cb8",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#ff3489",
                                "#ff9a70",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#f3136b",
                                "#73ff65",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#00a0db",
                                "#362983",
                                "#e4007d",
                                "#e31f21",
                                "#ffe900",
                                "#009447",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#40229a",
                                "#fd4871",
                                "#f19700",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#ff1500",
                                "#ffbf0f",
                                "#fff9e6",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#f09436",
                                "#fffdf8",
                                "#f0c85b",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#fa7a2f",
                                "#ffe07f",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#c7a400",
                                "#efcb00",
                                "#f9e69e",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#009c3d",
                                "#ffdf00",
                                "#bacf24",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#658520",
                                "#83ab29",
                                "#a7be5f",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#00712c",
                                "#009c3d",
                                "#56a964",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#4ac72b",
                                "#6ef16d",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#e1fb14",
                                "#63d1ea",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#f6bad6",
                                "#fff6a7",
                                "#a7d5f4",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#611c01",
                                "#aa3c17",
                                "#e58a76",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),

                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#3f3f3e",
                                "#5a5a59",
                                "#999998",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#5f6265",
                                "#f6f6f7",
                                "#9ea3a7",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#00595d",
                                "#b6c1c8",
                                "#78828e",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#435972",
                                "#71829a",
                                "#8baddc",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#006655",
                                "#008b6a",
                                "#009d84",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
                                "#062f65",
                                "#8df6bb",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Color(
                            arrayListOf(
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
                                "#009447",
                            ),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    ),

                    TextStyleColorStrokeData(
                        ShaderData.Pattern("multicolors_1", getTextureBitmap(context, "texture/multicolors_1.webp"))
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_2",
                            getTextureBitmap(context, "texture/multicolors_2.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_3",
                            getTextureBitmap(context, "texture/multicolors_3.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_4",
                            getTextureBitmap(context, "texture/multicolors_4.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_5",
                            getTextureBitmap(context, "texture/multicolors_5.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_6",
                            getTextureBitmap(context, "texture/multicolors_6.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_7",
                            getTextureBitmap(context, "texture/multicolors_7.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_8",
                            getTextureBitmap(context, "texture/multicolors_8.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_9",
                            getTextureBitmap(context, "texture/multicolors_9.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_10",
                            getTextureBitmap(context, "texture/multicolors_10.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_11",
                            getTextureBitmap(context, "texture/multicolors_11.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_12",
                            getTextureBitmap(context, "texture/multicolors_12.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_13",
                            getTextureBitmap(context, "texture/multicolors_13.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_14",
                            getTextureBitmap(context, "texture/multicolors_14.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_15",
                            getTextureBitmap(context, "texture/multicolors_15.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_16",
                            getTextureBitmap(context, "texture/multicolors_16.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_17",
                            getTextureBitmap(context, "texture/multicolors_17.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_18",
                            getTextureBitmap(context, "texture/multicolors_18.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_19",
                            getTextureBitmap(context, "texture/multicolors_19.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_20",
                            getTextureBitmap(context, "texture/multicolors_20.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_21",
                            getTextureBitmap(context, "texture/multicolors_21.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_22",
                            getTextureBitmap(context, "texture/multicolors_22.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_23",
                            getTextureBitmap(context, "texture/multicolors_23.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_24",
                            getTextureBitmap(context, "texture/multicolors_24.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_25",
                            getTextureBitmap(context, "texture/multicolors_25.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_26",
                            getTextureBitmap(context, "texture/multicolors_26.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_27",
                            getTextureBitmap(context, "texture/multicolors_27.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_28",
                            getTextureBitmap(context, "texture/multicolors_28.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_29",
                            getTextureBitmap(context, "texture/multicolors_29.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_30",
                            getTextureBitmap(context, "texture/multicolors_30.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_31",
                            getTextureBitmap(context, "texture/multicolors_31.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "multicolors_32",
                            getTextureBitmap(context, "texture/multicolors_32.webp")
                        )
                    ),
                    //text patterns
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_1",
                            getTextureBitmap(context, "texture/text_pattern_1.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_2",
                            getTextureBitmap(context, "texture/text_pattern_2.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_3",
                            getTextureBitmap(context, "texture/text_pattern_3.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_4",
                            getTextureBitmap(context, "texture/text_pattern_4.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_5",
                            getTextureBitmap(context, "texture/text_pattern_5.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_6",
                            getTextureBitmap(context, "texture/text_pattern_6.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_7",
                            getTextureBitmap(context, "texture/text_pattern_7.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_8",
                            getTextureBitmap(context, "texture/text_pattern_8.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_9",
                            getTextureBitmap(context, "texture/text_pattern_9.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_10",
                            getTextureBitmap(context, "texture/text_pattern_10.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_11",
                            getTextureBitmap(context, "texture/text_pattern_11.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_12",
                            getTextureBitmap(context, "texture/text_pattern_12.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_13",
                            getTextureBitmap(context, "texture/text_pattern_13.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_14",
                            getTextureBitmap(context, "texture/text_pattern_14.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_15",
                            getTextureBitmap(context, "texture/text_pattern_15.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_16",
                            getTextureBitmap(context, "texture/text_pattern_16.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_17",
                            getTextureBitmap(context, "texture/text_pattern_17.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_18",
                            getTextureBitmap(context, "texture/text_pattern_18.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_19",
                            getTextureBitmap(context, "texture/text_pattern_19.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_20",
                            getTextureBitmap(context, "texture/text_pattern_20.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_21",
                            getTextureBitmap(context, "texture/text_pattern_21.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_22",
                            getTextureBitmap(context, "texture/text_pattern_22.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_23",
                            getTextureBitmap(context, "texture/text_pattern_23.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_24",
                            getTextureBitmap(context, "texture/text_pattern_24.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_25",
                            getTextureBitmap(context, "texture/text_pattern_25.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_26",
                            getTextureBitmap(context, "texture/text_pattern_26.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_27",
                            getTextureBitmap(context, "texture/text_pattern_27.webp")
                        )
                    ),
                    TextStyleColorStrokeData(
                        ShaderData.Pattern(
                            "text_pattern_28",
                            getTextureBitmap(context, "texture/text_pattern_28.webp")
                        )
                    ),
                )
        }

        // Returns the cached list itself, not a copy made here, so every caller shares the same
        // TextStyleColorStrokeData objects and the same Bitmap instances. Anything one caller does
        // to one of these bitmaps is therefore seen by every other caller.
        return colorStrokeData
    }

    /**
     * Loads one texture for a Pattern entry, returning null instead of throwing when the file
     * cannot be read. Each call site passes "texture/<name>.webp", where <name> is the same string
     * given as the Pattern's first argument: "multicolors_7" goes with
     * "texture/multicolors_7.webp". A new pattern needs both its name and its asset file to follow
     * that pairing. The method has two null outcomes, a read failure and undecodable data, and the
     * callers treat them the same way.
     */
    private fun getTextureBitmap(context: Context, filePath: String): Bitmap? {
        // The AssetManager resolves filePath relative to the root of the app's assets, so the
        // paths used here carry no leading slash. It is taken from whichever Context reached the
        // first getColorStrokeData call.
        val assetManager: AssetManager = context.assets
        // The try covers both opening and decoding, but it catches only IOException. Errors of any
        // other kind, such as a runtime exception or an OutOfMemoryError from a large decode,
        // propagate up through getColorStrokeData and leave the palette unbuilt.
        return try {
            // AssetManager.open throws an IOException when it cannot open filePath, for example
            // when no asset exists at that path. That sends control straight to the catch below,
            // before any decoding is attempted.
            val istr: InputStream = assetManager.open(filePath)
            // use closes the stream once decodeStream finishes, whether it returns or throws, so
            // no asset handle stays open in either case. BitmapFactory.decodeStream signals data
            // it cannot decode by returning null rather than throwing, so a corrupt or unsupported
            // file ends up here as null and never reaches the catch. No BitmapFactory.Options are
            // given, so the image is decoded at its full stored size with the default
            // configuration.
            val bitmap: Bitmap? = istr.use { BitmapFactory.decodeStream(it) }
            // The result may be null because of undecodable data, and it goes into the Pattern
            // unchanged. Callers of the palette therefore have to handle a Pattern whose bitmap is
            // missing.
            bitmap
        } catch (ex: IOException) {
            // An unreadable asset yields null without logging. The Pattern entry is still created
            // with its name, so the palette keeps all 123 positions and the indices of the later
            // entries do not shift.
            null
        }
    }
}
