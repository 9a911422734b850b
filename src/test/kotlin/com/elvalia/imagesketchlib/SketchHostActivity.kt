package com.elvalia.imagesketchlib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the sketch tool as the photo editor will: the photo handed in, the listeners set, then the
 * fragment put in a container. Keeps what the listeners get.
 */
class SketchHostActivity : AppCompatActivity() {

    val results = mutableListOf<Bitmap>()
    val errors = mutableListOf<Throwable>()
    lateinit var fragment: SketchEditFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
    }

    fun open(photo: Bitmap) {
        fragment = SketchEditFragment.newInstance().apply {
            setBitmap(photo)
            setApplyListener { results += it }
            setErrorListener { errors += it }
        }
        supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
    }

    companion object {
        val CONTAINER_ID = View.generateViewId()
    }
}
