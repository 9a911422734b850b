package com.elvalia.montagenscolagem

import android.content.Intent
import com.elvalia.maquiagem.layout.MaqLayoutActivity
import com.elvalia.photoactivity.PhotoActivity

/**
 * The app's main screen: the home page, the gallery picker and the start of every editor, as
 * [PhotoActivity] gives them.
 */
class PicsaActivity : PhotoActivity() {

    /** Adds the beauty mode (the MAKE_UP deep link) that PhotoActivity leaves to it: the makeup screen on the picked photo. */
    override fun startShaderActivity() {
        super.startShaderActivity()
        if (selectImageMode == SELECT_IMAGE_BEAUTY || selectImageMode == TAKE_PICTURE_BEAUTY) {
            startActivity(
                Intent(this, MaqLayoutActivity::class.java)
                    .putExtra("selectedImagePath", imageLoader!!.selectedImagePath)
            )
        }
    }
}
