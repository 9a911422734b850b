/*
 * Lists the deep-link targets as enum constants, each holding a fixed URI string in its uri
 * property. Most constants differ only by path. The segmentation and cartoon targets each share
 * one path and are told apart by query parameters.
 */
package com.elvalia.deeplinklib

/**
 * Constant names do not always match the names from eventName(). The double-exposure result
 * reports "2x" against the double_exposure path here, the make-up result reports "beauty", and the
 * pop-art result reports "popart" rather than pop_art.
 */
enum class DeepLinks(val uri: String) {
    /**
     * SPIRAL, BACKGROUND and MOTION share the segmentation path and differ in the tab query value.
     */
    SPIRAL("https://app.example/segmentation?tab=spiral"),
    BACKGROUND("https://app.example/segmentation?tab=background"),
    /**
     * Only MOTION also carries hasMotion=true, which matches the name of the hasMotion field that
     * eventName() checks on segmentation results.
     */
    MOTION("https://app.example/segmentation?tab=motion&hasMotion=true"),
    DRIP("https://app.example/drip"),
    LIGHT_FX("https://app.example/fx"),
    FILTER("https://app.example/filter"),
    PORTRAIT("https://app.example/portrait"),
    COLLAGE("https://app.example/collage"),
    EDIT("https://app.example/edit"),
    MIRROR("https://app.example/mirror"),
    SKETCH("https://app.example/sketch"),
    STICKER("https://app.example/sticker"),
    TEXT("https://app.example/text"),
    CROP("https://app.example/crop"),
    CONTRAST("https://app.example/contrast"),
    MAGIC("https://app.example/magic"),
    PIP("https://app.example/pip"),
    DOUBLE_EXPOSURE("https://app.example/double_exposure"),
    SCRAP_BOOK("https://app.example/scrap_book"),
    COLLAGE_BLUR("https://app.example/collage_blur"),
    SQUARE("https://app.example/square"),
    FIT("https://app.example/fit"),
    TRANSFORM("https://app.example/transform"),
    POP_ART("https://app.example/pop_art"),
    POSTER("https://app.example/poster"),
    DUOTONE("https://app.example/duotone"),
    SUBSCRIPTION("https://app.example/subscription"),
    MAKE_UP("https://app.example/make_up"),
    FACE_CAMERA("https://app.example/face_camera"),
    CAMERA("https://app.example/camera"),
    TOONIFY("https://app.example/toonify"),
    BG_BLUR("https://app.example/bg_blur"),
    BG_MIXER("https://app.example/bg_mixer"),
    CROSS_PROMO("https://app.example/cross_promo"),
    COLOR_EFFECT("https://app.example/color_effect"),
    BG_ERASER("https://app.example/bg_eraser"),
    COLOR_SPLASH("https://app.example/color_splash"),
    COLOR_SESSION("https://app.example/color_session"),
    APP_SETTINGS("https://app.example/app_settings"),
    NATIVE_GALLERY("https://app.example/native_gallery"),
    /**
     * The four cartoon constants share the cartoon_lib path and differ only in the type query
     * value. The profile constant uses profile_pic, while eventName() reports that cartoon type as
     * cartoon_profile.
     */
    CARTOON_DEFAULT("https://app.example/cartoon_lib?type=default"),
    CARTOON_CARICATURE("https://app.example/cartoon_lib?type=caricature"),
    CARTOON_ANIMAL("https://app.example/cartoon_lib?type=animal"),
    CARTOON_PROFILE_PIC("https://app.example/cartoon_lib?type=profile_pic"),
    REMOVE_OBJECT("https://app.example/remove_object"),
    BODY_EDITOR("https://app.example/body_editor"),
    FACE_EDITOR("https://app.example/face_editor"),
    ENHANCEMENT("https://app.example/enhancement"),
    AI_AVATAR("https://app.example/ai_avatar"),
    AI_AVATAR_HISTORY("https://app.example/ai_avatar_history"),
    HAIR_COLOR("https://app.example/hair_color"),
}
