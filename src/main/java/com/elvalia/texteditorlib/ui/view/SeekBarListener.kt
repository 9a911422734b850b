/*
 * Wraps the three-method seek bar listener in one lambda and drops progress that is set from code,
 * so setting progress programmatically is never reported as a user edit.
 */
package com.elvalia.texteditorlib.ui.view

import android.widget.SeekBar

/**
 * Reports each progress change that the user makes.
 */
internal fun SeekBar.onUserProgress(onProgress: (Int) -> Unit) {
    // A SeekBar holds one change listener, so this replaces any listener already set on the bar.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
}
