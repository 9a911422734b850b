package com.elvalia.fontslib.downloader.google

/**
 * Builds the query of a Google-fonts font request for the regular style of a family, e.g.
 * `name=Lobster&weight=400&italic=0&besteffort=true`.
 */
class QueryBuilder(private val familyName: String) {

    fun build(): String {
        return "name=$familyName&weight=$WEIGHT_REGULAR&italic=0&besteffort=true"
    }

    companion object {
        private const val WEIGHT_REGULAR = 400
    }
}
