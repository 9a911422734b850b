/*
 * Merges the bundled and remote font lists into one list keyed by fontId. Remote fonts keep their
 * remote order. A font present in both takes the remote metadata but the asset URI, and asset-only
 * fonts are appended in asset order. Markets come only from the remote model.
 */
package com.elvalia.fontslib.loader.data

import com.elvalia.fontslib.model.FontItem
import com.elvalia.fontslib.model.FontResponse
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper

class FontResponseCombineMapper : CombineMapper<FontResponse, FontResponse> {

    override fun combine(assetModel: FontResponse?, remoteModel: FontResponse?, status: Status): FontResponse {

        // LinkedHashMap keeps the asset order for the leftovers. If the asset list repeats a
        // fontId, the last item wins but stays at the first one's position.
        val assetFonts = LinkedHashMap<String, FontItem>()
        assetModel?.fonts?.forEach {
            assetFonts[it.fontId] = it
        }

        val combinedFonts = ArrayList<FontItem>()
        remoteModel?.fonts?.forEach {
            if (assetFonts.containsKey(it.fontId)) {

                // Remote data wins, but the bundled asset URI is kept for fonts shipped with the app
                val assetFont = assetFonts[it.fontId]!!
                // Merged entries are always marked non-pro, whatever the remote flag says.
                combinedFonts.add(FontItem(
                    fontId = it.fontId,
                    fontName = it.fontName,
                    availableType = it.availableType,
                    fontUri = assetFont.fontUri,
                    displayListType = it.displayListType,
                    isPro = false
                ))

                // Removing the match leaves only asset-only fonts for the final pass. For example,
                // asset {a,b} and remote {b,c} give b (with its asset URI), c, a. A repeated
                // remote b then no longer matches and is added with its remote URI.
                assetFonts.remove(it.fontId)
            } else {
                combinedFonts.add(it)
            }
        }

        assetFonts.forEach {
            combinedFonts.add(it.value)
        }

        // With no remote model, markets is empty and the font list holds only the asset fonts.
        // With neither model, both lists are empty.
        val markets = remoteModel?.markets ?: ArrayList()

        return FontResponse(combinedFonts, markets)
    }
}
