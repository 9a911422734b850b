/*
 * Lists every outcome a parsed link can have and makes all of them Parcelable with one
 * hand-written format. writeToParcel writes the concrete class name, then the subtype's fields.
 * CREATOR reads the name, picks the matching constructor and reads the fields back in the same
 * order; for objects it returns their INSTANCE instead. A new subtype with fields therefore needs
 * a branch in both places, in matching order, while a new object needs none.
 */
package com.elvalia.deeplinklib.model

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType

/**
 * What a link asks the app to open, with the values its handler read from the link. Screens save
 * it in their state, so every subtype is Parcelable through the one [CREATOR] below.
 */
sealed class DeepLinkResult : Parcelable {

    /**
     * Features with no values are objects, so a parcel round trip gives back the same instance
     * through CREATOR's else branch.
     */
    object AppSettingsDeepLinkData : DeepLinkResult()
    object BgBlurDeepLinkData : DeepLinkResult()
    object BgEraserDeepLinkData : DeepLinkResult()
    object BgMixerDeepLinkData : DeepLinkResult()
    object BodyEditorDeepLinkData : DeepLinkResult()
    object CameraDeepLinkData : DeepLinkResult()
    object CollageBlurDeepLinkData : DeepLinkResult()
    object CollageDeepLinkData : DeepLinkResult()
    object ColorEffectDeepLinkData : DeepLinkResult()
    object ColorSessionDeepLinkData : DeepLinkResult()
    object ColorSplashDeepLinkData : DeepLinkResult()
    object ContrastDeepLinkData : DeepLinkResult()
    object CropDeepLinkData : DeepLinkResult()
    object EditDeepLinkData : DeepLinkResult()
    object FaceCameraDeepLinkData : DeepLinkResult()
    object FitDeepLinkData : DeepLinkResult()
    object MakeUpDeepLinkData : DeepLinkResult()
    object NativeGalleryDeepLinkData : DeepLinkResult()
    object PIPDeepLinkData : DeepLinkResult()
    object PortraitDeepLinkData : DeepLinkResult()
    object RemoveObjectDeepLinkData : DeepLinkResult()
    object ScrapBookDeepLinkData : DeepLinkResult()
    object SketchDeepLinkData : DeepLinkResult()
    object SquareDeepLinkData : DeepLinkResult()
    object StickerDeepLinkData : DeepLinkResult()
    object ToonifyDeepLinkData : DeepLinkResult()
    object TransformDeepLinkData : DeepLinkResult()

    /**
     * A link whose path names no feature.
     */
    object UndefinedDeepLinkData : DeepLinkResult()

    /**
     * Classes without fields. They have no INSTANCE, so CREATOR builds a new one of each by name.
     */
    class AiAvatarHistoryDeepLinkData : DeepLinkResult()
    class EnhancementDeepLinkData : DeepLinkResult()
    class HairColorDeepLinkData : DeepLinkResult()

    data class AiAvatarDeepLinkData(
        val collectionId: String?,
        val aiAvatarPath: String?
    ) : DeepLinkResult()

    /**
     * Parcelled as the class name of type and rebuilt through that class's no-argument
     * constructor, which every concrete DeepLinkCartoonType therefore needs.
     */
    data class CartoonDeepLinkData(val type: DeepLinkCartoonType) : DeepLinkResult()

    data class CrossPromoDeepLinkData(
        val packageName: String?,
        val scheme: String?
    ) : DeepLinkResult()

    data class DoubleExposureDeepLinkData(val itemId: String) : DeepLinkResult()

    data class DuotoneDeepLinkData(val itemId: String) : DeepLinkResult()

    /**
     * The defaults serve handlers that set only some values; all four are parcelled either way.
     */
    data class DripDeepLinkData(
        val dripDeepLinkType: DeepLinkDripType = DeepLinkDripType.OVERLAY,
        val dripId: String? = null,
        val backgroundId: String? = null,
        val colorId: String? = null
    ) : DeepLinkResult()

    /**
     * writeValue parcels allowMainCategoryUsage as a boxed Boolean and mainCategories as a list.
     */
    data class FaceEditorDeepLinkData(
        val categoryId: String?,
        val filterId: String?,
        val variantId: String?,
        val gender: String?,
        val allowMainCategoryUsage: Boolean,
        val mainCategories: List<String>?
    ) : DeepLinkResult()

    data class FilterDeepLinkData(
        val filterDeepLinkType: DeepLinkFilterType,
        val filterId: String?,
        val glitchId: String?,
        val overlayId: String?
    ) : DeepLinkResult()

    data class LightFxDeepLinkData(val filterId: String?) : DeepLinkResult()

    data class MagicDeepLinkData(val styleId: String?) : DeepLinkResult()

    data class MirrorDeepLinkData(val mirrorId: Int?) : DeepLinkResult()

    data class PopArtDeepLinkData(val filterId: String) : DeepLinkResult()

    data class PosterDeepLinkData(val itemId: String) : DeepLinkResult()

    /**
     * tab is parcelled by its enum name. hasMotion and hasBlur keep a null through writeValue.
     */
    data class SegmentationDeepLinkData(
        val tab: DeepLinkSegmentationType,
        val spiralId: String?,
        val backgroundId: String?,
        val hasMotion: Boolean?,
        val hasBlur: Boolean?
    ) : DeepLinkResult()

    data class SubscriptionDeepLinkData(val source: String) : DeepLinkResult()

    data class TextDeepLinkData(
        val text: String,
        val fontId: String,
        val colorId: String,
        val strokeColorId: String,
        val backgroundColorId: String,
        val shadowColorId: String,
        val shadow: String,
        val shadowY: String,
        val shadowX: String,
        val alignment: String
    ) : DeepLinkResult()

    override fun describeContents(): Int = 0

    /**
     * Writes the subtype's class name, then its fields in the order [CREATOR] reads them back.
     * Objects and the classes without fields write nothing more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name comes first so that CREATOR can choose the subtype before it reads anything
        // else.
        parcel.writeString(javaClass.name)
        // Each list holds the constructor's parameters in declaration order, the same order in
        // which the matching CREATOR branch reads them. Enums go as name strings and the cartoon
        // type as its class name.
        val values: List<Any?> = when (this) {
            is AiAvatarDeepLinkData -> listOf(collectionId, aiAvatarPath)
            is CartoonDeepLinkData -> listOf(type.javaClass.name)
            is CrossPromoDeepLinkData -> listOf(packageName, scheme)
            is DoubleExposureDeepLinkData -> listOf(itemId)
            is DuotoneDeepLinkData -> listOf(itemId)
            is DripDeepLinkData -> listOf(dripDeepLinkType.name, dripId, backgroundId, colorId)
            is FaceEditorDeepLinkData ->
                listOf(categoryId, filterId, variantId, gender, allowMainCategoryUsage, mainCategories)
            is FilterDeepLinkData -> listOf(filterDeepLinkType.name, filterId, glitchId, overlayId)
            is LightFxDeepLinkData -> listOf(filterId)
            is MagicDeepLinkData -> listOf(styleId)
            is MirrorDeepLinkData -> listOf(mirrorId)
            is PopArtDeepLinkData -> listOf(filterId)
            is PosterDeepLinkData -> listOf(itemId)
            is SegmentationDeepLinkData -> listOf(tab.name, spiralId, backgroundId, hasMotion, hasBlur)
            is SubscriptionDeepLinkData -> listOf(source)
            is TextDeepLinkData -> listOf(
                text, fontId, colorId, strokeColorId, backgroundColorId, shadowColorId,
                shadow, shadowY, shadowX, alignment
            )
            else -> emptyList()
        }
        // writeValue tags each value with its type, so null, String, Boolean, Int and List all
        // come back through readValue.
        values.forEach { parcel.writeValue(it) }
    }

    companion object {

        /**
         * JvmField makes CREATOR a public static field of DeepLinkResult, which the Parcel
         * framework looks up by reflection; subtypes reach it as an inherited field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkResult> = object : Parcelable.Creator<DeepLinkResult> {

            override fun createFromParcel(parcel: Parcel): DeepLinkResult {
                // The loader resolves both the class names and the values that are read back.
                val loader = DeepLinkResult::class.java.classLoader
                // Arguments are evaluated left to right, so each read takes the next written value.
                fun <T> read(): T {
                    // The cast is unchecked inside read. T comes from the parameter it fills, so a
                    // value of the wrong type fails with ClassCastException at that call.
                    @Suppress("UNCHECKED_CAST")
                    return parcel.readValue(loader) as T
                }

                // A null or unknown name reaches the else branch, where Class.forName or getField
                // throws.
                return when (val name = parcel.readString()) {
                    AiAvatarDeepLinkData::class.java.name -> AiAvatarDeepLinkData(read(), read())
                    CartoonDeepLinkData::class.java.name ->
                        CartoonDeepLinkData(Class.forName(read(), true, loader).getDeclaredConstructor().newInstance() as DeepLinkCartoonType)
                    CrossPromoDeepLinkData::class.java.name -> CrossPromoDeepLinkData(read(), read())
                    DoubleExposureDeepLinkData::class.java.name -> DoubleExposureDeepLinkData(read())
                    DuotoneDeepLinkData::class.java.name -> DuotoneDeepLinkData(read())
                    DripDeepLinkData::class.java.name ->
                        DripDeepLinkData(DeepLinkDripType.valueOf(read()), read(), read(), read())
                    FaceEditorDeepLinkData::class.java.name ->
                        FaceEditorDeepLinkData(read(), read(), read(), read(), read(), read())
                    FilterDeepLinkData::class.java.name ->
                        FilterDeepLinkData(DeepLinkFilterType.valueOf(read()), read(), read(), read())
                    LightFxDeepLinkData::class.java.name -> LightFxDeepLinkData(read())
                    MagicDeepLinkData::class.java.name -> MagicDeepLinkData(read())
                    // readValue gives an Integer or null, which matches Int?.
                    MirrorDeepLinkData::class.java.name -> MirrorDeepLinkData(read())
                    PopArtDeepLinkData::class.java.name -> PopArtDeepLinkData(read())
                    PosterDeepLinkData::class.java.name -> PosterDeepLinkData(read())
                    SegmentationDeepLinkData::class.java.name ->
                        SegmentationDeepLinkData(DeepLinkSegmentationType.valueOf(read()), read(), read(), read(), read())
                    SubscriptionDeepLinkData::class.java.name -> SubscriptionDeepLinkData(read())
                    TextDeepLinkData::class.java.name -> TextDeepLinkData(
                        read(), read(), read(), read(), read(), read(), read(), read(), read(), read()
                    )
                    // These three have no INSTANCE field, so they need their own branches.
                    AiAvatarHistoryDeepLinkData::class.java.name -> AiAvatarHistoryDeepLinkData()
                    EnhancementDeepLinkData::class.java.name -> EnhancementDeepLinkData()
                    HairColorDeepLinkData::class.java.name -> HairColorDeepLinkData()
                    // Every other subtype is an object: hand back its one instance.
                    else -> Class.forName(name, true, loader).getField("INSTANCE").get(null) as DeepLinkResult
                }
            }

            // An array of the base type, for Parcel's typed array reads.
            override fun newArray(size: Int): Array<DeepLinkResult?> = arrayOfNulls(size)
        }
    }
}
