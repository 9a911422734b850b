package com.elvalia.doubleexposurelib.model

import com.elvalia.doubleexposurelib.japper.MaskCategoryTitle
import java.util.Locale

/**
 * A category's tab: its name and its translated titles.
 */
data class MaskCategoryDataInfo(
    val maskCategoryTitleTranslates: List<MaskCategoryTitle>?,
    val name: String?,
    val id: Int
) {

    /**
     * The title in the device's language, else the category's name.
     */
    fun getTitle(locale: Locale = Locale.getDefault()): String =
        maskCategoryTitleTranslates?.firstOrNull { it.language == locale.language }?.title ?: name.orEmpty()
}
