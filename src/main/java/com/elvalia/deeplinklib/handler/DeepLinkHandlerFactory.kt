/*
 * Picks which handler should turn a parsed deep link into a result. The constructor fills one list
 * with a fresh instance of each handler class, and createDeepLinkHandler walks that list in
 * insertion order, asking each handler's isSatisfyBy whether it accepts the link. The first
 * handler that accepts is returned, and the caller then calls its createDeepLinkResult. When no
 * handler accepts, the caller gets null and has to deal with an unrecognised link itself.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject

class DeepLinkHandlerFactory {
    /**
     * Holds one instance per handler class for the lifetime of this factory. It is only written in
     * init, so every lookup sees the same set in the same order.
     */
    private val deepLinkHandlerList = ArrayList<DeepLinkHandler>()

    /**
     * The order of these adds is the search order. If two handlers ever accepted the same link,
     * the one added earlier would win and the later one would never be reached. A new handler that
     * is not added here will never receive any link from this factory.
     */
    init {
        deepLinkHandlerList.add(SegmentationDeepLinkHandler())
        deepLinkHandlerList.add(CollageDeepLinkHandler())
        deepLinkHandlerList.add(CartoonDeepLinkHandler())
        deepLinkHandlerList.add(DripDeepLinkHandler())
        deepLinkHandlerList.add(EditDeepLinkHandler())
        deepLinkHandlerList.add(LightFxDeepLinkHandler())
        deepLinkHandlerList.add(MirrorDeepLinkHandler())
        deepLinkHandlerList.add(PortraitDeepLinkHandler())
        deepLinkHandlerList.add(SketchDeepLinkHandler())
        deepLinkHandlerList.add(StickerDeepLinkHandler())
        deepLinkHandlerList.add(ContrastDeepLinkHandler())
        deepLinkHandlerList.add(CropDeepLinkHandler())
        deepLinkHandlerList.add(DoubleExposureDeepLinkHandler())
        deepLinkHandlerList.add(MagicDeepLinkHandler())
        deepLinkHandlerList.add(PIPDeepLinkHandler())
        deepLinkHandlerList.add(ScrapBookDeepLinkHandler())
        deepLinkHandlerList.add(SquareDeepLinkHandler())
        deepLinkHandlerList.add(TextDeepLinkHandler())
        deepLinkHandlerList.add(FilterDeepLinkHandler())
        deepLinkHandlerList.add(FitDeepLinkHandler())
        deepLinkHandlerList.add(TransformDeepLinkHandler())
        deepLinkHandlerList.add(PopArtDeepLinkHandler())
        deepLinkHandlerList.add(PosterDeepLinkHandler())
        deepLinkHandlerList.add(DuotoneDeepLinkHandler())
        deepLinkHandlerList.add(SubscriptionDeepLinkHandler())
        deepLinkHandlerList.add(CollageBlurDeepLinkHandler())
        deepLinkHandlerList.add(FaceCameraDeepLinkHandler())
        deepLinkHandlerList.add(CameraDeepLinkHandler())
        deepLinkHandlerList.add(ToonifyDeepLinkHandler())
        deepLinkHandlerList.add(MakeUpDeepLinkHandler())
        deepLinkHandlerList.add(BgBlurDeepLinkHandler())
        deepLinkHandlerList.add(BgMixerDeepLinkHandler())
        deepLinkHandlerList.add(CrossPromoDeepLinkHandler())
        deepLinkHandlerList.add(ColorEffectDeepLinkHandler())
        deepLinkHandlerList.add(BgEraserDeepLinkHandler())
        deepLinkHandlerList.add(ColorSplashDeepLinkHandler())
        deepLinkHandlerList.add(ColorSessionDeepLinkHandler())
        deepLinkHandlerList.add(AppSettingsDeepLinkHandler())
        deepLinkHandlerList.add(BodyEditorDeepLinkHandler())
        deepLinkHandlerList.add(RemoveObjectDeepLinkHandler())
        deepLinkHandlerList.add(FaceEditorDeepLinkHandler())
        deepLinkHandlerList.add(EnhancementDeepLinkHandler())
        deepLinkHandlerList.add(AiAvatarDeepLinkHandler())
        deepLinkHandlerList.add(AiAvatarHistoryDeepLinkHandler())
        deepLinkHandlerList.add(NativeGalleryDeeplinkHandler())
        deepLinkHandlerList.add(HairColorDeepLinkHandler())
    }

    /**
     * This is a linear scan that stops at the first match. DoubleExposureDeepLinkHandler, for
     * example, is the thirteenth entry, so it is only reached after the twelve handlers added
     * before it have each returned false.
     */
    fun createDeepLinkHandler(
        deepLinkObject: DeepLinkObject
    ): DeepLinkHandler? {
        return deepLinkHandlerList.find { it.isSatisfyBy(deepLinkObject) }
    }
}
