/*
 * Builds the magic screen from its arguments and wires it to two view models. MagicViewModel
 * supplies the photo, the style list, the styled image and the download state.
 * RewardedAndPlusViewModel decides whether a pro style must be unlocked first. The fragment keeps
 * no selection of its own: taps go to the view model, and LiveData observers push state back into
 * MagicView, the adapter and the download dialog. Alpha and blend mode live only in MagicView, so
 * saving reads the result from it.
 */
package com.elvalia.magiclib.ui.magic

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalia.android_core.bindings.delegate.inflate
import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.data.Status
import com.elvalia.android_core.extensions.gone
import com.elvalia.android_core.extensions.plusAssign
import com.elvalia.android_core.extensions.runIfNull
import com.elvalia.android_core.extensions.toast
import com.elvalia.android_core.ui.listeners.SimpleSeekBarChangeListener
import com.elvalia.common_libs.PhUtilsKt
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagesharelib.ui.ImageShareActivity
import com.elvalia.magiclib.R
import com.elvalia.magiclib.databinding.FragmentMagicImageBinding
import com.elvalia.magiclib.ui.download.ImageDownloadDialogFragment
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The magic screen: the photo with the chosen style's image over it, an alpha seekbar and a mode
 * toggle (normal or overlay) to blend the two, and the style list. Apply saves the result and opens
 * the share screen; a pro style needs Plus or a rewarded ad first.
 */
class MagicImageFragment : Fragment() {

    private val binding by inflate<FragmentMagicImageBinding>(R.layout.fragment_magic_image)

    /**
     * Assigned in onViewCreated; reading them before that throws.
     */
    private lateinit var magicViewModel: MagicViewModel
    private lateinit var rewardedAndPlusViewModel: RewardedAndPlusViewModel
    /**
     * Holds only the save subscriptions.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reward is for one use: a fresh screen starts without it.
        savedInstanceState.runIfNull {
            RewardManager.resetModuleData(MODULE_NAME)
        }

        val arguments = requireArguments()
        // The Factory passes the path, max size and deep-link style id into the view model.
        // ViewModelProvider reuses an existing instance after recreation, so these values only
        // count the first time.
        magicViewModel = ViewModelProvider(
            this,
            MagicViewModel.Factory(
                requireActivity().application,
                arguments.getString(KEY_BUNDLE_PATH),
                arguments.getInt(KEY_BUNDLE_MAX_SIZE),
                arguments.getParcelable<DeepLinkResult.MagicDeepLinkData>(KEY_BUNDLE_DEEPLINK_DATA)?.styleId
            )
        )[MagicViewModel::class.java]
        // Uses the same MODULE_NAME as the reset above and the reward calls below, so all three
        // refer to one module.
        rewardedAndPlusViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(RewardedAndPlusViewModel::class.java).also { it.setModuleName(MODULE_NAME) }

        // Every tap first hides the unlock panel, which belonged to the previous choice. A null
        // item from the none row clears the styled image.
        val magicAdapter = MagicAdapter { magicItem ->
            binding.rewardedAndPlusView.gone()
            magicViewModel.selectMagic(magicItem)
        }
        binding.recyclerViewMagics.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewMagics.adapter = magicAdapter

        // The order of the options matters: position 1 (MODE_OVERLAY) is overlay, and any other
        // position draws the styled image with no xfermode.
        binding.toggleSwitchMode.setOptions(listOf(getString(R.string.magiclib_mode_normal), getString(R.string.magiclib_mode_overlay)))
        binding.toggleSwitchMode.setOnSelectedChangeListener { position ->
            binding.magicView.blendMode = if (position == MODE_OVERLAY) PorterDuff.Mode.OVERLAY else null
        }
        // Seeds the view's alpha from the seekbar's starting progress, because the listener only
        // fires on changes. For example, progress 50 of max 100 gives 0.5.
        binding.magicView.magicAlpha = binding.seekBarAlpha.progress / binding.seekBarAlpha.max.toFloat()
        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.magicView.magicAlpha = progress / binding.seekBarAlpha.max.toFloat()
            }
        })
        // Keeps the seekbar and toggle hidden until a styled image arrives.
        binding.viewState = MagicFragmentViewState(false)

        // Only success and error are acted on. A photo that can't be read closes the screen, since
        // there is nothing to style.
        magicViewModel.photoLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.isSuccess) {
                binding.magicView.photoBitmap = resource.data
            } else if (resource.isError()) {
                activity?.let {
                    it.toast(R.string.magiclib_photo_error)
                    it.finish()
                }
            }
        }
        magicViewModel.magicItemsLiveData.observe(viewLifecycleOwner) { magicAdapter.submit(it) }
        // Null (none chosen) clears the overlay and hides the adjustments. executePendingBindings
        // applies the visibility in this frame.
        magicViewModel.magicBitmapLiveData.observe(viewLifecycleOwner) { magicBitmap ->
            binding.magicView.magicBitmap = magicBitmap
            binding.viewState = MagicFragmentViewState(magicBitmap != null)
            binding.executePendingBindings()
        }
        // The dialog's presence follows the state: it is shown when a download starts and
        // dismissed when the state returns to null. The lookup by tag keeps progress updates from
        // stacking dialogs, and after recreation it finds the dialog the fragment manager
        // restored.
        magicViewModel.downloadViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            val dialog = childFragmentManager.findFragmentByTag(ImageDownloadDialogFragment.TAG) as DialogFragment?
            if (viewState != null && dialog == null) {
                ImageDownloadDialogFragment().show(childFragmentManager, ImageDownloadDialogFragment.TAG)
            } else if (viewState == null && dialog != null) {
                dialog.dismiss()
            }
        }
        rewardedAndPlusViewModel.rewardedAndPlusViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let { binding.rewardedAndPlusView.bind(it) }
        }

        // The panel appears only when the selected style is pro and the reward view model allows
        // it. In every other case, including when no style is chosen, Apply saves at once.
        binding.imageViewApply.setOnClickListener {
            val canRewardedAndPlusViewShow =
                rewardedAndPlusViewModel.canRewardedAndPlusViewShow(it.context.applicationContext)
            if (magicViewModel.isSelectedItemPro() && canRewardedAndPlusViewShow) {
                binding.rewardedAndPlusView.show()
            } else {
                save()
            }
        }
        // Leaves without saving anything.
        binding.imageViewCancel.setOnClickListener { activity?.finish() }

        binding.rewardedAndPlusView.setOnProHolderClicked {
            // The offering is labelled with the selected style id, or with unknown_magic when none
            // is chosen.
            activity?.let { PhUtilsKt.showPremiumOffering(it, "magic_" + (magicViewModel.selectedMagicId() ?: "unknown_magic")) }
        }
        // Both callbacks tell the reward view model that its data changed, so the panel's state is
        // read again.
        binding.rewardedAndPlusView.setOnRewardedHolderClicked {
            activity?.let { safeActivity ->
                RewardManager.showRewardInter(
                    MODULE_NAME,
                    safeActivity,
                    { isSuccess ->
                        rewardedAndPlusViewModel.notifyDataChanged()
                        // On success the panel hides, and the next Apply checks
                        // canRewardedAndPlusViewShow again before saving.
                        if (isSuccess) {
                            binding.rewardedAndPlusView.gone()
                        } else {
                            safeActivity.toast(R.string.magiclib_reward_not_earned)
                        }
                    },
                    { rewardedAndPlusViewModel.notifyDataChanged() }
                )
            }
        }
    }

    override fun onDestroy() {
        // Stops any save still running, so its result isn't handled by a destroyed fragment.
        disposables.dispose()
        super.onDestroy()
    }

    /** Saves the blended photo with the app's saver, then opens the share screen on the file. */
    private fun save() {
        // Nothing is saved before the photo has loaded, since resultBitmap is null without it. The
        // result is drawn at the photo's own size with the current alpha and mode.
        val result = binding.magicView.resultBitmap ?: return
        disposables += BitmapSaver(requireContext())
            .saveBitmap(BitmapSaveRequest(bitmap = result, directory = com.elvalia.common_libs.R.string.directory))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                val safeActivity = activity ?: return@subscribe
                // A null activity means the fragment is detached, so the result is dropped;
                // LOADING is ignored.
                when (resource.status) {
                    // A SUCCESS resource is taken to carry data with a savedPath, and the share
                    // screen opens on that file.
                    Status.SUCCESS -> startActivity(ImageShareActivity.newIntent(safeActivity, resource.data!!.savedPath!!))
                    Status.ERROR -> safeActivity.toast(R.string.magiclib_save_error)
                    Status.LOADING -> Unit
                }
            }
    }

    companion object {
        private const val MODULE_NAME = "magiclib"
        /**
         * Index into the toggle's options set in onViewCreated: 0 is normal, 1 is overlay.
         */
        private const val MODE_OVERLAY = 1
        private const val KEY_BUNDLE_PATH = "KEY_BUNDLE_PATH"
        private const val KEY_BUNDLE_MAX_SIZE = "KEY_BUNDLE_MAX_SIZE"
        private const val KEY_BUNDLE_DEEPLINK_DATA = "KEY_BUNDLE_DEEPLINK_DATA"

        /**
         * The values go into the argument Bundle so the system can recreate the fragment with
         * them. A null path later ends as a photo error that closes the screen.
         */
        fun newInstance(
            path: String?,
            maxSize: Int,
            magicDeepLinkData: DeepLinkResult.MagicDeepLinkData?
        ): MagicImageFragment {
            return MagicImageFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_BUNDLE_PATH, path)
                    putInt(KEY_BUNDLE_MAX_SIZE, maxSize)
                    putParcelable(KEY_BUNDLE_DEEPLINK_DATA, magicDeepLinkData)
                }
            }
        }
    }
}
