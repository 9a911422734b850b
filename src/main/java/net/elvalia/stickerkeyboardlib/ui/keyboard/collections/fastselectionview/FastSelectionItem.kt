/*
 * One tab entry, holding only its icon's drawable resource id.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview

import androidx.annotation.DrawableRes

data class FastSelectionItem(@DrawableRes val iconRes: Int)
