package com.elvalia.homepagelib.settings

import androidx.annotation.IdRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.elvalia.deeplinklib.model.DeepLinkResult

private const val SETTINGS_TAG = "SettingsFragment"
internal const val SETTINGS_RESULT_KEY = "settingsFragmentResult"
internal const val KEY_DEEP_LINK_RESULT = "deepLinkResult"

/**
 * Shows the settings screen in [containerViewId] over what is shown there, back returning to it.
 * [onResult] is called while [lifecycleOwner] is started; after the owner is recreated, call
 * [restoreSettingsFragmentResult].
 */
fun startSettingsFragment(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    @IdRes containerViewId: Int,
    onResult: (SettingsFragmentResult) -> Unit
) {
    restoreSettingsFragmentResult(fragmentManager, lifecycleOwner, onResult)
    fragmentManager.beginTransaction()
        .replace(containerViewId, SettingsFragment(), SETTINGS_TAG)
        .addToBackStack(SETTINGS_TAG)
        .commit()
}

/**
 * Reattaches [onResult] to the settings screen restored with a recreated [lifecycleOwner]; a result
 * given while no owner was started is delivered once it starts.
 */
fun restoreSettingsFragmentResult(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onResult: (SettingsFragmentResult) -> Unit
) {
    fragmentManager.setFragmentResultListener(SETTINGS_RESULT_KEY, lifecycleOwner) { _, bundle ->
        BundleCompat.getParcelable(bundle, KEY_DEEP_LINK_RESULT, DeepLinkResult::class.java)?.let {
            onResult(SettingsFragmentResult.Deeplink(it))
        }
    }
}
