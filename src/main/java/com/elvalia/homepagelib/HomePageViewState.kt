/*
 * Holds what the home screen needs to draw itself: up to three button-grid layout states, the
 * bottom bar's button settings, and a colour Mode. Its methods turn that data into Android values:
 * View visibility constants, resolved colour ints, tinted drawables and strings. Each of the five
 * bottom slots has a visibility, drawable and text method. Each of these treats a missing button
 * or a resource id of 0 as absent. Colour, drawable and text lookups need a Context, but
 * visibility checks do not. The layout states are vars, so reassigning one changes the next
 * visibility result without building a new instance.
 */
package com.elvalia.homepagelib

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.homepagelib.buttonconfig.BottomButton
import com.elvalia.homepagelib.buttonconfig.BottomButtonConfig
import com.elvalia.homepagelib.buttonconfig.five.FiveButtonLayoutViewState
import com.elvalia.homepagelib.buttonconfig.four.FourButtonLayoutViewState
import com.elvalia.homepagelib.buttonconfig.two.TwoButtonLayoutViewState

/**
 * As a data class, its equality, hashCode and copy include the three mutable layout states, so
 * mutating one after using the instance as a key changes its hash.
 */
data class HomePageViewState(
    var fiveButtonLayoutViewState: FiveButtonLayoutViewState? = null,
    var fourButtonLayoutViewState: FourButtonLayoutViewState? = null,
    var twoButtonLayoutViewState: TwoButtonLayoutViewState? = null,
    val bottomButtonConfig: BottomButtonConfig,
    val mode: Mode
) {

    /**
     * Toolbar icon tint, toolbar title and bottom button text all read mode.textColor, so
     * switching Mode recolours them together.
     */
    fun getToolBarIconTint(context: Context) =
        ContextCompat.getColor(context, mode.textColor)

    fun getToolBarTitleTextColor(context: Context) =
        ContextCompat.getColor(context, mode.textColor)

    /**
     * The toolbar and the screen background share mode.backgroundColor.
     */
    fun getToolBarBackgroundColor(context: Context) =
        ContextCompat.getColor(context, mode.backgroundColor)

    fun getBackgroundColor(context: Context) =
        ContextCompat.getColor(context, mode.backgroundColor)

    fun getBottomButtonTextColor(context: Context) =
        ContextCompat.getColor(context, mode.textColor)

    /**
     * Each layout is shown only when its state is non-null. The three checks are independent, so
     * setting two states makes both VISIBLE.
     */
    fun fourButtonLayoutVisibility() =
        if (fourButtonLayoutViewState == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    fun twoButtonLayoutVisibility() =
        if (twoButtonLayoutViewState == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    fun fiveButtonLayoutVisibility() =
        if (fiveButtonLayoutViewState == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Only the icon decides visibility. A button with a title but icon 0 stays GONE, and a null
     * buttonOne reaches the null branch through the safe call.
     */
    fun getBottomOneVisibility(): Int {
        return when (bottomButtonConfig.buttonOne?.icon) {
            null -> View.GONE
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Returns null in three cases: the slot is empty, the icon is 0, or the resource lookup yields
     * null. mutate() gives this drawable its own state, so tinting it does not recolour other
     * drawables loaded from the same resource.
     */
    fun getBottomOneDrawable(context: Context): Drawable? {
        val button = bottomButtonConfig.buttonOne ?: return null
        return when (val icon = button.icon) {
            0 -> null
            else ->
                ContextCompat.getDrawable(context, icon)?.mutate()?.let { drawable ->
                    if (button.shouldBeTinted()) {
                        // Icons are tinted with mode.iconTint rather than textColor, and
                        // shouldBeTinted skips the tint for subscription buttons.
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(
                                context,
                                mode.iconTint
                            )
                        )
                    }
                    drawable
                }
        }
    }

    /**
     * A title of 0 means no text. Any other value goes to getString, which throws if it is not a
     * valid string resource id.
     */
    fun getBottomOneText(context: Context): String? {
        return when (val title = bottomButtonConfig.buttonOne?.title) {
            null -> null
            0 -> null
            else -> context.getString(title)
        }
    }

    /**
     * Same rule as slot one, read from buttonTwo.
     */
    fun getBottomTwoVisibility(): Int {
        return when (bottomButtonConfig.buttonTwo?.icon) {
            null -> View.GONE
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Same null, 0 and tinting rules as getBottomOneDrawable, applied to buttonTwo.
     */
    fun getBottomTwoDrawable(context: Context): Drawable? {
        val button = bottomButtonConfig.buttonTwo ?: return null
        return when (val icon = button.icon) {
            0 -> null
            else ->
                ContextCompat.getDrawable(context, icon)?.mutate()?.let { drawable ->
                    if (button.shouldBeTinted()) {
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(
                                context,
                                mode.iconTint
                            )
                        )
                    }
                    drawable
                }
        }
    }

    fun getBottomTwoText(context: Context): String? {
        return when (val title = bottomButtonConfig.buttonTwo?.title) {
            null -> null
            0 -> null
            else -> context.getString(title)
        }
    }

    /**
     * Same rule as slot one, read from buttonThree.
     */
    fun getBottomThreeVisibility(): Int {
        return when (bottomButtonConfig.buttonThree?.icon) {
            null -> View.GONE
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Same drawable rules, applied to buttonThree. Each call loads and mutates a fresh drawable.
     */
    fun getBottomThreeDrawable(context: Context): Drawable? {
        val button = bottomButtonConfig.buttonThree ?: return null
        return when (val icon = button.icon) {
            0 -> null
            else ->
                ContextCompat.getDrawable(context, icon)?.mutate()?.let { drawable ->
                    if (button.shouldBeTinted()) {
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(
                                context,
                                mode.iconTint
                            )
                        )
                    }
                    drawable
                }
        }
    }

    fun getBottomThreeText(context: Context): String? {
        return when (val title = bottomButtonConfig.buttonThree?.title) {
            null -> null
            0 -> null
            else -> context.getString(title)
        }
    }

    /**
     * Same rule as slot one, read from buttonFour.
     */
    fun getBottomFourVisibility(): Int {
        return when (bottomButtonConfig.buttonFour?.icon) {
            null -> View.GONE
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Same drawable rules, applied to buttonFour.
     */
    fun getBottomFourDrawable(context: Context): Drawable? {
        val button = bottomButtonConfig.buttonFour ?: return null
        return when (val icon = button.icon) {
            0 -> null
            else ->
                ContextCompat.getDrawable(context, icon)?.mutate()?.let { drawable ->
                    if (button.shouldBeTinted()) {
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(
                                context,
                                mode.iconTint
                            )
                        )
                    }
                    drawable
                }
        }
    }

    fun getBottomFourText(context: Context): String? {
        return when (val title = bottomButtonConfig.buttonFour?.title) {
            null -> null
            0 -> null
            else -> context.getString(title)
        }
    }

    /**
     * Same rule as slot one, read from buttonFive. With buttonFive null, the result is GONE.
     */
    fun getBottomFiveVisibility(): Int {
        return when (bottomButtonConfig.buttonFive?.icon) {
            null -> View.GONE
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Same drawable rules, applied to buttonFive.
     */
    fun getBottomFiveDrawable(context: Context): Drawable? {
        val button = bottomButtonConfig.buttonFive ?: return null
        return when (val icon = button.icon) {
            0 -> null
            else ->
                ContextCompat.getDrawable(context, icon)?.mutate()?.let { drawable ->
                    if (button.shouldBeTinted()) {
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(
                                context,
                                mode.iconTint
                            )
                        )
                    }
                    drawable
                }
        }
    }

    /**
     * Same title rules as slot one, read from buttonFive.
     */
    fun getBottomFiveText(context: Context): String? {
        return when (val title = bottomButtonConfig.buttonFive?.title) {
            null -> null
            0 -> null
            else -> context.getString(title)
        }
    }

    // Buttons that open the subscription deep link keep their original icon colors.
    private fun BottomButton.shouldBeTinted(): Boolean {
        // The check is a substring match, so a deep link that contains the subscription URI
        // anywhere, such as with extra parameters appended, also keeps its original colours.
        return !deepLinkUrl.contains(DeepLinks.SUBSCRIPTION.uri)
    }
}
