package com.elvalia.portraitlib.view.portrait.japper

/**
 * A portrait effect that can be chosen; [iconUrl] is its preview.
 */
data class PortraitItem(val id: String, val iconUrl: String)
