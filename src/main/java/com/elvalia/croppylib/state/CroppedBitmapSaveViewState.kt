package com.elvalia.croppylib.state

import android.view.View
import com.elvalia.croppylib.data.SaveStatus

/**
 * While the crop is being made the apply button hides and the progress shows.
 */
data class CroppedBitmapSaveViewState(val saveStatus: SaveStatus) {

    fun getApplyButtonVisibility(): Int =
        if (saveStatus == SaveStatus.PROCESSING) View.INVISIBLE else View.VISIBLE

    fun getSaveProgressVisibility(): Int =
        if (saveStatus == SaveStatus.PROCESSING) View.VISIBLE else View.GONE
}
