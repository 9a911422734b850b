/*
 * Drives ImageMirrorFragment under Robolectric with native graphics, on a photo whose halves
 * differ in colour so that a mirrored pixel shows which half was copied. start attaches the
 * fragment to a fresh activity and drains the main looper. choose lays out a preview list and
 * clicks a preset's row. apply clicks the apply layout and returns the last bitmap the listener
 * collected. The tests check visibility switches, pixels of the applied result, the static
 * createMirrorBitmap, and the tab that a deep-linked preset id opens on.
 */
package com.elvalia.imagemirrorlib.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagemirrorlib.R
import com.elvalia.imagemirrorlib.databinding.FragmentImageMirrorBinding
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageMirrorFragmentTest {

    private val results = mutableListOf<Bitmap>()
    /**
     * The left half, x 0 to 99, is red and the right half, x 100 to 199, is blue, so pixel (10,50)
     * reads the left half and (190,50) the right.
     */
    private val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply {
            drawColor(Color.RED)
            drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        }
    }

    /**
     * mirrorId goes to newInstance; with null no preset is chosen, so the first apply in the first
     * test returns the photo itself.
     */
    private fun start(mirrorId: Int? = null): ImageMirrorFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ImageMirrorFragment.newInstance(mirrorId).apply {
            setBitmap(photo)
            mirrorApplyListener = { results += it }
        }
        // commitNow followed by idle lets the fragment build its views and finish posted work
        // before a test reads the binding.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The binding is read back from the fragment's root view; the !! fails the test if that view
     * was not inflated through data binding.
     */
    private fun ImageMirrorFragment.binding() = DataBindingUtil.getBinding<FragmentImageMirrorBinding>(requireView())!!

    private fun MirrorListView.choose(mirrorItem: MirrorItem) {
        val list = findViewById<RecyclerView>(R.id.recyclerViewMirrorPreviews)!!
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null; the wide exact size lets rows be
        // laid out side by side.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 200)
        // The adapter position is taken as the preset's index in MirrorItem.items for its type, so
        // the list must show those items in that order.
        val position = MirrorItem.items(mirrorItem.type).indexOf(mirrorItem)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Relies on the click passing the bitmap to mirrorApplyListener before it returns; if nothing
     * was added, last() throws.
     */
    private fun ImageMirrorFragment.apply(): Bitmap {
        binding().layoutApply.performClick()
        return results.last()
    }

    @Test
    fun choosing2DAnd3DPresetsMirrorsThePictureAndNoneGivesTheOriginal() {
        val fragment = start()
        val binding = fragment.binding()
        assertEquals(View.VISIBLE, binding.imageViewOriginal.visibility)
        // With no preset chosen, apply hands back the very same photo object.
        assertSame(photo, fragment.apply())

        binding.mirrorListView2D.choose(MirrorItem.LEFT_TO_RIGHT)
        assertEquals(View.VISIBLE, binding.mirrorView.visibility)
        assertEquals(View.INVISIBLE, binding.imageViewOriginal.visibility)
        var mirrored = fragment.apply()
        // The left (red) half is mirrored onto the right.
        assertEquals(Color.RED, mirrored.getPixel(10, 50))
        assertEquals(Color.RED, mirrored.getPixel(190, 50))
        // Saves a screenshot of the fragment's root under target for inspection; nothing is
        // asserted on it.
        File("target").mkdirs()
        val root = binding.root
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/imagemirrorlib_screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The 3D presets live on tab 1; selecting it and idling moves the view pager there before
        // that list is used.
        binding.tabLayout.getTabAt(1)!!.select()
        idle()
        assertEquals(1, binding.viewPager.currentItem)
        binding.mirrorListView3D.choose(MirrorItem.FOLD_RIGHT_TO_LEFT)
        mirrored = fragment.apply()
        File("target/imagemirrorlib_fold.png").outputStream().use { mirrored.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The blue right half folds onto the left, whose outer edge is pinched to black corners.
        assertEquals(Color.BLUE, mirrored.getPixel(190, 50))
        assertEquals(Color.BLUE, mirrored.getPixel(10, 50))
        assertEquals(Color.BLACK, mirrored.getPixel(1, 1))

        binding.mirrorListView3D.choose(MirrorItem.NONE)
        assertEquals(View.VISIBLE, binding.imageViewOriginal.visibility)
        assertSame(photo, fragment.apply())
    }

    @Test
    fun topToBottomAndFourWayMirrorTheirQuarter() {
        val corner = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            setPixel(0, 0, Color.GREEN)
        }
        // corner is white with one green pixel at (0,0). TOP_TO_BOTTOM carries it to the bottom
        // row at (0,99), and FOUR_WAY carries it to the other three corners, so the top-left
        // quarter is the source.
        assertEquals(Color.GREEN, com.elvalia.imagemirrorlib.ui.view.MirrorView.createMirrorBitmap(corner, MirrorItem.TOP_TO_BOTTOM).getPixel(0, 99))
        val four = com.elvalia.imagemirrorlib.ui.view.MirrorView.createMirrorBitmap(corner, MirrorItem.FOUR_WAY)
        assertEquals(Color.GREEN, four.getPixel(99, 0))
        assertEquals(Color.GREEN, four.getPixel(99, 99))
        assertEquals(Color.GREEN, four.getPixel(0, 99))
    }

    @Test
    fun aDeepLinkedPresetIsChosenOnItsTab() {
        // FOLD_TOP_TO_BOTTOM is a 3D preset, so opening on its id selects page 1 and shows the
        // mirror view without any click.
        val fragment = start(MirrorItem.FOLD_TOP_TO_BOTTOM.id)
        val binding = fragment.binding()
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, binding.mirrorView.visibility)
    }
}
