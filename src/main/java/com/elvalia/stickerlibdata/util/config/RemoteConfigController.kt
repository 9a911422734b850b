/*
 * Reads two settings from RemoteConfig: a RestrictedStickerCategories object and a primary
 * category id string.
 */
package com.elvalia.stickerlibdata.util.config

import com.elvalia.remoteconfiglib.RemoteConfig

class RemoteConfigController {

    /**
     * Getter queries RemoteConfig on every access; nothing is cached here.
     */
    val restrictedCategories: RestrictedStickerCategories
        get() = RemoteConfig.getClass(KEY_RESTRICTED_CATEGORIES, RestrictedStickerCategories::class.java)

    val primaryCategoryId: String
        get() = RemoteConfig.getString("primary_category_id")

    companion object {
        private const val KEY_RESTRICTED_CATEGORIES = "restricted_sticker_categories"
    }
}
