/*
 * Maps each home-page feature to what is needed to show and open it: a module key string, a
 * DeepLinks target, and resource ids for its title, tile icon, story icon and story item array.
 * Remote configuration and incoming links resolve to a constant through the two companion lookups.
 * One lookup is keyed by module string and the other by deeplink URI, and both return null instead
 * of throwing when nothing matches. The 34 constants are declared in a fixed order, which is the
 * order values() walks. Each module string and each DeepLinks value appears on only one constant,
 * so either lookup finds at most one match.
 */
package com.elvalia.homepagelib.remoteconfig.model

import com.elvalia.common_libs.R
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.homepagelib.R as HomePageR

/**
 * title, icon, storyIcon and storyItems hold Android resource ids from the generated R classes,
 * not the text or images themselves, so they must be resolved through a Context's resources;
 * storyItems points to an array resource. module is the exact, case-sensitive key that
 * getTypeWithModuleName matches, and deeplink is the key that getTypeWithDeeplinkUrl matches.
 * Changing either one changes which configs and links resolve to a constant.
 */
enum class HomePageButtonType(
    val module: String,
    val deeplink: DeepLinks,
    val title: Int,
    val icon: Int,
    val storyIcon: Int,
    val storyItems: Int
) {

    /**
     * Title resources come from two R classes: the imported common_libs R and the homepagelib R
     * aliased as HomePageR. The alias is required because both classes are named R and would
     * otherwise clash.
     */
    Spiral(
        module = "spiral",
        deeplink = DeepLinks.SPIRAL,
        title = R.string.spiral_title,
        icon = HomePageR.drawable.ic_homepage_spiral,
        storyIcon = HomePageR.drawable.story_spiral_icon,
        storyItems = HomePageR.array.spiral_stories
    ),
    Background(
        module = "background",
        deeplink = DeepLinks.BACKGROUND,
        title = R.string.square_lib_footer_background,
        icon = HomePageR.drawable.ic_homepage_background,
        storyIcon = HomePageR.drawable.story_background_icon,
        storyItems = HomePageR.array.background_stories
    ),
    Square(
        module = "square",
        deeplink = DeepLinks.SQUARE,
        title = R.string.save_image_lib_square,
        icon = HomePageR.drawable.ic_homepage_square,
        storyIcon = HomePageR.drawable.story_square_icon,
        storyItems = HomePageR.array.square_stories
    ),
    Motion(
        module = "motion",
        deeplink = DeepLinks.MOTION,
        title = R.string.segmentationlib_motion,
        icon = HomePageR.drawable.ic_homepage_motion,
        storyIcon = HomePageR.drawable.story_motion_icon,
        storyItems = HomePageR.array.motion_stories
    ),
    Drip(
        module = "drip",
        deeplink = DeepLinks.DRIP,
        title = R.string.drip_lib_drip,
        icon = HomePageR.drawable.ic_homepage_drip,
        storyIcon = HomePageR.drawable.story_drip_icon,
        storyItems = HomePageR.array.drip_stories
    ),
    /**
     * The module key is light_fx while the story resources use the shorter fx names; lookups go
     * only by module and deeplink, so this difference does not affect resolution.
     */
    LightFx(
        module = "light_fx",
        deeplink = DeepLinks.LIGHT_FX,
        title = HomePageR.string.light_fx_title,
        icon = HomePageR.drawable.ic_homepage_light_fx,
        storyIcon = HomePageR.drawable.story_fx_icon,
        storyItems = HomePageR.array.fx_stories
    ),
    Filter(
        module = "filter",
        deeplink = DeepLinks.FILTER,
        title = R.string.collage_lib_footer_button_filter,
        icon = HomePageR.drawable.ic_homepage_filter,
        storyIcon = HomePageR.drawable.story_filter_icon,
        storyItems = HomePageR.array.filter_stories
    ),

    /**
     * Portrait reuses the brush tile icon rather than a portrait-named drawable.
     */
    Portrait(
        module = "portrait",
        deeplink = DeepLinks.PORTRAIT,
        title = R.string.portrait,
        icon = HomePageR.drawable.ic_homepage_brush,
        storyIcon = HomePageR.drawable.story_portrait_icon,
        storyItems = HomePageR.array.portrait_stories
    ),
    Collage(
        module = "collage",
        deeplink = DeepLinks.COLLAGE,
        title = R.string.save_image_lib_collage,
        icon = HomePageR.drawable.ic_homepage_collage,
        storyIcon = HomePageR.drawable.story_collage_icon,
        storyItems = HomePageR.array.collage_stories
    ),
    Edit(
        module = "edit",
        deeplink = DeepLinks.EDIT,
        title = R.string.save_image_lib_footer_edit,
        icon = HomePageR.drawable.ic_homepage_edit,
        storyIcon = HomePageR.drawable.story_edit_icon,
        storyItems = HomePageR.array.edit_stories
    ),
    Mirror(
        module = "mirror",
        deeplink = DeepLinks.MIRROR,
        title = R.string.save_image_lib_mirror,
        icon = HomePageR.drawable.ic_homepage_mirror,
        storyIcon = HomePageR.drawable.story_mirror_icon,
        storyItems = HomePageR.array.mirror_stories
    ),
    Sketch(
        module = "sketch",
        deeplink = DeepLinks.SKETCH,
        title = R.string.sketch,
        icon = HomePageR.drawable.ic_homepage_sketch,
        storyIcon = HomePageR.drawable.story_sketch_icon,
        storyItems = HomePageR.array.sketch_stories
    ),
    Sticker(
        module = "sticker",
        deeplink = DeepLinks.STICKER,
        title = R.string.collage_lib_footer_button_sticker,
        icon = HomePageR.drawable.ic_homepage_sticker,
        storyIcon = HomePageR.drawable.story_sticker_icon,
        storyItems = HomePageR.array.sticker_stories
    ),
    Text(
        module = "text",
        deeplink = DeepLinks.TEXT,
        title = R.string.collage_lib_footer_button_text,
        icon = HomePageR.drawable.ic_homepage_text,
        storyIcon = HomePageR.drawable.story_text_icon,
        storyItems = HomePageR.array.text_stories
    ),
    Magic(
        module = "magic",
        deeplink = DeepLinks.MAGIC,
        title = R.string.magic,
        icon = HomePageR.drawable.ic_homepage_magic,
        storyIcon = HomePageR.drawable.story_magic_icon,
        storyItems = HomePageR.array.magic_stories
    ),
    PIP(
        module = "pip",
        deeplink = DeepLinks.PIP,
        title = HomePageR.string.pip_lib_pip,
        icon = HomePageR.drawable.ic_homepage_pip,
        storyIcon = HomePageR.drawable.story_pip_icon,
        storyItems = HomePageR.array.pip_stories
    ),
    /**
     * The module key here is "2x", not a form of the constant name, so a config must send exactly
     * "2x" to select Exposure. Its deeplink is DeepLinks.DOUBLE_EXPOSURE.
     */
    Exposure(
        module = "2x",
        deeplink = DeepLinks.DOUBLE_EXPOSURE,
        title = HomePageR.string.double_exposure_title,
        icon = HomePageR.drawable.ic_homepage_double_exposure,
        storyIcon = HomePageR.drawable.story_double_exposure_icon,
        storyItems = HomePageR.array.double_exposure_stories
    ),
    ScrapBook(
        module = "scrap_book",
        deeplink = DeepLinks.SCRAP_BOOK,
        title = R.string.save_image_lib_scrapbook,
        icon = HomePageR.drawable.ic_homepage_scrap_book,
        storyIcon = HomePageR.drawable.story_scrap_book_icon,
        storyItems = HomePageR.array.scrap_book_stories
    ),
    Fit(
        module = "fit",
        deeplink = DeepLinks.FIT,
        title = R.string.fit,
        icon = HomePageR.drawable.ic_homepage_fit,
        storyIcon = HomePageR.drawable.story_fit_icon,
        storyItems = HomePageR.array.fit_stories
    ),
    PopArt(
        module = "popart",
        deeplink = DeepLinks.POP_ART,
        title = R.string.pop_art_lib,
        icon = HomePageR.drawable.ic_homepage_popart,
        storyIcon = HomePageR.drawable.story_popart_icon,
        storyItems = HomePageR.array.popart_stories
    ),
    Poster(
        module = "poster",
        deeplink = DeepLinks.POSTER,
        title = R.string.imageposterlib_poster,
        icon = HomePageR.drawable.ic_homepage_poster,
        storyIcon = HomePageR.drawable.story_poster_icon,
        storyItems = HomePageR.array.poster_stories
    ),
    Duotone(
        module = "duotone",
        deeplink = DeepLinks.DUOTONE,
        title = R.string.duotonelib_duotone,
        icon = HomePageR.drawable.ic_homepage_duotone,
        storyIcon = HomePageR.drawable.story_duotone_icon,
        storyItems = HomePageR.array.duotone_stories
    ),
    MakeUp(
        module = "make_up",
        deeplink = DeepLinks.MAKE_UP,
        title = R.string.maq_makeup,
        icon = HomePageR.drawable.ic_homepage_make_up,
        storyIcon = HomePageR.drawable.story_make_up_icon,
        storyItems = HomePageR.array.make_up_stories
    ),
    FaceCamera(
        module = "face_camera",
        deeplink = DeepLinks.FACE_CAMERA,
        title = R.string.emoji_camera,
        icon = HomePageR.drawable.ic_homepage_face_camera,
        storyIcon = HomePageR.drawable.story_face_camera_icon,
        storyItems = HomePageR.array.face_camera_stories
    ),
    CollageBlur(
        module = "collage_blur",
        deeplink = DeepLinks.COLLAGE_BLUR,
        title = R.string.save_image_lib_blur,
        icon = HomePageR.drawable.ic_homepage_collage_blur,
        storyIcon = HomePageR.drawable.story_collage_blur_icon,
        storyItems = HomePageR.array.collage_blur_stories
    ),
    Camera(
        module = "camera",
        deeplink = DeepLinks.CAMERA,
        title = R.string.save_image_lib_camera,
        icon = HomePageR.drawable.ic_homepage_camera,
        storyIcon = HomePageR.drawable.story_camera_icon,
        storyItems = HomePageR.array.camera_stories
    ),
    Toonify(
        module = "toonify",
        deeplink = DeepLinks.TOONIFY,
        title = R.string.homepagelib_toonify,
        icon = HomePageR.drawable.ic_homepage_toonify,
        storyIcon = HomePageR.drawable.story_toonify_icon,
        storyItems = HomePageR.array.toonify_stories
    ),
    BgBlur(
        module = "bg_blur",
        deeplink = DeepLinks.BG_BLUR,
        title = R.string.pip_lib_background,
        icon = HomePageR.drawable.ic_homepage_bg_blur,
        storyIcon = HomePageR.drawable.story_bg_blur_icon,
        storyItems = HomePageR.array.bg_blur_stories
    ),
    BgMixer(
        module = "bg_mixer",
        deeplink = DeepLinks.BG_MIXER,
        title = HomePageR.string.homepagelib_photo_mixer,
        icon = HomePageR.drawable.ic_homepage_bg_mixer,
        storyIcon = HomePageR.drawable.story_bg_mixer_icon,
        storyItems = HomePageR.array.bg_mixer_stories
    ),

    CrossPromo(
        module = "cross_promo",
        deeplink = DeepLinks.CROSS_PROMO,
        title = HomePageR.string.homepagelib_cross_promo,
        icon = HomePageR.drawable.ic_homepage_cross_promo,
        storyIcon = HomePageR.drawable.story_cross_promo_icon,
        storyItems = HomePageR.array.cross_promo_stories
    ),

    /**
     * ColorEffect and ColorSplash share the same title string resource, so both tiles show the
     * same label and differ only in icon, story content, module key and deeplink.
     */
    ColorEffect(
        module = "color_effect",
        deeplink = DeepLinks.COLOR_EFFECT,
        title = HomePageR.string.color_effect_color,
        icon = HomePageR.drawable.ic_homepage_color_effect,
        storyIcon = HomePageR.drawable.story_color_effect_icon,
        storyItems = HomePageR.array.color_effect_stories
    ),

    BgEraser(
        module = "bg_eraser",
        deeplink = DeepLinks.BG_ERASER,
        title = HomePageR.string.eraser,
        icon = HomePageR.drawable.ic_homepage_bg_eraser,
        storyIcon = HomePageR.drawable.story_bg_eraser_icon,
        storyItems = HomePageR.array.bg_eraser_stories
    ),
    ColorSplash(
        module = "color_splash",
        deeplink = DeepLinks.COLOR_SPLASH,
        title = HomePageR.string.color_effect_color,
        icon = HomePageR.drawable.ic_homepage_color_splash,
        storyIcon = HomePageR.drawable.story_color_splash_icon,
        storyItems = HomePageR.array.color_splash_stories
    ),
    /**
     * The semicolon after this last constant ends the entry list and is required before the
     * companion object. A constant appended after this one must take over the semicolon.
     */
    ColorSession(
        module = "color_session",
        deeplink = DeepLinks.COLOR_SESSION,
        title = HomePageR.string.saved_sessions,
        icon = HomePageR.drawable.ic_homepage_color_session,
        storyIcon = HomePageR.drawable.story_color_session_icon,
        storyItems = HomePageR.array.color_session_stories
    );

    companion object {
        /**
         * Does a linear search over all constants for an exact module match. It returns null for
         * an unknown, misspelled or differently cased key: "Spiral" finds nothing, while "spiral"
         * returns Spiral. values() builds a fresh array on every call.
         */
        fun getTypeWithModuleName(module: String): HomePageButtonType? {
            return values().find { it.module == module }
        }

        /**
         * Resolves a URL in two steps: first to the DeepLinks constant whose uri equals it, then
         * to the button holding that constant. It returns null when the URL matches no DeepLinks
         * uri, or when it matches one that no button here references.
         */
        fun getTypeWithDeeplinkUrl(deeplinkUrl: String): HomePageButtonType? {
            // Matching uses plain equality, so a URL with extra query parameters, a trailing slash
            // or different letter case matches no constant, and the early return yields null.
            val deeplink = DeepLinks.values().find {
                it.uri == deeplinkUrl
            } ?: return null
            // For example, a URL equal to DeepLinks.DOUBLE_EXPOSURE.uri resolves here to Exposure,
            // whose module key is "2x". Because each DeepLinks value sits on one constant only,
            // the first match find returns is the only match.
            return values().find {
                it.deeplink == deeplink
            }
        }
    }
}
