package com.elvalia.imagefitlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the fit tool in a container as the photo editor will, with a 300x200 photo whose left half
 * is red and right half blue, and keeps the results it gets.
 */
class FitHostActivity : AppCompatActivity() {

    val results = mutableListOf<ImageBackgroundResultData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // A recreated host finds the restored fragment and gives it the photo and listeners again.
        val fragment = supportFragmentManager.findFragmentById(CONTAINER_ID) as ImageFitFragment?
            ?: ImageFitFragment.newInstance()
        fragment.setBitmap(photo())
        fragment.setImageFitListener({ results += it }, {})
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        }
    }

    private fun photo() = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        canvas.drawColor(Color.RED)
        canvas.clipRect(150, 0, 300, 200)
        canvas.drawColor(Color.BLUE)
    }

    companion object {
        val CONTAINER_ID = View.generateViewId()
    }
}
