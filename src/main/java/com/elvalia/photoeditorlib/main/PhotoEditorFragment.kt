/*
 * Shows the editor screen, with a view model that owns the photo and its history. A bottom bar tap
 * or a deep link calls openTool, which either applies rotate or flip at once or adds one tool
 * fragment, given the current photo and listeners, to the tool container. A tool's apply goes to
 * addStep. Apply, cancel, error and back all end in closeTool, which empties the container. The
 * view model's live data drive the photo, the undo and redo buttons, the loading and saving
 * indicators, the share screen after a save and finishing on a load error.
 */
package com.elvalia.photoeditorlib.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.imagefilterlib.ImageFilterFragment
import com.elvalia.imagedriplib.DripSegmentationTabConfig
import com.elvalia.imagedriplib.ImageDripEditFragment
import com.elvalia.imagedriplib.MaskEditData
import com.elvalia.imagefitlib.ImageFitFragment
import com.elvalia.imagefxlib.LightFxFragment
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragment
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.imagesketchlib.SketchEditFragment
import com.elvalia.imagestickerlib.ImageStickerFragment
import com.elvalia.imagetransformlib.ui.ImageTransformFragment
import com.elvalia.maskeditlib.ui.MaskEditFragment
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.databinding.FragmentPhotoEditorBinding
import com.elvalia.portraitlib.PortraitFragment
import com.elvalia.segmentationuilib.SegmentationMainFragment
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment

/**
 * The photo editor: the photo, undo/redo, save and the bottom bar of tools. A tool opens over the
 * editor with the current photo; its applied result becomes the new photo and a history step, and
 * cancel closes it. A deep link opens its tool, with its preset, once the photo is loaded.
 */
class PhotoEditorFragment : Fragment() {

    private lateinit var binding: FragmentPhotoEditorBinding
    private lateinit var viewModel: PhotoEditorViewModel
    private lateinit var fragmentBundle: PhotoEditorFragmentBundle
    /**
     * Restored from the saved state, so the deep link opens its tool only for the first photo
     * delivered, not again after recreation.
     */
    private var isDeepLinkHandled = false

    /**
     * Starts disabled, so back leaves the screen when no tool is open. openTool enables it after
     * adding a tool, and closeTool disables it.
     */
    private val toolBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = closeTool()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        fragmentBundle = requireNotNull(requireArguments().getParcelable(KEY_BUNDLE))
        isDeepLinkHandled = savedInstanceState?.getBoolean(KEY_DEEP_LINK_HANDLED) ?: false
        viewModel = ViewModelProvider(this)[PhotoEditorViewModel::class.java]
        // Registered with this fragment as owner, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, toolBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoEditorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tool restored after recreation has lost its photo and listeners: it is closed.
        closeTool()
        binding.mainBottomView.setTabConfig(fragmentBundle.tabConfig)
        // Bar taps open a tool with no deep link preset.
        binding.mainBottomView.toolSelectedListener = ::openTool
        binding.imageViewBack.setOnClickListener { requireActivity().finish() }
        binding.imgPrev.setOnClickListener { viewModel.undo() }
        binding.imgNext.setOnClickListener { viewModel.redo() }
        binding.layoutSave.setOnClickListener { viewModel.save() }
        // An open tool takes every touch that its own views leave, so none reaches the editor below.
        val toolContainer = ViewCompat.requireViewById<ViewGroup>(view, R.id.photoEditorToolContainer)
        toolContainer.setOnTouchListener { _, _ -> toolContainer.childCount > 0 }

        // Fires for every new photo: the first load, each applied tool, undo and redo. Only the
        // first one, when the flag is still false, opens the deep link's tool, so later photos
        // never reopen it.
        viewModel.bitmapLiveData.observe(viewLifecycleOwner) { bitmap ->
            binding.imageViewPhoto.bitmap = bitmap
            if (!isDeepLinkHandled) {
                isDeepLinkHandled = true
                toolOf(fragmentBundle.deepLinkResult)?.let { openTool(it, fragmentBundle.deepLinkResult) }
            }
        }
        viewModel.historyViewStateLiveData.observe(viewLifecycleOwner) { binding.historyViewState = it }
        viewModel.historyLoadingViewStateLiveData.observe(viewLifecycleOwner) { binding.historyLoadingViewState = it }
        viewModel.saveViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            binding.savingViewState = viewState
            when (viewState.status) {
                PhotoEditorSaveViewState.Status.DONE -> {
                    // The view model sets DONE only together with the copied file's path.
                    startActivity(ImageShareActivity.newIntent(requireContext(), viewState.savedPath!!))
                    // Resetting to NONE stops live data from delivering DONE again to a recreated
                    // view, which would open the share screen a second time.
                    viewModel.onSavedFileShown()
                }
                PhotoEditorSaveViewState.Status.ERROR -> {
                    Toast.makeText(requireContext(), R.string.photo_editor_lib_save_error, Toast.LENGTH_SHORT).show()
                    viewModel.onSavedFileShown()
                }
                else -> Unit
            }
        }
        viewModel.loadErrorLiveData.observe(viewLifecycleOwner) { isError ->
            if (isError) {
                Toast.makeText(requireContext(), R.string.photo_editor_lib_load_error, Toast.LENGTH_SHORT).show()
                // Sets the result before finishing, so the starting screen receives it.
                requireActivity().setResult(PhotoEditorActivity.RESULT_IMAGE_FETCH_ERROR)
                requireActivity().finish()
            }
        }
        // Calling this again after recreation does nothing, because the view model keeps its
        // photo, so the photo is read from disk once.
        viewModel.loadPhoto(fragmentBundle.selectedPhotoPath, fragmentBundle.photoSize)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DEEP_LINK_HANDLED, isDeepLinkHandled)
    }

    private fun openTool(tool: PhotoEditorTool) = openTool(tool, null)

    private fun openTool(tool: PhotoEditorTool, deepLink: DeepLinkResult?) {
        // A tap before the photo has loaded is ignored.
        val bitmap = viewModel.bitmapLiveData.value ?: return
        // Only one tool can be open at a time, so a second tap while a tool is shown does nothing.
        if (childFragmentManager.findFragmentById(R.id.photoEditorToolContainer) != null) return
        when (tool) {
            // Rotate and flip open no screen; the transformed copy becomes the next step at once.
            // For example, a 400×300 photo rotated by 90 degrees comes back 300×400, while a flip
            // keeps its size.
            PhotoEditorTool.ROTATE -> viewModel.addStep(transformed(bitmap) { postRotate(90f) })
            PhotoEditorTool.FLIP -> viewModel.addStep(transformed(bitmap) { postScale(-1f, 1f) })
            else -> {
                childFragmentManager.beginTransaction()
                    .add(R.id.photoEditorToolContainer, createTool(tool, deepLink, bitmap))
                    .commitNow()
                toolBackPressedCallback.isEnabled = true
            }
        }
    }

    /** Each tool in the form it is written to be called: photo in, result to the editor. */
    private fun createTool(tool: PhotoEditorTool, deepLink: DeepLinkResult?, bitmap: Bitmap): Fragment = when (tool) {
        // An applied result without a bitmap closes the tool and adds no step.
        PhotoEditorTool.FILTER -> ImageFilterFragment.newInstance(deepLink as? DeepLinkResult.FilterDeepLinkData).apply {
            setBitmap(bitmap)
            setApplyListener { result -> result.bitmap?.let(::onToolApplied) ?: closeTool() }
            setCancelListener(::closeTool)
            setAccessProItemClickListener { showPremiumOffering("filter") }
        }
        PhotoEditorTool.LIGHT_FX -> LightFxFragment.newInstance(deepLink as? DeepLinkResult.LightFxDeepLinkData).apply {
            setBitmap(bitmap)
            setApplyListener(::onToolApplied)
            setCancelListener(::closeTool)
            setAccessProItemClickListener { showPremiumOffering("light_fx") }
        }
        // Without a deep link, the tool's enum name chooses the segmentation tab, so SPIRAL,
        // BACKGROUND and MOTION must have matching names in DeepLinkSegmentationType or valueOf
        // throws.
        PhotoEditorTool.SPIRAL, PhotoEditorTool.BACKGROUND, PhotoEditorTool.MOTION -> SegmentationMainFragment.newInstance(
            deepLink as? DeepLinkResult.SegmentationDeepLinkData
                ?: DeepLinkResult.SegmentationDeepLinkData(DeepLinkSegmentationType.valueOf(tool.name), null, null, null, null)
        ).apply {
            setBitmap(bitmap)
            setApplyListener(::onToolApplied)
            setCancelListener(::closeTool)
            setErrorListener(::onToolError)
            setAccessProItemClickListener { showPremiumOffering("segmentation") }
        }
        PhotoEditorTool.FIT -> ImageFitFragment.newInstance().apply {
            setBitmap(bitmap)
            // Uses one call for both outcomes: the first lambda handles apply, where a missing
            // bitmap only closes the tool, and the second handles cancel.
            setImageFitListener({ result -> result.bitmap?.let(::onToolApplied) ?: closeTool() }, ::closeTool)
        }
        PhotoEditorTool.SKETCH -> SketchEditFragment.newInstance().apply {
            setBitmap(bitmap)
            setApplyListener(::onToolApplied)
            setCancelListener(::closeTool)
            setErrorListener(::onToolError)
        }
        PhotoEditorTool.MIRROR -> ImageMirrorFragment.newInstance((deepLink as? DeepLinkResult.MirrorDeepLinkData)?.mirrorId).apply {
            setBitmap(bitmap)
            mirrorApplyListener = ::onToolApplied
            mirrorCancelListener = ::closeTool
        }
        PhotoEditorTool.PORTRAIT -> PortraitFragment.newInstance().apply {
            setBitmap(bitmap)
            setApplyListener(::onToolApplied)
            setCancelListener(::closeTool)
            setErrorListener(::onToolError)
        }
        PhotoEditorTool.CROP -> ImageCropFragment.newInstance().apply {
            setBitmap(bitmap)
            cropApplyListener = { result -> result.croppedBitmap?.let(::onToolApplied) ?: closeTool() }
            cropCancelListener = ::closeTool
        }
        PhotoEditorTool.TRANSFORM -> ImageTransformFragment.newInstance().apply {
            setBitmap(bitmap)
            transformApplyListener = ::onToolApplied
            transformCancelListener = ::closeTool
        }
        PhotoEditorTool.TEXT -> TextEditorMainFragment.newInstance(textDeepLinkData = deepLink as? DeepLinkResult.TextDeepLinkData).apply {
            setBitmap(bitmap)
            setApplyListener(::onToolApplied)
            setCancelListener(::closeTool)
            setAccessProItemClickListener { showPremiumOffering("text") }
        }
        PhotoEditorTool.STICKER -> ImageStickerFragment.newInstance().apply {
            setBitmap(bitmap)
            setApplyListener(::onToolApplied)
            setCancelListener(::closeTool)
        }
        // Without a drip deep link the tool starts from default drip data and the default
        // segmentation tabs.
        PhotoEditorTool.DRIP -> ImageDripEditFragment.newInstance(
            deepLink as? DeepLinkResult.DripDeepLinkData ?: DeepLinkResult.DripDeepLinkData(),
            DripSegmentationTabConfig.defaultTabs()
        ).apply {
            setBitmap(bitmap)
            setApplyListener { result -> onToolApplied(result.bitmap) }
            setCancelListener { closeTool() }
            setErrorListener(::onToolError)
            setAccessProItemClickListener { showPremiumOffering("drip") }
            // The drip tool asks for mask editing through this callback, and the mask editor then
            // opens over it.
            onMaskEditClicked = { maskEditData -> openMaskEdit(this, maskEditData) }
        }
        // openTool handles both of these before createTool is reached, so this branch throws if it
        // is ever called for them.
        PhotoEditorTool.ROTATE, PhotoEditorTool.FLIP -> error("$tool is applied at once")
    }

    /** The drip tool's mask is edited over it; the edited mask goes back to the tool. */
    private fun openMaskEdit(drip: ImageDripEditFragment, maskEditData: MaskEditData) {
        val maskEdit = MaskEditFragment.newInstance(maskEditData.maskEditFragmentRequestData)
        maskEdit.setBitmaps(maskEditData.sourceBitmap, maskEditData.segmentedBitmap)
        maskEdit.setApplyListener { result ->
            closeMaskEdit(drip, maskEdit)
            drip.setMaskEditResultData(result)
        }
        maskEdit.setCancelListener { closeMaskEdit(drip, maskEdit) }
        // The drip tool is hidden, not removed, so its state survives while the mask editor sits
        // in the same container. A closeTool in the meantime removes both, because it filters by
        // container id.
        childFragmentManager.beginTransaction().hide(drip).add(R.id.photoEditorToolContainer, maskEdit).commitNow()
    }

    private fun closeMaskEdit(drip: ImageDripEditFragment, maskEdit: MaskEditFragment) {
        childFragmentManager.beginTransaction().remove(maskEdit).show(drip).commitNow()
        drip.triggerRequestFocus()
    }

    private fun onToolApplied(bitmap: Bitmap) {
        // The result is shown and pushed as a history step before the tool goes away.
        viewModel.addStep(bitmap)
        closeTool()
    }

    private fun onToolError(throwable: Throwable) {
        // Any tool failure gets the same short message, and the editor returns to the photo it
        // had.
        Toast.makeText(requireContext(), R.string.photo_editor_lib_tool_error, Toast.LENGTH_SHORT).show()
        closeTool()
    }

    private fun closeTool() {
        toolBackPressedCallback.isEnabled = false
        // Collects every fragment in the tool container, which may be the drip tool and its mask
        // editor together.
        val tools = childFragmentManager.fragments.filter { it.id == R.id.photoEditorToolContainer }
        if (tools.isEmpty()) return
        val transaction = childFragmentManager.beginTransaction()
        tools.forEach { transaction.remove(it) }
        // Allows state loss because this also runs from tool callbacks and from onViewCreated,
        // where a plain commit after state is saved would throw.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The source string tells the premium offer which tool it was opened from.
     */
    private fun showPremiumOffering(source: String) = PhUtilsKt.showPremiumOffering(requireActivity(), source)

    /**
     * The matrix acts on the whole bitmap, and createBitmap sizes the result to fit the
     * transformed bounds with filtering on.
     */
    private fun transformed(bitmap: Bitmap, transform: Matrix.() -> Unit): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply(transform), true)

    /** The tool a deep link names; null opens the editor plain. */
    private fun toolOf(deepLink: DeepLinkResult?): PhotoEditorTool? = when (deepLink) {
        is DeepLinkResult.FilterDeepLinkData -> PhotoEditorTool.FILTER
        is DeepLinkResult.LightFxDeepLinkData -> PhotoEditorTool.LIGHT_FX
        is DeepLinkResult.SegmentationDeepLinkData -> PhotoEditorTool.valueOf(deepLink.tab.name)
        is DeepLinkResult.MirrorDeepLinkData -> PhotoEditorTool.MIRROR
        is DeepLinkResult.TextDeepLinkData -> PhotoEditorTool.TEXT
        // These deep links are single objects, matched by equality rather than by type. A
        // segmentation link is mapped through its tab's name, which must also be a PhotoEditorTool
        // name.
        DeepLinkResult.FitDeepLinkData -> PhotoEditorTool.FIT
        DeepLinkResult.SketchDeepLinkData -> PhotoEditorTool.SKETCH
        DeepLinkResult.PortraitDeepLinkData -> PhotoEditorTool.PORTRAIT
        DeepLinkResult.CropDeepLinkData -> PhotoEditorTool.CROP
        DeepLinkResult.TransformDeepLinkData -> PhotoEditorTool.TRANSFORM
        DeepLinkResult.StickerDeepLinkData -> PhotoEditorTool.STICKER
        is DeepLinkResult.DripDeepLinkData -> PhotoEditorTool.DRIP
        else -> null
    }

    companion object {
        private const val KEY_BUNDLE = "KEY_PHOTO_EDITOR_FRAGMENT_BUNDLE"
        /**
         * Saved and restored with the fragment's state so the deep link check survives recreation.
         */
        private const val KEY_DEEP_LINK_HANDLED = "KEY_DEEP_LINK_HANDLED"

        /**
         * The bundle goes into the arguments, so it is restored with the fragment after
         * recreation.
         */
        fun newInstance(fragmentBundle: PhotoEditorFragmentBundle) = PhotoEditorFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_BUNDLE, fragmentBundle) }
        }
    }
}
