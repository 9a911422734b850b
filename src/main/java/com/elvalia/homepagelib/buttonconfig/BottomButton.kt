package com.elvalia.homepagelib.buttonconfig

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One button of the old home page's bottom bar.
 */
data class BottomButton(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val deepLinkUrl: String
)
