package com.elvalia.gallerylib.data.common.model

/**
 * Which folders a media query covers: one folder by name, or all of them but the excluded ones.
 */
sealed class FolderConfig {
    data class Single(val folderName: String) : FolderConfig()
    data class All(val excludedFolderNames: List<String>) : FolderConfig()
}
