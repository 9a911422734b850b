/*
 * Turns a DeepLinkResult into a short event name, with a fixed name for most subtypes. Three
 * subtypes build their name instead: segmentation results choose it from their fields, cartoon
 * results from their nested type, and AI avatar results append aiAvatarPath to an "ai_avatar_"
 * prefix. The when expression has no else branch, so it must cover every subtype, and a new
 * DeepLinkResult subtype will not compile until it gets a branch here.
 */
package com.elvalia.deeplinklib

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType

/**
 * Example: an AiAvatarDeepLinkData whose aiAvatarPath is "styles" yields "ai_avatar_styles". The
 * nested cartoon when also has no else, so a new DeepLinkCartoonType needs its own name here too.
 */
fun DeepLinkResult.eventName(): String {
    return when (this) {
        is DeepLinkResult.SegmentationDeepLinkData -> when {
            // The segmentation checks run in priority order. A non-empty backgroundId wins even
            // when hasMotion or hasBlur is true, so a background with motion still reports
            // "background". An empty backgroundId counts the same as null.
            !backgroundId.isNullOrEmpty() -> "background"
            // Comparing with true makes a null hasMotion fall through the same as false. With no
            // background and hasMotion true, the name is "motion" whatever hasBlur holds.
            hasMotion == true -> "motion"
            // Blur is tested only after the background and motion checks fail. When all three are
            // absent, false or null, the name falls back to "spiral".
            hasBlur == true -> "blur"
            else -> "spiral"
        }

        is DeepLinkResult.DripDeepLinkData -> "drip"
        is DeepLinkResult.CollageDeepLinkData -> "collage"
        is DeepLinkResult.EditDeepLinkData -> "edit"
        is DeepLinkResult.LightFxDeepLinkData -> "light_fx"
        is DeepLinkResult.MirrorDeepLinkData -> "mirror"
        is DeepLinkResult.PortraitDeepLinkData -> "portrait"
        is DeepLinkResult.SketchDeepLinkData -> "sketch"
        is DeepLinkResult.StickerDeepLinkData -> "sticker"
        is DeepLinkResult.MagicDeepLinkData -> "magic"
        is DeepLinkResult.PIPDeepLinkData -> "pip"
        is DeepLinkResult.DoubleExposureDeepLinkData -> "2x"
        is DeepLinkResult.ScrapBookDeepLinkData -> "scrap_book"
        is DeepLinkResult.FitDeepLinkData -> "fit"
        is DeepLinkResult.CropDeepLinkData -> "crop"
        is DeepLinkResult.SquareDeepLinkData -> "square"
        is DeepLinkResult.ContrastDeepLinkData -> "contrast"
        is DeepLinkResult.TransformDeepLinkData -> "transform"
        is DeepLinkResult.TextDeepLinkData -> "text"
        is DeepLinkResult.FilterDeepLinkData -> "filter"
        is DeepLinkResult.PopArtDeepLinkData -> "popart"
        is DeepLinkResult.PosterDeepLinkData -> "poster"
        is DeepLinkResult.DuotoneDeepLinkData -> "duotone"
        is DeepLinkResult.MakeUpDeepLinkData -> "beauty"
        is DeepLinkResult.FaceCameraDeepLinkData -> "face_camera"
        is DeepLinkResult.CameraDeepLinkData -> "camera"
        is DeepLinkResult.CollageBlurDeepLinkData -> "collage_blur"
        is DeepLinkResult.ToonifyDeepLinkData -> "toonify"
        is DeepLinkResult.BgBlurDeepLinkData -> "bg_blur"
        is DeepLinkResult.BgMixerDeepLinkData -> "bg_mixer"
        is DeepLinkResult.CrossPromoDeepLinkData -> "cross_promo"
        is DeepLinkResult.ColorEffectDeepLinkData -> "color_effect"
        is DeepLinkResult.BgEraserDeepLinkData -> "bg_eraser"
        is DeepLinkResult.ColorSplashDeepLinkData -> "color_splash"
        is DeepLinkResult.ColorSessionDeepLinkData -> "color_sessiom"
        is DeepLinkResult.AppSettingsDeepLinkData -> "app_settings"
        is DeepLinkResult.CartoonDeepLinkData -> when (this.type) {
            is DeepLinkCartoonType.Animal -> "cartoon_animal"
            is DeepLinkCartoonType.Caricature -> "cartoon_caricature"
            is DeepLinkCartoonType.Default -> "cartoon_default"
            is DeepLinkCartoonType.ProfilePicture -> "cartoon_profile"
        }

        is DeepLinkResult.NativeGalleryDeepLinkData -> "native_gallery"
        is DeepLinkResult.SubscriptionDeepLinkData -> "subscription"
        is DeepLinkResult.RemoveObjectDeepLinkData -> "remove_object"
        is DeepLinkResult.BodyEditorDeepLinkData -> "body_editor"
        is DeepLinkResult.FaceEditorDeepLinkData -> "face_editor"
        is DeepLinkResult.EnhancementDeepLinkData -> "enhancement"
        is DeepLinkResult.AiAvatarDeepLinkData -> "ai_avatar_${this.aiAvatarPath}"
        is DeepLinkResult.AiAvatarHistoryDeepLinkData -> "ai_avatar_history"
        is DeepLinkResult.HairColorDeepLinkData -> "hair_color"
        is DeepLinkResult.UndefinedDeepLinkData -> "undefined"
    }
}
