/*
 * Keeps a view's angle and translation values across a save and restore of instance state. The
 * values ride in a Parcel after the superclass state. writeToParcel writes them and the Parcel
 * constructor reads them back in the same order. The platform rebuilds the object through CREATOR.
 */
package com.elvalia.imagetransformlib.ui.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.elvalia.imagetransformlib.ui.TransformationType

internal class AngleViewState : View.BaseSavedState {

  var currentTranslate = 0f
  var verticalDegree = 0.0
  var horizontalDegree = 0.0
  var rotationDegree = 0.0
  var currentDegree = 0.0
  var oldDegree = 0.0

  var state: TransformationType = TransformationType.HORIZONTAL

  constructor(superState: Parcelable) : super(superState)

  /**
   * Reads each field in exactly the order writeToParcel writes it, so reordering one side without
   * the other shifts every later value into the wrong field.
   */
  constructor(source: Parcel) : super(source) {
    currentTranslate = source.readFloat()
    verticalDegree = source.readDouble()
    horizontalDegree = source.readDouble()
    rotationDegree = source.readDouble()
    currentDegree = source.readDouble()
    oldDegree = source.readDouble()
    // The enum is stored by its name, and a null string falls back to HORIZONTAL. A name with no
    // matching constant makes valueOf throw IllegalArgumentException.
    state = TransformationType.valueOf(source.readString() ?: TransformationType.HORIZONTAL.name)
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    super.writeToParcel(out, flags)
    out.writeFloat(currentTranslate)
    out.writeDouble(verticalDegree)
    out.writeDouble(horizontalDegree)
    out.writeDouble(rotationDegree)
    out.writeDouble(currentDegree)
    out.writeDouble(oldDegree)
    out.writeString(state.name)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AngleViewState> = object : Parcelable.Creator<AngleViewState> {

      override fun createFromParcel(source: Parcel): AngleViewState {
        return AngleViewState(source)
      }

      override fun newArray(size: Int): Array<AngleViewState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
