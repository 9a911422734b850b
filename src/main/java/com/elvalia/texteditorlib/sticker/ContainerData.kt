/*
 * Tracks where a container rectangle appears on screen by combining a fixed base matrix with an
 * accumulated pan-and-zoom motion matrix. Every change rebuilds displayMatrix as containerMatrix
 * followed by motionMatrix, then maps containerSize through it into displayRect.
 * updateContainerData replaces the base and clears the motion. translate and scale add to the
 * motion, and scale is refused when the result would leave the 1–5 range. The set calls write into
 * the RectF and Matrix passed to the constructor, so those caller objects change too.
 */
package com.elvalia.texteditorlib.sticker

import android.graphics.Matrix
import android.graphics.RectF

data class ContainerData(
    private val containerSize: RectF,
    private val containerMatrix: Matrix
) {
    val motionMatrix = Matrix()
    val displayRect = RectF()
    val displayMatrix = Matrix()

    private val temporaryScaleMatrix = Matrix()
    private val temporaryScalePoint = FloatArray(2)

    /**
     * Maps containerSize through the base matrix only, ignoring motion. Only the initializer and
     * updateContainerData recompute it.
     */
    val mappedRect = RectF().also {
        containerMatrix.mapRect(it, containerSize)
    }

    fun updateContainerData(containerSize: RectF, containerMatrix: Matrix) {
        this.containerSize.set(containerSize)
        this.containerMatrix.set(containerMatrix)
        this.containerMatrix.mapRect(mappedRect, containerSize)

        motionMatrix.reset()
        displayMatrix.set(this.containerMatrix)
        displayMatrix.postConcat(motionMatrix)
        displayMatrix.mapRect(displayRect, containerSize)
    }

    fun getContainerSize() = containerSize

    fun getMappedWidth() = mappedRect.width()

    fun getMappedCenterY() = mappedRect.centerY()

    fun translate(translateX: Float, translateY: Float) {
        motionMatrix.postTranslate(translateX, translateY)
        displayMatrix.set(containerMatrix)
        displayMatrix.postConcat(motionMatrix)
        displayMatrix.mapRect(displayRect, containerSize)
    }

    fun scale(scaleFactor: Float, focusX: Float, focusY: Float) {
        // The step is rejected whole, not clamped. For example, a current scale of 4 with a factor
        // of 1.5 would give 6, so nothing changes.
        if (isMotionMatrixExceed(scaleFactor)) return

        temporaryScaleMatrix.reset()

        temporaryScalePoint[0] = focusX
        temporaryScalePoint[1] = focusY

        // preScale pivots in the motion matrix's input space, so the screen focus is mapped back
        // first. With motion translate(100,0), focus (150,50) becomes (50,50), and screen point
        // (150,50) stays fixed after scaling.
        motionMatrix.invert(temporaryScaleMatrix)
        temporaryScaleMatrix.mapPoints(temporaryScalePoint)

        motionMatrix.preScale(
            scaleFactor,
            scaleFactor,
            temporaryScalePoint[0],
            temporaryScalePoint[1]
        )

        displayMatrix.set(containerMatrix)
        displayMatrix.postConcat(motionMatrix)
        displayMatrix.mapRect(displayRect, containerSize)
    }

    fun resetMotionMatrix() {
        motionMatrix.reset()
        displayMatrix.set(containerMatrix)
        displayMatrix.postConcat(motionMatrix)
        displayMatrix.mapRect(displayRect, containerSize)
    }

    fun isInDisplayArea(xCoordinate: Float, yCoordinate: Float): Boolean {
        // Recomputes displayRect before the hit test, so the test uses the current matrices.
        displayMatrix.mapRect(displayRect, containerSize)
        return displayRect.contains(xCoordinate, yCoordinate)
    }

    /**
     * Tests the scale the motion would have after the step. Because the minimum is 1, zoom can
     * never go below the base size.
     */
    private fun isMotionMatrixExceed(scaleFactor: Float): Boolean {
        val tempMatrix = motionMatrix.clone()
        tempMatrix.preScale(scaleFactor, scaleFactor)

        val scale = tempMatrix.scale

        return scale < MIN_SCALE_MOTION || scale > MAX_SCALE_MOTION
    }

    companion object {
        private const val MAX_SCALE_MOTION = 5F
        private const val MIN_SCALE_MOTION = 1F

        fun empty() = ContainerData(
            containerSize = RectF(),
            containerMatrix = Matrix()
        )
    }
}
