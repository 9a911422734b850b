/*
 * Holds the floating action's text resource URI for each known deeplink.
 */
package com.elvalia.homepagelib.template.internal.mapper.floatingactionmapper

import com.elvalia.deeplinklib.DeepLinks

class FloatingActionDefaults {

    private val floatingActionText = mutableMapOf<String, String>().apply {
        this[DeepLinks.EDIT.uri] = "res://hpt_floating_action_text_create_new_photo"
    }

    /**
     * Unknown deeplinks yield an empty string, not null.
     */
    fun getTextUri(deeplink: String) = floatingActionText[deeplink] ?: ""
}
