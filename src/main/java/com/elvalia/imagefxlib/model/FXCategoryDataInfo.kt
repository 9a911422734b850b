package com.elvalia.imagefxlib.model

/**
 * A category of the FX list: its title translations by language code, its name and id.
 */
data class FXCategoryDataInfo(
    val translates: Map<String, String>?,
    val name: String?,
    val id: Int
)
