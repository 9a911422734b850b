/*
 * Builds a fixed set of text shadow colour choices and hands it out as one shared list. The set
 * lives in a single object, so every caller reads the same data. Nothing is built until the first
 * call to getShadowColors, which fills the private field once; each later call returns that same
 * list. Each entry wraps a ShaderData.Color made from hex colour strings. Some entries repeat one
 * hex value to give a flat colour, and the rest list several distinct stops along with
 * GradientDrawable.Orientation.TOP_BOTTOM. The shown code has no way to reset or swap the list, so
 * its contents stay fixed once built.
 */
package com.elvalia.texteditorlib.ui.data.provider

import android.graphics.drawable.GradientDrawable
import com.elvalia.texteditorlib.sticker.shader.ShaderData
import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData

/**
 * As a Kotlin object this has one instance, made on first access, so the cached list below is
 * shared state for all callers rather than per screen or per editor. Any change to the list is
 * therefore seen everywhere it is read.
 */
object ShadowColorDataProvider {

    /**
     * Starts as an empty list, and that emptiness is the only sign that the palette has not been
     * built yet. It is declared as List, not ArrayList, so code that receives it sees a read-only
     * type even though it holds an ArrayList.
     */
    private var shadowColorsData: List<TextStyleShadowColorData> = arrayListOf()

    /**
     * Returns the full palette in declaration order, building it on the first call only. After
     * that the same list instance comes back on every call. The position of an entry in the list
     * is its index, so inserting or removing an entry shifts every later index by one. Any code
     * that stores a chosen index would then point at a different colour.
     */
    fun getShadowColors(): List<TextStyleShadowColorData> {
        // The rebuild depends only on emptiness. The literal below always has entries, so the
        // block runs just once. For example, the first call finds size 0 and builds 61 entries. A
        // second call finds size 61, skips the block and returns the stored list unchanged.
        if (shadowColorsData.isEmpty()) {
            // The first 31 entries, indices 0 to 30 and running from "#ffffff" to "#8afb71", pass
            // the same hex string twice with no orientation. For example, "#ff0000" given as both
            // stops has the same two-item shape as a gradient, but both ends match, so it reads as
            // one flat colour. The remaining 30 entries, indices 31 to 60, are true gradients.
            // Each has between two and six distinct stops and uses TOP_BOTTOM, so under the
            // standard GradientDrawable meaning the first string is the top colour and the last is
            // the bottom. For example, index 31 has five stops starting at "#F1BB72", and index 43
            // has six stops starting at "#00a0db". Stops are kept in the written order, so
            // reordering strings inside an entry changes how that gradient looks. Reordering whole
            // entries changes which colour sits at a given index.
            shadowColorsData = arrayListOf(
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ffffff", "#ffffff")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#1d1d1b", "#1d1d1b")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#a5a5a5", "#a5a5a5")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#54544d", "#54544d")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#33313f", "#33313f")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff0000", "#ff0000")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff2d3b", "#ff2d3b")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff5f3a", "#ff5f3a")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff7f00", "#ff7f00")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff9601", "#ff9601")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ffd31e", "#ffd31e")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#f6ff00", "#f6ff00")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ffe816", "#ffe816")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#008080", "#008080")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ffab52", "#ffab52")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff8072", "#ff8072")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff007f", "#ff007f")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff49b0", "#ff49b0")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ec3bbe", "#ec3bbe")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#ff00ff", "#ff00ff")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#c543fc", "#c543fc")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#8000ff", "#8000ff")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#0000ff", "#0000ff")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#0080ff", "#0080ff")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#8c99fd", "#8c99fd")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#2efafe", "#2efafe")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#01ffce", "#01ffce")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#00ff80", "#00ff80")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#00ff00", "#00ff00")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#80ff00", "#80ff00")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(arrayListOf("#8afb71", "#8afb71")),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#F1BB72", "#FCEEAE", "#F5CF84", "#FCE9A4", "#FFD39B"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),
                ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#01061c", "#0833f0"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#4ddae4", "#1716b9"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#0089d0", "#d8e7f8"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#ff0080", "#f89405", "#40e0d0"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#2bd1f8", "#da0cdb"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#3f17c5", "#f369d8"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#03001e", "#4a1cc6", "#f369d8", "#ffffff"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#6a82fb", "#fc5c7d"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#c543fc", "#f14cb8"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#ff3489", "#ff9a70"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#f3136b", "#73ff65"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf(
                            "#00a0db",
                            "#362983",
                            "#e4007d",
                            "#e31f21",
                            "#ffe900",
                            "#009447"
                        ),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#40229a", "#fd4871", "#f19700"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#ff1500", "#ffbf0f", "#fff9e6"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#f09436", "#fffdf8", "#f0c85b"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#fa7a2f", "#ffe07f"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#c7a400", "#efcb00", "#f9e69e"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#009c3d", "#ffdf00", "#bacf24"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#658520", "#83ab29", "#a7be5f"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#00712c", "#009c3d", "#56a964"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#4ac72b", "#6ef16d"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#e1fb14", "#63d1ea"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#f6bad6", "#fff6a7", "#a7d5f4"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#611c01", "#aa3c17", "#e58a76"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#3f3f3e", "#5a5a59", "#999998"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#5f6265", "#f6f6f7", "#9ea3a7"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#00595d", "#b6c1c8", "#78828e"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#435972", "#71829a", "#8baddc"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
                TextStyleShadowColorData(
                    ShaderData.Color(
                        arrayListOf("#006655", "#008b6a", "#009d84"),
                        GradientDrawable.Orientation.TOP_BOTTOM
                    ),

                    ),
            )
        }
        // Returns the stored reference itself, not a copy. If any holder casts it back to a
        // mutable list and edits it, every later caller gets the edited contents. Because the
        // field check only tests for emptiness, clearing that shared list would cause the next
        // call to rebuild a fresh default palette.
        return shadowColorsData
    }
}
