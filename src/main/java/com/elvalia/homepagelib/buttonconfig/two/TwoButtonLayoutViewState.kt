/*
 * Resolves a TwoButtonConfig into per-button Android resources: a background drawable, an icon
 * tinted white and a title string for each of the two buttons. Every getter returns null when its
 * resource id is 0 and otherwise loads through the passed Context on each call.
 */
package com.elvalia.homepagelib.buttonconfig.two

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class TwoButtonLayoutViewState(twoButtonConfig: TwoButtonConfig) {

    val buttonOne = twoButtonConfig.one
    val buttonTwo = twoButtonConfig.two

    /**
     * Background drawables are returned as loaded, with no mutate() or tint, unlike the icons.
     */
    fun getButtonOneBackgroundDrawable(context: Context): Drawable? {
        return if (buttonOne.background.backgroundRes != 0) {
            ContextCompat.getDrawable(
                context,
                buttonOne.background.backgroundRes
            )
        } else {
            null
        }
    }

    fun getButtonOneDrawable(context: Context): Drawable? {
        return if (buttonOne.icon != 0) {
            // Mutating before setTint keeps the white tint off other drawables that share this
            // resource's state.
            ContextCompat.getDrawable(
                context,
                buttonOne.icon
            )?.mutate()?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    /**
     * Null here means no title id was set; a nonzero id that names no string makes getString
     * throw.
     */
    fun getButtonOneText(context: Context): String? {
        return if (buttonOne.title != 0) {
            context.getString(buttonOne.title)
        } else {
            null
        }
    }

    fun getButtonTwoBackgroundDrawable(context: Context): Drawable? {
        return if (buttonTwo.background.backgroundRes != 0) {
            ContextCompat.getDrawable(
                context,
                buttonTwo.background.backgroundRes
            )
        } else {
            null
        }
    }

    /**
     * Mirrors the button-one icon getter for the second button, including the white tint.
     */
    fun getButtonTwoDrawable(context: Context): Drawable? {
        return if (buttonTwo.icon != 0) {
            ContextCompat.getDrawable(
                context,
                buttonTwo.icon
            )?.mutate()?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    /**
     * Same zero check as the button-one title, applied to the second button.
     */
    fun getButtonTwoText(context: Context): String? {
        return if (buttonTwo.title != 0) {
            context.getString(buttonTwo.title)
        } else {
            null
        }
    }
}
