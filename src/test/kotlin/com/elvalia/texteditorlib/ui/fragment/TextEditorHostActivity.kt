/*
 * Its three public counters and lists record what the tool hands back: each applied bitmap, each
 * cancel and each pro-access request. Tests read them after driving the tool.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.elvalia.deeplinklib.model.DeepLinkResult

/**
 * Holds the text tool as the photo editor will: the photo, an optional text deep link, and the
 * results it gets.
 */
class TextEditorHostActivity : AppCompatActivity() {

    val results = mutableListOf<Bitmap>()
    var cancelCount = 0
    var proRequestCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container id is generated once and shared by every instance, so fragments restored
        // after recreation find the same container.
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
    }

    fun openTextEditor(bitmap: Bitmap, textDeepLinkData: DeepLinkResult.TextDeepLinkData? = null) {
        val fragment = TextEditorMainFragment.newInstance(textDeepLinkData = textDeepLinkData).apply {
            setBitmap(bitmap)
            setApplyListener { results += it }
            setCancelListener { cancelCount++ }
            setAccessProItemClickListener { proRequestCount++ }
        }
        // commitNow attaches the fragment before this call returns.
        supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
    }

    companion object {
        val CONTAINER_ID = View.generateViewId()
    }
}
