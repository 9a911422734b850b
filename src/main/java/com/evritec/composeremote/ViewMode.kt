/*
 * Maps a string to one of two view modes, and any value other than "catalogue", including null,
 * gives JsonPreview.
 */
package com.evritec.composeremote

sealed class ViewMode {
    data object JsonPreview : ViewMode()
    object CataloguePreview : ViewMode()

    companion object {
        fun fromString(value: String?): ViewMode {
            return when (value) {
                "json" -> JsonPreview
                "catalogue" -> CataloguePreview
                else -> JsonPreview // Default fallback
            }
        }
    }
}
