/*
 * Turns a FourButtonConfig into Android resources a view can apply: a background drawable, a
 * white-tinted icon and a title string for each of four buttons. The buttons are stored in
 * properties at construction and every getter reads from them. A resource id of 0 means unset and
 * yields null; any other id is loaded through the given Context on each call, with nothing cached,
 * so getters may be called in any order.
 */
package com.elvalia.homepagelib.buttonconfig.four

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Takes the config only as a constructor parameter; nothing keeps it beyond the four button
 * properties below.
 */
class FourButtonLayoutViewState(fourButtonConfig: FourButtonConfig) {

    val buttonOne = fourButtonConfig.one
    val buttonTwo = fourButtonConfig.two
    val buttonThree = fourButtonConfig.three
    val buttonFour = fourButtonConfig.four

    fun getButtonOneBackgroundDrawable(context: Context): Drawable? {
        // Zero is never a valid Android resource id, so it marks a button with no background; a
        // loaded background is returned without mutate() or tint.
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
        // With icon 0 the button gets no icon and the method returns null without touching
        // resources.
        return if (buttonOne.icon != 0) {
            // mutate() gives this drawable its own state, so tinting it white does not change
            // other drawables loaded from the same resource; the ?. calls pass a null from
            // getDrawable straight through.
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

    fun getButtonOneText(context: Context): String? {
        // A nonzero title id is resolved with getString, which throws Resources.NotFoundException
        // if the id names no string resource.
        return if (buttonOne.title != 0) {
            context.getString(buttonOne.title)
        } else {
            null
        }
    }

    /**
     * Same rule as the button-one background: id 0 returns null.
     */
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

    fun getButtonTwoText(context: Context): String? {
        return if (buttonTwo.title != 0) {
            context.getString(buttonTwo.title)
        } else {
            null
        }
    }

    fun getButtonThreeBackgroundDrawable(context: Context): Drawable? {
        return if (buttonThree.background.backgroundRes != 0) {
            ContextCompat.getDrawable(
                context,
                buttonThree.background.backgroundRes
            )
        } else {
            null
        }
    }

    fun getButtonThreeDrawable(context: Context): Drawable? {
        return if (buttonThree.icon != 0) {
            ContextCompat.getDrawable(
                context,
                buttonThree.icon
            )?.mutate()?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    fun getButtonThreeText(context: Context): String? {
        return if (buttonThree.title != 0) {
            context.getString(buttonThree.title)
        } else {
            null
        }
    }

    /**
     * Same zero check as the other backgrounds, applied to the fourth button.
     */
    fun getButtonFourBackgroundDrawable(context: Context): Drawable? {
        return if (buttonFour.background.backgroundRes != 0) {
            ContextCompat.getDrawable(
                context,
                buttonFour.background.backgroundRes
            )
        } else {
            null
        }
    }

    fun getButtonFourDrawable(context: Context): Drawable? {
        return if (buttonFour.icon != 0) {
            ContextCompat.getDrawable(
                context,
                buttonFour.icon
            )?.mutate()?.apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        } else {
            null
        }
    }

    /**
     * Last per-button getter; like the others, it returns null for title 0.
     */
    fun getButtonFourText(context: Context): String? {
        return if (buttonFour.title != 0) {
            context.getString(buttonFour.title)
        } else {
            null
        }
    }
}
