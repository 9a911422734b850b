/*
 * Robolectric test for AspectRatioRecyclerView. It lays the list out at a fixed size and checks
 * one ratio item's label and frame shape. A tap then moves the selection from the first item to
 * 9:16 and reports that ratio once to the listener.
 */
package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.elvalia.aspectratiorecyclerviewlib.R
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AspectRatioRecyclerViewTest {

    @Test
    fun tappingARatioSelectsItAndReportsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = AspectRatioRecyclerView(activity)
        // Attaching to the activity's window lets clicks and relayout behave as in a real screen.
        activity.setContentView(recyclerView)
        val selected = mutableListOf<AspectRatio>()
        recyclerView.setItemSelectedListener { selected += it }
        recyclerView.measure(0, 0)
        // An explicit 2000×200 layout creates view holders for the items that fit, so they can be
        // looked up by position.
        recyclerView.layout(0, 0, 2000, 200)

        // FREE is selected at the start; 9:16 is drawn as a frame taller than wide.
        val nineSixteen = recyclerView.findViewHolderForAdapterPosition(AspectRatio.ASPECT_9_16.ordinal)!!.itemView
        assertEquals("9:16", nineSixteen.findViewById<TextView>(R.id.textViewRatio)!!.text.toString())
        val shape = nineSixteen.findViewById<android.view.View>(R.id.viewRatioShape)!!.layoutParams
        // Height over width must be near 16/9 ≈ 1.78, within 0.05.
        assertEquals(16f / 9f, shape.height / shape.width.toFloat(), 0.05f)
        assertTrue(recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)

        nineSixteen.performClick()
        // Drains posted work from the click; the following layout rebinds items so their selected
        // state is current.
        shadowOf(Looper.getMainLooper()).idle()
        recyclerView.layout(0, 0, 2000, 200)

        // Exactly one report, and for the tapped ratio.
        assertEquals(listOf(AspectRatio.ASPECT_9_16), selected)
        assertTrue(recyclerView.findViewHolderForAdapterPosition(AspectRatio.ASPECT_9_16.ordinal)!!.itemView.isSelected)
        assertFalse(recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
    }
}
