package com.elvalia.homepagelib.container

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

private const val HOME_PAGE_CONTAINER_TAG = "HomePageContainerFragment"
internal const val HOME_PAGE_CONTAINER_RESULT_KEY = "homePageContainerFragmentResult"

/**
 * Shows the home page in [containerViewId]. [onResult] is called while [lifecycleOwner] is
 * started; after the owner is recreated, call [restoreHomePageContainerFragmentInstanceState].
 */
fun launchHomePageContainerFragment(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    @IdRes containerViewId: Int,
    onResult: (HomePageContainerFragmentResult) -> Unit
) {
    restoreHomePageContainerFragmentInstanceState(fragmentManager, lifecycleOwner, onResult)
    fragmentManager.beginTransaction()
        .replace(containerViewId, HomePageContainerFragment(), HOME_PAGE_CONTAINER_TAG)
        .commit()
}

/**
 * Reattaches [onResult] to the home page restored with a recreated [lifecycleOwner]; a result given
 * while no owner was started is delivered once it starts.
 */
fun restoreHomePageContainerFragmentInstanceState(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onResult: (HomePageContainerFragmentResult) -> Unit
) {
    fragmentManager.setFragmentResultListener(HOME_PAGE_CONTAINER_RESULT_KEY, lifecycleOwner) { _, bundle ->
        onResult(bundle.toHomePageContainerFragmentResult())
    }
}
