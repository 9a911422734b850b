/*
 * Parcelable holder for a background selection: a gradient, blur, color or single-color model, or
 * a texture id. getBackgroundModel and getType check the fields in the same priority order.
 * writeToParcel and CREATOR must write and read the fields in one fixed order so that a restored
 * state matches the saved one.
 */
package com.elvalia.imagefitlib

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.BackgroundModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel

data class BackgroundModelSavedState(
    var gradientModel: GradientModel? = null,
    var blurModel: BlurModel? = null,
    var colorModel: ColorModel? = null,
    var singleColorModel: SingleColorModel? = null,
    var textureId: String? = null
) : Parcelable {

    /**
     * Returns the first non-null model in gradient, blur, color, single-color order; a state that
     * holds only a textureId gives null here.
     */
    fun getBackgroundModel(): BackgroundModel? {
        return (gradientModel ?: blurModel ?: colorModel ?: singleColorModel)
    }

    /**
     * Unlike getBackgroundModel, a textureId alone yields TextureModel; with nothing set, the
     * result is Any's class.
     */
    fun getType() = when {
        gradientModel != null -> GradientModel::class.java
        blurModel != null -> BlurModel::class.java
        colorModel != null -> ColorModel::class.java
        singleColorModel != null -> SingleColorModel::class.java
        textureId != null -> TextureModel::class.java
        else -> Any::class.java
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each model is preceded by a flag, 1 when present and 0 when null, so the reader
            // knows whether a payload follows; with only blur set, the writes are 0, 1, the blur
            // data, 0, 0.
            gradientModel?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)

            blurModel?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)

            colorModel?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)

            singleColorModel?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)

            // writeString accepts null and readString gives it back, so textureId needs no flag.
            writeString(textureId)
        }
    }

    companion object CREATOR : Parcelable.Creator<BackgroundModelSavedState> {
        override fun createFromParcel(parcel: Parcel): BackgroundModelSavedState {
            // Arguments are evaluated in order, so each flag and then its payload are read exactly
            // as writeToParcel wrote them.
            return BackgroundModelSavedState(
                if (parcel.readInt() == 0) null else GradientModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BlurModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ColorModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SingleColorModel.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BackgroundModelSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
