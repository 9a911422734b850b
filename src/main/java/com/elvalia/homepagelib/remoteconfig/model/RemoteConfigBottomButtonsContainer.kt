package com.elvalia.homepagelib.remoteconfig.model

import com.elvalia.homepagelib.buttonconfig.BottomButton
import com.elvalia.homepagelib.buttonconfig.BottomButtonConfig

/**
 * The bottom bar as remote config gives it: a [HomePageButtonType] module key per slot.
 */
data class RemoteConfigBottomButtonsContainer(
    val one: String? = null,
    val two: String? = null,
    val three: String? = null,
    val four: String? = null,
    val five: String? = null
) {

    /**
     * A slot that is missing or names no known type has no button.
     */
    fun getBottomButtonConfig(): BottomButtonConfig {
        return BottomButtonConfig(
            buttonOne = one.toBottomButton(),
            buttonTwo = two.toBottomButton(),
            buttonThree = three.toBottomButton(),
            buttonFour = four.toBottomButton(),
            buttonFive = five.toBottomButton()
        )
    }

    private fun String?.toBottomButton(): BottomButton? {
        val type = this?.let { HomePageButtonType.getTypeWithModuleName(it) } ?: return null
        return BottomButton(icon = type.icon, title = type.title, deepLinkUrl = type.deeplink.uri)
    }
}
