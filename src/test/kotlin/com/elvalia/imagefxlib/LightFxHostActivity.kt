/*
 * Hosts a LightFxFragment for tests in a bare FrameLayout, feeds it a flat grey 200x150 photo and
 * records what the fragment hands back. onCreate must run before open, because open adds the
 * fragment to the container that onCreate sets as the content view. Each apply adds its bitmap to
 * appliedBitmaps. Each pro item click adds the fx id to proItemClicks and then shows the premium
 * offering tagged "light_fx".
 */
package com.elvalia.imagefxlib

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * Holds the Light FX tool as the photo editor will: a photo in, the applied bitmap and the pro
 * item the user asked for out.
 */
class LightFxHostActivity : AppCompatActivity() {

    val appliedBitmaps = mutableListOf<Bitmap>()
    val proItemClicks = mutableListOf<String>()

    lateinit var fragment: LightFxFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
    }

    fun open(deepLinkData: DeepLinkResult.LightFxDeepLinkData?) {
        fragment = LightFxFragment.newInstance(deepLinkData).apply {
            setBitmap(photo())
            setApplyListener { appliedBitmaps += it }
            setAccessProItemClickListener { fxId ->
                proItemClicks += fxId
                PhUtilsKt.showPremiumOffering(this@LightFxHostActivity, "light_fx")
            }
        }
        // commitNow attaches the fragment synchronously, so a test can read its views as soon as
        // open returns.
        supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
    }

    companion object {
        /**
         * The id is generated once per process, so every instance of this activity uses the same
         * container id.
         */
        val CONTAINER_ID = View.generateViewId()
        val PHOTO_COLOR = Color.rgb(60, 60, 60)

        fun photo(): Bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO_COLOR) }
    }
}
