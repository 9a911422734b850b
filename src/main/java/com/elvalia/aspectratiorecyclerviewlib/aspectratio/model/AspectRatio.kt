package com.elvalia.aspectratiorecyclerviewlib.aspectratio.model

/**
 * The ratios the list offers, in list order. FREE has no fixed ratio: the editor keeps the
 * picture's own shape (fit) or lets the user drag freely (crop).
 */
enum class AspectRatio(val widthRatio: Int, val heightRatio: Int) {
    FREE(0, 0),
    ASPECT_1_1(1, 1),
    ASPECT_4_5(4, 5),
    ASPECT_3_4(3, 4),
    ASPECT_2_3(2, 3),
    ASPECT_9_16(9, 16),
    ASPECT_4_3(4, 3),
    ASPECT_3_2(3, 2),
    ASPECT_16_9(16, 9);

    fun isFree() = this == FREE

    /**
     * Width over height; FREE gives the given ratio of the picture it is applied to.
     */
    fun ratio(freeRatio: Float): Float = if (isFree()) freeRatio else widthRatio / heightRatio.toFloat()

    /**
     * The label under the item, e.g. "9:16"; FREE takes its label from resources.
     */
    fun label() = "$widthRatio:$heightRatio"
}
