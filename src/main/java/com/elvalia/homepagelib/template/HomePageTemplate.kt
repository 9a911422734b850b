/*
 * HomePageTemplate is an immutable model tree. The root holds one container, an optional top bar
 * and floating action, and an ordered list of groups. Each group is one subclass of the sealed
 * HomePageTemplateGroup, so code that renders the list can switch on the class exhaustively.
 * Groups that allow several kinds of element nest their own sealed Item. Renderers pick a layout
 * by item class, since some item kinds share the same fields.
 */
package com.elvalia.homepagelib.template

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.homepagelib.Mode
import com.elvalia.homepagelib.stories.detail.StoryData
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType

/**
 * The home page as the template describes it, after the JSON is mapped: texts and media are still
 * uris (`res://<name>`, `asset://<path>` or http(s) urls), colors, sizes and drawables are
 * resource ids. Groups keep the order of the JSON.
 */
data class HomePageTemplate(
    val container: HomePageTemplateContainer,
    val topBar: HomePageTemplateTopBar?,
    val groups: List<HomePageTemplateGroup>,
    val floatingAction: HomePageTemplateFloatingAction?
) {

    /**
     * One section of the page's widget list.
     */
    sealed class HomePageTemplateGroup

    /**
     * Kept outside the group list, so a template has exactly one, and it is not a section of the
     * list.
     */
    data class HomePageTemplateContainer(
        @ColorRes val backgroundColor: Int
    )

    /**
     * The bar is nullable in the template, and icon, secondaryIcon and badge are each nullable
     * too. A bar may therefore be just text on a background.
     */
    data class HomePageTemplateTopBar(
        val textUri: String,
        @ColorRes val textColor: Int,
        @DimenRes val textSize: Int,
        val icon: Icon?,
        val secondaryIcon: Icon?,
        val badge: Badge?,
        @ColorRes val backgroundColor: Int
    ) {
        /**
         * mediaUri is a uri string, not a drawable id, while iconTint is a color resource.
         */
        data class Icon(
            val deeplink: String,
            val mediaUri: String,
            @ColorRes val iconTint: Int
        )

        /**
         * Its text is a string resource id, unlike the bar's textUri, so a badge cannot take its
         * text from an asset or url.
         */
        data class Badge(
            val deeplink: String,
            @StringRes val textRes: Int,
            @DrawableRes val icon: Int,
            @ColorRes val textColor: Int,
            @DrawableRes val textBackground: Int
        )
    }

    /**
     * Used as the heading of Feature, Gallery and Horizontal. Its deepLink belongs to the heading,
     * separate from the links of the items below.
     */
    data class HomePageTemplateTitle(
        val deepLink: String,
        val textUri: String,
        @ColorRes val textColor: Int,
        @DimenRes val textSize: Int
    )

    /**
     * Style sizes are already pixels, while the items' text sizes are dimension resources that
     * still need resolving.
     */
    data class HomePageTemplateCarousel(
        val items: List<Item>,
        val style: Style
    ) : HomePageTemplateGroup() {

        /**
         * Sizes in pixels.
         */
        data class Style(
            val carouselHeight: Int,
            val indicatorSize: Int
        )

        /**
         * All four kinds carry a deeplink plus title, subtitle and call-to-action texts with color
         * and size. Only the media fields and the name of the call-to-action background differ.
         */
        sealed class Item {
            /**
             * Has the same fields as AnimatedMedia, in the same order. Only the class tells
             * whether the image uri is static or animated.
             */
            data class StaticMedia(
                val deeplink: String,
                val staticImageUri: String,
                val staticImageLowQualityPlaceholder: String,
                val titleText: String,
                @ColorRes val titleTextColor: Int,
                @DimenRes val titleTextSize: Int,
                val subtitleText: String,
                @ColorRes val subtitleTextColor: Int,
                @DimenRes val subtitleTextSize: Int,
                val ctaText: String,
                @ColorRes val ctaTextColor: Int,
                @DimenRes val ctaTextSize: Int,
                @DrawableRes val ctaBackgroundResId: Int
            ) : Item()

            data class AnimatedMedia(
                val deeplink: String,
                val animatedImageUri: String,
                val animatedImageLowQualityPlaceholder: String,
                val titleText: String,
                @ColorRes val titleTextColor: Int,
                @DimenRes val titleTextSize: Int,
                val subtitleText: String,
                @ColorRes val subtitleTextColor: Int,
                @DimenRes val subtitleTextSize: Int,
                val ctaText: String,
                @ColorRes val ctaTextColor: Int,
                @DimenRes val ctaTextSize: Int,
                @DrawableRes val ctaBackgroundResId: Int
            ) : Item()

            /**
             * Holds before, after and placeholder uris plus an animation type. Its texts come
             * before their styles, so positional construction differs from StaticMedia.
             */
            data class BeforeAfterMedia(
                val deeplink: String,
                val beforeImageUri: String,
                val placeholderUri: String,
                val afterImageUri: String,
                val animationType: BeforeAfterAnimationType,
                val titleText: String,
                val subtitleText: String,
                val ctaText: String,
                @ColorRes val titleTextColor: Int,
                @DimenRes val titleTextSize: Int,
                @ColorRes val subtitleTextColor: Int,
                @DimenRes val subtitleTextSize: Int,
                @ColorRes val ctaTextColor: Int,
                @DimenRes val ctaTextSize: Int,
                @DrawableRes val animationCtaButtonBackground: Int
            ) : Item()

            /**
             * Texts and styles follow BeforeAfterMedia's order, with a single media uri and a
             * placeholder.
             */
            data class CrossPromo(
                val deeplink: String,
                val crossPromoUri: String,
                val placeholderUri: String,
                val titleText: String,
                val subtitleText: String,
                val ctaText: String,
                @ColorRes val titleTextColor: Int,
                @DimenRes val titleTextSize: Int,
                @ColorRes val subtitleTextColor: Int,
                @DimenRes val subtitleTextSize: Int,
                @ColorRes val ctaTextColor: Int,
                @DimenRes val ctaTextSize: Int,
                @DrawableRes val ctaBackgroundResId: Int
            ) : Item()
        }
    }

    /**
     * Its Badge is a separate class from the Tools and Horizontal badges, though all three hold
     * three ids, so they are not interchangeable.
     */
    data class HomePageTemplateFeature(
        val title: HomePageTemplateTitle,
        val items: List<Item>
    ) : HomePageTemplateGroup() {

        data class Badge(
            @StringRes val textRes: Int,
            @ColorRes val textColorRes: Int,
            @DrawableRes val backgroundDrawableRes: Int
        )

        /**
         * Each kind has a deeplink, a titleTextUri and a nullable badge; only the media fields
         * differ.
         */
        sealed class Item {
            /**
             * Carries both an animated and a static uri for the same item.
             */
            data class AnimatedImage(
                val deeplink: String,
                val titleTextUri: String,
                val badge: Badge?,
                val animatedImageMediaUri: String,
                val staticImageMediaUri: String
            ) : Item()

            /**
             * [priorityStaticImageMediaUri] is shown first, while [staticImageMediaUri] loads.
             */
            data class StaticImage(
                val deeplink: String,
                val titleTextUri: String,
                val badge: Badge?,
                val staticImageMediaUri: String,
                val priorityStaticImageMediaUri: String
            ) : Item()

            /**
             * The three uris are independent strings, and type selects one
             * BeforeAfterAnimationType.
             */
            data class BeforeAfterImage(
                val deeplink: String,
                val titleTextUri: String,
                val badge: Badge?,
                val placeholderUri: String,
                val beforeUri: String,
                val afterUri: String,
                val type: BeforeAfterAnimationType
            ) : Item()
        }
    }

    /**
     * Has a title and styling but no item list, unlike the other titled groups.
     */
    data class HomePageTemplateGallery(
        val title: HomePageTemplateTitle,
        @DrawableRes val itemPlaceHolder: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val permissionTitleColor: Int
    ) : HomePageTemplateGroup()

    /**
     * The only list group without a title field.
     */
    data class HomePageTemplateTools(
        val items: List<Item>
    ) : HomePageTemplateGroup() {

        /**
         * Every field except deepLink and badge is a resource id, so a tool's label is a string
         * resource, never a uri.
         */
        data class Item(
            val deepLink: String,
            @StringRes val textRes: Int,
            @DrawableRes val iconRes: Int,
            @ColorRes val backgroundColor: Int,
            @ColorRes val iconTint: Int,
            @ColorRes val textColor: Int,
            @DimenRes val textSize: Int,
            val badge: Badge?
        )

        data class Badge(
            @StringRes val textRes: Int,
            @ColorRes val textColor: Int,
            @DrawableRes val backgroundResourceId: Int
        )
    }

    /**
     * Style.height is in pixels. Item texts are uris, while badge texts are string ids.
     */
    data class HomePageTemplateHorizontal(
        val homePageTemplateTitle: HomePageTemplateTitle,
        val horizontalItems: List<Item>,
        val homePageTemplateStyle: Style
    ) : HomePageTemplateGroup() {

        /**
         * [height] in pixels.
         */
        data class Style(val height: Int)

        data class Badge(
            @StringRes val textResourceId: Int,
            @ColorRes val textColor: Int,
            @DrawableRes val backgroundResourceId: Int
        )

        /**
         * StaticImage and AnimatedImage have identical fields, both named staticMediaUri, so only
         * the class separates them.
         */
        sealed class Item {
            data class StaticImage(
                val deepLink: String,
                val textUri: String,
                val badge: Badge?,
                @ColorRes val itemBackgroundColor: Int,
                @ColorRes val textBackgroundColor: Int,
                @ColorRes val textColor: Int,
                val staticMediaUri: String,
                val placeholderMediaUri: String
            ) : Item()

            data class AnimatedImage(
                val deepLink: String,
                val textUri: String,
                val badge: Badge?,
                @ColorRes val itemBackgroundColor: Int,
                @ColorRes val textBackgroundColor: Int,
                @ColorRes val textColor: Int,
                val staticMediaUri: String,
                val placeholderMediaUri: String
            ) : Item()

            /**
             * Adds before and after uris and an animation type to the shared fields, with
             * placeholderMediaUri listed ahead of them.
             */
            data class BeforeAfterImage(
                val deepLink: String,
                val textUri: String,
                val badge: Badge?,
                @ColorRes val itemBackgroundColor: Int,
                @ColorRes val textBackgroundColor: Int,
                @ColorRes val textColor: Int,
                val placeholderMediaUri: String,
                val mediaUriBefore: String,
                val mediaUriAfter: String,
                val animationType: BeforeAfterAnimationType
            ) : Item()
        }
    }

    /**
     * Its items carry no text or badge: only a link, a background color and media uris.
     */
    data class HomePageTemplateHorizontalSquare(
        val items: List<Item>
    ) : HomePageTemplateGroup() {

        sealed class Item {
            data class StaticImage(
                val deepLink: String,
                @ColorRes val itemBackgroundColor: Int,
                val staticMediaUri: String,
                val placeholderMediaUri: String
            ) : Item()

            /**
             * Unlike Horizontal's AnimatedImage, this one names its uri animatedMediaUri.
             */
            data class AnimatedImage(
                val deepLink: String,
                @ColorRes val itemBackgroundColor: Int,
                val animatedMediaUri: String,
                val placeholderMediaUri: String
            ) : Item()

            /**
             * Same before, after and placeholder trio as Horizontal's BeforeAfterImage, without
             * the text and badge fields.
             */
            data class BeforeAfterImage(
                val deepLink: String,
                @ColorRes val itemBackgroundColor: Int,
                val placeholderMediaUri: String,
                val mediaUriBefore: String,
                val mediaUriAfter: String,
                val animationType: BeforeAfterAnimationType
            ) : Item()
        }
    }

    /**
     * StoryDataProvider maps the stories with this mode to the feed's item view states.
     */
    data class HomePageTemplateStory(
        val stories: List<StoryData.ModuleStory>,
        val mode: Mode
    ) : HomePageTemplateGroup()

    /**
     * A group with no nested items. foregroundMediaUris may be empty as far as the type goes, and
     * enableBadge is a flag rather than a Badge.
     */
    data class HomePageTemplateSingleCardWithTransitiveImages(
        val deeplink: String,
        @ColorRes val textColor: Int,
        @DimenRes val titleTextSize: Int,
        @DimenRes val subtitleTextSize: Int,
        val titleUri: String,
        val subtitleUri: String,
        val foregroundMediaUris: List<String>,
        val backgroundMediaUri: String,
        val placeholderMediaUri: String,
        val enableBadge: Boolean
    ) : HomePageTemplateGroup()

    /**
     * Nullable in the template. Its icon and background are drawable ids, while its text is a uri.
     */
    data class HomePageTemplateFloatingAction(
        val deeplink: String,
        val textUri: String,
        @ColorRes val textColor: Int,
        @DrawableRes val icon: Int,
        @DrawableRes val backgroundRes: Int
    )
}
