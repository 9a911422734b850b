/*
 * Remembers for each onboarding type whether it has been shown, using booleans in the private
 * "segmentation" preferences file. Each enum value maps to its own key. Reads default to false, so
 * every hint counts as unseen at first. Writes only ever set true, so no flag is cleared here.
 */
package com.elvalia.segmentationuilib.util.onboarding

import android.content.Context
import android.content.SharedPreferences

class OnBoardingPreferencesController(
    val context: Context
) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("segmentation", Context.MODE_PRIVATE)

    fun isOnBoarded(onBoardType: OnBoardType): Boolean {
        return when (onBoardType) {
            OnBoardType.BACKGROUND -> isBackgroundOnboarded()
            OnBoardType.MOTION -> isMotionOnboarded()
        }
    }

    fun onBoard(onBoardType: OnBoardType) {
        when (onBoardType) {
            OnBoardType.BACKGROUND -> setBackgroundOnboarded()
            OnBoardType.MOTION -> setMotionOnboarded()
        }
    }

    private fun isMotionOnboarded(): Boolean {
        return preferences.getBoolean(KEY_MOTION_ONBOARD, false)
    }

    private fun setMotionOnboarded() {
        // apply writes to disk in the background, but a getBoolean right after already sees the
        // new value.
        preferences.edit().putBoolean(KEY_MOTION_ONBOARD, true).apply()
    }

    private fun isBackgroundOnboarded(): Boolean {
        return preferences.getBoolean(KEY_BACKGROUND_ONBOARD, false)
    }

    private fun setBackgroundOnboarded() {
        preferences.edit().putBoolean(KEY_BACKGROUND_ONBOARD, true).apply()
    }

    companion object {
        private const val KEY_MOTION_ONBOARD = "KEY_MOTION_ONBOARD"
        private const val KEY_BACKGROUND_ONBOARD = "KEY_BACKGROUND_ONBOARD"
    }
}
