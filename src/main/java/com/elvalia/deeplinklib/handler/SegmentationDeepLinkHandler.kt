/*
 * Maps a segmentation deep link to result data: a tab chosen from the segmentation types, two
 * optional ids passed on as raw text, and two optional flags read as booleans.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType

class SegmentationDeepLinkHandler : DeepLinkHandler {

    companion object {
        private const val KEY_NAME_TAB = "tab"
        private const val KEY_NAME_SPIRAL_ID = "spiralId"
        private const val KEY_NAME_BACKGROUND_ID = "backgroundId"
        private const val KEY_NAME_HAS_BLUR = "hasBlur"
        private const val KEY_NAME_HAS_MOTION = "hasMotion"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.SEGMENTATION
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val tabValue = deepLinkObject.getValue(KEY_NAME_TAB)
        // A missing tab, or one that equals no segmentationTypeName exactly (case counts), falls
        // back to SPIRAL, so "abc" and an absent key both give SPIRAL; if names repeat, the first
        // in declaration order wins.
        val tab = tabValue?.let { tabItem ->
            DeepLinkSegmentationType.values().firstOrNull {
                it.segmentationTypeName == tabItem
            } ?: DeepLinkSegmentationType.SPIRAL
        } ?: DeepLinkSegmentationType.SPIRAL

        return DeepLinkResult.SegmentationDeepLinkData(
            tab = tab,
            spiralId = deepLinkObject.getValue(KEY_NAME_SPIRAL_ID),
            backgroundId = deepLinkObject.getValue(KEY_NAME_BACKGROUND_ID),
            hasMotion = runCatching { deepLinkObject.getValue(KEY_NAME_HAS_MOTION)?.toBoolean() }.getOrNull(),
            hasBlur = runCatching { deepLinkObject.getValue(KEY_NAME_HAS_BLUR)?.toBoolean() }.getOrNull(),
        )
    }
}
