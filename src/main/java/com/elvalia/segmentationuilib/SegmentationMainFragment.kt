/*
 * Runs the tool's screen. onCreate restores the saved state, or builds it from the deep-link
 * arguments, and creates the segmentation loader and three view models. onViewCreated then wires
 * the controller, the rewarded/plus sheet, the tabs and the observers, and starts segmentation if
 * a photo was already handed over. Segmentation results, spiral layer bitmaps and background
 * bitmaps all flow into segmentationView, which also gives the final picture. The same savedState
 * object is handed to both item view models; select writes its tab, and apply reads its ids.
 */
package com.elvalia.segmentationuilib

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.android_core.extensions.toast
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imageloaderlib.PicassoProvider
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel
import com.elvalia.segmentationuilib.databinding.FragmentSegmentationMainBinding
import com.elvalia.segmentationuilib.databinding.ItemBackgroundCustomBinding
import com.elvalia.segmentationuilib.databinding.ItemBackgroundImageBinding
import com.elvalia.segmentationuilib.databinding.ItemBackgroundRemovalBinding
import com.elvalia.segmentationuilib.databinding.ItemShapeSpiralBinding
import com.elvalia.segmentationuilib.databinding.LayoutBackgroundSelectionBinding
import com.elvalia.segmentationuilib.databinding.LayoutMotionBinding
import com.elvalia.segmentationuilib.databinding.LayoutSpiralSelectionBinding
import com.elvalia.segmentationuilib.databinding.ViewSegmentationControllerBinding
import com.elvalia.segmentationuilib.events.SegmentationEvents
import com.elvalia.segmentationuilib.util.onboarding.OnBoardType
import com.elvalia.segmentationuilib.views.background.BackgroundViewModelFactory
import com.elvalia.segmentationuilib.views.background.ImageBackgroundViewModel
import com.elvalia.segmentationuilib.views.background.bitmaploader.BackgroundBitmapLoaderFactory
import com.elvalia.segmentationuilib.views.background.selection.BackgroundItemViewState
import com.elvalia.segmentationuilib.views.background.selection.CustomBackgroundItemViewState
import com.elvalia.segmentationuilib.views.background.selection.ImageBackgroundItemViewState
import com.elvalia.segmentationuilib.views.background.selection.RemovalBackgroundItemViewState
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationLoader
import com.elvalia.segmentationuilib.views.main.segmentation.SegmentationResult
import com.elvalia.segmentationuilib.views.spiral.ImageSpiralViewModel
import com.elvalia.segmentationuilib.views.spiral.bitmaploader.LayerBitmapLoaderFactory
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The Spiral / Background / Motion tool. The photo editor creates it with [newInstance], hands it
 * the photo with [setBitmap] and gets the composed picture through [setApplyListener].
 */
class SegmentationMainFragment : Fragment() {

    private lateinit var binding: FragmentSegmentationMainBinding
    private lateinit var controllerBinding: ViewSegmentationControllerBinding
    /**
     * Set in onCreate before any view exists, and passed into both item view models there.
     */
    private lateinit var savedState: SegmentationFragmentSavedState
    /**
     * Created in onCreate and destroyed in onDestroy; setBitmap checks isInitialized because the
     * photo may arrive before onCreate.
     */
    private lateinit var segmentationLoader: SegmentationLoader
    private lateinit var spiralViewModel: ImageSpiralViewModel
    private lateinit var backgroundViewModel: ImageBackgroundViewModel
    private lateinit var rewardedAndPlusViewModel: RewardedAndPlusViewModel
    /**
     * Holds the Rx subscriptions made while a view exists; onDestroyView clears it, which disposes
     * them but leaves it usable for the next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kept so onViewCreated can start segmentation for a photo that arrived before the loader
     * existed.
     */
    private var bitmap: Bitmap? = null
    private var applyListener: ((Bitmap) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null
    private var accessProItemClickListener: (() -> Unit)? = null
    /**
     * Adapter position of the custom background cell that opened the picker, -1 until one is
     * tapped; the picked image is applied to this index.
     */
    private var customBackgroundIndex = -1
    /**
     * The pending load for the selected spiral, and below for the background; each new selection
     * replaces it, so only the latest result reaches the view.
     */
    private var spiralLoadDisposable: Disposable? = null
    private var backgroundLoadDisposable: Disposable? = null

    /**
     * Registered as a field initialiser because activity result launchers have to be registered
     * before the fragment is created. A cancelled pick gives a null uri and does nothing.
     */
    private val pickCustomBackground = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // Decodes off the main thread. Maybe.fromCallable completes empty when decode returns
        // null, so an unreadable image selects nothing.
        disposables.add(
            Maybe.fromCallable { decode(uri) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { picked -> backgroundViewModel.selectBackgroundItem(customBackgroundIndex, picked) }
        )
    }

    /**
     * Before onCreate the photo is only stored, and onViewCreated starts segmentation later. After
     * onCreate, segmentation starts at once with this bitmap, which may be null.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if (::segmentationLoader.isInitialized) segmentationLoader.startSegmentation(bitmap, MASK_FILE_KEY)
    }

    fun setApplyListener(listener: (Bitmap) -> Unit) {
        applyListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setErrorListener(listener: (Throwable) -> Unit) {
        errorListener = listener
    }

    /** Called when the user asks for Plus from the sheet that stands before saving. */
    fun setAccessProItemClickListener(listener: () -> Unit) {
        accessProItemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state from recreation takes precedence over the deep-link arguments; with
        // neither, createFrom(null) gives the defaults: the Spiral tab and no ids.
        savedState = savedInstanceState?.getSerializable(KEY_SAVED_STATE) as? SegmentationFragmentSavedState
            ?: SegmentationFragmentSavedState.createFrom(
                arguments?.getParcelable(KEY_DEEP_LINK_DATA) as? DeepLinkResult.SegmentationDeepLinkData
            )
        // Built before the background view model, whose factory takes it.
        segmentationLoader = SegmentationLoader(requireContext())
        val app = requireActivity().application
        // A custom factory, since ImageSpiralViewModel needs savedState and the Application;
        // create runs only when this fragment has no ImageSpiralViewModel yet.
        spiralViewModel = ViewModelProvider(this, object : ViewModelProvider.AndroidViewModelFactory(app) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ImageSpiralViewModel(savedState, app) as T
        })[ImageSpiralViewModel::class.java]
        backgroundViewModel = ViewModelProvider(
            this, BackgroundViewModelFactory(segmentationLoader, savedState, true, app as Application)
        )[ImageBackgroundViewModel::class.java]
        rewardedAndPlusViewModel = ViewModelProvider(this)[RewardedAndPlusViewModel::class.java]
        // Names the module before anything reads the reward: canRewardedAndPlusViewShow and
        // notifyDataChanged look it up under this name, and setModuleName also publishes the first
        // view state.
        rewardedAndPlusViewModel.setModuleName(MODULE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSegmentationMainBinding.inflate(inflater, container, false)
        // The controller is inflated straight into controllerContainer (attach true), so only
        // binding.root is returned.
        controllerBinding = ViewSegmentationControllerBinding.inflate(inflater, binding.controllerContainer, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controllerBinding.imageViewCancel.setOnClickListener { cancelListener?.invoke() }
        // Without Plus or an earned reward, the rewarded/plus sheet stands before saving.
        controllerBinding.imageViewApply.setOnClickListener {
            // Once the fragment is detached, applicationContext is null,
            // canRewardedAndPlusViewShow returns false, and apply runs.
            if (rewardedAndPlusViewModel.canRewardedAndPlusViewShow(context?.applicationContext)) {
                binding.rewardedAndPlusView.show()
            } else {
                apply()
            }
        }
        // Each notifyDataChanged posts a fresh state, and bind then shows or hides the rewarded
        // holder. These states carry no bind listener, so bind stops after setting visibility.
        rewardedAndPlusViewModel.rewardedAndPlusViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { binding.rewardedAndPlusView.bind(it) }
        }
        binding.rewardedAndPlusView.setOnProHolderClicked { accessProItemClickListener?.invoke() }
        // After the ad closes, the view state is rebuilt twice: once with the result and once in
        // onClosed. A granted reward is recorded under MODULE_NAME, which hides the rewarded
        // holder and lets the next tap on apply save directly. Nothing here hides the sheet
        // itself.
        binding.rewardedAndPlusView.setOnRewardedHolderClicked {
            RewardManager.showRewardInter(
                MODULE_NAME,
                requireActivity(),
                { isSuccess ->
                    rewardedAndPlusViewModel.notifyDataChanged()
                    // An ad closed without the reward shows the error toast.
                    if (!isSuccess) activity?.toast(R.string.error)
                },
                { rewardedAndPlusViewModel.notifyDataChanged() }
            )
        }
        controllerBinding.textViewSpiral.setOnClickListener { select(SegmentationType.SPIRAL) }
        controllerBinding.textViewBackground.setOnClickListener { select(SegmentationType.BACKGROUND) }
        controllerBinding.textViewMotion.setOnClickListener { select(SegmentationType.MOTION) }

        // observeOn hands each result to the main thread, where onSegmentationResult touches
        // views.
        disposables.add(
            segmentationLoader.getSegmentationResultObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSegmentationResult(it) }
        )
        observeSpirals()
        observeBackgrounds()
        // Opens the restored tab, which also inflates its picker list.
        select(savedState.segmentationType)
        // Covers a photo handed over before onCreate, when setBitmap could not start segmentation
        // itself.
        if (bitmap != null) segmentationLoader.startSegmentation(bitmap, MASK_FILE_KEY)
    }

    private fun onSegmentationResult(result: SegmentationResult) {
        // The progress bar shows only while Running and the error icon only on Error. Only
        // Completed reaches segmentationView, and an Error is also passed to errorListener.
        binding.progressBarSegmentation.visibility =
            if (result is SegmentationResult.Running) View.VISIBLE else View.GONE
        binding.imageViewError.visibility =
            if (result is SegmentationResult.Error) View.VISIBLE else View.GONE
        when (result) {
            is SegmentationResult.Completed -> binding.segmentationView.completedSegmentationResult = result
            is SegmentationResult.Error -> errorListener?.invoke(result.throwable)
            is SegmentationResult.Running -> Unit
        }
    }

    /**
     * Records the tab in savedState, so onSaveInstanceState keeps it, and tells segmentationView
     * which effect to draw.
     */
    private fun select(type: SegmentationType) {
        savedState.segmentationType = type
        binding.segmentationView.segmentationType = type
        controllerBinding.textViewSpiral.isSelected = type == SegmentationType.SPIRAL
        controllerBinding.textViewBackground.isSelected = type == SegmentationType.BACKGROUND
        controllerBinding.textViewMotion.isSelected = type == SegmentationType.MOTION
        // Each switch removes the old picker and inflates a fresh one, reattaching the same
        // adapter, so items and selection are kept. Spiral hides any current onboarding hint;
        // Background and Motion ask for theirs.
        binding.selectionContainer.removeAllViews()
        val inflater = layoutInflater
        when (type) {
            SegmentationType.SPIRAL -> {
                binding.onboardingGestureView.hideCurrent()
                val selection = LayoutSpiralSelectionBinding.inflate(inflater, binding.selectionContainer, true)
                setUpList(selection.recyclerViewSpiral, spiralAdapter)
            }
            SegmentationType.BACKGROUND -> {
                binding.onboardingGestureView.onboard(OnBoardType.BACKGROUND)
                val selection = LayoutBackgroundSelectionBinding.inflate(inflater, binding.selectionContainer, true)
                setUpList(selection.recyclerViewBackground, backgroundAdapter)
            }
            SegmentationType.MOTION -> {
                binding.onboardingGestureView.onboard(OnBoardType.MOTION)
                LayoutMotionBinding.inflate(inflater, binding.selectionContainer, true)
            }
        }
    }

    private fun setUpList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    private fun observeSpirals() {
        spiralViewModel.spiralViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            spiralAdapter.notifyDataSetChanged()
            // Each new spiral list reselects the saved spiral by shapeId, or the first item when
            // it is missing (indexOfFirst gives -1). With the saved id at index 3, index 3 is
            // selected; with an unknown id, index 0. An empty list selects nothing.
            val savedIndex = viewState.viewStateListSpiral.indexOfFirst {
                it.shapeDataModel.shape.shapeId == savedState.spiralId
            }
            val index = if (savedIndex >= 0) savedIndex else 0
            if (viewState.viewStateListSpiral.isNotEmpty()) spiralViewModel.selectSpiralItem(index)
        }
        spiralViewModel.selectedSpiralItemChangedLiveData.observe(viewLifecycleOwner) {
            spiralAdapter.notifyDataSetChanged()
        }
        spiralViewModel.selectedSpiralItemLoadedLiveData.observe(viewLifecycleOwner) { event ->
            spiralAdapter.notifyDataSetChanged()
            // The previous load is removed first, and remove also disposes it, so a slower earlier
            // load cannot replace the newer spiral's layers. Failed results are filtered out and
            // leave the view as it was.
            spiralLoadDisposable?.let { disposables.remove(it) }
            disposables.add(
                LayerBitmapLoaderFactory(requireContext()).load(event.spiralItemViewState.shapeLoadResult)
                    .filter { it.isSuccess() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.segmentationView.setLayerBitmapItems(it.data!!.layerBitmapItemList) }
                    .also { spiralLoadDisposable = it }
            )
        }
    }

    private fun observeBackgrounds() {
        // Every list or selection change rebinds the whole background list.
        backgroundViewModel.backgroundViewStateLiveData.observe(viewLifecycleOwner) {
            backgroundAdapter.notifyDataSetChanged()
        }
        backgroundViewModel.selectedBackgroundItemChangedLiveData.observe(viewLifecycleOwner) {
            backgroundAdapter.notifyDataSetChanged()
        }
        backgroundViewModel.selectedBackgroundItemLoadedLiveData.observe(viewLifecycleOwner) { event ->
            backgroundAdapter.notifyDataSetChanged()
            // Same handling as for spirals: only the latest selected background's bitmap reaches
            // the view, and a failed load changes nothing.
            backgroundLoadDisposable?.let { disposables.remove(it) }
            disposables.add(
                BackgroundBitmapLoaderFactory(requireContext()).load(event.backgroundItemViewState.backgroundLoadResult)
                    .filter { it.isSuccess() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.segmentationView.setBackgroundBitmapItem(it.data!!.backgroundBitmapItem) }
                    .also { backgroundLoadDisposable = it }
            )
        }
    }

    private fun apply() {
        // With no result bitmap nothing is saved and no event is sent.
        val result = binding.segmentationView.getResultBitmap() ?: return
        val isRewardEarned = RewardManager.isRewardEarned(MODULE_NAME)
        // The save event names the saved spiral or background id ("none" when null) and whether
        // the reward was earned; Motion reports as a background save. The picture goes to
        // applyListener last.
        when (savedState.segmentationType) {
            SegmentationType.SPIRAL -> SegmentationEvents.sendSpiralSaveEvent(savedState.spiralId ?: "none", isRewardEarned)
            SegmentationType.BACKGROUND, SegmentationType.MOTION ->
                SegmentationEvents.sendBackgroundSaveEvent(savedState.backgroundId ?: "none", isRewardEarned, null)
        }
        applyListener?.invoke(result)
    }

    /**
     * Any exception, a stream that cannot be opened, or data BitmapFactory cannot decode gives
     * null.
     */
    private fun decode(uri: Uri): Bitmap? = runCatching {
        requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()

    private val spiralAdapter = object : RecyclerView.Adapter<BindingHolder<ItemShapeSpiralBinding>>() {
        // Reads straight from the view model's current LiveData value, and no value counts as zero
        // items; so the observers only need to call notifyDataSetChanged.
        override fun getItemCount() = spiralViewModel.spiralViewStateLiveData.value?.viewStateListSpiral?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingHolder(ItemShapeSpiralBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingHolder<ItemShapeSpiralBinding>, position: Int) {
            // Binding only happens for positions below getItemCount, which is nonzero only when a
            // value exists.
            val itemViewState = spiralViewModel.spiralViewStateLiveData.value!!.viewStateListSpiral[position]
            loadIcon(holder.binding.imageViewIcon, itemViewState.getIconUri())
            holder.binding.viewSelected.visibility = itemViewState.getSelectedModeVisibility()
            holder.binding.progressBarLoading.visibility = itemViewState.getLoadingVisibility()
            holder.binding.root.setOnClickListener {
                SegmentationEvents.sendSpiralItemSelectedEvent(itemViewState.shapeDataModel.shape.shapeId ?: "unknown")
                // bindingAdapterPosition is read at tap time, so it gives the cell's current
                // position.
                spiralViewModel.selectSpiralItem(holder.bindingAdapterPosition)
            }
        }
    }

    private val backgroundAdapter = object : RecyclerView.Adapter<BindingHolder<*>>() {
        override fun getItemCount() = backgroundViewModel.getItemViewStates().size

        // Types are 0 removal, 1 custom and 2 image. The when has no else, so a new kind of
        // background state needs a type here and a layout in onCreateViewHolder.
        override fun getItemViewType(position: Int) = when (backgroundViewModel.getItemViewStates()[position]) {
            is RemovalBackgroundItemViewState -> 0
            is CustomBackgroundItemViewState -> 1
            is ImageBackgroundItemViewState -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return BindingHolder(
                when (viewType) {
                    0 -> ItemBackgroundRemovalBinding.inflate(inflater, parent, false)
                    1 -> ItemBackgroundCustomBinding.inflate(inflater, parent, false)
                    else -> ItemBackgroundImageBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) {
            val itemViewState: BackgroundItemViewState = backgroundViewModel.getItemViewStates()[position]
            when (val itemBinding = holder.binding) {
                is ItemBackgroundRemovalBinding ->
                    itemBinding.viewSelected.visibility = itemViewState.getSelectedModeVisibility()
                is ItemBackgroundCustomBinding -> {
                    // The cast holds because the view type for this position came from the same
                    // state list.
                    itemViewState as CustomBackgroundItemViewState
                    itemBinding.viewSelected.visibility = itemViewState.getSelectedModeVisibility()
                    itemBinding.progressBarLoading.visibility = itemViewState.loadingVisibility
                }
                is ItemBackgroundImageBinding -> {
                    itemViewState as ImageBackgroundItemViewState
                    loadIcon(itemBinding.imageViewIcon, itemViewState.getIconUri())
                    itemBinding.viewSelected.visibility = itemViewState.getSelectedModeVisibility()
                    itemBinding.progressBarLoading.visibility = itemViewState.getLoadingVisibility()
                }
            }
            // A custom cell remembers its position and opens the picker for any image, and the
            // selection happens when pickCustomBackground gets the result. Other cells report
            // their background id ("unknown" when null) and select by their current position.
            holder.binding.root.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (itemViewState is CustomBackgroundItemViewState) {
                    customBackgroundIndex = index
                    pickCustomBackground.launch("image/*")
                    return@setOnClickListener
                }
                SegmentationEvents.sendBackgroundItemSelectedEvent(
                    itemViewState.backgroundDataModel.background.backgroundId ?: "unknown"
                )
                backgroundViewModel.selectBackgroundItem(index)
            }
        }
    }

    private fun loadIcon(imageView: android.widget.ImageView, uri: String?) {
        // A null uri cancels any pending Picasso load for this recycled ImageView and clears it,
        // so the previous item's icon does not stay.
        if (uri != null) PicassoProvider.get().load(uri).into(imageView)
        else {
            PicassoProvider.get().cancelRequest(imageView)
            imageView.setImageDrawable(null)
        }
    }

    class BindingHolder<B : androidx.databinding.ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        /**
         * savedState carries the tab last set by select, which onCreate reads back after
         * recreation.
         */
        outState.putSerializable(KEY_SAVED_STATE, savedState)
    }

    override fun onDestroyView() {
        // Clears rather than disposes, so the same CompositeDisposable can take the next view's
        // subscriptions.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The loader belongs to the fragment, not the view, so it survives view recreation and is
        // released only here.
        segmentationLoader.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_DEEP_LINK_DATA = "KEY_DEEP_LINK_DATA"
        private const val KEY_SAVED_STATE = "KEY_SAVED_STATE"
        private const val MASK_FILE_KEY = "segmentation_mask"
        private const val MODULE_NAME = "segmentationuilib"

        /**
         * The deep-link data goes into the arguments, which onCreate reads only when there is no
         * saved state. Null is allowed and gives the defaults.
         */
        fun newInstance(deepLinkData: DeepLinkResult.SegmentationDeepLinkData?): SegmentationMainFragment {
            return SegmentationMainFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_DEEP_LINK_DATA, deepLinkData) }
            }
        }
    }
}
