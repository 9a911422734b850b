/*
 * Sends the click analytics event for a feature item through EventBox. It builds the request like
 * the carousel sender, but it tags the feature category, uses its own item-type key and carries no
 * view key. The private extensions map each FeatureState variant to its media and placeholder
 * state strings.
 */
package com.elvalia.homepagelib.template.internal.events

import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.helper.HomePageEventDeepLinkParser
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

internal object FeaturesAnalyticEvents {

    /**
     * The item type comes from FeatureState.getEventValue, and the deeplink parameters are added
     * as separate entries through the Map overload of add.
     */
    fun sendFeaturesItemClicked(item: FeatureState) {
        EventBox.send(
            EventRequest.Builder(KEY_CLICK_EVENT_NAME)
                .add(KEY_CATEGORY_TYPE to VALUE_CATEGORY_TYPE_FEATURE)
                .add(KEY_ITEM_TYPE to item.getEventValue())
                .add(KEY_ITEM_DEEPLINK to HomePageEventDeepLinkParser.getName(item.deeplink))
                .add(HomePageEventDeepLinkParser.getParameters(item.deeplink))
                .add(KEY_MEDIA_STATE to item.getMediaState())
                .add(KEY_PLACEHOLDER_MEDIA_STATE to item.getPlaceholderMediaState())
                .build()
        )
    }

    private fun FeatureState.getMediaState(): String {
        // BeforeAfterImage joins both states with an underscore, so resource and file_error give
        // resource_file_error.
        return when (this) {
            is FeatureState.AnimatedImage -> this.mediaState.getEventValue()
            is FeatureState.BeforeAfterImage -> this.mediaStateBefore.getEventValue() + "_" + this.mediaStateAfter.getEventValue()
            is FeatureState.StaticImage -> this.mediaState.getEventValue()
        }
    }

    private fun FeatureState.getPlaceholderMediaState(): String {
        return when (this) {
            is FeatureState.AnimatedImage -> this.placeholderMediaState.getEventValue()
            is FeatureState.BeforeAfterImage -> this.placeholderMediaState.getEventValue()
            is FeatureState.StaticImage -> this.placeholderMediaState.getEventValue()
        }
    }
}

private const val KEY_CLICK_EVENT_NAME = "hpt_item_clicked"

private const val KEY_CATEGORY_TYPE = "hpt_category_type"

private const val VALUE_CATEGORY_TYPE_FEATURE = "feature"

/**
 * This item-type key differs from the carousel one, while the event name, category key and state
 * keys match it.
 */
private const val KEY_ITEM_TYPE = "hpt_features_type"

private const val KEY_ITEM_DEEPLINK = "hpt_deeplink"

private const val KEY_MEDIA_STATE = "hpt_media_state"

private const val KEY_PLACEHOLDER_MEDIA_STATE = "hpt_placeholder_state"
