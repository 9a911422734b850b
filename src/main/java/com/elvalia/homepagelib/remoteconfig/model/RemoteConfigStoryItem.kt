/*
 * One story item from remote config, holding only its type string.
 */
package com.elvalia.homepagelib.remoteconfig.model

data class RemoteConfigStoryItem(
	val type: String?
)
