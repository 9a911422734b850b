package com.elvalia.magiclib.magiclibdata

import com.google.gson.annotations.SerializedName

/**
 * A style of the magic service, as the style list (`asset_magic_styles.json`) gives it: the id the
 * service knows it by, its name, its icon's asset path and whether it needs Plus.
 */
data class MagicItem(
    @SerializedName("id") val magicId: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val iconPath: String,
    @SerializedName("pro") val isPro: Boolean
)
