package com.elvalia.imagefilterlib

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * Holds the filter tool with a photo, as the photo editor will, and keeps what it hands back.
 */
class FilterHostActivity : AppCompatActivity() {

    val photo: Bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(40, 120, 200))
        for (x in 0 until 60) for (y in 0 until 90) setPixel(x, y, Color.rgb(220, 180, 60))
    }
    val results = mutableListOf<FilterFragmentResultData>()
    var cancelled = 0

    lateinit var fragment: ImageFilterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        fragment = ImageFilterFragment.newInstance(deepLinkData).apply {
            setBitmap(photo)
            setApplyListener { results += it }
            setCancelListener { cancelled++ }
        }
        supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
    }

    companion object {
        val CONTAINER_ID = View.generateViewId()

        /** The deep link the next host opens the tool with. */
        var deepLinkData: DeepLinkResult.FilterDeepLinkData? = null
    }
}
