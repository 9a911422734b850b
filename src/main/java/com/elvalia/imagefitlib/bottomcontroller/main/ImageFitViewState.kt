/*
 * Turns one selected ImageFitSelectedType into display values for three tab icons and their three
 * panels. Each tint getter returns the colorSelectedBlue resource color when its own type is
 * selected and white otherwise. Each visibility getter returns View.VISIBLE or View.GONE by the
 * same test, so for any state exactly one icon is highlighted and one panel is shown. The
 * companion factories build the three possible states, and as a data class two states with the
 * same type compare equal.
 */
package com.elvalia.imagefitlib.bottomcontroller.main

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitSelectedType.BACKGROUND
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitSelectedType.BORDER
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitSelectedType.RATIO

data class ImageFitViewState(val imageFitSelectedType: ImageFitSelectedType) {

    fun getAspectViewTintColor(context: Context) = if (imageFitSelectedType == RATIO) {
        ContextCompat.getColor(context, R.color.colorSelectedBlue)
    } else {
        ContextCompat.getColor(context, R.color.white)
    }

    fun getBackgroundViewTintColor(context: Context) = if (imageFitSelectedType == BACKGROUND) {
        ContextCompat.getColor(context, R.color.colorSelectedBlue)
    } else {
        ContextCompat.getColor(context, R.color.white)
    }

    fun getBorderViewTintColor(context: Context) = if (imageFitSelectedType == BORDER) {
        ContextCompat.getColor(context, R.color.colorSelectedBlue)
    } else {
        ContextCompat.getColor(context, R.color.white)
    }

    /**
     * GONE rather than INVISIBLE, so hidden panels take no layout space.
     */
    fun getAspectRecyclerViewVisibility(): Int {
        return if (imageFitSelectedType == RATIO) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getBackgroundSelectionViewVisibility(): Int {
        return if (imageFitSelectedType == BACKGROUND) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getBorderSelectionViewVisibility(): Int {
        return if (imageFitSelectedType == BORDER) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        fun ratio() = ImageFitViewState(RATIO)
        fun background() = ImageFitViewState(BACKGROUND)
        fun border() = ImageFitViewState(BORDER)
    }
}
