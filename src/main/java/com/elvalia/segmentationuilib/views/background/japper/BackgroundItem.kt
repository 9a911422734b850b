/*
 * Models one background choice: the @SerializedName fields map to the JSON keys named there, and
 * the @Expose fields carry app-side state with defaults (origin NONE, categoryId -99999). Reserved
 * ids mark three special entries, which the companion builders create and the is-properties test.
 */
package com.elvalia.segmentationuilib.views.background.japper

import android.graphics.Bitmap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elvalia.segmentationuilib.views.main.model.Origin

/**
 * As a data class, equals, hashCode and copy cover every constructor field, customBitmap included.
 */
data class BackgroundItem(

    @SerializedName(value = "bgId")
    var backgroundId: String? = null,

    @SerializedName(value = "iconUrl")
    var iconPath: String? = null,

    @SerializedName(value = "bgUrl")
    var backgroundUrl: String? = null,

    @SerializedName(value = "pro")
    var pro: Boolean? = false,

    @Expose
    var origin: Origin = Origin.NONE,

    @Expose
    var categoryId: Int = -99999,

    @Expose
    var hideAdjustmentView: Boolean? = null,

    @Expose
    var customBitmap: Bitmap? = null
) {

    // Special items are marked by reserved background ids: "-1" empty, "-2" removal, "-3" custom.
    val isEmpty: Boolean
        get() = backgroundId == "-1"

    val isRemoval: Boolean
        get() = backgroundId == "-2"

    val isCustom: Boolean
        get() = backgroundId == "-3"

    companion object {

        /**
         * The empty entry keeps every other field at its default, so its categoryId is -99999.
         */
        fun empty(): BackgroundItem {
            return BackgroundItem(backgroundId = "-1")
        }

        /**
         * Only the id and categoryId are set; origin stays NONE.
         */
        fun removal(categoryId: Int): BackgroundItem {
            return BackgroundItem(backgroundId = "-2", categoryId = categoryId)
        }

        /**
         * customBitmap may be null, as BackgroundDataModel.custom passes; isCustom checks only the
         * id, not the bitmap.
         */
        fun custom(customBitmap: Bitmap?, categoryId: Int): BackgroundItem {
            return BackgroundItem(
                backgroundId = "-3",
                customBitmap = customBitmap,
                categoryId = categoryId
            )
        }
    }
}
