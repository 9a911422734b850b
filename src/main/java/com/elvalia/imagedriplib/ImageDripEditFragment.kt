/*
 * Hosts an editing screen where the user picks a drip overlay, a background and, for some
 * backgrounds, a color over a segmented photo, and then either saves a composed bitmap or cancels.
 * onCreate rebuilds the user's choices (fragmentSavedState) from a saved bundle or from the deep
 * link arguments. onViewCreated wires the buttons, and onActivityCreated creates the three view
 * models, which share DripMainViewModel's segmentationLoader, starts the observers and hands the
 * bitmap from setBitmap to DripMainViewModel. Loaded drip, background, color and segmentation
 * results are pushed into overlayView, and any push made before layout is deferred to the next
 * layout pass. Results reach the host only through the listener setters and onMaskEditClicked, so
 * these and setBitmap must be set before the activity-created stage.
 */
package com.elvalia.imagedriplib

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.android_core.extensions.runIfNull
import com.elvalia.android_core.extensions.toast
import com.elvalia.android_core.extensions.visible
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import com.elvalia.imagedriplib.databinding.FragmentDripEditBinding
import com.elvalia.imagedriplib.util.onboarding.OnBoardType
import com.elvalia.imagedriplib.view.background.BackgroundViewModelFactory
import com.elvalia.imagedriplib.view.background.ImageBackgroundViewModel
import com.elvalia.imagedriplib.view.background.event.SelectedBackgroundItemChangedEvent
import com.elvalia.imagedriplib.view.drip.ImageDripViewModel
import com.elvalia.imagedriplib.view.drip.ImageDripViewModelFactory
import com.elvalia.imagedriplib.view.drip.analytics.DripEventProvider
import com.elvalia.imagedriplib.view.drip.colorpicker.DripColors
import com.elvalia.imagedriplib.view.drip.event.SelectedDripItemChangedEvent
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.imagedriplib.view.main.segmentation.SegmentationResult
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * fragmentSavedState is the one mutable record of the user's choices; it is compared with
 * initialFragmentSavedState to decide whether leaving the screen would discard work.
 */
class ImageDripEditFragment : Fragment() {
    /**
     * Assigned in initializeViewModels only when activity is non-null; the observers and
     * configuration calls read it afterwards without a check.
     */
    internal lateinit var imageDripViewModel: ImageDripViewModel
    internal lateinit var imageBackgroundViewModel: ImageBackgroundViewModel
    internal var dripMainViewModel: DripMainViewModel? = null
    /**
     * Set only by a Completed segmentation result with a non-empty rect; until then the mask edit
     * button does nothing.
     */
    internal var segmentationResultCompleted: SegmentationResult.Completed? = null

    /**
     * Holds the segmentation subscription; it is disposed in onDestroy rather than onDestroyView,
     * so it outlives a destroyed view.
     */
    private val fragmentDisposable = CompositeDisposable()
    private val binding by inflate<FragmentDripEditBinding>(R.layout.fragment_drip_edit)

    /**
     * The default is replaced in onCreate by the value that newInstance put in the arguments.
     */
    private var dripTabConfig: DripSegmentationTabConfig = DripSegmentationTabConfig.defaultTabs()
    /**
     * Delays installing and removing the root key listener by 300 ms; its queue is cleared in
     * onDestroy.
     */
    private val handler = Handler()
    /**
     * A timestamp-based cache key; onActivityCreated overwrites it with the saved key so a
     * recreated fragment passes the same key to DripMainViewModel.setBitmap.
     */
    private var maskBitmapFileKey: String = "mask_${System.currentTimeMillis()}"
    /**
     * Mutated by the tab, color and item-loaded callbacks, passed to both item view model
     * factories, and parcelled in onSaveInstanceState.
     */
    private var fragmentSavedState: ImageDripEditFragmentSavedState =
        ImageDripEditFragmentSavedState.default()
    /**
     * Baseline for the "has anything changed" check in the cancel button and the back key handler.
     */
    private lateinit var initialFragmentSavedState: ImageDripEditFragmentSavedState

    /**
     * Lets only the first colored background load restore the saved color; it is cleared inside
     * the hasColor branch only.
     */
    private var isFirstOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved bundle wins over the arguments; if the bundle lacks the parcel, the defaults are
        // used rather than the deep link data.
        fragmentSavedState = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<ImageDripEditFragmentSavedState>(KEY_FRAGMENT_SAVED_STATE)
                ?: ImageDripEditFragmentSavedState.default()
        } else {
            ImageDripEditFragmentSavedState.createFrom(
                arguments?.getParcelable<DeepLinkResult.DripDeepLinkData>(KEY_BUNDLE_DEEPLINK_DATA)
                    ?: DeepLinkResult.DripDeepLinkData()
            )
        }

        // This parcel was saved with its bitmap set to null; getEditedMaskBitmapFromCacheIfNeed
        // re-reads the mask from its filePath once segmentation completes.
        savedInstanceState?.getParcelable<MaskEditFragmentResultData>(KEY_MASK_EDIT_RESULT_DATA)
            ?.let { safeMaskEditFragmentResultData ->
                maskEditFragmentResultData = safeMaskEditFragmentResultData
            }

        // Built from empty deep link data rather than the arguments, so any edit is measured
        // against the default state, not against what a deep link preselected.
        initialFragmentSavedState =
            ImageDripEditFragmentSavedState.createFrom(DeepLinkResult.DripDeepLinkData())

        // Requires the bundle from newInstance; the non-null cast throws if the key is absent.
        dripTabConfig = arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG) as DripSegmentationTabConfig

        // Null on a fresh start; after recreation this is the cache path that onSaveInstanceState
        // stored from dripMainViewModel.
        picturePath = savedInstanceState?.getString(KEY_PICTURE_PATH)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root must be focusable and focused so that the key listener installed by
        // enableBackPressed receives the back key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        enableBackPressed()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reward data is reset only on a fresh start, so a reward earned before a configuration
        // change is kept.
        savedInstanceState.runIfNull {
            RewardManager.resetModuleData("imagedriplib")
        }

        initializeTabListeners()
        initializeDripOverlaySelectionView()
        initializeBackgroundSelectionView()

        // A DripSaveViewState holding null means no save is in progress; onSaveClicked replaces it
        // with a loading resource.
        binding.savingViewState = DripSaveViewState(null)
        binding.loadingViewState = SegmentationLoadingViewState.empty()
        binding.dripControllerView.setupInitialState(
            fragmentSavedState.dripSegmentationType,
            dripTabConfig
        )

        // When the rewarded/plus view model says the panel should show, Apply opens it instead of
        // saving; a null view model counts as false and goes straight to onSaveClicked.
        binding.imageViewApply.setOnClickListener { positiveButton ->
            val context = positiveButton.context
            val applicationContext = context?.applicationContext
            val canRewardedAndPlusViewShow =
                rewardedAndPlusViewModel?.canRewardedAndPlusViewShow(applicationContext) ?: false

            if (canRewardedAndPlusViewShow) {
                binding.rewardedAndPlusView.show()
            } else {
                onSaveClicked()
            }
        }
        // Unsaved changes make the host decide (true); with no changes, forceBackPressed is set
        // first so the next back key passes through the key listener instead of calling this
        // listener again.
        binding.imageViewCancel.setOnClickListener {
            if (!fragmentSavedState.isEqual(initialFragmentSavedState)) {
                onCancelListener?.invoke(true)
            } else {
                forceBackPressed = true
                onCancelListener?.invoke(false)
            }
        }

        binding.rewardedAndPlusView.apply {
            setOnProHolderClicked {
                // Falls back to "unknown_drip" when the main view model or its last selection is
                // missing.
                val currentDripId =
                    dripMainViewModel?.selectedItemViewState?.value?.lastSelectedItemId
                        ?: "unknown_drip"
                accessProItemButtonClicked?.invoke(currentDripId)
            }

            // After a successful ad with an earned reward, the result dialog is shown 200 ms
            // later; pending posts are removed first so repeated callbacks show one dialog, and
            // the attach checks skip it if the fragment has left its activity.
            setOnRewardedHolderClicked {
                activity?.let { safeActivity ->
                    RewardManager.showRewardInter(
                        "imagedriplib",
                        safeActivity,
                        { isSuccess ->
                            rewardedAndPlusViewModel?.notifyDataChanged()
                            // The first callback refreshes the panel and reports success; the
                            // second callback only refreshes the panel.
                            if (isSuccess) {
                                if (RewardManager.isRewardEarned("imagedriplib")) {
                                    rewardedResultHandler.removeCallbacksAndMessages(null)
                                    rewardedResultHandler.postDelayed({
                                        if (activity != null && isAdded && !isDetached) {
                                            RewardedResultDialogFragment.newInstance(
                                                RewardManager.isRewardEarned(
                                                    "imagedriplib"
                                                )
                                            ).show(childFragmentManager, "RewardedResultDialogFragment")
                                        }
                                    }, 200)
                                }
                            } else {
                                safeActivity.toast(R.string.error)
                            }
                        },
                        {
                            rewardedAndPlusViewModel?.notifyDataChanged()
                        }
                    )
                }
            }
        }

        binding.imageViewMaskEdit.setOnClickListener {
            // Mask editing needs a completed segmentation, because the request uses its
            // maskFilePath and segmentedBitmap.
            segmentationResultCompleted ?: return@setOnClickListener

            val automaticDrawingPath = dripMainViewModel?.cachePath
            val maskFilePath = segmentationResultCompleted?.maskFilePath
            // Without an earlier mask edit result, the editor starts with the CLEAR brush at 0.3
            // size and empty undo and redo lists; later it resumes from the last returned state.
            val lastBrushType = maskEditFragmentResultData?.lastBrushType ?: BrushType.CLEAR
            val brushPercent = maskEditFragmentResultData?.brushPercent ?: 0.3f
            val currentDrawingDataList = maskEditFragmentResultData?.currentDrawingDataList ?: emptyList()
            val currentRedoDrawingDataList = maskEditFragmentResultData?.currentRedoDrawingDataList ?: emptyList()
            val data = MaskEditFragmentRequestData(
                automaticDrawingPath,
                maskFilePath,
                lastBrushType,
                brushPercent,
                currentDrawingDataList,
                currentRedoDrawingDataList
            )

            // The host opens the mask editor; its result comes back through setMaskEditResultData.
            onMaskEditClicked?.invoke(
                MaskEditData(
                    data,
                    dripMainViewModel?.sourceBitmap,
                    segmentationResultCompleted?.segmentedBitmap
                )
            )
        }
    }

    /**
     * Raises the Cancel/Apply row above the shown ad holder, e.g. a base margin of 16 px and a
     * holder 150 px tall give a bottom margin of 166 px.
     */
    private fun updateCancelApplyHolderMargin(adViewHeight: Int) {
        val cancelApplyHolderLayoutParams =
            binding.cancelApplyHolder.layoutParams as RelativeLayout.LayoutParams

        val baseMargin =
            resources.getDimensionPixelSize(R.dimen.cancel_apply_base_margin)
        cancelApplyHolderLayoutParams.bottomMargin = baseMargin + adViewHeight
        binding.cancelApplyHolder.layoutParams = cancelApplyHolderLayoutParams
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cache path, mask key and selections are enough to rebuild the screen; onCreate and
        // onActivityCreated read them back.
        outState.putString(KEY_PICTURE_PATH, dripMainViewModel?.cachePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskBitmapFileKey)
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, fragmentSavedState)
        // The copy drops the bitmap so only the file path, brush and drawing history are
        // parcelled.
        outState.putParcelable(KEY_MASK_EDIT_RESULT_DATA, maskEditFragmentResultData?.copy(bitmap = null))
        super.onSaveInstanceState(outState)
    }

    private fun initializeTabListeners() {
        // Selecting a tab also hides the current onboarding gesture; reselecting only re-syncs the
        // state and the overlay.
        binding.dripControllerView.setSegmentationTypeSelectedListener { dripSegmentationType, _ ->
            fragmentSavedState.dripSegmentationType = dripSegmentationType
            binding.overlayView.currentSegmentationType = dripSegmentationType
            binding.onBoardingGestureView.hideCurrent()
        }

        binding.dripControllerView.setSegmentationTypeReselectedListener { dripSegmentationType, _ ->
            fragmentSavedState.dripSegmentationType = dripSegmentationType
            binding.overlayView.currentSegmentationType = dripSegmentationType
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment; the module name ties its reward state to the same
        // "imagedriplib" key used with RewardManager.
        rewardedAndPlusViewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelProvider.NewInstanceFactory()
        ).get(RewardedAndPlusViewModel::class.java).also {
            it.setModuleName("imagedriplib")
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                rewardedAndPlusViewModel?.rewardedAndPlusViewStateLiveData?.observe(
                    viewLifecycleOwner
                ) { rewardedAndPlusViewState ->
                    rewardedAndPlusViewState ?: return@observe

                    // Each bind recomputes the bottom margin, taking the plus holder's height when
                    // the pair's first value is true and the rewarded holder's height otherwise.
                    binding.rewardedAndPlusView.bind(rewardedAndPlusViewState.withOnBindListener { rewardedAndPlusHolderViewState, holderView ->
                        updateCancelApplyHolderMargin(
                            adViewHeight = if (rewardedAndPlusHolderViewState.first) {
                                binding.rewardedAndPlusView.getDisplayHeightOfPlusHolder()
                            } else {
                                binding.rewardedAndPlusView.getDisplayHeightOfRewardedHolder()
                            }
                        )
                    })
                }
            }
        }

        // Restored before setBitmap below, so the view model receives the same mask key as before
        // recreation.
        savedInstanceState?.getString(KEY_MASK_BITMAP_FILE_KEY)?.let { safeMaskBitmapFileKey ->
            maskBitmapFileKey = safeMaskBitmapFileKey
        }

        // Order matters: the view models must exist before the configuration and observer calls,
        // which read the lateinit fields and dereference dripMainViewModel with !!.
        initializeViewModels()
        initializeImageDripViewConfiguration()
        initializeBackgroundViewConfiguration()
        observeDripViewModel()
        observeBackgroundViewModel()
        observeSegmentationViewModel()

        // The bitmap field is read only here, so setBitmap must be called earlier; a later call
        // never reaches the view model.
        dripMainViewModel?.setBitmap(bitmap, picturePath, maskBitmapFileKey)

        // These four collectors run only while the view is resumed and copy the main view model's
        // selection and premium flows into the drip and background view models.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dripMainViewModel?.selectedItemViewState?.collect { selectedItemViewState ->
                    imageDripViewModel.selectedItemViewStateLiveData.value = selectedItemViewState
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dripMainViewModel?.bgSelectedItemViewState?.collect { selectedItemViewState ->
                    imageBackgroundViewModel.selectedItemViewStateLiveData.value =
                        selectedItemViewState
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dripMainViewModel?.isSelectedItemPremium?.collect { isSelectedItemPremium ->
                    imageDripViewModel.setSelectedItemPremium(isSelectedItemPremium)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dripMainViewModel?.isSelectedBgItemPremium?.collect { isSelectedItemPremium ->
                    imageBackgroundViewModel.setSelectedItemPremium(isSelectedItemPremium)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels any pending reward dialog and key-listener post and ends both Rx subscriptions
        // before the fragment goes away.
        rewardedResultHandler.removeCallbacksAndMessages(null)
        fragmentDisposable.disposeIfNeed()
        saveBitmapDisposable.disposeIfNeed()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment drops its key listener so it no longer takes the back key; on showing,
        // focus and the listener are restored.
        if (hidden) {
            disableBackPressed()
        } else {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            enableBackPressed()
        }
    }

    /**
     * Only stored; onActivityCreated passes it to DripMainViewModel.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * Lets the host give focus back to the root so the back key listener fires again.
     */
    fun triggerRequestFocus() {
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
    }

    /**
     * Each setter replaces the previous callback; passing null silences that event.
     */
    fun setApplyListener(applyListener: ((result: DripFragmentResultData) -> Unit)?) {
        this.onApplyListener = applyListener
    }

    fun setErrorListener(errorListener: ((throwable: Throwable) -> Unit)?) {
        this.onErrorListener = errorListener
    }

    fun setCancelListener(cancelListener: ((isProcessUndone: Boolean) -> Unit)?) {
        this.onCancelListener = cancelListener
    }

    fun setAccessProItemClickListener(accessProItemClickListener: ((dripId: String) -> Unit)?) {
        this.accessProItemButtonClicked = accessProItemClickListener
    }

    /**
     * Kept for the next mask edit request, for the saved state and for mask reloading; the mask is
     * drawn on the overlay now or right after its next layout.
     */
    fun setMaskEditResultData(maskEditFragmentResultData: MaskEditFragmentResultData) {
        this.maskEditFragmentResultData = maskEditFragmentResultData

        // The overlay needs its final size; otherwise a one-shot layout listener, which removes
        // itself on first call, applies the mask later.
        val isLaidOut = binding.overlayView.isLaidOut && !binding.overlayView.isLayoutRequested
        if (isLaidOut) {
            binding.overlayView.setEditedMaskBitmap(maskEditFragmentResultData.bitmap)
        } else {
            binding.overlayView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.overlayView.removeOnLayoutChangeListener(this)
                    binding.overlayView.setEditedMaskBitmap(maskEditFragmentResultData.bitmap)
                }
            })
        }
    }

    /**
     * Set in onActivityCreated; the Apply and reward handlers treat null as "no panel".
     */
    private var rewardedAndPlusViewModel: RewardedAndPlusViewModel? = null
    /**
     * Used only for the delayed reward result dialog, so it can be cleared without touching the
     * key-listener handler.
     */
    private val rewardedResultHandler = Handler()
    private var bitmap: Bitmap? = null
    private var accessProItemButtonClicked: ((String) -> Unit)? = null
    private var saveBitmapDisposable: Disposable? = null
    private var onApplyListener: ((result: DripFragmentResultData) -> Unit)? = null
    private var onCancelListener: ((isProcessUndone: Boolean) -> Unit)? = null
    private var onErrorListener: ((throwable: Throwable) -> Unit)? = null
    /**
     * Once true, the back key is no longer consumed, and the host or activity handles it; it is
     * set by an unchanged cancel and by any save outcome.
     */
    private var forceBackPressed = false
    /**
     * Public so the host can open the mask editor with the request data, source bitmap and
     * segmented bitmap.
     */
    var onMaskEditClicked: ((maskEditData: MaskEditData) -> Unit)? = null
    private var picturePath: String? = null
    private var maskEditFragmentResultData: MaskEditFragmentResultData? = null

    /**
     * All three view models are scoped to this fragment; if activity is null, none is assigned.
     * The drip and background factories receive the same segmentationLoader and the same
     * fragmentSavedState object.
     */
    private fun initializeViewModels() {
        activity?.let {
            dripMainViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            ).get(
                DripMainViewModel::class.java
            )
            imageDripViewModel = ViewModelProvider(this,
                ImageDripViewModelFactory(
                    dripMainViewModel!!.segmentationLoader,
                    fragmentSavedState,
                    it.application
                )
            ).get(ImageDripViewModel::class.java)
            imageBackgroundViewModel = ViewModelProvider(this,
                BackgroundViewModelFactory(
                    dripMainViewModel!!.segmentationLoader,
                    fragmentSavedState,
                    it.application
                )
            ).get(ImageBackgroundViewModel::class.java)
        }
    }

    /**
     * Passes the view model's item configuration to the drip list before any view state arrives.
     */
    private fun initializeImageDripViewConfiguration() {
        binding.dripControllerView.imageDripSelectionView.apply {
            setItemViewConfiguration(imageDripViewModel.dripItemViewConfiguration)
        }
    }

    private fun initializeBackgroundViewConfiguration() {
        binding.dripControllerView.backgroundSelectionView.apply {
            setItemViewConfiguration(imageBackgroundViewModel.backgroundItemViewConfiguration)
        }
    }

    /**
     * Selecting a drip updates the list, reports the id and premium flag to the main view model,
     * and sends analytics; a loaded drip then reaches the overlay.
     */
    private fun observeDripViewModel() {
        imageDripViewModel.dripViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            binding.dripControllerView.imageDripSelectionView.updateViewState(
                viewState
            )
        }

        imageDripViewModel.selectedDripItemChangedLiveData.observe(viewLifecycleOwner) { selectedDripItemChangedEvent ->
            binding.dripControllerView.imageDripSelectionView.updateSelectedItem(
                selectedDripItemChangedEvent
            )

            dripMainViewModel?.onDripItemSelected(
                selectedDripItemChangedEvent.selectedItemId,
                imageDripViewModel.isSelectedPremium
            )

            sendDripSelectedEvent(selectedDripItemChangedEvent)
        }

        imageDripViewModel.selectedDripItemLoadedLiveData.observe(viewLifecycleOwner) { selectedDripItemLoadedEvent ->
            val isLaidOut = binding.overlayView.isLaidOut && !binding.overlayView.isLayoutRequested
            if (isLaidOut) {
                binding.overlayView.dripLoadResult =
                    selectedDripItemLoadedEvent.dripItemViewState.dripLoadResult
            } else {
                binding.overlayView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        binding.overlayView.removeOnLayoutChangeListener(this)
                        binding.overlayView.dripLoadResult =
                            selectedDripItemLoadedEvent.dripItemViewState.dripLoadResult
                    }
                })
            }

            // Records the loaded drip so it is saved and counted by the change check.
            fragmentSavedState.dripId =
                selectedDripItemLoadedEvent.dripItemViewState.dripDataModel.drip.dripId

            // Onboarding runs only for an item with an origin other than NONE and only while the
            // overlay tab is active.
            if (selectedDripItemLoadedEvent.dripItemViewState.dripDataModel.origin != Origin.NONE &&
                fragmentSavedState.dripSegmentationType == DripSegmentationType.DRIP_OVERLAY
            ) {
                binding.onBoardingGestureView.onboard(OnBoardType.DRIP_OVERLAY)
            }
        }
    }

    /**
     * The same flow as the drip observers, but for backgrounds, with color picking added.
     */
    private fun observeBackgroundViewModel() {
        imageBackgroundViewModel.backgroundViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            binding.dripControllerView.backgroundSelectionView.updateViewState(
                viewState
            )
        }

        imageBackgroundViewModel.selectedBackgroundItemChangedLiveData.observe(viewLifecycleOwner) { selectedBackgroundChangedEvent ->
            binding.dripControllerView.backgroundSelectionView.updateSelectedItem(
                selectedBackgroundChangedEvent
            )

            dripMainViewModel?.onBgItemSelected(
                selectedBackgroundChangedEvent.getSelectedItemId(),
                imageBackgroundViewModel.isSelectedPremium
            )

            sendDripBackgroundSelectedEvent(selectedBackgroundChangedEvent)
        }

        imageBackgroundViewModel.selectedBackgroundItemLoadedLiveData.observe(viewLifecycleOwner) { selectedBackgroundItemLoadedEvent ->
            val isLaidOut = binding.overlayView.isLaidOut && !binding.overlayView.isLayoutRequested
            if (isLaidOut) {
                binding.overlayView.backgroundLoadResult =
                    selectedBackgroundItemLoadedEvent.backgroundItemViewState.backgroundLoadResult
            } else {
                binding.overlayView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        binding.overlayView.removeOnLayoutChangeListener(this)
                        binding.overlayView.backgroundLoadResult =
                            selectedBackgroundItemLoadedEvent.backgroundItemViewState.backgroundLoadResult
                    }
                })
            }

            fragmentSavedState.backgroundId =
                selectedBackgroundItemLoadedEvent.backgroundItemViewState.backgroundDataModel.background.backgroundId

            if (selectedBackgroundItemLoadedEvent.backgroundItemViewState.backgroundDataModel.origin != Origin.NONE &&
                fragmentSavedState.dripSegmentationType == DripSegmentationType.DRIP_BACKGROUND
            ) {
                binding.onBoardingGestureView.onboard(OnBoardType.DRIP_BACKGROUND)
            }

            // Colored backgrounds enable the picker; e.g. on first open with a saved color c2 and
            // a background default of c1, c2 is chosen, and later loads use the background's own
            // color. An id missing from DripColors selects nothing.
            val hasColor = selectedBackgroundItemLoadedEvent.backgroundItemViewState.hasColor()
            binding.dripControllerView.setColorPickingEnabled(hasColor)
            if (hasColor) {
                val selectedColorId =
                    selectedBackgroundItemLoadedEvent.backgroundItemViewState.backgroundDataModel.background.backgroundColorId
                // On first open, restore the saved color instead of the background's default one
                val notNullColor = if (
                    isFirstOpen && fragmentSavedState.dripColor != null
                ) {
                    fragmentSavedState.dripColor?.colorId
                        ?: selectedColorId
                } else {
                    selectedColorId
                }

                isFirstOpen = false
                DripColors.dripColors.find { it.colorId == notNullColor }?.let { dripColor ->
                    binding.dripControllerView.updateSelectedColor(dripColor)
                }
            } else {
                // Backgrounds without color clear the saved color, so it is neither saved nor
                // reported in the save analytics.
                fragmentSavedState.dripColor = null
                binding.dripControllerView.resetSelectedColor()
            }
        }
    }

    /**
     * Results arrive on the main thread. A Completed result with an empty rect and an Error result
     * only call onErrorListener and leave the loading state as is; every other result, including a
     * valid Completed result, updates the loading view.
     */
    private fun observeSegmentationViewModel() {
        fragmentDisposable.add(
            dripMainViewModel!!.segmentationLoader.segmentationResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { segmentationResult ->
                    when (segmentationResult) {
                        is SegmentationResult.Completed -> {
                            if (segmentationResult.segmentedBitmapRect.isEmpty()) {
                                onErrorListener?.invoke(Throwable("ImageDripEditFragment : SegmentationRect is empty"))
                                return@subscribe
                            }

                            segmentationResultCompleted = segmentationResult

                            // A mask edited before recreation takes precedence over the fresh
                            // segmentation mask.
                            val lastMaskBitmap = getEditedMaskBitmapFromCacheIfNeed()
                                ?: segmentationResultCompleted?.segmentedBitmap

                            segmentationResultCompleted?.setEditedMaskBitmap(lastMaskBitmap)

                            val isLaidOut =
                                binding.overlayView.isLaidOut && !binding.overlayView.isLayoutRequested
                            if (isLaidOut) {
                                binding.overlayView.completedSegmentationResult =
                                    segmentationResultCompleted
                            } else {
                                binding.overlayView.addOnLayoutChangeListener(object :
                                    OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        view: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        binding.overlayView.removeOnLayoutChangeListener(this)
                                        binding.overlayView.completedSegmentationResult =
                                            segmentationResultCompleted
                                    }
                                })
                            }
                        }

                        is SegmentationResult.Error -> {
                            onErrorListener?.invoke(segmentationResult.throwable)
                            return@subscribe
                        }
                        else -> {}
                    }

                    binding.loadingViewState =
                        SegmentationLoadingViewState(segmentationResult = segmentationResult)
                    binding.executePendingBindings()
                }
        )
    }

    /**
     * Decodes only the bounds to learn the size, returns null when there is no file path or the
     * size is zero, then fills a one-byte-per-pixel ALPHA_8 bitmap through OpenCVLib; e.g.
     * 1080x1440 takes 1,555,200 bytes.
     */
    private fun getEditedMaskBitmapFromCacheIfNeed(): Bitmap? {
        val filePath = maskEditFragmentResultData?.filePath ?: return null
        val bitmapFactoryOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bitmapFactoryOptions)

        if (bitmapFactoryOptions.outWidth == 0 || bitmapFactoryOptions.outHeight == 0) {
            return null
        }

        val bitmap = Bitmap.createBitmap(
            bitmapFactoryOptions.outWidth,
            bitmapFactoryOptions.outHeight,
            Bitmap.Config.ALPHA_8
        )
        OpenCVLib.readBitmapFromFile(filePath, bitmap)
        return bitmap
    }

    /**
     * Wires the drip list and color picker; a color change is stored and drawn at once, but
     * analytics is sent only when isColorSelected is true.
     */
    private fun initializeDripOverlaySelectionView() {
        binding.dripControllerView.imageDripSelectionView.addItemClickListener { index, itemViewState ->
            imageDripViewModel.selectDripItem(index, itemViewState)
        }
        binding.dripControllerView.colorPickerRecyclerView.setOnColorChanged { color, isColorSelected ->
            fragmentSavedState.dripColor = color
            val isLaidOut = binding.overlayView.isLaidOut && !binding.overlayView.isLayoutRequested
            if (isLaidOut) {
                binding.overlayView.setSelectedColor(color)
            } else {
                binding.overlayView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        binding.overlayView.removeOnLayoutChangeListener(this)
                        binding.overlayView.setSelectedColor(color)
                    }
                })
            }

            if (isColorSelected) {
                sendDripColorSelectEvent(color.colorId)
            }
        }

        // Done in the color picker returns to the background tab.
        binding.dripControllerView.colorPickerRecyclerView.setOnDoneClicked {
            binding.dripControllerView.select(DripSegmentationType.DRIP_BACKGROUND)
        }
    }

    /**
     * Tapping the color view opens the color tab only for pro items; other items show a toast.
     */
    private fun initializeBackgroundSelectionView() {
        binding.dripControllerView.backgroundSelectionView.addItemClickListener { index, itemViewState ->
            imageBackgroundViewModel.selectBackgroundItem(index, itemViewState)
        }
        binding.dripControllerView.backgroundSelectionView.setOnColorViewClicked { isPro ->
            if (isPro) {
                binding.dripControllerView.select(DripSegmentationType.DRIP_COLOR)
            } else {
                activity?.toast(R.string.can_not_select_color_drip)
            }
        }
    }

    /**
     * Any earlier save subscription is disposed first. The overlay's result is computed on io and
     * delivered on the main thread, and every outcome sets forceBackPressed so the next back key
     * passes through.
     */
    private fun onSaveClicked() {
        sendSaveClickedEvent()
        saveBitmapDisposable.disposeIfNeed()
        binding.savingViewState = DripSaveViewState(Resource.loading(null))
        binding.executePendingBindings()
        binding.layoutMainLoading.visible()
        saveBitmapDisposable = binding.overlayView.resultBitmapObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultBitmap ->
                    forceBackPressed = true
                    // A result that is neither success nor error reports nothing.
                    if (resultBitmap.isSuccess()) {
                        onApplyListener?.invoke(
                            DripFragmentResultData(
                                bitmap = resultBitmap.data!!,
                                rewardResultModel = null
                            )
                        )
                    } else if (resultBitmap.isError()) {
                        onErrorListener?.invoke(resultBitmap.error!!)
                    }
                },
                { error ->
                    forceBackPressed = true
                    onErrorListener?.invoke(error)
                }
            )
    }

    /**
     * Sends the save analytics with readable fallbacks for missing ids; the color event is sent
     * only when the selected background supports color.
     */
    private fun sendSaveClickedEvent() {
        val dripId = binding.dripControllerView.imageDripSelectionView.selectedItemViewState?.let {
            it.viewState.viewStateListDrip.getOrNull(it.newSelectedIndex)?.dripDataModel?.drip?.dripId
        } ?: "Unknown Drip Id"

        EventBox.send(
            DripEventProvider.createDripSaveClickedEvent(
                dripId = dripId
            )
        )

        val backgroundId =
            binding.dripControllerView.backgroundSelectionView.selectedItemViewState?.let {
                it.viewState.viewStateListBackground.getOrNull(it.newSelectedIndex)?.backgroundDataModel?.background?.backgroundId
            } ?: "Unknown Background Id"
        val hasColor =
            binding.dripControllerView.backgroundSelectionView.selectedItemViewState?.let {
                it.viewState.viewStateListBackground.getOrNull(it.newSelectedIndex)?.hasColor()
            } ?: false

        EventBox.send(
            DripEventProvider.createDripSaveBackgroundClickedEvent(
                dripBackgroundId = backgroundId
            )
        )

        if (hasColor) {
            val colorId = fragmentSavedState.dripColor?.colorId ?: "Unknown Color Id"
            EventBox.send(
                DripEventProvider.createDripColorSaveClickedEvent(
                    colorId = colorId
                )
            )
        }
    }

    /**
     * Resolves the drip id from the event's list and index; an index outside the list gives
     * "Unknown Drip Id".
     */
    private fun sendDripSelectedEvent(
        selectedDripItemChangedEvent: SelectedDripItemChangedEvent
    ) {
        val dripId = selectedDripItemChangedEvent.viewState.viewStateListDrip.getOrNull(
            selectedDripItemChangedEvent.newSelectedIndex
        )?.dripDataModel?.drip?.dripId ?: "Unknown Drip Id"

        EventBox.send(
            DripEventProvider.createDripClickedEvent(
                dripId = dripId
            )
        )
    }

    private fun sendDripColorSelectEvent(
        colorId: String
    ) {
        EventBox.send(
            DripEventProvider.createDripColorClickedEvent(
                dripColorId = colorId
            )
        )
    }

    /**
     * Works like sendDripSelectedEvent but for backgrounds.
     */
    private fun sendDripBackgroundSelectedEvent(
        selectedBackgroundItemChangedEvent: SelectedBackgroundItemChangedEvent
    ) {
        val backgroundId =
            selectedBackgroundItemChangedEvent.viewState.viewStateListBackground.getOrNull(
                selectedBackgroundItemChangedEvent.newSelectedIndex
            )?.backgroundDataModel?.background?.backgroundId ?: "Unknown Background Id"

        EventBox.send(
            DripEventProvider.createDripBackgroundClickedEvent(
                dripBackgroundId = backgroundId
            )
        )
    }

    /**
     * After a 300 ms delay, only back ACTION_DOWN is handled: with the color picker open it
     * returns to the background list; with forceBackPressed it is not consumed; otherwise it
     * reports to onCancelListener whether there are changes and consumes the key.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun enableBackPressed() {
        handler.postDelayed({
            binding.root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    if (binding.dripControllerView.isColorPickerShowing()) {
                        binding.dripControllerView.showBackgroundSelectionView()
                        true
                    } else if (forceBackPressed) {
                        false
                    } else {
                        if (!fragmentSavedState.isEqual(initialFragmentSavedState)) {
                            onCancelListener?.invoke(true)
                        } else {
                            onCancelListener?.invoke(false)
                        }
                        true
                    }
                } else {
                    false
                }
            }
        }, 300)
    }

    /**
     * Delayed by the same 300 ms as enableBackPressed, so the order of posts decides whether the
     * listener ends up present.
     */
    private fun disableBackPressed() {
        handler.postDelayed({ binding.root.setOnKeyListener(null) }, 300)
    }

    companion object {
        private const val KEY_BUNDLE_DEEPLINK_DATA = "KEY_BUNDLE_TYPE"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"

        /**
         * Puts both keys that onCreate reads; the tab config is required by the cast there.
         */
        fun newInstance(
            dripDeepLinkData: DeepLinkResult.DripDeepLinkData,
            dripTabConfig: DripSegmentationTabConfig
        ): ImageDripEditFragment {
            return ImageDripEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        KEY_BUNDLE_DEEPLINK_DATA,
                        dripDeepLinkData
                    )
                    putSerializable(
                        KEY_BUNDLE_TAB_CONFIG,
                        dripTabConfig
                    )
                }
            }
        }
    }
}
