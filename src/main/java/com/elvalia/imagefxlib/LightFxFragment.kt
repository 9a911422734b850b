/*
 * Hosts the Light FX editor: a list of effects, an overlay that blends the chosen effect over the
 * photo with adjustable opacity, and a rewarded-ad or Plus gate for pro effects. LightFxViewModel
 * supplies the effect list and the chosen effect's bitmap, and RewardedAndPlusViewModel supplies
 * the gate's state. The photo is read only once, in onViewCreated, so setBitmap must come before
 * the view is created. The listeners are read only when a click happens. Apply either opens the
 * gate or hands the overlay's result bitmap to the host.
 */
package com.elvalia.imagefxlib

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.android_core.extensions.gone
import com.elvalia.android_core.extensions.runIfNull
import com.elvalia.android_core.extensions.toast
import com.elvalia.android_core.ui.listeners.SimpleSeekBarChangeListener
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagefxlib.databinding.FragmentLightFxBinding
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel

/**
 * The Light FX tool: lays a light effect over the photo. The host gives the photo with
 * [setBitmap] and gets the blended bitmap through [setApplyListener].
 */
class LightFxFragment : Fragment() {

    private val binding by inflate<FragmentLightFxBinding>(R.layout.fragment_light_fx)

    private lateinit var lightFxViewModel: LightFxViewModel
    private lateinit var rewardedAndPlusViewModel: RewardedAndPlusViewModel

    /**
     * Read only in onViewCreated, so a later setBitmap does not reach the overlay.
     */
    private var bitmap: Bitmap? = null
    private var onApplyListener: ((bitmap: Bitmap) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    private var accessProItemButtonClicked: ((fxId: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reward is for one use: a fresh screen starts without it.
        savedInstanceState.runIfNull {
            RewardManager.resetModuleData(MODULE_NAME)
        }

        // Both view models are scoped to this fragment, so they outlive configuration changes.
        lightFxViewModel = ViewModelProvider(this).get(LightFxViewModel::class.java)
        // NewInstanceFactory builds the view model through its no-arg constructor. The module name
        // is set on every get, including after recreation.
        rewardedAndPlusViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(RewardedAndPlusViewModel::class.java).also { it.setModuleName(MODULE_NAME) }
        // Runs only on first creation. After recreation the view model already holds the choice,
        // and calling preselect again would pick the deep-link effect a second time.
        if (savedInstanceState == null) {
            // filterId is null when no deep-link data was passed, and preselect(null) then clears
            // any pending choice.
            lightFxViewModel.preselect(
                arguments?.getParcelable<DeepLinkResult.LightFxDeepLinkData>(KEY_BUNDLE_DEEPLINK_DATA)?.filterId
            )
        }

        binding.overlayView.photoBitmap = bitmap
        // Alpha is progress divided by max; for example, 60 of 100 gives 0.6. It is set once here
        // so the overlay matches the seek bar before the user drags it.
        binding.overlayView.fxAlpha = binding.seekBarAlpha.progress / binding.seekBarAlpha.max.toFloat()
        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.overlayView.fxAlpha = progress / binding.seekBarAlpha.max.toFloat()
            }
        })
        // Holding the button shows the photo without the effect. CANCEL also restores the effect,
        // so an interrupted touch does not leave the original on screen. Returning true consumes
        // the events, so this listener keeps receiving the touch until UP.
        binding.imageViewDiff.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> binding.overlayView.isOriginalShown = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.overlayView.isOriginalShown = false
            }
            true
        }

        binding.fxSelectionView.addItemClickListener { index, _ ->
            binding.rewardedAndPlusView.gone()
            lightFxViewModel.selectItem(index)
        }
        lightFxViewModel.fxViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            binding.fxSelectionView.updateViewState(viewState)
        }
        lightFxViewModel.selectedFXBitmapLiveData.observe(viewLifecycleOwner) { selected ->
            binding.overlayView.setFx(selected.bitmap, selected.fxItem.blendMode, selected.fxItem.scaleType)
        }
        rewardedAndPlusViewModel.rewardedAndPlusViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { binding.rewardedAndPlusView.bind(it) }
        }

        // A pro FX is applied with Plus or once a rewarded ad has been watched; until then Apply
        // shows the rewarded/plus view instead.
        binding.imageViewApply.setOnClickListener {
            // Asked at click time, so a purchase or a reward earned since the last click is taken
            // into account.
            val canRewardedAndPlusViewShow =
                rewardedAndPlusViewModel.canRewardedAndPlusViewShow(it.context.applicationContext)
            if (lightFxViewModel.isSelectedItemPremium() && canRewardedAndPlusViewShow) {
                binding.rewardedAndPlusView.show()
            } else {
                // While the overlay has no result yet, nothing is sent and the screen stays open.
                binding.overlayView.resultBitmap?.let { result -> onApplyListener?.invoke(result) }
            }
        }
        binding.imageViewCancel.setOnClickListener { onCancelListener?.invoke() }

        binding.rewardedAndPlusView.setOnProHolderClicked {
            // The fallback id is sent when no image effect is chosen, for example when the none
            // item is chosen.
            accessProItemButtonClicked?.invoke(lightFxViewModel.selectedFxId() ?: "unknown_fx")
        }
        binding.rewardedAndPlusView.setOnRewardedHolderClicked {
            // Skipped when the fragment is not attached to an activity.
            activity?.let { safeActivity ->
                RewardManager.showRewardInter(
                    MODULE_NAME,
                    safeActivity,
                    { isSuccess ->
                        rewardedAndPlusViewModel.notifyDataChanged()
                        // On success the gate only hides; the user must tap Apply again to get the
                        // result.
                        if (isSuccess) {
                            binding.rewardedAndPlusView.gone()
                        } else {
                            safeActivity.toast(R.string.light_fx_reward_not_earned)
                        }
                    },
                    { rewardedAndPlusViewModel.notifyDataChanged() }
                )
            }
        }
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setApplyListener(applyListener: ((bitmap: Bitmap) -> Unit)?) {
        this.onApplyListener = applyListener
    }

    fun setCancelListener(cancelListener: (() -> Unit)?) {
        this.onCancelListener = cancelListener
    }

    fun setAccessProItemClickListener(accessProItemClickListener: ((fxId: String) -> Unit)?) {
        this.accessProItemButtonClicked = accessProItemClickListener
    }

    companion object {
        private const val MODULE_NAME = "imagefxlib"
        private const val KEY_BUNDLE_DEEPLINK_DATA = "KEY_BUNDLE_DEEPLINK_DATA"

        /**
         * A null argument is stored as well. It is read back as null, which means no deep link.
         */
        fun newInstance(lightFxDeepLinkData: DeepLinkResult.LightFxDeepLinkData?): LightFxFragment {
            return LightFxFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BUNDLE_DEEPLINK_DATA, lightFxDeepLinkData)
                }
            }
        }
    }
}
