/*
 * Describes each mirror preset as data: a list of [MirrorPart] regions that the renderer draws one
 * by one onto a copy of the picture. Each preset also carries its list grouping ([MirrorType]),
 * its label and icon resources and a numeric id. The companion turns a type into the list shown in
 * a tab, and an id back into a preset.
 */
package com.elvalia.imagemirrorlib.ui

import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.imagemirrorlib.R

/**
 * Groups the presets into the 2D and 3D lists and picks which preview icon a row shows; NONE marks
 * the unmirrored picture.
 */
enum class MirrorType { NONE, MIRROR_2D, MIRROR_3D }

/**
 * One region of the result: [clip] in fractions of the picture, filled with the picture mirrored
 * across the centre line where [flipX]/[flipY] say so. A [perspective] above 0 pinches the
 * region's outer edge by that fraction, as a half folded away from the viewer.
 */
class MirrorPart(
    val clip: RectF,
    val flipX: Boolean = false,
    val flipY: Boolean = false,
    val perspective: Float = 0f
)

/**
 * The mirror presets, in list order; [id] is the one deep links name.
 */
enum class MirrorItem(
    val id: Int,
    val type: MirrorType,
    @StringRes val nameRes: Int,
    @DrawableRes val drawableRes: Int,
    val parts: List<MirrorPart>
) {
    /**
     * NONE has no parts, so the renderer hands back the picture unchanged. In LEFT_TO_RIGHT the
     * left half is drawn as is, and the right half gets the picture flipped about its vertical
     * centre line, so the left half reappears there reversed.
     */
    NONE(0, MirrorType.NONE, R.string.mirror_lib_none, R.drawable.mirror_lib_none, emptyList()),
    LEFT_TO_RIGHT(1, MirrorType.MIRROR_2D, R.string.mirror_lib_left_right, R.drawable.mirror_lib_left_right,
        listOf(MirrorPart(RectF(0f, 0f, 0.5f, 1f)), MirrorPart(RectF(0.5f, 0f, 1f, 1f), flipX = true))),
    RIGHT_TO_LEFT(2, MirrorType.MIRROR_2D, R.string.mirror_lib_right_left, R.drawable.mirror_lib_right_left,
        listOf(MirrorPart(RectF(0.5f, 0f, 1f, 1f)), MirrorPart(RectF(0f, 0f, 0.5f, 1f), flipX = true))),
    TOP_TO_BOTTOM(3, MirrorType.MIRROR_2D, R.string.mirror_lib_top_bottom, R.drawable.mirror_lib_top_bottom,
        listOf(MirrorPart(RectF(0f, 0f, 1f, 0.5f)), MirrorPart(RectF(0f, 0.5f, 1f, 1f), flipY = true))),
    BOTTOM_TO_TOP(4, MirrorType.MIRROR_2D, R.string.mirror_lib_bottom_top, R.drawable.mirror_lib_bottom_top,
        listOf(MirrorPart(RectF(0f, 0.5f, 1f, 1f)), MirrorPart(RectF(0f, 0f, 1f, 0.5f), flipY = true))),
    FOUR_WAY(5, MirrorType.MIRROR_2D, R.string.mirror_lib_four_way, R.drawable.mirror_lib_four_way,
        listOf(
            MirrorPart(RectF(0f, 0f, 0.5f, 0.5f)), MirrorPart(RectF(0.5f, 0f, 1f, 0.5f), flipX = true),
            MirrorPart(RectF(0f, 0.5f, 0.5f, 1f), flipY = true), MirrorPart(RectF(0.5f, 0.5f, 1f, 1f), flipX = true, flipY = true)
        )),
    FOLD_LEFT_TO_RIGHT(6, MirrorType.MIRROR_3D, R.string.mirror_lib_fold_left_right, R.drawable.mirror_lib_fold_left_right,
        listOf(MirrorPart(RectF(0f, 0f, 0.5f, 1f)), MirrorPart(RectF(0.5f, 0f, 1f, 1f), flipX = true, perspective = 0.15f))),
    FOLD_RIGHT_TO_LEFT(7, MirrorType.MIRROR_3D, R.string.mirror_lib_fold_right_left, R.drawable.mirror_lib_fold_right_left,
        listOf(MirrorPart(RectF(0.5f, 0f, 1f, 1f)), MirrorPart(RectF(0f, 0f, 0.5f, 1f), flipX = true, perspective = 0.15f))),
    FOLD_TOP_TO_BOTTOM(8, MirrorType.MIRROR_3D, R.string.mirror_lib_fold_top_bottom, R.drawable.mirror_lib_fold_top_bottom,
        listOf(MirrorPart(RectF(0f, 0f, 1f, 0.5f)), MirrorPart(RectF(0f, 0.5f, 1f, 1f), flipY = true, perspective = 0.15f)));

    companion object {
        /**
         * Every list starts with NONE, then follows declaration order: for MIRROR_2D that is NONE
         * and then ids 1 to 5, and for MIRROR_3D it is NONE and then ids 6, 7 and 8.
         */
        fun items(type: MirrorType) = listOf(NONE) + values().filter { it.type == type }

        /**
         * A null id, or an id no preset has such as 42, falls back to NONE.
         */
        fun fromId(id: Int?) = values().firstOrNull { it.id == id } ?: NONE
    }
}
