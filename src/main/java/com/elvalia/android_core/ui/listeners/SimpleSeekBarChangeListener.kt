package com.elvalia.android_core.ui.listeners

import android.widget.SeekBar

/**
 * A [SeekBar.OnSeekBarChangeListener] that does nothing: override only the callbacks you need.
 */
open class SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
