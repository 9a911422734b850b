/*
 * Checks how getButtonConfig turns slot entries into a button layout, by the count of module types
 * it recognises. Five known types give FiveButtonConfig, four give FourButtonConfig, and three
 * give TwoButtonConfig with the first two of them, while main alone gives null. Each button's deep
 * link follows its type and its background follows its colour name; a missing or unknown name gets
 * a background chosen by the container.
 */
package com.elvalia.homepagelib.remoteconfig.model

import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.homepagelib.buttonconfig.ButtonBackground
import com.elvalia.homepagelib.buttonconfig.five.FiveButtonConfig
import com.elvalia.homepagelib.buttonconfig.four.FourButtonConfig
import com.elvalia.homepagelib.buttonconfig.two.TwoButtonConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigMainButtonsContainerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theCountOfKnownTypesPicksTheLayout() {
        val five = RemoteConfigMainButtonsContainer(
            main = RemoteConfigMainButton("collage", "green"),
            one = RemoteConfigMainButton("edit", "pink"),
            two = RemoteConfigMainButton("sticker", "orange"),
            three = RemoteConfigMainButton("square", "purple"),
            four = RemoteConfigMainButton("fit", "blue", isAdVisible = true)
        ).getButtonConfig(context) as FiveButtonConfig
        // Slot main becomes oneButton: collage's link on a green background.
        assertEquals(DeepLinks.COLLAGE.uri, five.oneButton.deeplink)
        assertEquals(ButtonBackground.GREEN, five.oneButton.background)
        assertEquals(DeepLinks.FIT.uri, five.fiveButton.deeplink)
        // Only slot four sets the ad flag, and that is enough for the flag to cover all buttons
        // here.
        assertTrue(five.isAdVisibleForAllButtons)

        // Three known types (an unknown one is skipped) still give two buttons; a background that
        // names nothing is taken from the ones no slot uses.
        val two = RemoteConfigMainButtonsContainer(
            main = RemoteConfigMainButton("collage"),
            one = RemoteConfigMainButton("edit", "gold"),
            two = RemoteConfigMainButton("no_such_module", "pink"),
            three = RemoteConfigMainButton("square")
        ).getButtonConfig(context) as TwoButtonConfig
        // Slot two's unknown type is skipped, and the first two of the three known ones, main and
        // one, fill the layout.
        assertEquals(listOf(DeepLinks.COLLAGE.uri, DeepLinks.EDIT.uri), listOf(two.one.deeplink, two.two.deeplink))
        // Slot main names no colour and gets BLUE.
        assertEquals(ButtonBackground.BLUE, two.one.background)

        // A single known type gives no layout at all.
        assertNull(RemoteConfigMainButtonsContainer(main = RemoteConfigMainButton("collage")).getButtonConfig(context))
    }

    @Test
    fun eachButtonOfAFourButtonLayoutTakesItsOwnSlotsBackground() {
        val four = RemoteConfigMainButtonsContainer(
            main = RemoteConfigMainButton("collage", "green"),
            one = RemoteConfigMainButton("edit", "pink"),
            two = RemoteConfigMainButton("sticker"),
            three = RemoteConfigMainButton("square", "blue")
        ).getButtonConfig(context) as FourButtonConfig
        // Slot two names no colour and gets PURPLE, which none of the other slots names.
        assertEquals(
            listOf(ButtonBackground.GREEN, ButtonBackground.PINK, ButtonBackground.PURPLE, ButtonBackground.BLUE),
            listOf(four.one.background, four.two.background, four.three.background, four.four.background)
        )
    }
}
