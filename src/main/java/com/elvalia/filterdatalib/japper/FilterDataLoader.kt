/*
 * Builds a loader that fetches the filter catalogue as a FilterResponse whose entries are
 * polymorphic filter models. Construction first makes a Gson with a RuntimeTypeAdapterFactory.
 * That factory turns each JSON object declared as BaseFilterModel into the concrete model named by
 * its dataType field. The Gson, the file box and the application context then go to a Japper
 * instance that the loader keeps for its whole lifetime. loadFilterData builds a fresh request
 * from the bundled asset name, a remote CDN URL and a FilterCombineMapper, and returns Japper's
 * observable of Resource values. onDestroy releases that Japper instance, and nothing in the
 * loader rebuilds it afterwards.
 */
package com.elvalia.filterdatalib.japper

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.elvalia.common_libs.CommonLibrary
import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.japper.model.AberrationFilterModel
import com.elvalia.filterdatalib.japper.model.BadTvOneFilterModel
import com.elvalia.filterdatalib.japper.model.BadTvThreeFilterModel
import com.elvalia.filterdatalib.japper.model.BadTvTwoFilterModel
import com.elvalia.filterdatalib.japper.model.BaseFilterModel
import com.elvalia.filterdatalib.japper.model.BillboardFilterModel
import com.elvalia.filterdatalib.japper.model.BlowoutFilterModel
import com.elvalia.filterdatalib.japper.model.BrightnessFilterModel
import com.elvalia.filterdatalib.japper.model.BrokenGlassFilterModel
import com.elvalia.filterdatalib.japper.model.BulgeFilterModel
import com.elvalia.filterdatalib.japper.model.CGAColorsFilterModel
import com.elvalia.filterdatalib.japper.model.ChromaBWFilterModel
import com.elvalia.filterdatalib.japper.model.ChromaTwoFilterModel
import com.elvalia.filterdatalib.japper.model.ColorTintFilterModel
import com.elvalia.filterdatalib.japper.model.ContrastFilterModel
import com.elvalia.filterdatalib.japper.model.CrossHatchFilterModel
import com.elvalia.filterdatalib.japper.model.EstheticFilterModel
import com.elvalia.filterdatalib.japper.model.ExposureFilterModel
import com.elvalia.filterdatalib.japper.model.FilterResponse
import com.elvalia.filterdatalib.japper.model.GlitchFilterOneModel
import com.elvalia.filterdatalib.japper.model.GlitchFilterThreeModel
import com.elvalia.filterdatalib.japper.model.GlitchFilterTwoModel
import com.elvalia.filterdatalib.japper.model.GradientFilterModel
import com.elvalia.filterdatalib.japper.model.GrayScaleFilterModel
import com.elvalia.filterdatalib.japper.model.HalfToneFilterModel
import com.elvalia.filterdatalib.japper.model.HighlightFilterModel
import com.elvalia.filterdatalib.japper.model.HorizontalFilterModel
import com.elvalia.filterdatalib.japper.model.HueFilterModel
import com.elvalia.filterdatalib.japper.model.LookUpFilterModel
import com.elvalia.filterdatalib.japper.model.LuminanceFilterModel
import com.elvalia.filterdatalib.japper.model.MoneyFilterModel
import com.elvalia.filterdatalib.japper.model.MonitorFilterModel
import com.elvalia.filterdatalib.japper.model.MultiplyFilterModel
import com.elvalia.filterdatalib.japper.model.NegativeFilterModel
import com.elvalia.filterdatalib.japper.model.OrangeFilterModel
import com.elvalia.filterdatalib.japper.model.PixellationFilterModel
import com.elvalia.filterdatalib.japper.model.PosterizeFilterModel
import com.elvalia.filterdatalib.japper.model.RadialFilterModel
import com.elvalia.filterdatalib.japper.model.RainFilterModel
import com.elvalia.filterdatalib.japper.model.RedPaperFilterModel
import com.elvalia.filterdatalib.japper.model.RelievoFilterModel
import com.elvalia.filterdatalib.japper.model.SaturationFilterModel
import com.elvalia.filterdatalib.japper.model.ScanLineFilterModel
import com.elvalia.filterdatalib.japper.model.ScreenFilterModel
import com.elvalia.filterdatalib.japper.model.SepiaToneFilterModel
import com.elvalia.filterdatalib.japper.model.ShadowFilterModel
import com.elvalia.filterdatalib.japper.model.SharpenFilterModel
import com.elvalia.filterdatalib.japper.model.SketchOneFilterModel
import com.elvalia.filterdatalib.japper.model.SketchThreeFilterModel
import com.elvalia.filterdatalib.japper.model.SketchTwoFilterModel
import com.elvalia.filterdatalib.japper.model.SobelEdgeFilterModel
import com.elvalia.filterdatalib.japper.model.SwirlFilterModel
import com.elvalia.filterdatalib.japper.model.ThreeInputFilterModel
import com.elvalia.filterdatalib.japper.model.ToneCurveFilterModel
import com.elvalia.filterdatalib.japper.model.ToonFilterModel
import com.elvalia.filterdatalib.japper.model.TriangleFilterModel
import com.elvalia.filterdatalib.japper.model.VerticalFilterModel
import com.elvalia.filterdatalib.japper.model.VignetteFilterModel
import com.elvalia.filterdatalib.japper.model.WhiteBalanceFilterModel
import com.elvalia.filterdatalib.japper.model.ZoomBlurFilterModel
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.elvalia.japperlib.core.Japper
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource

import io.reactivex.Observable

/**
 * Both constructor arguments are used only in init and neither is stored; only the application
 * context of context reaches Japper.
 */
class FilterDataLoader(context: Context, fileBox: FileBox) {

    companion object {
        /**
         * This is the asset file name inside the app, and it is also reused as the last segment of
         * the remote path, so renaming it changes both locations at once.
         */
        private const val ASSET_PATH = "filter_v3.json"
        /**
         * Resolves at compile time to /imagefilterdata/filter_v3.json; the leading slash is there
         * because the string is appended directly after the CDN base URL.
         */
        private const val REMOTE_RELATIVE_PATH = "/imagefilterdata/$ASSET_PATH"

        /**
         * Evaluated on every loadFilterData call, so each request uses the base URL that
         * CommonLibrary reports at that moment rather than the one at construction.
         */
        private fun remotePath() = CommonLibrary.getCdnBaseUrl() + REMOTE_RELATIVE_PATH
    }

    /**
     * Created once in init and released by onDestroy; every fetch made by this loader goes through
     * this single instance.
     */
    private val japper: Japper
    /**
     * Holds the subtype adapter for BaseFilterModel and is handed to Japper in init.
     */
    private val gson: Gson

    /**
     * Order matters here: gson is a val that must be assigned before the Japper builder reads it.
     * createTypeAdapterFactory reads no instance state, so calling it this early in init does not
     * touch uninitialised fields.
     */
    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(createTypeAdapterFactory())
        gson = gsonBuilder.create()
        // applicationContext is passed instead of context, so a loader built from an Activity does
        // not make Japper hold on to that Activity.
        japper = Japper.Builder(context.applicationContext)
            .fileBox(fileBox)
            .gson(gson)
            .build()
    }


    /**
     * Each call builds a new JapperRequest with the current remote URL and a new
     * FilterCombineMapper, so no request state is shared between calls; what is emitted and when
     * is decided by Japper.fetch.
     */
    fun loadFilterData(): Observable<Resource<FilterResponse>> {
        val japperRequest = JapperRequest
            .Builder(FilterResponse::class.java)
            .assetJsonPath(ASSET_PATH)
            .remoteJsonPath(remotePath())
            .combineMapper(FilterCombineMapper())
            .build()

        return japper.fetch(japperRequest)
    }

    /**
     * Destroys the one Japper instance. Because japper is a val set only in init, the loader
     * cannot recreate it, so build a new FilterDataLoader if filters must be loaded again.
     */
    fun onDestroy() {
        japper.destroy()
    }

    /**
     * Registers each concrete filter model under a label equal to its simple class name. A JSON
     * object whose dataType holds one of these labels is read as that class wherever
     * BaseFilterModel is expected; for example, {"dataType":"SwirlFilterModel", ...} becomes a
     * SwirlFilterModel.
     */
    private fun createTypeAdapterFactory(): TypeAdapterFactory {
        // maintainType true keeps the dataType field in the object handed to the subtype's own
        // adapter, so models that declare dataType still get it filled; when writing, the factory
        // does not add the field itself.
        val runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(
            BaseFilterModel::class.java,
            "dataType",
            true
        )
        // Labels must match dataType in the JSON exactly, case included. An unknown or missing
        // label makes Gson throw JsonParseException, so a new filter type in the JSON needs its
        // own line here. Registering the same class or label twice throws
        // IllegalArgumentException.
        runtimeTypeAdapterFactory.registerSubtype(LookUpFilterModel::class.java, "LookUpFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(ToneCurveFilterModel::class.java, "ToneCurveFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(SepiaToneFilterModel::class.java, "SepiaToneFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(GrayScaleFilterModel::class.java, "GrayScaleFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(GlitchFilterOneModel::class.java, "GlitchFilterOneModel")
        runtimeTypeAdapterFactory.registerSubtype(GlitchFilterTwoModel::class.java, "GlitchFilterTwoModel")
        runtimeTypeAdapterFactory.registerSubtype(GlitchFilterThreeModel::class.java, "GlitchFilterThreeModel")
        runtimeTypeAdapterFactory.registerSubtype(AberrationFilterModel::class.java, "AberrationFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(ChromaTwoFilterModel::class.java, "ChromaTwoFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(ChromaBWFilterModel::class.java, "ChromaBWFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(MonitorFilterModel::class.java, "MonitorFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(SobelEdgeFilterModel::class.java, "SobelEdgeFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(LuminanceFilterModel::class.java, "LuminanceFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(CrossHatchFilterModel::class.java, "CrossHatchFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(HalfToneFilterModel::class.java, "HalfToneFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(MoneyFilterModel::class.java, "MoneyFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(ZoomBlurFilterModel::class.java, "ZoomBlurFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(SwirlFilterModel::class.java, "SwirlFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(BulgeFilterModel::class.java, "BulgeFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(PixellationFilterModel::class.java, "PixellationFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(BadTvOneFilterModel::class.java, "BadTvOneFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(BadTvTwoFilterModel::class.java, "BadTvTwoFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(BadTvThreeFilterModel::class.java, "BadTvThreeFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(ScanLineFilterModel::class.java, "ScanLineFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(BlowoutFilterModel::class.java, "BlowoutFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(BrokenGlassFilterModel::class.java, "BrokenGlassFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(ColorTintFilterModel::class.java, "ColorTintFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(EstheticFilterModel::class.java, "EstheticFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(HorizontalFilterModel::class.java, "HorizontalFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(VerticalFilterModel::class.java, "VerticalFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(NegativeFilterModel::class.java, "NegativeFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(RadialFilterModel::class.java, "RadialFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(TriangleFilterModel::class.java, "TriangleFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(RelievoFilterModel::class.java, "RelievoFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(OrangeFilterModel::class.java, "OrangeFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(CGAColorsFilterModel::class.java, "CGAColorsFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(RedPaperFilterModel::class.java, "RedPaperFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(GradientFilterModel::class.java, "GradientFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(RainFilterModel::class.java, "RainFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(BillboardFilterModel::class.java, "BillboardFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(PosterizeFilterModel::class.java, "PosterizeFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(SketchOneFilterModel::class.java, "SketchOneFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(SketchTwoFilterModel::class.java, "SketchTwoFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(SketchThreeFilterModel::class.java, "SketchThreeFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(ToonFilterModel::class.java, "ToonFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(MultiplyFilterModel::class.java, "MultiplyFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(ScreenFilterModel::class.java, "ScreenFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(ThreeInputFilterModel::class.java, "ThreeInputFilterModel")

        runtimeTypeAdapterFactory.registerSubtype(BrightnessFilterModel::class.java, "BrightnessFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(ContrastFilterModel::class.java, "ContrastFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(WhiteBalanceFilterModel::class.java, "WhiteBalanceFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(
            SaturationFilterModel::class.java,
            "SaturationFilterModel"
        )
        runtimeTypeAdapterFactory.registerSubtype(HueFilterModel::class.java, "HueFilterModel")
        runtimeTypeAdapterFactory.registerSubtype(
            VignetteFilterModel::class.java,
            "VignetteFilterModel"
        )
        runtimeTypeAdapterFactory.registerSubtype(
            SharpenFilterModel::class.java,
            "SharpenFilterModel"
        )
        runtimeTypeAdapterFactory.registerSubtype(
            HighlightFilterModel::class.java,
            "HighlightFilterModel"
        )
        runtimeTypeAdapterFactory.registerSubtype(
            ShadowFilterModel::class.java,
            "ShadowFilterModel"
        )
        runtimeTypeAdapterFactory.registerSubtype(
            ExposureFilterModel::class.java,
            "ExposureFilterModel"
        )

        // Returned as a plain TypeAdapterFactory; it only handles values declared as
        // BaseFilterModel, and other declared types fall through to Gson's defaults.
        return runtimeTypeAdapterFactory
    }
}
