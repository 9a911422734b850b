/*
 * Keeps a view's perspective, scale, translation and rotation values across a save and restore of
 * instance state. writeToParcel adds them to the Parcel after the superclass state, and the Parcel
 * constructor reads them back. The order is shared by both methods and differs from the
 * declaration order: horizontalPers comes first and scaleFactor last.
 */
package com.elvalia.imagetransformlib.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.elvalia.imagetransformlib.ui.TransformationType

internal class TransformViewState : View.BaseSavedState {

  var horizontalPers: TransformationType = TransformationType.HORIZONTAL
  /**
   * Sized to eight, because readFloatArray in the Parcel constructor fills this existing array and
   * throws if the length stored in the Parcel differs from it.
   */
  var horizontalFactors = FloatArray(8)
  var verticalFactors = FloatArray(8)
  var scaleFactor = 1.0f
  var oldFactor = 0f
  var translateX = 0f
  var translateY = 0f
  var rotateFactor = 0f

  constructor(superState: Parcelable) : super(superState)

  constructor(source: Parcel) : super(source) {
    // A null name restores HORIZONTAL, while an unknown name makes valueOf throw.
    horizontalPers = TransformationType.valueOf(source.readString() ?: TransformationType.HORIZONTAL.name)
    oldFactor = source.readFloat()
    source.readFloatArray(horizontalFactors)
    source.readFloatArray(verticalFactors)
    translateX = source.readFloat()
    translateY = source.readFloat()
    rotateFactor = source.readFloat()
    scaleFactor = source.readFloat()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    // Write order must mirror the Parcel constructor exactly. For example, moving scaleFactor
    // earlier here would restore it into rotateFactor.
    out.writeString(horizontalPers.name)
    out.writeFloat(oldFactor)
    out.writeFloatArray(horizontalFactors)
    out.writeFloatArray(verticalFactors)
    out.writeFloat(translateX)
    out.writeFloat(translateY)
    out.writeFloat(rotateFactor)
    out.writeFloat(scaleFactor)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransformViewState> = object : Parcelable.Creator<TransformViewState> {

      override fun createFromParcel(source: Parcel): TransformViewState {
        return TransformViewState(source)
      }

      override fun newArray(size: Int): Array<TransformViewState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
