/*
 * Defines the template JSON as kotlinx.serialization classes. The top-level model holds an
 * optional theme, top bar and floating action, plus an ordered list of groups. Each group is a
 * subclass of a sealed hierarchy, chosen by the SerialName in its `type` field. Groups that hold
 * items nest their own sealed item hierarchies and reuse the names "static", "animated" and
 * "before_after". Fields without defaults, such as deeplink, are required: if one is absent,
 * decoding of the whole template fails. theme is kept as a raw string, so any value decodes.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A home page template as JSON. Groups and items are told apart by their `type` field; fields left
 * out take their defaults (media and texts then come from the mappers' Defaults).
 */
@Serializable
data class TemplateJsonDataModel(
    val theme: String? = null,
    val topBar: TopBarJsonData? = null,
    val groups: List<TemplateGroupItemJsonData> = emptyList(),
    val floatingAction: FloatingActionJsonData? = null
) {

    /**
     * All fields are optional, so `"topBar": {}` decodes with every field null.
     */
    @Serializable
    data class TopBarJsonData(
        val textUri: String? = null,
        val icon: IconJsonData? = null,
        val secondaryIcon: IconJsonData? = null,
        val badge: BadgeJsonData? = null
    ) {
        /**
         * Both fields are required; an icon object missing either one makes the whole template
         * fail to decode.
         */
        @Serializable
        data class IconJsonData(
            val deeplink: String,
            val mediaUri: String
        )

        /**
         * A badge object must contain its deep link.
         */
        @Serializable
        data class BadgeJsonData(
            val deeplink: String
        )
    }

    /**
     * Shared by the features and horizontal groups. The title object itself may be left out, but
     * when present both fields are required.
     */
    @Serializable
    data class TitleJsonData(
        val deeplink: String,
        val textUri: String
    )

    /**
     * The `type` value selects the subclass by SerialName. A value that matches no subclass
     * decodes to Unknown through JsonModule's default deserializer instead of failing.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        /**
         * items is nullable with a null default, unlike the other groups' lists, which default to
         * empty; readers must handle both null and empty.
         */
        @Serializable
        @SerialName("carousel")
        data class CarouselJsonData(
            val items: List<CarouselItemJsonData>? = null
        ) : TemplateGroupItemJsonData() {

            /**
             * These serial names apply only within carousel items, so "static" here decodes to a
             * different class than "static" in another group's list.
             */
            @Serializable
            sealed class CarouselItemJsonData {

                /**
                 * Only deeplink is required; the media uris may be absent.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderUri: String? = null
                ) : CarouselItemJsonData()

                /**
                 * Has the same fields as StaticImage; only the type name tells the two apart.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderUri: String? = null
                ) : CarouselItemJsonData()

                /**
                 * animationType is a free string rather than an enum, so any name decodes; the
                 * mappers resolve it later.
                 */
                @Serializable
                @SerialName("before_after")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val placeholderMediaUri: String? = null,
                    val animationType: String? = null
                ) : CarouselItemJsonData()

                /**
                 * "cross_promo" exists only among carousel items; no other item hierarchy declares
                 * it.
                 */
                @Serializable
                @SerialName("cross_promo")
                data class CrossPromo(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderUri: String? = null
                ) : CarouselItemJsonData()

                /**
                 * Carries no fields; any properties of an item with an unknown type are dropped.
                 */
                @Serializable
                object Unknown : CarouselItemJsonData()
            }
        }

        /**
         * title may be left out, and items default to an empty list.
         */
        @Serializable
        @SerialName("features")
        data class FeaturesJsonData(
            val title: TitleJsonData? = null,
            val items: List<FeaturesItemJsonData> = emptyList()
        ) : TemplateGroupItemJsonData() {

            /**
             * This hierarchy has no cross_promo; such an item here decodes to Unknown.
             */
            @Serializable
            sealed class FeaturesItemJsonData {

                /**
                 * hasBadge is nullable, so an absent value stays distinct from false. The
                 * placeholder key here is placeholderMediaUri, not the carousel's placeholderUri,
                 * and since unknown keys are ignored, using the wrong key silently drops the
                 * value.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val hasBadge: Boolean? = null,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : FeaturesItemJsonData()

                /**
                 * Has the same fields as AnimatedImage.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    val deeplink: String,
                    val hasBadge: Boolean? = null,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : FeaturesItemJsonData()

                /**
                 * Has no placeholder field, unlike the carousel's before/after item.
                 */
                @Serializable
                @SerialName("before_after")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val hasBadge: Boolean? = null,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val animationType: String? = null
                ) : FeaturesItemJsonData()

                /**
                 * Receives feature items whose type matches no name above.
                 */
                @Serializable
                object Unknown : FeaturesItemJsonData()
            }
        }

        /**
         * Has no fields; any properties besides `type` are skipped.
         */
        @Serializable
        @SerialName("gallery")
        object GalleryJsonData : TemplateGroupItemJsonData()

        /**
         * Tools items are a plain class, not a sealed one, so they carry no type and have no
         * Unknown fallback.
         */
        @Serializable
        @SerialName("tools")
        data class ToolsJsonData(
            val items: List<ToolsItemJsonData> = emptyList()
        ) : TemplateGroupItemJsonData() {

            /**
             * deeplink is required, so a tools item without it makes the whole template fail to
             * decode; there are no media fields.
             */
            @Serializable
            data class ToolsItemJsonData(
                val deeplink: String,
                val hasBadge: Boolean? = null
            )
        }

        /**
         * Same shape as the features group: an optional title and items that default to empty.
         */
        @Serializable
        @SerialName("horizontal")
        data class HorizontalJsonData(
            val title: TitleJsonData? = null,
            val items: List<HorizontalItemJsonData> = emptyList()
        ) : TemplateGroupItemJsonData() {

            /**
             * Same item names and fields as the features items.
             */
            @Serializable
            sealed class HorizontalItemJsonData {

                /**
                 * The placeholder key is placeholderMediaUri, as in features.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    val deeplink: String,
                    val hasBadge: Boolean? = null,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : HorizontalItemJsonData()

                /**
                 * Has the same fields as StaticImage.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val hasBadge: Boolean? = null,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : HorizontalItemJsonData()

                /**
                 * Has no placeholder field.
                 */
                @Serializable
                @SerialName("before_after")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val hasBadge: Boolean? = null,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val animationType: String? = null
                ) : HorizontalItemJsonData()

                /**
                 * Receives horizontal items whose type is not known.
                 */
                @Serializable
                object Unknown : HorizontalItemJsonData()
            }
        }

        /**
         * Unlike the horizontal group, this group has no title.
         */
        @Serializable
        @SerialName("horizontal_square")
        data class HorizontalSquareJsonData(
            val items: List<HorizontalSquareItemJsonData> = emptyList()
        ) : TemplateGroupItemJsonData() {

            /**
             * HorizontalSquareItemsMapper turns these items into HomePageTemplateHorizontalSquare
             * items.
             */
            @Serializable
            sealed class HorizontalSquareItemJsonData {

                /**
                 * Has no hasBadge field, unlike the horizontal items.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : HorizontalSquareItemJsonData()

                /**
                 * Has the same fields as StaticImage.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : HorizontalSquareItemJsonData()

                /**
                 * Has no placeholder field; the mapper takes the placeholder from the defaults'
                 * lookup item.
                 */
                @Serializable
                @SerialName("before_after")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val animationType: String? = null
                ) : HorizontalSquareItemJsonData()

                /**
                 * The mapper maps this to null and drops it.
                 */
                @Serializable
                object Unknown : HorizontalSquareItemJsonData()
            }
        }

        /**
         * Story items are a plain class, and JsonModule registers no default for them, so a story
         * item has no fallback.
         */
        @Serializable
        @SerialName("stories")
        data class StoriesJsonData(
            val items: List<StoryItemJsonData> = emptyList()
        ) : TemplateGroupItemJsonData() {

            /**
             * Only a deep link is stored per story.
             */
            @Serializable
            data class StoryItemJsonData(
                val deeplink: String
            )
        }

        /**
         * The only group whose media and text fields are required: every field except enableBadge
         * must be present. foregroundMediaUris may be an empty list. enableBadge is a non-null
         * Boolean that defaults to false.
         */
        @Serializable
        @SerialName("single_card_with_transitive_images")
        data class SingleCardItemWithTransitiveImagesJsonData(
            val deeplink: String,
            val titleUri: String,
            val subtitleUri: String,
            val foregroundMediaUris: List<String>,
            val backgroundMediaUri: String,
            val placeholderMediaUri: String,
            val enableBadge: Boolean = false
        ) : TemplateGroupItemJsonData()

        /**
         * A group of a type this version does not know.
         */
        @Serializable
        object Unknown : TemplateGroupItemJsonData()
    }
}
