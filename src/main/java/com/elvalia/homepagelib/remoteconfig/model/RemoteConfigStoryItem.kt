package com.elvalia.homepagelib.remoteconfig.model

/**
 * The type may be null, so callers must handle a missing value.
 */
internal data class RemoteConfigStoryItem(
	val type: String?
)
