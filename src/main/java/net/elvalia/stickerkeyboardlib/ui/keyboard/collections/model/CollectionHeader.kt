/*
 * Turns a collection's name and flags into the header's text, colour and badge visibilities. A
 * header is valid only when its name is not empty.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import net.elvalia.stickerkeyboardlib.R

/**
 * The title row above a collection's stickers; a header without a name is not shown.
 */
data class CollectionHeader(
    val name: String,
    val isNew: Boolean,
    val isPremium: Boolean
) {

    /**
     * Any non-empty name counts, including blank text such as a single space.
     */
    val isValidHeader: Boolean
        get() = name.isNotEmpty()

    fun getPremiumCrownVisibility(): Int = if (isPremium) View.VISIBLE else View.GONE

    /**
     * The context is unused; the name is returned as it is.
     */
    fun getHeaderText(context: Context): String = name

    fun getHeaderColor(context: Context): Int =
        ContextCompat.getColor(context, R.color.stickerkeyboardlib_header_text)

    fun getNewBadgeVisibility(): Int = if (isNew) View.VISIBLE else View.GONE

    companion object {
        /**
         * Has an empty name, so isValidHeader is false for it.
         */
        fun empty() = CollectionHeader("", isNew = false, isPremium = false)
    }
}
