/*
 * Turns the remote-config description of the home page's main buttons into a ButtonConfig. The
 * data classes hold the raw strings, and getButtonConfig looks up each slot's type, drops slots
 * that give no type, and picks a layout by how many remain. Backgrounds named in the config are
 * first taken out of a shared mutable pool. pickColorFromBackgroundPool then serves each button
 * whose own background does not resolve from what is left. Any error while building yields null.
 */
package com.elvalia.homepagelib.remoteconfig.model

import android.content.Context

import com.elvalia.common_libs.CommonLibrary
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.homepagelib.buttonconfig.ButtonBackground
import com.elvalia.homepagelib.buttonconfig.ButtonConfig
import com.elvalia.homepagelib.buttonconfig.MainButton
import com.elvalia.homepagelib.buttonconfig.five.FiveButtonConfig
import com.elvalia.homepagelib.buttonconfig.four.FourButtonConfig
import com.elvalia.homepagelib.buttonconfig.two.TwoButtonConfig

/**
 * The main buttons as remote config gives them: the main slot and four more, each optional.
 */
data class RemoteConfigMainButtonsContainer(
    val main: RemoteConfigMainButton? = null,
    val one: RemoteConfigMainButton? = null,
    val two: RemoteConfigMainButton? = null,
    val three: RemoteConfigMainButton? = null,
    val four: RemoteConfigMainButton? = null
)

/**
 * One main button slot: its [HomePageButtonType] module key, its background's lower-case
 * [ButtonBackground] name and whether the ad badge shows.
 */
data class RemoteConfigMainButton(
    val type: String? = null,
    val background: String? = null,
    val isAdVisible: Boolean? = null
) {
    /**
     * Null when the background is missing or names no [ButtonBackground].
     */
    fun getButtonBackground(): ButtonBackground? =
        ButtonBackground.values().find { it.name.lowercase() == background }
}

/**
 * Returns null for zero or one resolved slot, or when anything throws. Three resolved slots still
 * give a two-button layout built from the first two. Four give four buttons, and five give five
 * buttons plus the ad flag.
 */
internal fun RemoteConfigMainButtonsContainer.getButtonConfig(context: Context): ButtonConfig? {
    return try {
        // Starts with every background. The removals below and each fallback pick shrink it, so it
        // must be built before either runs.
        val backgroundPool = ButtonBackground.values().toMutableList()
        // Read once; only the fourth slot uses it.
        val isAppPro = CommonLibrary.isAppPro(context)
        // A slot that is absent, has no type, or whose lookup gives null stays null here and is
        // left out of the layout below.
        val mainButtonType = main?.type?.let { HomePageButtonType.getTypeWithModuleName(it) }
        val oneBottomButtonType = one?.type?.let { HomePageButtonType.getTypeWithModuleName(it) }
        val twoBottomButtonType = two?.type?.let { HomePageButtonType.getTypeWithModuleName(it) }
        val threeBottomButtonType = three?.type?.let { HomePageButtonType.getTypeWithModuleName(it) }
        // Only the fourth slot is filtered by pro status. When the app is pro and that slot's type
        // contains "cross_promo", the slot counts as unresolved before any lookup. So a pro user
        // with five otherwise valid slots gets the four-button layout.
        val fourBottomButtonType = four?.type.let {
            if (isAppPro && it?.contains("cross_promo") == true) {
                null
            } else {
                it?.let { type -> HomePageButtonType.getTypeWithModuleName(type) }
            }
        }

        // Exclude backgrounds that were already used to prevent
        // using same background twice
        main?.getButtonBackground()?.let { backgroundPool.remove(it) }
        // remove takes out one occurrence and does nothing for a background already gone. Two
        // slots naming the same background remove it once, and both buttons still show it.
        one?.getButtonBackground()?.let { backgroundPool.remove(it) }
        two?.getButtonBackground()?.let { backgroundPool.remove(it) }
        three?.getButtonBackground()?.let { backgroundPool.remove(it) }
        four?.getButtonBackground()?.let { backgroundPool.remove(it) }

        // Resolved types in slot order with gaps closed; for example, main, two and four resolved
        // give three entries.
        val configComponents = listOfNotNull(
            mainButtonType,
            oneBottomButtonType,
            twoBottomButtonType,
            threeBottomButtonType,
            fourBottomButtonType
        )
        // The raw slots matching configComponents index for index. With main and two resolved and
        // one not, this is [main, two], so configSlots[1] reads two's background for
        // configComponents[1].
        val configSlots = listOf(main, one, two, three, four)
            .zip(listOf(mainButtonType, oneBottomButtonType, twoBottomButtonType, threeBottomButtonType, fourBottomButtonType))
            .filter { it.second != null }
            .map { it.first }

        // Arguments are built in order, so fallback backgrounds come out of the pool one after
        // another from the first button on.
        when (configComponents.size) {
            2 -> TwoButtonConfig(
                one = MainButton(
                    title = configComponents[0].title,
                    icon = configComponents[0].icon,
                    background = configSlots[0]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[0].deeplink.uri
                ),
                two = MainButton(
                    title = configComponents[1].title,
                    icon = configComponents[1].icon,
                    background = configSlots[1]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[1].deeplink.uri
                )
            )
            // Three resolved slots also map to the two-button layout. The third type is ignored,
            // and no fallback background is drawn for it.
            3 -> TwoButtonConfig(
                one = MainButton(
                    title = configComponents[0].title,
                    icon = configComponents[0].icon,
                    background = configSlots[0]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[0].deeplink.uri
                ),
                two = MainButton(
                    title = configComponents[1].title,
                    icon = configComponents[1].icon,
                    background = configSlots[1]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[1].deeplink.uri
                )
            )
            // Used when exactly one slot was unresolved or filtered out; no ad flag is passed
            // here.
            4 -> FourButtonConfig(
                one = MainButton(
                    title = configComponents[0].title,
                    icon = configComponents[0].icon,
                    background = configSlots[0]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[0].deeplink.uri
                ),
                two = MainButton(
                    title = configComponents[1].title,
                    icon = configComponents[1].icon,
                    background = configSlots[1]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[1].deeplink.uri
                ),
                three = MainButton(
                    title = configComponents[2].title,
                    icon = configComponents[2].icon,
                    background = configSlots[2]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[2].deeplink.uri
                ),
                four = MainButton(
                    title = configComponents[3].title,
                    icon = configComponents[3].icon,
                    background = configSlots[3]?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[3].deeplink.uri
                )
            )
            // Here every slot resolved, so each button takes its own slot's background. Ad
            // visibility for all buttons comes from the fourth slot alone and is false when that
            // slot is absent.
            5 -> FiveButtonConfig(
                oneButton = MainButton(
                    title = configComponents[0].title,
                    icon = configComponents[0].icon,
                    background = main?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[0].deeplink.uri
                ),
                twoButton = MainButton(
                    title = configComponents[1].title,
                    icon = configComponents[1].icon,
                    background = one?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[1].deeplink.uri
                ),
                threeButton = MainButton(
                    title = configComponents[2].title,
                    icon = configComponents[2].icon,
                    background = two?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[2].deeplink.uri
                ),
                fourButton = MainButton(
                    title = configComponents[3].title,
                    icon = configComponents[3].icon,
                    background = three?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[3].deeplink.uri
                ),
                fiveButton = MainButton(
                    title = configComponents[4].title,
                    icon = configComponents[4].icon,
                    background = four?.getButtonBackground()
                        ?: pickColorFromBackgroundPool(backgroundPool),
                    deeplink = configComponents[4].deeplink.uri
                ),
                isAdVisibleForAllButtons = four?.isAdVisible ?: false
            )
            else -> {
                // Zero or one resolved slot gives no config.
                null
            }
        }
    } catch (e: Throwable) {
        // Any Throwable during lookup or construction is swallowed, and the caller gets null, the
        // same as for an unsupported count.
        null
    }
}

/**
 * Fallback for a button whose own slot names no known background. It mutates the caller's pool, so
 * each call removes what it returns.
 */
private fun RemoteConfigMainButtonsContainer.pickColorFromBackgroundPool(backgroundPool: MutableList<ButtonBackground>): ButtonBackground {
    // Reported once for every button that falls back; the message holds the main slot's raw
    // background value.
    LyrebirdErrorReporter.report(IllegalStateException("Unknown background color for main buttons: ${this.main?.background}"))
    // Takes unused backgrounds in enum order. Once all have been named or handed out, it picks any
    // value at random, so repeats can then occur.
    return backgroundPool.removeFirstOrNull() ?: ButtonBackground.values().random()
}
