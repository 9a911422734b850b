/*
 * Checks the portrait controller on its own, outside the fragment: given two asset items, it must
 * report item and colour choices through its listeners and mark the chosen entries. The item list
 * puts a none entry at position 0 ahead of the given items, so list position n holds items[n-1];
 * selecting the second tab swaps the visible selector from items to colours.
 */
package com.elvalia.portraitlib.view.portrait

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.portraitlib.R
import com.elvalia.portraitlib.databinding.ItemPortraitImageBinding
import com.elvalia.portraitlib.databinding.ItemPortraitNoneBinding
import com.elvalia.portraitlib.view.portrait.japper.PortraitColor
import com.elvalia.portraitlib.view.portrait.japper.PortraitItem
import com.elvalia.portraitlib.view.portrait.selection.color.PortraitColors
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PortraitControllerViewTest {

    /**
     * Runs all pending main looper tasks, so posted list updates and click results land before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lays the list out 4000 wide so every entry has a view holder;
     * findViewHolderForAdapterPosition is null for positions not laid out.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 4000, 300)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun choosingAnItemAndAColourPairReportsThemAndMarksThem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Picasso takes its context from its provider, which Robolectric does not start.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val controller = PortraitControllerView(activity)
        activity.setContentView(controller)
        // Both URLs point at Android asset files, so no network is involved.
        val items = listOf(PortraitItem("1", "file:///android_asset/portrait_1.png"), PortraitItem("2", "file:///android_asset/portrait_2.png"))
        controller.setPortraitItems(items)
        val chosenItems = mutableListOf<PortraitItem?>()
        val chosenColors = mutableListOf<PortraitColor>()
        // Listeners are set after setPortraitItems, so the lists hold only choices made by the
        // clicks below.
        controller.setPortraitItemSelectedListener { chosenItems += it }
        controller.setColorSelectedListener { chosenColors += it }
        idle()
        val binding = controller.binding
        // The item selector shows first and the colour selector starts hidden.
        assertEquals(View.VISIBLE, binding.imagePortraitSelectionView.visibility)
        assertEquals(View.GONE, binding.colorSelectionView.visibility)

        val portraitList = binding.imagePortraitSelectionView.findViewById<RecyclerView>(R.id.portraitRecyclerView)!!
        // Position 2 holds items[1], since position 0 is the none entry.
        portraitList.itemAt(2).performClick()
        idle()
        assertEquals(listOf<PortraitItem?>(items[1]), chosenItems)
        // The view is fetched again after idling, so the check reads the entry as it stands after
        // the click.
        val chosen = DataBindingUtil.getBinding<ItemPortraitImageBinding>(portraitList.itemAt(2))!!
        assertEquals(View.VISIBLE, chosen.containerSelectedMode.visibility)
        // The none entry at position 0 carries no selected mark once an item is chosen.
        assertEquals(View.GONE, DataBindingUtil.getBinding<ItemPortraitNoneBinding>(portraitList.itemAt(0))!!.containerSelectedMode.visibility)

        // Tab 1 is the colour tab.
        binding.tabLayoutPortrait.getTabAt(1)!!.select()
        idle()
        assertEquals(View.GONE, binding.imagePortraitSelectionView.visibility)
        assertEquals(View.VISIBLE, binding.colorSelectionView.visibility)
        val colorList = binding.colorSelectionView.findViewById<RecyclerView>(R.id.recyclerViewColorSelection)!!
        colorList.itemAt(3).performClick()
        idle()
        // The reported colour is entry 3 of PortraitColors.portraitColors, the list the colour
        // selector shows.
        assertEquals(listOf(PortraitColors.portraitColors[3]), chosenColors)
        assertTrue(colorList.itemAt(3).isSelected)

        portraitList.itemAt(0).performClick()
        // The none entry reports null, and it does so inside the click, with no idle in between.
        assertEquals(null, chosenItems.last())
    }
}
