/*
 * Checks the deep-link parser against its catalogue of links and against hand-written URLs. Each
 * test passes a string or an Intent to the instance from getInstance and compares the result it
 * gets back. expected maps each DeepLinks entry to the result its uri must give. assertResult
 * compares by class where a result has no value equality, and both the catalogue test and the
 * parcel round trip rely on it. The other tests build URLs on one host with handle and check four
 * things: query values fill the fields, missing or malformed values fall back to defaults,
 * unrecognised links give UndefinedDeepLinkData, and only Intents that carry a link reach the
 * callback.
 */
package com.elvalia.deeplinklib

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkResult.*
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LyrebirdDeepLinkTest {

    /**
     * Every test uses this one instance, and nothing in this class resets it between tests.
     */
    private val deepLink = LyrebirdDeepLink.getInstance()

    /**
     * Builds the result a segmentation link gives when only its tab is set, plus hasMotion for the
     * motion case. queryValuesFillTheFields shows that backgroundId lands in the third field and
     * hasBlur in the fifth, so those fields stay null here.
     */
    private fun segmentation(tab: DeepLinkSegmentationType, hasMotion: Boolean? = null) =
        SegmentationDeepLinkData(tab, null, null, hasMotion, null)

    /** The result each catalogue link must give; the when names every entry. */
    private fun expected(link: DeepLinks): DeepLinkResult = when (link) {
        // The when is an expression over the enum with no else branch. Adding a DeepLinks entry
        // therefore stops the test from compiling until its expected result is added here.
        DeepLinks.SPIRAL -> segmentation(DeepLinkSegmentationType.SPIRAL)
        DeepLinks.BACKGROUND -> segmentation(DeepLinkSegmentationType.BACKGROUND)
        DeepLinks.MOTION -> segmentation(DeepLinkSegmentationType.MOTION, hasMotion = true)
        DeepLinks.DRIP -> DripDeepLinkData()
        DeepLinks.LIGHT_FX -> LightFxDeepLinkData(null)
        // With no parameters a filter link takes the FILTER tab and empty strings, not nulls, for
        // its three ids. missingOrUnknownParametersFallBack relies on the same defaults.
        DeepLinks.FILTER -> FilterDeepLinkData(DeepLinkFilterType.FILTER, "", "", "")
        DeepLinks.PORTRAIT -> PortraitDeepLinkData
        DeepLinks.COLLAGE -> CollageDeepLinkData
        DeepLinks.EDIT -> EditDeepLinkData
        DeepLinks.MIRROR -> MirrorDeepLinkData(null)
        DeepLinks.SKETCH -> SketchDeepLinkData
        DeepLinks.STICKER -> StickerDeepLinkData
        // Each of the ten text fields defaults to an empty string when the link does not give it.
        DeepLinks.TEXT -> TextDeepLinkData("", "", "", "", "", "", "", "", "", "")
        DeepLinks.CROP -> CropDeepLinkData
        DeepLinks.CONTRAST -> ContrastDeepLinkData
        DeepLinks.MAGIC -> MagicDeepLinkData(null)
        DeepLinks.PIP -> PIPDeepLinkData
        DeepLinks.DOUBLE_EXPOSURE -> DoubleExposureDeepLinkData("")
        DeepLinks.SCRAP_BOOK -> ScrapBookDeepLinkData
        DeepLinks.COLLAGE_BLUR -> CollageBlurDeepLinkData
        DeepLinks.SQUARE -> SquareDeepLinkData
        DeepLinks.FIT -> FitDeepLinkData
        DeepLinks.TRANSFORM -> TransformDeepLinkData
        DeepLinks.POP_ART -> PopArtDeepLinkData("")
        DeepLinks.POSTER -> PosterDeepLinkData("")
        DeepLinks.DUOTONE -> DuotoneDeepLinkData("")
        // When source is absent, the subscription source defaults to "unknown". An explicit empty
        // source= stays empty, as missingOrUnknownParametersFallBack shows.
        DeepLinks.SUBSCRIPTION -> SubscriptionDeepLinkData("unknown")
        DeepLinks.MAKE_UP -> MakeUpDeepLinkData
        DeepLinks.FACE_CAMERA -> FaceCameraDeepLinkData
        DeepLinks.CAMERA -> CameraDeepLinkData
        DeepLinks.TOONIFY -> ToonifyDeepLinkData
        DeepLinks.BG_BLUR -> BgBlurDeepLinkData
        DeepLinks.BG_MIXER -> BgMixerDeepLinkData
        DeepLinks.CROSS_PROMO -> CrossPromoDeepLinkData(null, null)
        DeepLinks.COLOR_EFFECT -> ColorEffectDeepLinkData
        DeepLinks.BG_ERASER -> BgEraserDeepLinkData
        DeepLinks.COLOR_SPLASH -> ColorSplashDeepLinkData
        DeepLinks.COLOR_SESSION -> ColorSessionDeepLinkData
        DeepLinks.APP_SETTINGS -> AppSettingsDeepLinkData
        DeepLinks.NATIVE_GALLERY -> NativeGalleryDeepLinkData
        // assertResult compares cartoon types by class only, so fresh instances serve as expected
        // values.
        DeepLinks.CARTOON_DEFAULT -> CartoonDeepLinkData(DeepLinkCartoonType.Default())
        DeepLinks.CARTOON_CARICATURE -> CartoonDeepLinkData(DeepLinkCartoonType.Caricature())
        DeepLinks.CARTOON_ANIMAL -> CartoonDeepLinkData(DeepLinkCartoonType.Animal())
        DeepLinks.CARTOON_PROFILE_PIC -> CartoonDeepLinkData(DeepLinkCartoonType.ProfilePicture())
        DeepLinks.REMOVE_OBJECT -> RemoveObjectDeepLinkData
        DeepLinks.BODY_EDITOR -> BodyEditorDeepLinkData
        // The fifth argument takes allowMainCategoryUsage, which defaults to true. The query
        // allowMainCategoryUsage=false in queryValuesFillTheFields lands in this position.
        DeepLinks.FACE_EDITOR -> FaceEditorDeepLinkData(null, null, null, null, true, null)
        // The next three results are matched by class alone in assertResult, so their field values
        // here are never compared.
        DeepLinks.ENHANCEMENT -> EnhancementDeepLinkData()
        DeepLinks.AI_AVATAR -> AiAvatarDeepLinkData(null, null)
        DeepLinks.AI_AVATAR_HISTORY -> AiAvatarHistoryDeepLinkData()
        DeepLinks.HAIR_COLOR -> HairColorDeepLinkData()
    }

    /** Field-less classes and cartoon types have no value equality: their class is their value. */
    private fun assertResult(message: String, expected: DeepLinkResult, actual: DeepLinkResult?) {
        // Comparing classes first makes a null or wrongly typed result fail here with the link's
        // name. This happens before the cast and equals calls below can throw or mislead.
        assertEquals(message, expected.javaClass, actual?.javaClass)
        // For CartoonDeepLinkData the class of its type decides the match. The three classes named
        // next pass once their class matches. Every other result must be equal by equals.
        when (expected) {
            is CartoonDeepLinkData ->
                assertEquals(message, expected.type.javaClass, (actual as CartoonDeepLinkData).type.javaClass)
            is AiAvatarHistoryDeepLinkData, is EnhancementDeepLinkData, is HairColorDeepLinkData -> Unit
            else -> assertEquals(message, expected, actual)
        }
    }

    /**
     * Prefixes the query with a fixed https host, so a test writes only the path and query the
     * parser reads, e.g. handle("mirror?mirrorId=12").
     */
    private fun handle(query: String) = deepLink.handle("https://app.example/$query")

    @Test
    fun everyCatalogueLinkGivesItsResult() {
        // values() walks every entry, so a new catalogue link is checked as soon as expected maps
        // it.
        DeepLinks.values().forEach { link ->
            assertResult(link.name, expected(link), deepLink.handle(link.uri))
        }
    }

    @Test
    fun queryValuesFillTheFields() {
        // tab=glitch selects the GLITCH tab, and the ids fill the fields in the order filterId,
        // glitchId, overlayId.
        assertEquals(
            FilterDeepLinkData(DeepLinkFilterType.GLITCH, "f1", "g2", "o3"),
            handle("filter?tab=glitch&filterId=f1&glitchId=g2&overlayId=o3")
        )
        assertEquals(
            DripDeepLinkData(DeepLinkDripType.BACKGROUND, "d1", "b2", "c3"),
            handle("drip?tab=background&dripId=d1&backgroundId=b2&colorId=c3")
        )
        // %20 is decoded to a space. The expected arguments run shadow "1", then "3" from shadowY,
        // then "2" from shadowX, so shadowY comes before shadowX in the constructor.
        assertEquals(
            TextDeepLinkData("Hello world", "f", "c", "sc", "bc", "shc", "1", "3", "2", "center"),
            handle(
                "text?text=Hello%20world&fontId=f&colorId=c&strokeColorId=sc&backgroundColorId=bc" +
                    "&shadowColorId=shc&shadow=1&shadowX=2&shadowY=3&alignment=center"
            )
        )
        val segmentation = handle("segmentation?tab=background&backgroundId=b1&hasBlur=true")
        assertEquals(
            SegmentationDeepLinkData(DeepLinkSegmentationType.BACKGROUND, null, "b1", null, true),
            segmentation
        )
        // eventName depends on the parsed fields. A background tab gives "background", and
        // hasBlur=true on the spiral tab gives "blur". An ai_avatar link with path=styles gives
        // "ai_avatar_styles".
        assertEquals("background", segmentation!!.eventName())
        assertEquals("blur", handle("segmentation?tab=spiral&hasBlur=true")!!.eventName())
        assertEquals("ai_avatar_styles", handle("ai_avatar?collectionId=7&path=styles")!!.eventName())
        // mainCategories is split on commas into a list. filterID and variantID are spelled with a
        // capital ID in the query.
        assertEquals(
            FaceEditorDeepLinkData("c", "f", "v", "female", false, listOf("eyes", "lips")),
            handle(
                "face_editor?categoryId=c&filterID=f&variantID=v&gender=female" +
                    "&allowMainCategoryUsage=false&mainCategories=eyes,lips"
            )
        )
        // mirrorId is parsed to a number. The next test shows that a non-numeric value gives null.
        assertEquals(MirrorDeepLinkData(12), handle("mirror?mirrorId=12"))
    }

    @Test
    fun missingOrUnknownParametersFallBack() {
        // Tab matching is case-sensitive, so "Glitch" does not match and the default FILTER tab
        // with empty ids is used.
        assertEquals(
            FilterDeepLinkData(DeepLinkFilterType.FILTER, "", "", ""),
            handle("filter?tab=Glitch")
        )
        // An unknown drip tab falls back to OVERLAY, but dripId is still read. Missing
        // backgroundId and colorId stay null here, unlike the filter's empty strings.
        assertEquals(DripDeepLinkData(DeepLinkDripType.OVERLAY, "d1", null, null), handle("drip?tab=none&dripId=d1"))
        // "Motion" with a capital M falls back to SPIRAL. A hasMotion value other than true gives
        // false, not null.
        assertEquals(
            segmentation(DeepLinkSegmentationType.SPIRAL, hasMotion = false),
            handle("segmentation?tab=Motion&hasMotion=yes")
        )
        // An unmatched cartoon type gives Default. The comparison goes through assertResult
        // because cartoon types match by class.
        assertResult("cartoon", CartoonDeepLinkData(DeepLinkCartoonType.Default()), handle("cartoon_lib?type=Animal"))
        assertEquals(MirrorDeepLinkData(null), handle("mirror?mirrorId=abc"))
        // An empty source stays empty instead of taking the "unknown" default that the catalogue
        // SUBSCRIPTION link gets.
        assertEquals(SubscriptionDeepLinkData(""), handle("subscription?source="))
    }

    @Test
    fun aLinkNoHandlerTakesIsUndefined() {
        // The cases are an unknown path, a bare host, a non-http scheme and an empty string. Each
        // returns the same UndefinedDeepLinkData object rather than throwing or returning null.
        listOf("https://app.example/unknown", "https://app.example/", "mailto:someone", "").forEach { uri ->
            val result = deepLink.handle(uri)
            assertEquals(uri, UndefinedDeepLinkData, result)
            assertEquals("undefined", result!!.eventName())
        }
    }

    @Test
    fun resultsSurviveABundleParcel() {
        // Adds handled results that carry a list, nullable Booleans, an Int and several strings to
        // every catalogue result. This way each kind of field is written to the parcel and read
        // back.
        val results = DeepLinks.values().map { expected(it) } + listOf(
            handle("face_editor?categoryId=c&allowMainCategoryUsage=false&mainCategories=a,b")!!,
            handle("segmentation?tab=motion&spiralId=s&hasMotion=true&hasBlur=false")!!,
            handle("text?text=t&fontId=f&shadowX=1&shadowY=2")!!,
            handle("mirror?mirrorId=3")!!,
            handle("ai_avatar?collectionId=c&path=p")!!,
            UndefinedDeepLinkData
        )
        results.forEach { result ->
            val parcel = Parcel.obtain()
            // The Bundle is written into the Parcel, and a new Bundle is read from position 0.
            // getParcelable then has to rebuild the result through its Parcelable code.
            Bundle().apply { putParcelable(KEY, result) }.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val bundle = Bundle.CREATOR.createFromParcel(parcel)
                .apply { classLoader = DeepLinkResult::class.java.classLoader }
            parcel.recycle()

            // getParcelable(String) is deprecated from API 33 in favour of the typed overload.
            @Suppress("DEPRECATION")
            assertResult(result.toString(), result, bundle.getParcelable(KEY))
        }
    }

    @Test
    fun handleDynamicLinkCallsBackOnlyForALink() {
        // Collects whatever each callback receives. Only the first Intent is expected to add to
        // it.
        val results = mutableListOf<DeepLinkResult?>()

        deepLink.handleDynamicLink(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/poster?itemId=p9"))
        ) { results += it }
        // An ACTION_MAIN Intent without data, and an ACTION_EDIT Intent with a content URI, are
        // expected to reach no callback.
        deepLink.handleDynamicLink(Intent(Intent.ACTION_MAIN)) { results += it }
        deepLink.handleDynamicLink(
            Intent(Intent.ACTION_EDIT, Uri.parse("content://media/external/images/media/1"))
        ) { results += it }

        // No looper is idled before this check, so the callback ran during handleDynamicLink. The
        // single element shows it ran once: itemId=p9 on a poster link gives
        // PosterDeepLinkData("p9").
        assertEquals(listOf<DeepLinkResult?>(PosterDeepLinkData("p9")), results)
    }

    private companion object {
        /**
         * Bundle key for the parcel round trip. The same key writes the result and reads it back.
         */
        const val KEY = "deepLinkResult"
    }
}
