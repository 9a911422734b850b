/*
 * Builds the old home page once, in the constructor, from the remote config or DEFAULT_CONFIG. It
 * derives a HomePageViewState, hands it to data binding, wires the click listeners and fills the
 * horizontal story feed. Every tap ends in LyrebirdDeepLink.handle, and a non-null result goes to
 * the listener from setOnDeepLinkClickListener. That listener can be set after construction
 * because it is read on each tap. Story taps open a StoryPagerFragment in the host fragment's
 * child manager, and its result returns through the listener registered in onAttachedToWindow.
 * findFragment throws when the view is not inside a fragment.
 */
package com.elvalia.homepagelib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.homepagelib.buttonconfig.BottomButtonConfig
import com.elvalia.homepagelib.buttonconfig.MainButton
import com.elvalia.homepagelib.buttonconfig.five.FiveButtonConfig
import com.elvalia.homepagelib.buttonconfig.five.FiveButtonLayoutViewState
import com.elvalia.homepagelib.buttonconfig.four.FourButtonConfig
import com.elvalia.homepagelib.buttonconfig.four.FourButtonLayoutViewState
import com.elvalia.homepagelib.buttonconfig.two.TwoButtonConfig
import com.elvalia.homepagelib.buttonconfig.two.TwoButtonLayoutViewState
import com.elvalia.homepagelib.databinding.ViewHomePageBinding
import com.elvalia.homepagelib.events.HomePageEvents
import com.elvalia.homepagelib.remoteconfig.model.HomePageButtonType
import com.elvalia.homepagelib.remoteconfig.model.HomePageRemoteConfig
import com.elvalia.homepagelib.remoteconfig.model.RemoteConfigBottomButtonsContainer
import com.elvalia.homepagelib.remoteconfig.model.RemoteConfigMainButton
import com.elvalia.homepagelib.remoteconfig.model.RemoteConfigMainButtonsContainer
import com.elvalia.homepagelib.remoteconfig.model.RemoteConfigStoryItem
import com.elvalia.homepagelib.remoteconfig.model.getButtonConfig
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.stories.detail.StoryDataProvider
import com.elvalia.homepagelib.stories.feed.StoryFeedAdapter
import com.elvalia.homepagelib.stories.pager.STORY_PAGER_RESULT_DEEPLINK
import com.elvalia.homepagelib.stories.pager.STORY_PAGER_RESULT_KEY
import com.elvalia.homepagelib.stories.pager.StoryPagerFragment
import com.elvalia.remoteconfiglib.RemoteConfig

/**
 * The old home page: the stories, main buttons, bottom bar and mode of the [HomePageRemoteConfig]
 * published under [KEY_OLD_HOME_PAGE] (the app's default one while none is). A tap on a button, on
 * settings, on pro or on a story's button gives the [DeepLinkResult] of its link to the listener.
 * It is shown in a fragment, whose child fragment manager shows the stories.
 */
class HomePageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewHomePageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until a listener is set; taps before that are dropped.
     */
    private var deepLinkClickListener: ((DeepLinkResult) -> Unit)? = null
    private val storyFeedAdapter = StoryFeedAdapter()

    init {
        // Whether nothing is published or the value failed to parse, readRemoteConfig gives null
        // and the built-in config is used.
        val config = readRemoteConfig() ?: DEFAULT_CONFIG
        // A null mainButtons leaves all three layout states null; otherwise the safe casts below
        // keep only the state matching the config type that getButtonConfig returned.
        val buttonConfig = config.mainButtons?.getButtonConfig(context)
        // The mode is matched by enum name ignoring case, so "dark" and "DARK" both work; an
        // unknown mode falls back to DARK.
        val viewState = HomePageViewState(
            fiveButtonLayoutViewState = (buttonConfig as? FiveButtonConfig)?.let { FiveButtonLayoutViewState(it) },
            fourButtonLayoutViewState = (buttonConfig as? FourButtonConfig)?.let { FourButtonLayoutViewState(it) },
            twoButtonLayoutViewState = (buttonConfig as? TwoButtonConfig)?.let { TwoButtonLayoutViewState(it) },
            bottomButtonConfig = config.bottomButtons?.getBottomButtonConfig() ?: BottomButtonConfig(),
            mode = Mode.values().find { it.name.equals(config.mode, ignoreCase = true) } ?: Mode.DARK
        )
        binding.viewState = viewState
        // Applies the bindings now, so the views already show this state when the click listeners
        // and stories are set up, instead of after the next frame.
        binding.executePendingBindings()
        setClickListeners(viewState)

        // Items with a null or unknown type are dropped. The click handler below indexes this list
        // by feed position, so the feed built from it has to keep one entry per story in the same
        // order.
        val stories = config.stories.orEmpty()
            .mapNotNull { item -> item.type?.let { HomePageButtonType.getTypeWithModuleName(it) } }
            .map { StoryData.ModuleStory(it) }
        binding.recyclerViewStories.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewStories.adapter = storyFeedAdapter
        storyFeedAdapter.setStoryItemViewStateList(StoryDataProvider.getFeedStoryListViewState(viewState.mode, stories))
        // Each tap replaces whatever StoryPagerFragment is in storyContainer, passing the story's
        // button type and the page mode.
        storyFeedAdapter.setOnItemClicked { _, index ->
            findFragment<Fragment>().childFragmentManager.beginTransaction()
                .replace(R.id.storyContainer, StoryPagerFragment.newInstance(stories[index].buttonType, viewState.mode))
                .commit()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering again with the same key replaces the earlier listener, so repeated attaches
        // never stack listeners. It is tied to viewLifecycleOwner, so it stops when the fragment's
        // view is destroyed.
        val fragment = findFragment<Fragment>()
        fragment.childFragmentManager.setFragmentResultListener(STORY_PAGER_RESULT_KEY, fragment.viewLifecycleOwner) { _, bundle ->
            val deepLinkResult = LyrebirdDeepLink.getInstance().handle(bundle.getString(STORY_PAGER_RESULT_DEEPLINK)!!)
            // The event is sent even when handle returns null, but only a non-null result reaches
            // the listener.
            HomePageEvents.sendStoryDeepLink(deepLinkResult)
            deepLinkResult?.let { deepLinkClickListener?.invoke(it) }
        }
    }

    fun setOnDeepLinkClickListener(listener: (DeepLinkResult) -> Unit) {
        deepLinkClickListener = listener
    }

    private fun setClickListeners(viewState: HomePageViewState) {
        binding.buttonSettings.setOnClickListener { openDeepLink(DeepLinks.APP_SETTINGS.uri) }
        binding.buttonPro.setOnClickListener { openDeepLink(DeepLinks.SUBSCRIPTION.uri) }

        // The first non-null layout state wins, in the order five, four, two; with none, the main
        // buttons get no listeners.
        val mainButtons: List<Pair<View, MainButton>> = viewState.fiveButtonLayoutViewState?.let {
            with(binding.layoutFiveButtons) {
                listOf(buttonOne to it.buttonOne, buttonTwo to it.buttonTwo, buttonThree to it.buttonThree,
                    buttonFour to it.buttonFour, buttonFive to it.buttonFive)
            }
        } ?: viewState.fourButtonLayoutViewState?.let {
            with(binding.layoutFourButtons) {
                listOf(buttonOne to it.buttonOne, buttonTwo to it.buttonTwo, buttonThree to it.buttonThree,
                    buttonFour to it.buttonFour)
            }
        } ?: viewState.twoButtonLayoutViewState?.let {
            with(binding.layoutTwoButtons) { listOf(buttonOne to it.buttonOne, buttonTwo to it.buttonTwo) }
        } ?: emptyList()
        // The number of main buttons (5, 4, 2 or 0) is sent with every click, bottom buttons
        // included, as the layout pattern.
        val mainButtonsPattern = mainButtons.size
        mainButtons.forEach { (view, button) ->
            view.setOnClickListener { onButtonClicked(button.deeplink, BUTTON_TYPE_MAIN, mainButtonsPattern) }
        }

        with(viewState.bottomButtonConfig) {
            listOf(
                binding.buttonBottomOne to buttonOne,
                binding.buttonBottomTwo to buttonTwo,
                binding.buttonBottomThree to buttonThree,
                binding.buttonBottomFour to buttonFour,
                binding.buttonBottomFive to buttonFive
            )
        }.forEach { (view, button) ->
            button?.let { view.setOnClickListener { onButtonClicked(button.deepLinkUrl, BUTTON_TYPE_BOTTOM, mainButtonsPattern) } }
        }
    }

    private fun onButtonClicked(deeplink: String, buttonType: String, mainButtonsPattern: Int) {
        HomePageEvents.sendHomeButtonClickEvent(
            module = HomePageButtonType.getTypeWithDeeplinkUrl(deeplink)?.module,
            buttonType = buttonType,
            mainButtonsPattern = mainButtonsPattern
        )
        openDeepLink(deeplink)
    }

    private fun openDeepLink(deeplink: String) {
        // A link that handle cannot resolve gives null, and the tap then does nothing beyond the
        // event.
        LyrebirdDeepLink.getInstance().handle(deeplink)?.let { deepLinkClickListener?.invoke(it) }
    }

    /**
     * Null when nothing is published; a value that does not parse is reported and read as nothing.
     */
    private fun readRemoteConfig(): HomePageRemoteConfig? {
        return try {
            RemoteConfig.getClass(KEY_OLD_HOME_PAGE, HomePageRemoteConfig::class.java) as HomePageRemoteConfig?
        } catch (e: RuntimeException) {
            LyrebirdErrorReporter.report(e)
            null
        }
    }

    companion object {
        /**
         * The remote-config key of the old home page's [HomePageRemoteConfig] (JSON).
         */
        const val KEY_OLD_HOME_PAGE = "KEY_OLD_HOME_PAGE"

        /**
         * Values of buttonType in the click event, telling main buttons from bottom-bar ones.
         */
        private const val BUTTON_TYPE_MAIN = "main"
        private const val BUTTON_TYPE_BOTTOM = "bottom"

        /**
         * Used when remote config gives nothing. Its main buttons go through getButtonConfig like
         * any remote value, and its six stories fill the feed.
         */
        private val DEFAULT_CONFIG = HomePageRemoteConfig(
            stories = listOf("collage", "edit", "filter", "drip", "sticker", "magic").map { RemoteConfigStoryItem(it) },
            mainButtons = RemoteConfigMainButtonsContainer(
                main = RemoteConfigMainButton(type = "collage", background = "blue"),
                one = RemoteConfigMainButton(type = "edit", background = "purple"),
                two = RemoteConfigMainButton(type = "filter", background = "orange"),
                three = RemoteConfigMainButton(type = "drip", background = "green"),
                four = RemoteConfigMainButton(type = "scrap_book", background = "pink")
            ),
            bottomButtons = RemoteConfigBottomButtonsContainer("camera", "sticker", "text", "mirror", "pip"),
            mode = "dark"
        )
    }
}
