package com.elvalia.photoeditorlib.main

import java.io.Serializable

/**
 * The tabs of the editor's bottom bar, in their order.
 */
data class PhotoEditorTabConfig(val tabs: List<PhotoEditorTab>) : Serializable {

    companion object {
        fun defaultTabs() = PhotoEditorTabConfig(
            listOf(
                PhotoEditorTab.CROP, PhotoEditorTab.FILTER, PhotoEditorTab.EFFECT, PhotoEditorTab.TEXT,
                PhotoEditorTab.STICKER, PhotoEditorTab.FIT, PhotoEditorTab.SKETCH, PhotoEditorTab.MIRROR,
                PhotoEditorTab.PORTRAIT
            )
        )
    }
}

/**
 * A bottom bar tab: a tool, or a group whose controller lists its tools ([CROP], [EFFECT]).
 */
enum class PhotoEditorTab(val tool: PhotoEditorTool?) {
    CROP(null),
    EFFECT(null),
    FILTER(PhotoEditorTool.FILTER),
    TEXT(PhotoEditorTool.TEXT),
    STICKER(PhotoEditorTool.STICKER),
    FIT(PhotoEditorTool.FIT),
    SKETCH(PhotoEditorTool.SKETCH),
    MIRROR(PhotoEditorTool.MIRROR),
    PORTRAIT(PhotoEditorTool.PORTRAIT)
}

/**
 * What the editor opens: a tool screen, or a step it does at once ([ROTATE], [FLIP]).
 */
enum class PhotoEditorTool {
    CROP, TRANSFORM, ROTATE, FLIP,
    LIGHT_FX, SPIRAL, BACKGROUND, MOTION, DRIP,
    FILTER, TEXT, STICKER, FIT, SKETCH, MIRROR, PORTRAIT
}
