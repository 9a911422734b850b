/*
 * Hosts the double exposure editor in a single container and adds the mask and crop editors above
 * it on the back stack. onCreate adds the editor only on a fresh start. After recreation the
 * fragment manager restores the fragments, and the attach listener sets each fragment's callbacks
 * again, because callbacks held in fields are not restored. The sub-editors hand their results to
 * the editor, found by tag, and then pop themselves. Apply, error and cancel coming from the
 * editor finish the activity.
 */
package com.elvalia.doubleexposurelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.maskeditlib.ui.MaskEditFragment

/**
 * Hosts the double exposure editor, and over it the mask editor and the crop tool when it asks
 * for them. A saved result opens the share screen; a photo that can't be read closes the screen.
 */
class DoubleExposureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragments restored after recreation get their listeners here too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> setListeners(fragment) }
        // The listener is registered before this call because super.onCreate is where restored
        // fragments get attached; registering it afterwards would miss them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_double_exposure)
        // Only on a fresh start: after recreation the editor has been restored, and adding it here
        // would stack a second copy.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val deepLinkData = intent.getParcelableExtra<DeepLinkResult>(KEY_DEEP_LINK_DATA)
                // A link of any other kind casts to null, so the editor starts without a mask
                // chosen by the link.
                as? DeepLinkResult.DoubleExposureDeepLinkData
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.doubleExposureContainer,
                    DoubleExposureFragment.newInstance(
                        intent.getStringExtra(KEY_PATH),
                        intent.getIntExtra(KEY_MAX_DIM, DEFAULT_MAX_DIM),
                        deepLinkData
                    ),
                    TAG_DOUBLE_EXPOSURE
                )
                .commit()
        }
    }

    /**
     * Looked up by tag rather than kept in a field, so after recreation it finds the restored
     * instance; when nothing is found, the result is dropped.
     */
    private fun mainFragment() =
        supportFragmentManager.findFragmentByTag(TAG_DOUBLE_EXPOSURE) as? DoubleExposureFragment

    private fun setListeners(fragment: Fragment) {
        when (fragment) {
            is DoubleExposureFragment -> {
                // Sub-editors are added over the main one rather than replacing it, so the editor
                // keeps its view and state and shows again when they pop.
                fragment.onMaskEditClicked = { requestData, sourceBitmap, segmentedBitmap ->
                    val maskEditFragment = MaskEditFragment.newInstance(requestData)
                    maskEditFragment.setBitmaps(sourceBitmap, segmentedBitmap)
                    showOver(maskEditFragment)
                }
                fragment.onCropClicked = { bitmap ->
                    val cropFragment = ImageCropFragment.newInstance()
                    cropFragment.setBitmap(bitmap)
                    showOver(cropFragment)
                }
                // The share screen takes over and this activity finishes, so back does not return
                // to the editor.
                fragment.onApplyListener = { savedPath ->
                    startActivity(ImageShareActivity.newIntent(this, savedPath))
                    finish()
                }
                // The throwable is not used; the user sees a short toast and the screen closes.
                fragment.onErrorListener = {
                    Toast.makeText(this, R.string.double_exposure_error, Toast.LENGTH_SHORT).show()
                    finish()
                }
                fragment.onCancelListener = { finish() }
            }
            is MaskEditFragment -> {
                // The result is handed over before the pop, so the editor already shows the new
                // mask when the mask editor leaves.
                fragment.setApplyListener { resultData ->
                    mainFragment()?.setMaskEditResultData(resultData)
                    supportFragmentManager.popBackStack()
                }
                fragment.setCancelListener { supportFragmentManager.popBackStack() }
            }
            is ImageCropFragment -> {
                fragment.cropApplyListener = { croppedData ->
                    mainFragment()?.setCroppedData(croppedData)
                    supportFragmentManager.popBackStack()
                }
                fragment.cropCancelListener = { supportFragmentManager.popBackStack() }
            }
        }
    }

    /**
     * addToBackStack lets back, or popBackStack, remove just this overlay and leave the editor
     * beneath it.
     */
    private fun showOver(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.doubleExposureContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_MAX_DIM = "KEY_MAX_DIM"
        private const val KEY_DEEP_LINK_DATA = "KEY_DEEP_LINK_DATA"
        private const val TAG_DOUBLE_EXPOSURE = "DoubleExposureFragment"
        /**
         * Used when the intent carries no max-dimension extra.
         */
        private const val DEFAULT_MAX_DIM = 2000

        /**
         * [path] is the picked photo's file, read with its longer side at most [maxDim];
         * [deepLinkData] may name the mask to choose first.
         */
        fun newIntent(
            context: Context,
            path: String?,
            maxDim: Int,
            deepLinkData: DeepLinkResult.DoubleExposureDeepLinkData?
        ): Intent {
            // The cast selects the Parcelable overload of putExtra; a null link is stored and read
            // back as null.
            return Intent(context, DoubleExposureActivity::class.java)
                .putExtra(KEY_PATH, path)
                .putExtra(KEY_MAX_DIM, maxDim)
                .putExtra(KEY_DEEP_LINK_DATA, deepLinkData as android.os.Parcelable?)
        }
    }
}
