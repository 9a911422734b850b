/*
 * Saves a view's source matrix alongside its parent state: writeToParcel appends the nine matrix
 * values after the parent data, and the Parcel constructor reads them back in that same order.
 */
package com.elvalia.imageposterlib.ui

import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class ImagePosterViewState : View.BaseSavedState
{

    // Scratch buffer shared by writing and reading, sized for a 3x3 matrix.
    private val matrixValues = FloatArray(9)
    var srcMatrix: Matrix = Matrix()

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source) {
        // Restore the source matrix from its nine stored values
        source.readFloatArray(matrixValues)
        srcMatrix.setValues(matrixValues)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        srcMatrix.getValues(matrixValues)
        out.writeFloatArray(matrixValues)
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which the Parcelable machinery requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagePosterViewState> {
            override fun createFromParcel(source: Parcel): ImagePosterViewState {
                return ImagePosterViewState(source)
            }

            override fun newArray(size: Int): Array<ImagePosterViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
