/*
 * Chooses between the old and new home page from homePageInitializerConfig, and passes whichever
 * one's result to the parent fragment manager under HOME_PAGE_CONTAINER_RESULT_KEY. The old page
 * is a HomePageView inflated straight into the container, and each of its deep links is wrapped in
 * a HomePageContainerFragmentResult. The new page is a child HomePageTemplateFragment, whose
 * result bundle is passed on unchanged. homePageType is evaluated in both onCreateView and
 * onViewCreated.
 */
package com.elvalia.homepagelib.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.databinding.FragmentHomePageContainerBinding
import com.elvalia.homepagelib.databinding.FragmentHomePageViewBinding
import com.elvalia.homepagelib.initializer.HomePageInitializerConfig
import com.elvalia.homepagelib.initializer.homePageInitializerConfig
import com.elvalia.homepagelib.template.internal.ui.fragment.HOME_PAGE_TEMPLATE_RESULT_KEY
import com.elvalia.homepagelib.template.internal.ui.fragment.HomePageTemplateFragment

/**
 * Holds the home page the application set up: the template home page, or the old one with its
 * buttons. Either one's result is handed on to the host.
 */
internal class HomePageContainerFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it outlives view recreation and
        // also receives results from a template fragment that the child manager restored.
        childFragmentManager.setFragmentResultListener(HOME_PAGE_TEMPLATE_RESULT_KEY, this) { _, bundle ->
            parentFragmentManager.setFragmentResult(HOME_PAGE_CONTAINER_RESULT_KEY, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomePageContainerBinding.inflate(inflater, container, false)
        if (homePageType() == HomePageType.OLD) {
            // Attached into the container at once; its root is the HomePageView, which looks up
            // this fragment once it is attached.
            val oldHomePage = FragmentHomePageViewBinding.inflate(inflater, binding.homePageContainer, true)
            oldHomePage.root.setOnDeepLinkClickListener {
                // Each deep link becomes a new result bundle, and the parent's listener receives
                // the latest one.
                parentFragmentManager.setFragmentResult(
                    HOME_PAGE_CONTAINER_RESULT_KEY,
                    HomePageContainerFragmentResult.DeepLink(it).toBundle()
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // savedInstanceState is null only on first creation. After recreation the child manager
        // restores the template fragment itself, and replacing it again would discard its restored
        // state.
        if (homePageType() == HomePageType.NEW && savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(FragmentHomePageContainerBinding.bind(view).homePageContainer.id, HomePageTemplateFragment())
                .commit()
        }
    }

    /**
     * A null config and the test-group variant both give the new page; only NewHomePage lets the
     * app choose the type through defaultType.
     */
    private fun homePageType(): HomePageType = when (val config = homePageInitializerConfig) {
        HomePageInitializerConfig.OldHomePage -> HomePageType.OLD
        is HomePageInitializerConfig.NewHomePage -> config.defaultType
        is HomePageInitializerConfig.NewHomePageWithTestGroups, null -> HomePageType.NEW
    }
}
