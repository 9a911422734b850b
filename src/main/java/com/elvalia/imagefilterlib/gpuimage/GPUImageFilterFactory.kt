/*
 * Turns a catalogue filter model into a GPUImage filter, choosing the class by the model's runtime
 * type in a single when expression. Two-input blends receive their second image as a Bitmap, and
 * the tone curve receives a curve-file stream. Both loads switch on the model's origin: an asset
 * origin reads from the app's assets through the held Context, and any other origin reads the path
 * from the file system. A model of no listed type gets a plain GPUImageFilter, which draws the
 * photo unchanged.
 */
package com.elvalia.imagefilterlib.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.filterdatalib.japper.model.*
import com.elvalia.imagefilterlib.util.extensions.getBitmapFromAsset
import jp.co.cyberagent.android.gpuimage.filter.*
import jp.co.cyberagent.android.gpuimage.myfilter.*
import java.io.File
import java.io.InputStream

/**
 * Builds the GPUImage filter of a catalogue item. LUT, tone curve and blend filters read their
 * files from the item's file paths: asset paths for bundled items, downloaded files for remote ones.
 */
class GPUImageFilterFactory(private val context: Context) {

    /**
     * when takes the first branch whose type matches, so branch order only matters for a model
     * that could match two branches. Pairs such as Aberration and ChromaTwo, HalfTone and Money,
     * or ColorTint and Esthetic get the same class built the same way, because nothing from the
     * model reaches these constructors. A three-input model becomes a group that runs in list
     * order: the back image is blended first, and the front image is blended over that result,
     * each with its own mode.
     */
    fun create(model: BaseFilterModel): GPUImageFilter = when (model) {
        is LookUpFilterModel -> GPUImageLookupFilter().withBitmap(model, model.filterLutFilePath)
        is ToneCurveFilterModel -> GPUImageOpacityToneCurveFilter().apply {
            // The curve is applied only when the model has a path and open returns a stream;
            // otherwise the filter comes back without a curve file.
            model.filterCurveFilePath?.let { path -> open(model, path)?.let { setFromCurveFileInputStream(it) } }
        }
        is MultiplyFilterModel -> GPUImageOpacityMultiplyBlendFilter().withBitmap(model, model.filterMultiplyFilePath)
        is ScreenFilterModel -> GPUImageOpacityScreenBlendFilter().withBitmap(model, model.filterScreenFilePath)
        is ThreeInputFilterModel -> GPUImageFilterGroup(
            listOf(
                blendFilter(model.backInputBlendMode).withBitmap(model, model.backInputFilePath),
                blendFilter(model.frontInputBlendMode).withBitmap(model, model.frontInputFilePath)
            )
        )
        is SepiaToneFilterModel -> GPUImageSepiaToneFilter()
        is GrayScaleFilterModel -> GPUImageOpacityGrayscaleFilter()
        is GlitchFilterOneModel -> GPUImageGlitchFilter1()
        is GlitchFilterTwoModel -> GPUImageGlitchFilter2()
        is GlitchFilterThreeModel -> GPUImageGlitchFilter3()
        is AberrationFilterModel -> FBOGPUImageAberrationFilter()
        is ChromaTwoFilterModel -> FBOGPUImageAberrationFilter()
        is ChromaBWFilterModel -> GPUImageFilterGroup(listOf(GPUImageGrayscaleFilter(), FBOGPUImageAberrationFilter()))
        is MonitorFilterModel -> FBOGPUImageMonitorFilter()
        is SobelEdgeFilterModel -> GPUImageSobelEdgeDetectionFilter()
        is LuminanceFilterModel -> GPUImageLuminanceThresholdFilter()
        is CrossHatchFilterModel -> GPUImageCrosshatchFilter()
        is HalfToneFilterModel -> GPUImageHalftoneFilter()
        is MoneyFilterModel -> GPUImageHalftoneFilter()
        is ZoomBlurFilterModel -> GPUImageZoomBlurFilter()
        is SwirlFilterModel -> GPUImageSwirlFilter()
        is BulgeFilterModel -> GPUImageBulgeDistortionFilter()
        is PixellationFilterModel -> GPUImagePixelationFilter()
        is BadTvOneFilterModel -> FBOGPUImageBadTVFilter()
        is BadTvTwoFilterModel -> FBOGPUImageBadTV2Filter()
        is BadTvThreeFilterModel -> FBOGPUImageScanLineFilter()
        is ScanLineFilterModel -> FBOGPUImageScanLineFilter()
        is BlowoutFilterModel -> FBOGPUImageBlowoutFilter()
        is BrokenGlassFilterModel -> FBOGPUImageBrokenGlassFilter()
        is ColorTintFilterModel -> FBOGPUImageColorTintFilter()
        is EstheticFilterModel -> FBOGPUImageColorTintFilter()
        is HorizontalFilterModel -> FBOGPUImageHorizontalFilter()
        is VerticalFilterModel -> FBOGPUImageVerticalFilter()
        is NegativeFilterModel -> FBOGPUImageNegativeFilter()
        is RadialFilterModel -> FBOGPUImageRadialFilter()
        is TriangleFilterModel -> FBOGPUImageTriangleFilter()
        is RelievoFilterModel -> FBOGPUImageRelievoFilter()
        is OrangeFilterModel -> GPUImageWhiteBalanceFilter(7000f, 0f)
        is CGAColorsFilterModel -> GPUImageCGAColorspaceFilter()
        is RedPaperFilterModel -> FBOGPUImageRedPaperFilter()
        is GradientFilterModel -> FBOGPUImageGradientFilter(GRADIENT_FRAGMENT_SHADER)
        is RainFilterModel -> FBOGPUImageRainFilter()
        is BillboardFilterModel -> GPUImagePixelationFilter()
        is PosterizeFilterModel -> GPUImagePosterizeFilter()
        is SketchOneFilterModel -> FBOGPUImageBWSketchFilter(FBOGPUImageSketchFilter.SOBEL_FRAGMENT_SHADER)
        is SketchTwoFilterModel -> FBOGPUImageColorSketchFilter(FBOGPUImageSketchFilter.SOBEL_FRAGMENT_SHADER)
        is SketchThreeFilterModel -> FBOGPUImageSketchFilter(FBOGPUImageSketchFilter.SOBEL_FRAGMENT_SHADER)
        is ToonFilterModel -> GPUImageToonFilter()
        is BrightnessFilterModel -> GPUImageBrightnessFilter()
        is ContrastFilterModel -> GPUImageContrastFilter()
        is WhiteBalanceFilterModel -> GPUImageWhiteBalanceFilter()
        is SaturationFilterModel -> GPUImageSaturationFilter()
        is HueFilterModel -> GPUImageHueFilter()
        is VignetteFilterModel -> GPUImageVignetteFilter()
        is SharpenFilterModel -> GPUImageSharpenFilter()
        is HighlightFilterModel -> GPUImageHighlightFilter()
        is ShadowFilterModel -> GPUImageShadowFilter()
        is ExposureFilterModel -> GPUImageExposureFilter()
        else -> GPUImageFilter()
    }

    /**
     * A null mode, or any mode other than MULTIPLY and SCREEN, falls back to a normal blend.
     */
    private fun blendFilter(blendMode: FilterModelBlendMode?): GPUImageTwoInputFilter = when (blendMode) {
        FilterModelBlendMode.MULTIPLY -> GPUImageOpacityMultiplyBlendFilter()
        FilterModelBlendMode.SCREEN -> GPUImageOpacityScreenBlendFilter()
        else -> GPUImageNormalBlendFilter()
    }

    /**
     * Keeps the concrete type T, so each branch returns the filter it built. A null path, or a
     * bitmap that loads as null, skips setBitmap and leaves the filter without its second input.
     */
    private fun <T : GPUImageTwoInputFilter> T.withBitmap(model: BaseFilterModel, path: String?): T = apply {
        path?.let { bitmap(model, it) }?.let { setBitmap(it) }
    }

    /**
     * For a non-asset origin the path is a file system path; decodeFile returns null when that
     * file is missing or cannot be decoded.
     */
    private fun bitmap(model: BaseFilterModel, path: String): Bitmap? = when (model.origin) {
        Origin.ASSET -> context.assets.getBitmapFromAsset(path)
        else -> BitmapFactory.decodeFile(path)
    }

    /**
     * runCatching turns any failure to open, such as a missing asset or file, into null, which
     * create treats as no curve.
     */
    private fun open(model: BaseFilterModel, path: String): InputStream? = runCatching {
        when (model.origin) {
            Origin.ASSET -> context.assets.open(path)
            else -> File(path).inputStream()
        }
    }.getOrNull()

    /**
     * In the shader, t runs along the diagonal as (x + y) / 2, moves 0.05 per unit of uTime and
     * wraps with fract. Each channel gets a cosine factor between 0 and 1, offset about a third of
     * a turn per channel, and 60% of the tinted colour is mixed into the original with alpha kept.
     * At x + y = 1 and uTime 0, t is 0.5, so red's factor is 0.5 + 0.5 * cos(2π * 0.5) = 0 and red
     * drops to 40% of its value.
     */
    companion object {
        /**
         * A diagonal colour wash over the photo that drifts with "uTime".
         */
        private const val GRADIENT_FRAGMENT_SHADER = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float uTime;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float t = fract((textureCoordinate.x + textureCoordinate.y) * 0.5 + uTime * 0.05);\n" +
            "    vec3 wash = 0.5 + 0.5 * cos(6.2831 * (t + vec3(0.0, 0.33, 0.67)));\n" +
            "    gl_FragColor = vec4(mix(color.rgb, color.rgb * wash, 0.6), color.a);\n" +
            "}"
    }
}
