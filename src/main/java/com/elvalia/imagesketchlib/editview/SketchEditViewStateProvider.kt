/*
 * Turns each of four SketchColors palettes into a new ArrayList of SketchColorItemViewState, with
 * one wrapper per color entry in palette order. Every call builds a new list, so adding or
 * removing items in the result leaves the SketchColors palettes unchanged.
 */
package com.elvalia.imagesketchlib.editview

import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState
import com.elvalia.imagesketchlib.colorview.SketchColors

object SketchEditViewStateProvider {
    fun provideDefaultColors() = ArrayList<SketchColorItemViewState>().apply {
        SketchColors.defaultSketchModeColors.forEach { sketchColorData ->
            val sketchColorItemViewState = SketchColorItemViewState(sketchColorData)
            add(sketchColorItemViewState)
        }
    }

    fun provideSketchGlowColors() = ArrayList<SketchColorItemViewState>().apply {
        SketchColors.glowSketchModeColors.forEach { glowSketchModeData ->
            val sketchColorItemViewState = SketchColorItemViewState(glowSketchModeData)
            add(sketchColorItemViewState)
        }
    }

    fun provideSketchGlitchColors() = ArrayList<SketchColorItemViewState>().apply {
        SketchColors.glitchSketchModeColors.forEach { glitchSketchModeData ->
            val sketchColorItemViewState = SketchColorItemViewState(glitchSketchModeData)
            add(sketchColorItemViewState)
        }
    }
    /**
     * Background palette, mapped the same way as the other three, one view state per
     * bgSketchModeColors entry.
     */
    fun provideSketchBgColors() = ArrayList<SketchColorItemViewState>().apply {
        SketchColors.bgSketchModeColors.forEach { bgSketchModeData ->
            val sketchColorItemViewState = SketchColorItemViewState(bgSketchModeData)
            add(sketchColorItemViewState)
        }
    }
}
