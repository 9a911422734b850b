/*
 * Hosts ImageDripEditFragment in a bare activity so that tests can drive it. open adds the
 * fragment with a generated photo and listeners that record results, errors and pro-item clicks in
 * public lists. When the fragment asks for mask editing, the activity hides it and adds a
 * MaskEditFragment to the same container. On apply or cancel, the activity removes the mask editor
 * and shows the drip fragment again, passing on any mask result. open has to be called after
 * onCreate has set up the container.
 */
package com.elvalia.imagedriplib

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.maskeditlib.ui.MaskEditFragment

/**
 * Holds the drip tool as the photo editor will: a photo in; the mask editor opened on request and
 * its mask handed back; the applied picture, errors and the pro item asked for out.
 */
class DripHostActivity : AppCompatActivity() {

    val results = mutableListOf<DripFragmentResultData>()
    val errors = mutableListOf<Throwable>()
    val proItemClicks = mutableListOf<String>()

    lateinit var fragment: ImageDripEditFragment
    var maskEditFragment: MaskEditFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ID is generated once in the companion, so every instance of the activity uses the
        // same container ID.
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
    }

    fun open() {
        fragment = ImageDripEditFragment.newInstance(
            DeepLinkResult.DripDeepLinkData(),
            DripSegmentationTabConfig.defaultTabs()
        ).apply {
            setBitmap(photo())
            setApplyListener { results += it }
            setErrorListener { errors += it }
            setCancelListener { }
            setAccessProItemClickListener { proItemClicks += it }
            onMaskEditClicked = { openMaskEdit(it) }
        }
        // commitNow runs the transaction at once, so the fragment is attached when open returns.
        supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
    }

    private fun openMaskEdit(maskEditData: MaskEditData) {
        val maskEdit = MaskEditFragment.newInstance(maskEditData.maskEditFragmentRequestData).apply {
            setBitmaps(maskEditData.sourceBitmap, maskEditData.segmentedBitmap)
            setApplyListener { result ->
                closeMaskEdit()
                fragment.setMaskEditResultData(result)
            }
            setCancelListener { closeMaskEdit() }
        }
        maskEditFragment = maskEdit
        // The drip fragment is hidden, not removed, so it keeps its state while the mask editor is
        // open.
        supportFragmentManager.beginTransaction().hide(fragment).add(CONTAINER_ID, maskEdit).commitNow()
    }

    private fun closeMaskEdit() {
        // The !! holds because only the mask editor's own listeners call this, and only while it
        // is open.
        supportFragmentManager.beginTransaction().remove(maskEditFragment!!).show(fragment).commitNow()
        maskEditFragment = null
        // Focus goes back to the drip fragment once it is visible again.
        fragment.triggerRequestFocus()
    }

    companion object {
        val CONTAINER_ID = View.generateViewId()
        val SKIN = Color.rgb(230, 180, 150)
        val GREEN = Color.rgb(20, 160, 40)

        /** A 60x80 photo of a skin-coloured person (x 20..40, y 20..75) on green. */
        fun photo(): Bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
            eraseColor(GREEN)
            // The person covers 20 columns by 55 rows, which is 1100 skin pixels out of 4800. The
            // rest is green.
            for (x in 20 until 40) for (y in 20 until 75) setPixel(x, y, SKIN)
        }
    }
}
