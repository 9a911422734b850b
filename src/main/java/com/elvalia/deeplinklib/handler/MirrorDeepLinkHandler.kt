/*
 * Maps a deep link of the mirror type to mirror result data, reading a single key whose text is
 * parsed as an integer id.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class MirrorDeepLinkHandler : DeepLinkHandler {

    companion object {
        private const val KEY_NAME_MIRROR_ID = "mirrorId"
    }

    override fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.MIRROR
    }

    override fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing key becomes an empty string and then null, as does any text that is not a
        // whole number, so "12" gives 12 while "abc" gives null.
        return DeepLinkResult.MirrorDeepLinkData(
            mirrorId = deepLinkObject.getValue(KEY_NAME_MIRROR_ID).orEmpty().toIntOrNull()
        )
    }
}
