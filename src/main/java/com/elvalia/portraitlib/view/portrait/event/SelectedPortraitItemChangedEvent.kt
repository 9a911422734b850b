package com.elvalia.portraitlib.view.portrait.event

import com.elvalia.portraitlib.view.portrait.japper.PortraitItem

/**
 * The portrait item chosen in the picker; null is "none".
 */
data class SelectedPortraitItemChangedEvent(val portraitItem: PortraitItem?)
