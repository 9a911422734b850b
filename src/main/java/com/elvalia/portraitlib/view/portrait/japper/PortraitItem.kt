package com.elvalia.portraitlib.view.portrait.japper

/**
 * A portrait effect that can be chosen; [iconUrl] is its preview and [url] the shape that the
 * effect draws (an asset URI or a remote URL, which is downloaded first).
 */
data class PortraitItem(val id: String, val iconUrl: String, val url: String = iconUrl)
