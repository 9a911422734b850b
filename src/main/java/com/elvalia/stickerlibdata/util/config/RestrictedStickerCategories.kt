package com.elvalia.stickerlibdata.util.config

/**
 * The remote-config value `restricted_sticker_categories`: category ids not to show.
 */
data class RestrictedStickerCategories(val categoryIds: List<String>?)
