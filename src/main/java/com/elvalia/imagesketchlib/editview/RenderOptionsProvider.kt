/*
 * Creates a new AndroidSVG RenderOptions and a new SketchSvgCss on each call.
 */
package com.elvalia.imagesketchlib.editview

import com.caverock.androidsvg.RenderOptions

object RenderOptionsProvider {

    fun provideRenderOptions() = RenderOptions()

    fun provideSketchSvgCss() = SketchSvgCss()

}
