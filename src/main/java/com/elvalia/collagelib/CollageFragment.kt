/*
 * Drives the collage editor screen around one CollageView. onViewCreated reads the photo list and
 * mode flags from the arguments, inserts the collage below the decoration container, and wires the
 * toolbar, panels and context menu. It then decodes the photos on an IO thread and hands them to
 * the collage. mediaOfBitmap ties each bitmap instance the collage holds back to its source media,
 * so the current photo list can be rebuilt after swaps, deletions and edits. Stickers and texts
 * are DecorateView children of the decoration container, which save draws onto the collage's own
 * bitmap; photo and text tools share one child container and replace each other there.
 */
package com.elvalia.collagelib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.bitmap.FileBitmapDecoder
import com.elvalia.canvastext.CanvasTextView
import com.elvalia.canvastext.DecorateView
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.pattern.LIRestClient
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import org.json.JSONArray
import org.json.JSONException
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.collagelib.databinding.FragmentCollageBinding
import com.elvalia.imagestickerlib.view.StickerBitmapLoader
import com.elvalia.sticker.StickerView
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import java.io.File
import java.io.FileOutputStream
import java.util.IdentityHashMap

/**
 * The collage editor: decodes the picked photos, lays them into a grid (or as free layers in
 * scrapbook and blur mode) and wires the tool panels, the per-photo context menu and save.
 */
class CollageFragment : Fragment() {

    private lateinit var binding: FragmentCollageBinding
    /**
     * Null until onViewCreated creates the collage, so callbacks reach it through safe calls.
     */
    var collageView: CollageView? = null
        private set

    /**
     * The list as passed in, never rewritten; later changes are followed through mediaOfBitmap
     * instead.
     */
    private lateinit var mediaUriList: List<CollageMediaUriData>
    /**
     * Compares keys by reference, so each decoded or edited bitmap instance finds the media entry
     * it came from.
     */
    private val mediaOfBitmap = IdentityHashMap<Bitmap, CollageMediaUriData>()
    private var isFreeMode = false
    private var isForBlurBackground = false
    private var aspectRatio = AspectRatio.FREE
    /**
     * Cleared in onDestroyView, which drops the results of a photo load or save still running.
     */
    private val disposables = CompositeDisposable()
    private val gridAdapter = GridAdapter { collageView?.selectLayout(it) }
    /**
     * PatternAdapter holds this same list, so a tile appended here shows once the adapter is
     * notified.
     */
    private val patterns = mutableListOf<Bitmap>()
    /**
     * Names of downloaded tiles; a name already here is neither fetched again nor added twice.
     */
    private val downloadedPatterns = mutableSetOf<String>()
    private val patternAdapter = PatternAdapter(patterns) { collageView?.setPattern(patterns[it]) }

    /** Width of the decoration layer over the collage. */
    val width: Int get() = binding.stickerViewContainer.width

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        mediaUriList = CollageMultipleImageData.readFrom(args).mediaUriList
        isFreeMode = args.getBoolean(CollageActivity.KEY_BLUR_MODE_OPEN)
        isForBlurBackground = args.getBoolean(CollageActivity.KEY_FOR_BLUR_BACKGROUND)

        val collage = CollageView(requireContext(), isFreeMode)
        collageView = collage
        // Inserted at the decoration container's index, so the collage lies beneath stickers and
        // texts; it stays 0 × 0 until sizeCollage runs.
        binding.collageMainLayout.addView(
            collage, binding.collageMainLayout.indexOfChild(binding.stickerViewContainer),
            RelativeLayout.LayoutParams(0, 0)
        )
        collage.decorationLayer = binding.stickerViewContainer
        binding.stickerViewContainer.setOnHierarchyChangeListener(CollageHierarchyChangeListener(this))
        // Only a real change of the free area's size resizes the collage; post defers it past the
        // current layout pass, since sizeCollage sets new layout params.
        binding.spaceSensitiveArea.addOnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
            if (r - l != or - ol || b - t != ob - ot) v.post { sizeCollage() }
        }
        // An index below 0 means no photo is selected: the context menu hides, and so does the
        // swap hint.
        collage.onSelectionChanged = { index ->
            binding.collageContextMenu.visibility = if (index >= 0) View.VISIBLE else View.GONE
            if (index < 0) binding.selectImageSwap.visibility = View.GONE
        }
        collage.onPhotosChanged = { gridAdapter.layouts = collage.collageLayouts }

        setUpToolbar()
        setUpPanels(collage)
        setUpContextMenu(collage)
        // Runs last because the decoding is asynchronous and its result needs the collage and grid
        // adapter already wired.
        loadPhotos(collage)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    fun setVisibilityOfCollage(visibility: Int) {
        collageView?.visibility = visibility
    }

    /** The photos in the collage now, after swaps and deletions. */
    fun currentMediaUriList(): List<CollageMediaUriData> =
        collageView?.photos?.mapNotNull { mediaOfBitmap[it.bitmap] } ?: mediaUriList

    /**
     * Each photo is read twice: the first pass fills only the dimensions so calculateInSampleSize
     * can choose a subsampling factor for MAX_PHOTO_SIZE, and the second decodes at that factor. A
     * photo whose stream cannot be opened or decoded is dropped by mapNotNull, so fewer photos
     * than picked may arrive.
     */
    private fun loadPhotos(collage: CollageView) {
        val resolver = requireContext().contentResolver
        // The decoding runs on the IO scheduler, and the result comes back on the main thread,
        // where the views are touched.
        disposables.add(Single.fromCallable {
            mediaUriList.mapNotNull { media ->
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                resolver.openInputStream(media.uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                val options = BitmapFactory.Options().apply {
                    inSampleSize = FileBitmapDecoder.calculateInSampleSize(bounds, MAX_PHOTO_SIZE)
                }
                resolver.openInputStream(media.uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                    ?.let { FileBitmapDecoder.rotateBitmap(it, media.orientation) }
                    ?.let { it to media }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ loaded ->
            loaded.forEach { (bitmap, media) -> mediaOfBitmap[bitmap] = media }
            // The collage gets the photos in their picked order, minus any that failed.
            collage.setPhotos(loaded.map { it.first })
            // The first photo that loaded becomes the blur source, at radius DEFAULT_BLUR.
            if (isForBlurBackground && loaded.isNotEmpty()) collage.setBlurBackground(loaded[0].first, DEFAULT_BLUR)
            gridAdapter.layouts = collage.collageLayouts
        }, { Toast.makeText(context, R.string.collage_photo_error, Toast.LENGTH_SHORT).show() }))
    }

    /** Sizes the collage to the chosen ratio inside the free area and centres it there. */
    private fun sizeCollage() {
        // The ratio is width over height, as h = w / ratio shows. Example: a 1080 × 1500 area with
        // ratio 0.5 gives h = 2160, too tall, so h = 1500 and w = 750, centred with a left margin
        // of 165 and a top margin of 0.
        val collage = collageView ?: return
        val area = binding.spaceSensitiveArea
        // Before the first layout the area has no size; the check also keeps the division below
        // from using a zero height.
        if (area.width == 0 || area.height == 0) return
        val ratio = aspectRatio.ratio(area.width / area.height.toFloat())
        var w = area.width
        var h = (w / ratio).toInt()
        if (h > area.height) {
            h = area.height
            w = (h * ratio).toInt()
        }
        collage.layoutParams = RelativeLayout.LayoutParams(w, h).apply {
            // The rules pin the collage to the area's top-left corner, and the margins then centre
            // it.
            addRule(RelativeLayout.ALIGN_TOP, area.id)
            addRule(RelativeLayout.ALIGN_LEFT, area.id)
            leftMargin = (area.width - w) / 2
            topMargin = (area.height - h) / 2
        }
        gridAdapter.collageWidth = w
        gridAdapter.collageHeight = h
        // The collage's layouts are read only after it has been laid out at the new size; the
        // listener removes itself, so it fires once per call.
        collage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                gridAdapter.layouts = collage.collageLayouts
            }
        })
    }

    private fun setUpToolbar() {
        // Goes through the dispatcher, so the toolbar back button takes the same path as the
        // system back press.
        binding.imageViewBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.layoutSave.setOnClickListener { save() }
        // Toggles the top bar between shown and invisible; the tool panel is hidden in both cases.
        binding.buttonCollageScreenMode.setOnClickListener {
            val shown = binding.appBarLayout.visibility == View.VISIBLE
            val visibility = if (shown) View.INVISIBLE else View.VISIBLE
            binding.appBarLayout.visibility = visibility
            binding.collageViewFlipper.visibility = View.INVISIBLE
        }
    }

    private fun setUpPanels(collage: CollageView) {
        val flipper = binding.collageViewFlipper
        binding.recyclerViewGrid.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewGrid.adapter = gridAdapter
        // The grid picker is hidden in free mode, and the cascade tool exists only with a blur
        // background.
        binding.buttonCollageLayout.visibility = if (isFreeMode) View.GONE else View.VISIBLE
        binding.buttonCollageCascade.visibility = if (isForBlurBackground) View.VISIBLE else View.GONE
        binding.buttonCollageBgEraser.visibility = View.GONE
        binding.buttonCollageAdj.visibility = View.GONE
        binding.buttonCollageLayout.setOnClickListener { flipper.show(PANEL_GRID) }
        binding.buttonCollageBackground.setOnClickListener { flipper.show(PANEL_BACKGROUND) }
        // In free mode the same button opens the layer size panel instead of the spacing panel.
        binding.buttonCollageSpace.setOnClickListener { flipper.show(if (isFreeMode) PANEL_SIZE else PANEL_SPACE) }
        binding.buttonCollageRatio.setOnClickListener { flipper.show(PANEL_RATIO) }
        binding.buttonCollageBorder.setOnClickListener { flipper.show(PANEL_BORDER) }
        binding.buttonCollageBlur.setOnClickListener { showBlurPanel(cascade = false) }
        binding.buttonCollageCascade.setOnClickListener { showBlurPanel(cascade = true) }
        binding.buttonCollageSticker.setOnClickListener { showStickerKeyboard() }
        binding.buttonMirrorText.setOnClickListener { showTextTool() }
        binding.buttonCollageGridLock.setOnClickListener {
            collage.gridLocked = !collage.gridLocked
            it.isSelected = collage.gridLocked
        }

        val colors = resources.getIntArray(R.array.collage_colors)
        binding.recyclerViewColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewColor.adapter = ColorAdapter(colors) { collage.setBackgroundColorValue(colors[it]) }
        binding.recyclerViewPattern.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPattern.adapter = patternAdapter
        // The built-in tiles come first in the list, and downloaded ones are appended after them.
        PATTERNS.forEach { patterns.add(BitmapFactory.decodeResource(resources, it)) }
        binding.buttonCollagePatternDownload.setOnClickListener { downloadPatterns() }
        binding.buttonCollagePatternImage.setOnClickListener { binding.colorContainer.visibility = View.VISIBLE }
        binding.hideColorContainer.setOnClickListener { binding.colorContainer.visibility = View.GONE }

        binding.lineColorPicker.colors = colors
        binding.lineColorPicker.onColorChangedListener =
            com.elvalia.linecolorpicker.LineColorPicker.OnColorChangedListener { collage.borderColor = it }
        binding.seekbarCollageBorderShadow.setOnCheckedChangeListener { _, checked -> collage.shadow = checked }

        // Scaled to the collage width: for a width of 1080, progress 20 gives a spacing of 21.6
        // pixels.
        binding.seekbarPadding.onProgress { collage.space = it * collage.width / 1000f }
        // Halving the divisor doubles the effect: for a width of 1080, progress 20 gives a corner
        // radius of 43.2.
        binding.seekbarRound.onProgress { collage.cornerRadius = it * collage.width / 500f }
        binding.seekbarCollageBorder.onProgress { collage.borderWidth = it * collage.width / 1000f }
        // Maps progress 0 to 100 onto a layer scale from 0.2 to 0.8; progress 50 gives 0.5.
        binding.seekbarSize.onProgress { collage.resizeLayers(0.2f + it * 0.6f / 100f) }
        // Integer division makes the radius 1 + progress / 2: progress 25 gives 13, and 0 gives 1.
        // The listener does nothing until the collage has a blur source.
        val blurListener: (Int) -> Unit = { progress ->
            collage.blurSource?.let { collage.setBlurBackground(it, 1 + progress / 2) }
        }
        binding.seekbarCollageBlur.onProgress(blurListener)
        binding.seekbarCollageBlurCascade.onProgress(blurListener)
        binding.seekbarCascadeNumber.onProgress { collage.cascadeNumber = it }

        // A new ratio resizes the collage at once, and with it the grid thumbnails.
        binding.recyclerViewAspectRatio.setItemSelectedListener {
            aspectRatio = it
            sizeCollage()
        }
    }

    /** Opens the sticker keyboard; a sticker chosen there becomes a layer over the collage and closes it. */
    private fun showStickerKeyboard() {
        binding.stickerKeyboardContainer.visibility = View.VISIBLE
        // The keyboard fragment is reused while it exists, and commitNow adds it synchronously so
        // the selection listener below can be set on it at once.
        val keyboard = childFragmentManager.findFragmentById(R.id.stickerKeyboardContainer) as? StickerKeyboardFragment
            ?: StickerKeyboardFragment.newInstance().also {
                childFragmentManager.beginTransaction().add(R.id.stickerKeyboardContainer, it).commitNow()
            }
        keyboard.onStickerSelected = { selected ->
            StickerBitmapLoader.load(requireContext(), selected.sticker)?.let {
                binding.stickerViewContainer.addView(StickerView(requireContext(), it))
            }
            hideStickerKeyboard()
        }
    }

    /** Hides the sticker keyboard; false when it was not open. */
    fun hideStickerKeyboard(): Boolean {
        val keyboard = binding.stickerKeyboardContainer
        // Open means shown with the keyboard's view inside; the container is hidden either way,
        // and only a true result makes the back press stop here.
        val isOpen = keyboard.visibility == View.VISIBLE && keyboard.childCount > 0
        keyboard.visibility = View.GONE
        return isOpen
    }

    /**
     * Opens the text tool over a clear canvas of the collage's size; the texts it applies become a
     * text layer standing where they were placed on that canvas.
     */
    private fun showTextTool() {
        val collage = collageView ?: return
        // Bitmap.createBitmap rejects a zero width or height, so the tool opens only after the
        // collage has been laid out.
        if (collage.width == 0 || collage.height == 0) return
        val tool = TextEditorMainFragment.newInstance().apply {
            // A new ARGB_8888 bitmap starts fully transparent, so only what the tool draws has
            // alpha, which addTextLayer relies on.
            setBitmap(Bitmap.createBitmap(collage.width, collage.height, Bitmap.Config.ARGB_8888))
            setApplyListener { result ->
                closeTool()
                addTextLayer(result)
            }
            setCancelListener { closeTool() }
            setAccessProItemClickListener { PhUtilsKt.showPremiumOffering(requireActivity(), "collage_text") }
        }
        openTool(tool)
    }

    /** Tools (text, filter, crop) open full screen over the collage, one at a time. */
    private fun openTool(tool: Fragment) {
        binding.collageTextViewFragmentContainer.visibility = View.VISIBLE
        // replace keeps at most one tool in the container, and commitNow makes it present before
        // openTool returns.
        childFragmentManager.beginTransaction().replace(R.id.collage_text_view_fragment_container, tool).commitNow()
    }

    private fun closeTool() {
        binding.collageTextViewFragmentContainer.visibility = View.GONE
        val tool = childFragmentManager.findFragmentById(R.id.collage_text_view_fragment_container) ?: return
        // commitAllowingStateLoss lets the removal go through even when it happens after the state
        // was saved.
        childFragmentManager.beginTransaction().remove(tool).commitAllowingStateLoss()
    }

    /**
     * Crops the tool's result to the bounding box of its non-transparent pixels and places that
     * crop in the decoration layer at the same spot. Pixels are scanned row by row, so the first
     * and last drawn indices give the top and bottom rows, while the left and right edges need a
     * minimum and a maximum over all of them. Example: width 1000 and index 250300 give x 300 and
     * y 250.
     */
    private fun addTextLayer(result: Bitmap) {
        val collage = collageView ?: return
        val width = result.width
        val pixels = IntArray(width * result.height)
        result.getPixels(pixels, 0, width, 0, 0, width, result.height)
        val drawn = pixels.indices.filter { pixels[it] ushr 24 != 0 }
        // A result with nothing drawn adds no layer.
        if (drawn.isEmpty()) return
        val left = drawn.minOf { it % width }
        val right = drawn.maxOf { it % width }
        val top = drawn.first() / width
        val bottom = drawn.last() / width
        val layer = binding.stickerViewContainer
        val textView = CanvasTextView(requireContext(), Bitmap.createBitmap(result, left, top, right - left + 1, bottom - top + 1))
        // The crop was measured on the collage's canvas, so the collage's offset within the
        // decoration layer is added: a collage at left 40, a layer at 0 and a crop at 100 give x
        // 140.
        textView.data.canvasMatrix.setTranslate(
            (collage.left - layer.left + left).toFloat(), (collage.top - layer.top + top).toFloat()
        )
        layer.addView(textView)
    }

    private fun selectedLayer(): DecorateView? {
        val layer = binding.stickerViewContainer
        // Every child of the decoration container is taken to be a DecorateView; the first
        // selected one wins.
        return (0 until layer.childCount).map { layer.getChildAt(it) as DecorateView }.firstOrNull { it.isDecorateViewSelected }
    }

    /**
     * Fetches the CDN's pattern list, then each pattern not in the list yet; each one joins the
     * list as it lands. A failed download leaves the list as it is.
     */
    private fun downloadPatterns() {
        // The list and each tile are fetched from the same base, the CDN root plus PATTERN_PATH.
        val base = CommonLibrary.getCdnBaseUrl() + PATTERN_PATH
        LIRestClient.downloadJSON(base + PATTERN_LIST, null, object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                val names = try {
                    // A missing body becomes an empty string, which fails to parse and reports the
                    // download error.
                    JSONArray(String(responseBody ?: ByteArray(0)))
                } catch (e: JSONException) {
                    return onPatternDownloadError()
                }
                for (i in 0 until names.length()) {
                    val name = names.getString(i)
                    // Names fetched concurrently may both be requested; the add in downloadPattern
                    // keeps only one.
                    if (name !in downloadedPatterns) downloadPattern(base, name)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) =
                onPatternDownloadError()
        })
    }

    private fun downloadPattern(base: String, name: String) {
        LIRestClient.downloadFile(base + name, null, object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                // A body that does not decode to a bitmap reports the error and adds nothing.
                val tile = responseBody?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return onPatternDownloadError()
                // A tile that lands after the view is gone, or under a name already added, is
                // dropped.
                if (view == null || !downloadedPatterns.add(name)) return
                patterns.add(tile)
                patternAdapter.notifyItemInserted(patterns.size - 1)
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) =
                onPatternDownloadError()
        })
    }

    private fun onPatternDownloadError() {
        // The toast appears only while the fragment's view exists.
        if (view != null) Toast.makeText(context, R.string.collage_pattern_download_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a photo tool over the collage on the photo of [index]; the photo it applies takes that
     * photo's place in its cell.
     */
    private fun editPhoto(index: Int, createTool: (Bitmap, (Bitmap?) -> Unit) -> Fragment) {
        val collage = collageView ?: return
        val photo = collage.photos[index].bitmap
        val tool = createTool(photo) { result ->
            closeTool()
            // The result is applied only if the cell still holds the very bitmap that was edited,
            // since a swap or deletion may have changed it meanwhile; the new bitmap inherits the
            // old one's media, so currentMediaUriList still lists it.
            if (result != null && collage.photos.getOrNull(index)?.bitmap === photo) {
                mediaOfBitmap[result] = mediaOfBitmap[photo]
                collage.replace(index, result)
            }
        }
        openTool(tool)
    }

    private fun showBlurPanel(cascade: Boolean) {
        // The cascade variant shows its own blur bar plus the count bar; the plain variant shows
        // only the blur bar.
        binding.seekbarBlurContainer.visibility = if (cascade) View.GONE else View.VISIBLE
        binding.seekbarCascadeBlurContainer.visibility = if (cascade) View.VISIBLE else View.GONE
        binding.seekbarCascadeContainer.visibility = if (cascade) View.VISIBLE else View.GONE
        binding.collageViewFlipper.show(PANEL_BLUR)
    }

    private fun setUpContextMenu(collage: CollageView) {
        // Wraps a photo action so it runs with the selected index, and not at all while no photo
        // is selected.
        fun onSelected(action: (Int) -> Unit) = View.OnClickListener {
            if (collage.selectedIndex >= 0) action(collage.selectedIndex)
        }
        binding.buttonCollageContextSwap.setOnClickListener(onSelected {
            collage.swapMode = true
            binding.selectImageSwap.visibility = View.VISIBLE
        })
        binding.hideSelectImageWarning.setOnClickListener {
            collage.swapMode = false
            binding.selectImageSwap.visibility = View.GONE
        }
        binding.buttonCollageContextDelete.setOnClickListener {
            val selectedLayer = selectedLayer()
            // A selected sticker or text wins over the photo; a photo is deleted only while more
            // than one remains, so the collage never becomes empty.
            if (selectedLayer != null) binding.stickerViewContainer.removeView(selectedLayer)
            else if (collage.selectedIndex >= 0 && collage.photos.size > 1) collage.delete(collage.selectedIndex)
        }
        binding.buttonCollageContextFilter.setOnClickListener(onSelected { index ->
            editPhoto(index) { photo, done ->
                ImageFilterFragment.newInstance(null).apply {
                    setBitmap(photo)
                    setApplyListener { result -> done(result.bitmap) }
                    // Cancelling passes null, which only closes the tool.
                    setCancelListener { done(null) }
                    setAccessProItemClickListener { PhUtilsKt.showPremiumOffering(requireActivity(), "filter") }
                }
            }
        })
        binding.buttonCollageContextCrop.setOnClickListener(onSelected { index ->
            editPhoto(index) { photo, done ->
                ImageCropFragment.newInstance().apply {
                    setBitmap(photo)
                    cropApplyListener = { result -> done(result.croppedBitmap) }
                    cropCancelListener = { done(null) }
                }
            }
        })
        binding.buttonCollageContextCenter.setOnClickListener(onSelected { collage.center(it) })
        binding.buttonCollageContextFit.setOnClickListener(onSelected { collage.fit(it) })
        binding.buttonCollageContextRotateLeft.setOnClickListener(onSelected { collage.rotate(it, -90f) })
        binding.buttonCollageContextRotateRight.setOnClickListener(onSelected { collage.rotate(it, 90f) })
        // Besides the quarter turns, these rotate by ROTATE_STEP, 10 degrees each way.
        binding.buttonCollageContextRotateNegative.setOnClickListener(onSelected { collage.rotate(it, -ROTATE_STEP) })
        binding.buttonCollageContextRotatePositive.setOnClickListener(onSelected { collage.rotate(it, ROTATE_STEP) })
        binding.buttonCollageContextFlipHorizontal.setOnClickListener {
            val selectedText = selectedLayer() as? CanvasTextView
            // A selected text layer is mirrored in place of the photo; any other selected layer
            // leaves the photo to be flipped.
            if (selectedText != null) selectedText.mirror()
            else if (collage.selectedIndex >= 0) collage.flip(collage.selectedIndex, horizontal = true)
        }
        binding.buttonCollageContextFlipVertical.setOnClickListener(onSelected { collage.flip(it, horizontal = false) })
        binding.buttonCollageContextZoomIn.setOnClickListener(onSelected { collage.zoom(it, ZOOM_STEP) })
        // 1 / ZOOM_STEP, about 0.909, undoes one zoom in exactly.
        binding.buttonCollageContextZoomOut.setOnClickListener(onSelected { collage.zoom(it, 1f / ZOOM_STEP) })
        // The step is 8 dp turned into pixels, e.g. 22 pixels at density 2.75.
        val step = resources.displayMetrics.density * MOVE_STEP_DP
        binding.buttonCollageContextMoveLeft.setOnClickListener(onSelected { collage.move(it, -step, 0f) })
        binding.buttonCollageContextMoveRight.setOnClickListener(onSelected { collage.move(it, step, 0f) })
        binding.buttonCollageContextMoveUp.setOnClickListener(onSelected { collage.move(it, 0f, -step) })
        binding.buttonCollageContextMoveDown.setOnClickListener(onSelected { collage.move(it, 0f, step) })
    }

    /** Writes the collage, with its decoration layers where they stand, as a JPEG among the app's pictures. */
    private fun save() {
        val collage = collageView ?: return
        // The collage and its layers are drawn on the main thread; only the JPEG encoding and the
        // file write run on the IO scheduler.
        val bitmap = collage.createBitmap()
        val canvas = android.graphics.Canvas(bitmap)
        val layer = binding.stickerViewContainer
        for (i in 0 until layer.childCount) {
            val decorateView = layer.getChildAt(i) as DecorateView
            // A layer never touched has no save matrix yet: it gets the collage's current one.
            if (decorateView.data.saveMatrix == null) collage.currentMatrixForSticker?.let { decorateView.setImageSaveMatrix(it) }
            // Each layer draws in child order, so later layers cover earlier ones as they do on
            // screen.
            decorateView.drawForSave(canvas)
        }
        val directory = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        binding.layoutSavingLoading.visibility = View.VISIBLE
        disposables.add(Single.fromCallable {
            // The file name carries the current time in milliseconds, so saves do not overwrite
            // each other.
            val file = File(directory, "collage_${System.currentTimeMillis()}.jpg")
            file.parentFile?.mkdirs()
            // JPEG at quality 95; the stream is closed by use even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The loading overlay comes down on success and on failure alike.
            binding.layoutSavingLoading.visibility = View.GONE
            Toast.makeText(context, R.string.collage_saved, Toast.LENGTH_SHORT).show()
        }, {
            binding.layoutSavingLoading.visibility = View.GONE
            Toast.makeText(context, R.string.collage_save_error, Toast.LENGTH_SHORT).show()
        }))
    }

    private fun SeekBar.onProgress(listener: (Int) -> Unit) {
        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Reports every change, whether from the user or set in code.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = listener(progress)
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    companion object {
        /**
         * A bound in pixels handed to calculateInSampleSize for each photo.
         */
        private const val MAX_PHOTO_SIZE = 1024
        private const val DEFAULT_BLUR = 8
        private const val ROTATE_STEP = 10f
        private const val ZOOM_STEP = 1.1f
        private const val MOVE_STEP_DP = 8
        /**
         * Indexes passed to collageViewFlipper.show to pick a panel.
         */
        const val PANEL_GRID = 0
        const val PANEL_BACKGROUND = 1
        const val PANEL_SIZE = 2
        const val PANEL_SPACE = 3
        const val PANEL_RATIO = 4
        const val PANEL_BLUR = 5
        const val PANEL_BORDER = 6
        /**
         * The pattern list is PATTERN_LIST under this path, and each tile is fetched under the
         * same path by its listed name.
         */
        private const val PATTERN_PATH = "/collage_patterns/"
        private const val PATTERN_LIST = "patterns.json"
        private val PATTERNS = intArrayOf(
            R.drawable.collage_pattern_1, R.drawable.collage_pattern_2, R.drawable.collage_pattern_3
        )

        fun newInstance(arguments: Bundle) = CollageFragment().apply { this.arguments = arguments }
    }
}
