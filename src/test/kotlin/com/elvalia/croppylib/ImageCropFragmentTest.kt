package com.elvalia.croppylib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.data.CroppedData
import com.elvalia.croppylib.data.ModifyState
import com.elvalia.croppylib.databinding.FragmentImageCropBinding
import com.elvalia.croppylib.input.SizeInputDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropFragmentTest {

    private val results = mutableListOf<CroppedData>()
    private lateinit var fragment: ImageCropFragment

    @Before
    fun setUp() {
        // The crop runs on the computation scheduler: run it in place, then idle the main looper.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = ImageCropFragment.newInstance().apply {
            setBitmap(photo())
            cropApplyListener = { results += it }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** 200x100: red left half, blue right half, a green square at the top left corner. */
    private fun photo() = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        canvas.drawColor(Color.RED)
        canvas.drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        canvas.drawRect(0f, 0f, 20f, 20f, Paint().apply { color = Color.GREEN })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val binding get() = DataBindingUtil.getBinding<FragmentImageCropBinding>(fragment.requireView())!!

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun apply(): CroppedData {
        click(binding.imageViewApply)
        return results.last()
    }

    private fun selectRatio(aspectRatio: AspectRatio) {
        val list = binding.recyclerViewAspectRatios
        list.scrollToPosition(aspectRatio.ordinal)
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 200)
        list.findViewHolderForAdapterPosition(aspectRatio.ordinal)!!.itemView.performClick()
        idle()
    }

    private fun sizeText(view: TextView) = view.text.toString()

    @Test
    fun squareRatioCropsTheMiddleSquareAndApplyReturnsModified() {
        assertEquals("W 200", sizeText(binding.buttonSizeWidth))
        selectRatio(AspectRatio.ASPECT_1_1)
        assertEquals("W 100", sizeText(binding.buttonSizeWidth))
        assertEquals("H 100", sizeText(binding.buttonSizeHeight))

        val result = apply()

        assertEquals(ModifyState.MODIFIED, result.modifyState)
        val cropped = result.croppedBitmap!!
        assertEquals(100, cropped.width)
        assertEquals(100, cropped.height)
        assertEquals(Color.RED, cropped.getPixel(10, 50))
        assertEquals(Color.BLUE, cropped.getPixel(90, 50))
        File("target").mkdirs()
        File("target/croppylib_square_crop.png").outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The view shows the crop rectangle over the picture.
        val root = fragment.requireView()
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/croppylib_screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun untouchedPictureIsUnmodified() {
        val result = apply()
        assertEquals(ModifyState.UNMODIFIED, result.modifyState)
        assertEquals(200, result.croppedBitmap!!.width)
    }

    @Test
    fun flipsAndRotationTurnTheResult() {
        click(binding.imageViewFlipHorizontal)
        var cropped = apply().croppedBitmap!!
        assertEquals(Color.BLUE, cropped.getPixel(10, 50))
        assertEquals(Color.GREEN, cropped.getPixel(195, 5))

        click(binding.imageViewFlipVertical)
        cropped = apply().croppedBitmap!!
        assertEquals(Color.GREEN, cropped.getPixel(195, 95))

        click(binding.imageViewRotate)
        val result = apply()
        assertEquals(ModifyState.MODIFIED, result.modifyState)
        cropped = result.croppedBitmap!!
        assertEquals(100, cropped.width)
        assertEquals(200, cropped.height)
        // A quarter turn clockwise takes the bottom right corner to the bottom left.
        assertEquals(Color.GREEN, cropped.getPixel(5, 195))
        assertEquals("W 100", sizeText(binding.buttonSizeWidth))
    }

    @Test
    fun typedSizesSetTheCropAndEmptyOrZeroIsRefused() {
        click(binding.buttonSizeWidth)
        val dialog = ShadowDialog.getLatestDialog() as SizeInputDialog
        assertEquals("200", dialog.binding.editTextInput.text.toString())

        for (refused in listOf("", "0")) {
            dialog.binding.editTextInput.setText(refused)
            dialog.binding.buttonOk.performClick()
            idle()
            assertTrue(dialog.isShowing)
            assertNotNull(dialog.binding.editTextInput.error)
            assertEquals("W 200", sizeText(binding.buttonSizeWidth))
        }

        dialog.binding.editTextInput.setText("50")
        dialog.binding.buttonOk.performClick()
        idle()
        assertTrue(!dialog.isShowing)
        assertEquals("W 50", sizeText(binding.buttonSizeWidth))

        click(binding.buttonSizeHeight)
        val heightDialog = ShadowDialog.getLatestDialog() as SizeInputDialog
        heightDialog.binding.editTextInput.setText("40")
        heightDialog.binding.buttonOk.performClick()
        idle()

        val cropped = apply().croppedBitmap!!
        assertEquals(50, cropped.width)
        assertEquals(40, cropped.height)
    }
}
