/*
 * Renders the SVG into an offscreen bitmap of the target size, recolours or splits those lines,
 * adds a blurred glow, and draws it all over a background chosen by the mode. onDraw fits the
 * document into the view, keeping its aspect ratio and centring it. getResultBitmap runs the same
 * drawing at scale 1 into a bitmap of the document's size, so the two differ only in scale and
 * offset. The setters only store state and invalidate; the sketch is drawn only once an SVG is
 * set.
 */
package com.elvalia.imagesketchlib.sketchview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.caverock.androidsvg.SVG
import com.elvalia.imagesketchlib.SketchMode
import com.elvalia.imagesketchlib.colorview.SketchColorData
import com.elvalia.imagesketchlib.editview.RenderOptionsProvider
import com.elvalia.imagesketchlib.editview.SketchSvgCss

import kotlin.math.max
import kotlin.math.min

/**
 * Draws the line-art SVG with the sketch CSS, fitted into the view. AndroidSVG draws the stroke,
 * fill and stroke width of the CSS; the glow, the glitch split and the gradient of the CSS, and the
 * mode's background, are drawn here around the rendered lines.
 */
class SketchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var svg: SVG? = null
    private var sketchSvgCss = RenderOptionsProvider.provideSketchSvgCss()
    private var sketchMode = SketchMode.SKETCH_GLOW
    private var sketchColorData: SketchColorData? = null
    private var backgroundBitmap: Bitmap? = null

    /**
     * Used for the lines and the background; bitmap filtering smooths the scaled background.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawRect = RectF()

    /**
     * View pixels per SVG unit, 0 before the SVG and a size are known.
     */
    val documentScale: Float
        get() {
            val document = svg ?: return 0f
            if (width == 0 || height == 0) return 0f
            // The smaller ratio keeps the whole document visible: a 1000×500 view and a 200×200
            // document give min(5, 2.5) = 2.5.
            return min(width / document.documentWidth, height / document.documentHeight)
        }

    fun setSvg(svg: SVG) {
        this.svg = svg
        invalidate()
    }

    fun setSketch(sketchMode: SketchMode, sketchColorData: SketchColorData?, sketchSvgCss: SketchSvgCss) {
        this.sketchMode = sketchMode
        this.sketchColorData = sketchColorData
        this.sketchSvgCss = sketchSvgCss
        invalidate()
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        invalidate()
    }

    /**
     * The drawing at the SVG's own size; null before the SVG is there.
     */
    fun getResultBitmap(): Bitmap? {
        val document = svg ?: return null
        val result = Bitmap.createBitmap(
            document.documentWidth.toInt(),
            document.documentHeight.toInt(),
            Bitmap.Config.ARGB_8888
        )
        // The rect starts at the origin and the scale is 1, so the lines bitmap matches SVG units
        // one to one; a fractional document size is truncated.
        drawSketch(Canvas(result), RectF(0f, 0f, result.width.toFloat(), result.height.toFloat()), 1f)
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val document = svg ?: return
        // Nothing is drawn while the view has no size.
        val scale = documentScale.takeIf { it > 0f } ?: return
        val drawnWidth = document.documentWidth * scale
        val drawnHeight = document.documentHeight * scale
        drawRect.set(0f, 0f, drawnWidth, drawnHeight)
        // Centres the drawing: in the example above, 500 px drawn in 1000 px leaves a left offset
        // of 250 and a top offset of 0.
        drawRect.offset((width - drawnWidth) / 2f, (height - drawnHeight) / 2f)
        drawSketch(canvas, drawRect, scale)
    }

    private fun drawSketch(canvas: Canvas, rect: RectF, scale: Float) {
        val document = svg ?: return
        // The background goes first so that the glow, glitch copies and lines are drawn over it.
        drawBackground(canvas, rect)

        // Kept at least 1×1 because createBitmap throws on a zero size, which a rect under one
        // pixel would give.
        val lines = Bitmap.createBitmap(
            max(1, rect.width().toInt()),
            max(1, rect.height().toInt()),
            Bitmap.Config.ARGB_8888
        )
        val linesCanvas = Canvas(lines)
        // Scaling the canvas makes AndroidSVG draw document units at the target size; a scale of
        // 2.5 turns a 200-unit document into 500 px.
        linesCanvas.scale(scale, scale)
        document.renderToCanvas(
            linesCanvas,
            RenderOptionsProvider.provideRenderOptions().css(sketchSvgCss.provideCss())
        )

        val gradientColors = parseColors(sketchSvgCss.gradientColor)
        // Glitch mode with two or more colours draws shifted copies straight to canvas and leaves
        // the lines' own colours; other modes with two or more colours recolour lines in place.
        // With one colour or none, the CSS colours stay.
        if (sketchMode == SketchMode.SKETCH_GLITCH && gradientColors.size >= 2) {
            drawGlitch(canvas, lines, rect, gradientColors)
        } else if (gradientColors.size >= 2) {
            applyGradient(lines, gradientColors)
        }

        // The glow radius grows with the drawing: glowWidth 4 at scale 2.5 blurs by 10 px. Only
        // the first parsed glow colour is used.
        parseColors(sketchSvgCss.selectedSvgGlowColor).firstOrNull()?.let { glowColor ->
            drawGlow(canvas, lines, rect, glowColor, sketchSvgCss.glowWidth * scale)
        }
        // The lines go on top of the glow and of any glitch copies.
        canvas.drawBitmap(lines, rect.left, rect.top, bitmapPaint)
        // Recycled at once because every draw makes a new lines bitmap.
        lines.recycle()
    }

    private fun drawBackground(canvas: Canvas, rect: RectF) {
        val background = backgroundBitmap
        when {
            sketchMode == SketchMode.SKETCH_SINGLE_BG && background != null -> {
                // Centre-crop the background into the drawing.
                val scale = max(rect.width() / background.width, rect.height() / background.height)
                // The larger ratio from the line above fills the rect on both axes; the
                // translation centres the picture, and clipRect cuts off what spills over.
                val matrix = Matrix().apply {
                    setScale(scale, scale)
                    postTranslate(
                        rect.centerX() - background.width * scale / 2f,
                        rect.centerY() - background.height * scale / 2f
                    )
                }
                canvas.save()
                canvas.clipRect(rect)
                canvas.drawBitmap(background, matrix, bitmapPaint)
                canvas.restore()
            }
            sketchMode == SketchMode.SKETCH_BG -> {
                canvas.drawRect(rect, Paint().apply {
                    // bottomColor wins over topColor, and with no colour data the fill is black;
                    // parseColor throws on a string it cannot read.
                    color = Color.parseColor(sketchColorData?.bottomColor ?: sketchColorData?.topColor ?: "#000000")
                })
            }
            else -> canvas.drawRect(rect, Paint().apply { color = Color.BLACK })
        }
    }

    /**
     * The lines keep their alpha and take a diagonal gradient.
     */
    private fun applyGradient(lines: Bitmap, colors: List<Int>) {
        val paint = Paint().apply {
            shader = LinearGradient(
                0f, 0f, lines.width.toFloat(), lines.height.toFloat(),
                colors.toIntArray(), null, Shader.TileMode.CLAMP
            )
            // SRC_IN keeps the gradient only where lines already has alpha, so transparent pixels
            // stay transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        Canvas(lines).drawRect(0f, 0f, lines.width.toFloat(), lines.height.toFloat(), paint)
    }

    private fun drawGlow(canvas: Canvas, lines: Bitmap, rect: RectF, glowColor: Int, radius: Float) {
        // A zero or negative glow width draws no glow.
        if (radius <= 0f) return
        // extractAlpha gives a mask of where the lines are, which the paint colour fills, so the
        // glow takes the glow colour rather than the lines' colours.
        val alpha = lines.extractAlpha()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = glowColor
            maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        }
        // Twice, so that the glow is bright near the lines.
        canvas.drawBitmap(alpha, rect.left, rect.top, paint)
        canvas.drawBitmap(alpha, rect.left, rect.top, paint)
        alpha.recycle()
    }

    /**
     * Copies of the lines in the two split colours, shifted left and right.
     */
    private fun drawGlitch(canvas: Canvas, lines: Bitmap, rect: RectF, colors: List<Int>) {
        // The shift grows with width but is at least 2 px: 1000 px gives 12, while 100 px gives
        // 1.2, which is raised to 2.
        val shift = max(2f, lines.width * GLITCH_SHIFT_RATIO)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = PorterDuffColorFilter(colors[0], PorterDuff.Mode.SRC_IN)
        // The first copy swaps the lines' colours for colors[0] but keeps their alpha.
        canvas.drawBitmap(lines, rect.left - shift, rect.top, paint)
        paint.colorFilter = PorterDuffColorFilter(colors[1], PorterDuff.Mode.SRC_IN)
        // SCREEN lightens where the two copies overlap instead of covering the first one.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        canvas.drawBitmap(lines, rect.left + shift, rect.top, paint)
    }

    /**
     * "#aa0000-#0000aa" gives both colours; "none", "transparent" and "" give none.
     */
    private fun parseColors(value: String): List<Int> {
        // Parts that do not start with # are dropped, so "none" gives an empty list; a part
        // starting with # that Color cannot read throws.
        return value.split(COLOR_SEPARATOR)
            .filter { it.startsWith("#") }
            .map { Color.parseColor(it) }
    }

    private companion object {
        const val COLOR_SEPARATOR = "-"
        const val GLITCH_SHIFT_RATIO = 0.012f
    }
}
