/*
 * Runs the Portrait tool screen. onCreate builds one FileBox and a Japper that uses it.
 * onCreateView builds the whole view tree in code, and onViewCreated connects the controller's
 * listeners, loads the item list and starts person segmentation. Segmentation and shape loading
 * run on the io scheduler and deliver to the main thread, where they set the mask or the shape on
 * the PortraitView. Each subscription goes into one CompositeDisposable that is cleared with the
 * view, and Japper and FileBox are destroyed with the fragment.
 */
package com.elvalia.portraitlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.elvalia.android_core.data.Status
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.japperlib.core.Japper
import com.elvalia.portraitlib.view.portrait.PortraitControllerView
import com.elvalia.portraitlib.view.portrait.PortraitView
import com.elvalia.portraitlib.view.portrait.japper.PortraitCombineMapper
import com.elvalia.portraitlib.view.portrait.japper.PortraitDataLoader
import com.elvalia.portraitlib.view.portrait.japper.PortraitItem
import device.segmentation.PersonSegmenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The Portrait tool: the photo with the chosen portrait item drawn in the chosen colour pair
 * behind the person, over the controller. The photo editor creates it with [newInstance] and
 * hands it the photo with [setBitmap]; a remote item is downloaded before it is drawn. Apply hands
 * the drawn picture to [setApplyListener]; cancel calls [setCancelListener].
 */
class PortraitFragment : Fragment() {

    /**
     * fileBox and japper are set in onCreate and the views in onCreateView. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var fileBox: FileBox
    private lateinit var japper: Japper
    private lateinit var portraitView: PortraitView
    private lateinit var controllerView: PortraitControllerView
    /**
     * clear(), not dispose(), is used in onDestroyView, so subscriptions added after the view is
     * built again still run.
     */
    private val disposables = CompositeDisposable()

    private var bitmap: Bitmap? = null
    /**
     * Holds the latest pick, so that a shape which finishes loading after another item was chosen
     * is not drawn.
     */
    private var selectedItem: PortraitItem? = null
    private var errorListener: ((Throwable) -> Unit)? = null
    private var applyListener: ((Bitmap) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // Before onCreateView the view does not exist yet; the stored bitmap is then segmented
        // from onViewCreated.
        if (::portraitView.isInitialized) segment()
    }

    fun setErrorListener(listener: (Throwable) -> Unit) {
        errorListener = listener
    }

    fun setApplyListener(listener: (Bitmap) -> Unit) {
        applyListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileBox = FileBoxProvider.newInstance(requireContext(), FileBoxConfig.createDefault())
        japper = Japper.Builder(requireContext()).fileBox(fileBox).build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        portraitView = PortraitView(requireContext())
        controllerView = PortraitControllerView(requireContext())
        // 48 dp in pixels, for example 96 px at density 2.0; toInt drops any fraction.
        val buttonSize = (48 * resources.displayMetrics.density).toInt()
        val actionBar = FrameLayout(requireContext()).apply {
            setBackgroundResource(R.color.portrait_lib_background)
            addView(actionButton(R.drawable.portrait_lib_ic_cancel, R.string.portrait_lib_cancel) { cancelListener?.invoke() },
                FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.START))
            addView(actionButton(R.drawable.portrait_lib_ic_apply, R.string.portrait_lib_apply) {
                // When the view has no result yet, the click does nothing and the apply listener
                // is not called.
                portraitView.getResultBitmap()?.let { applyListener?.invoke(it) }
            }, FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.END))
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the portrait view all the height left over after the
            // controller and the action bar.
            addView(portraitView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(controllerView)
            addView(actionBar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controllerView.setPortraitItemSelectedListener { selectItem(it) }
        controllerView.setColorSelectedListener { portraitView.portraitColor = it }
        // Only a resource that carries data updates the items; a resource whose data is null is
        // ignored.
        disposables.add(
            PortraitDataLoader(japper).loadPortraitData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource -> resource.data?.let { controllerView.setPortraitItems(it) } }
        )
        // With no bitmap set, requireNotNull fails inside the callable and the failure reaches
        // errorListener instead of being thrown here.
        segment()
    }

    private fun actionButton(icon: Int, description: Int, onClick: () -> Unit) = ImageView(requireContext()).apply {
        setImageResource(icon)
        contentDescription = getString(description)
        // 12 dp padding on each side of a 48 dp button leaves 24 dp for the icon.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setOnClickListener { onClick() }
    }

    private fun segment() {
        val photo = bitmap
        // The photo is shown at once; the mask follows later on the main thread when segmentation
        // finishes.
        portraitView.photo = photo
        disposables.add(
            Single.fromCallable { PersonSegmenter.segment(requireNotNull(photo) { "PortraitFragment : bitmap is null" }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ portraitView.personMask = it }, { errorListener?.invoke(it) })
        )
    }

    private fun selectItem(item: PortraitItem?) {
        selectedItem = item
        // A null pick, from the selection listener, removes the shape without loading anything.
        if (item == null) {
            portraitView.shape = null
            return
        }
        // The item shows as loading until the load succeeds, which clears its status, or fails,
        // which marks it ERROR.
        controllerView.setPortraitItemStatus(item, Status.LOADING)
        disposables.add(
            loadShape(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    controllerView.setPortraitItemStatus(item, null)
                    // Example: pick A, then pick B before A finishes. A's status is still cleared,
                    // but its shape is dropped because selectedItem is now B.
                    if (selectedItem == item) portraitView.shape = it
                }, {
                    controllerView.setPortraitItemStatus(item, Status.ERROR)
                    errorListener?.invoke(it)
                })
        )
    }

    /** An asset shape is read at once; a remote one is downloaded through FileBox first. */
    private fun loadShape(item: PortraitItem): Single<Bitmap> {
        // Asset URLs are read from the app's assets after the prefix is removed; anything else
        // goes through FileBox.
        if (item.url.startsWith(PortraitCombineMapper.ASSET_URI)) {
            val assetPath = item.url.removePrefix(PortraitCombineMapper.ASSET_URI)
            return Single.fromCallable { requireContext().assets.open(assetPath).use { BitmapFactory.decodeStream(it) } }
        }
        return fileBox.get(FileBoxRequest(item.url))
            .filter { it !is FileBoxResponse.Downloading }
            .firstOrError()
            .map { response ->
                if (response is FileBoxResponse.Error) throw response.throwable
                // If the file cannot be decoded, decodeFile returns null, and RxJava's map then
                // fails with a NullPointerException that takes the same error path.
                BitmapFactory.decodeFile(File(response.record.readableFilePath).path)
            }
    }

    override fun onDestroyView() {
        // Disposes work that is still running, so its callbacks do not touch views that are going
        // away.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // japper is destroyed before the fileBox it was built with.
        japper.destroy()
        fileBox.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Takes no arguments; the photo and listeners come only from the setters.
         */
        fun newInstance(): PortraitFragment = PortraitFragment()
    }
}
