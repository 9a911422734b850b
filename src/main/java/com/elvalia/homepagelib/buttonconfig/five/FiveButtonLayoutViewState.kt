/*
 * Holds the five MainButtons of a FiveButtonConfig. For each button it gives a background
 * drawable, an icon and a title, resolved against a Context the caller passes in. Resources are
 * looked up on every call, and nothing is cached. HomePageView also reads buttonOne to buttonFive
 * directly to attach each button's deep link, so these properties and the getters describe the
 * same buttons.
 */
package com.elvalia.homepagelib.buttonconfig.five

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.elvalia.homepagelib.buttonconfig.MainButton

/**
 * Turns the five buttons of a FiveButtonConfig into drawables and strings for a given Context,
 * by the rules of the two- and four-button states: an id of 0 is unset and gives null, icons are
 * tinted white.
 */
class FiveButtonLayoutViewState(fiveButtonConfig: FiveButtonConfig) {

    val buttonOne = fiveButtonConfig.oneButton
    val buttonTwo = fiveButtonConfig.twoButton
    val buttonThree = fiveButtonConfig.threeButton
    val buttonFour = fiveButtonConfig.fourButton
    val buttonFive = fiveButtonConfig.fiveButton
    /**
     * A single flag covers all five buttons; there is no badge setting for each button.
     */
    private val isAdVisible = fiveButtonConfig.isAdVisibleForAllButtons

    /**
     * Visibility of the ad badge that every button carries.
     */
    fun getAdVisibility() = if (isAdVisible) View.VISIBLE else View.GONE

    /**
     * Each group of three getters does the same lookups for one button; new getters should go
     * through the private extensions below so the id-0 rule stays the same everywhere.
     */
    fun getButtonOneBackgroundDrawable(context: Context) = buttonOne.backgroundDrawable(context)
    fun getButtonOneDrawable(context: Context) = buttonOne.iconDrawable(context)
    fun getButtonOneText(context: Context) = buttonOne.text(context)

    fun getButtonTwoBackgroundDrawable(context: Context) = buttonTwo.backgroundDrawable(context)
    fun getButtonTwoDrawable(context: Context) = buttonTwo.iconDrawable(context)
    fun getButtonTwoText(context: Context) = buttonTwo.text(context)

    fun getButtonThreeBackgroundDrawable(context: Context) = buttonThree.backgroundDrawable(context)
    fun getButtonThreeDrawable(context: Context) = buttonThree.iconDrawable(context)
    fun getButtonThreeText(context: Context) = buttonThree.text(context)

    fun getButtonFourBackgroundDrawable(context: Context) = buttonFour.backgroundDrawable(context)
    fun getButtonFourDrawable(context: Context) = buttonFour.iconDrawable(context)
    fun getButtonFourText(context: Context) = buttonFour.text(context)

    fun getButtonFiveBackgroundDrawable(context: Context) = buttonFive.backgroundDrawable(context)
    fun getButtonFiveDrawable(context: Context) = buttonFive.iconDrawable(context)
    fun getButtonFiveText(context: Context) = buttonFive.text(context)

    /**
     * ContextCompat.getDrawable can itself return null, so callers handle null even for a non-zero
     * id.
     */
    private fun MainButton.backgroundDrawable(context: Context): Drawable? =
        if (background.backgroundRes != 0) ContextCompat.getDrawable(context, background.backgroundRes) else null

    private fun MainButton.iconDrawable(context: Context): Drawable? =
        if (icon != 0) {
            // mutate gives this icon its own state; without it, tinting white could also tint
            // other drawables loaded from the same resource.
            ContextCompat.getDrawable(context, icon)?.mutate()?.apply { DrawableCompat.setTint(this, Color.WHITE) }
        } else {
            null
        }

    /**
     * getString throws Resources.NotFoundException for a non-zero id that names no string.
     */
    private fun MainButton.text(context: Context): String? =
        if (title != 0) context.getString(title) else null
}
