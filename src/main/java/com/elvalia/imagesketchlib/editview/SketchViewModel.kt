/*
 * Turns a bitmap into parsed line art by posting it as a JPEG to the sketch service and parsing
 * the SVG text it returns. It also downloads and decodes the background picked in the
 * single-background mode through a FileBox instance, and builds the colour item states for each
 * mode. Results go out through three BehaviorSubjects, so a new subscriber gets the latest state
 * at once. Work runs on the io scheduler and is cancelled in onCleared; the selected colour and
 * background indexes live in savedState.
 */
package com.elvalia.imagesketchlib.editview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.AndroidViewModel

import com.caverock.androidsvg.SVG
import com.elvalia.android_core.data.Resource
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagesketchlib.SketchEditFragmentSavedState
import com.elvalia.imagesketchlib.SketchMode
import com.elvalia.imagesketchlib.background.BackgroundItemViewStateProvider
import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState
import com.elvalia.imagesketchlib.colorview.SketchItemViewState

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Makes the line art of the photo with the sketch service (the photo goes up as a JPEG, an SVG comes
 * back), downloads the backgrounds of the single-background mode, and keeps the user's choices.
 */
class SketchViewModel(
    app: Application,
    val savedState: SketchEditFragmentSavedState
) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that one background download can be dropped when another
     * starts.
     */
    private var backgroundDisposable: Disposable? = null
    /**
     * Created on the first background selection, not with the view model.
     */
    private val fileBox by lazy { FileBoxProvider.newInstance(app, FileBoxConfig.createDefault()) }

    private val sketchSvgSubject = BehaviorSubject.create<Resource<SVG>>()
    private val backgroundSubject = BehaviorSubject.create<Resource<Bitmap>>()
    /**
     * Each emission is a new list made with toList, but the item objects in it are shared and
     * changed in place by selectBackground.
     */
    private val backgroundItemsSubject = BehaviorSubject.create<List<SketchItemViewState>>()

    val sketchSvgCss = RenderOptionsProvider.provideSketchSvgCss()

    val backgroundItemViewStates = BackgroundItemViewStateProvider.provideSketchSingleBackgrounds()

    /**
     * Loading, then the parsed line art or the error of the service.
     */
    val sketchSvgObservable: Observable<Resource<SVG>> = sketchSvgSubject

    /**
     * The downloaded background of the single-background mode (loading while it downloads).
     */
    val backgroundObservable: Observable<Resource<Bitmap>> = backgroundSubject

    /**
     * The background list again each time a download progresses or ends.
     */
    val backgroundItemsObservable: Observable<List<SketchItemViewState>> = backgroundItemsSubject

    /**
     * Asks the service once for the line art of [bitmap]; later calls keep the first result.
     */
    fun loadSketch(bitmap: Bitmap) {
        // A BehaviorSubject's value is null only before its first onNext, so once loading has been
        // posted every later call returns here, even after an error.
        if (sketchSvgSubject.value != null) return
        sketchSvgSubject.onNext(Resource.loading(null))
        // The request and the SVG parsing run on an io thread; a failure in either reaches the
        // subject as an error Resource. No observeOn is applied, so results are emitted on that io
        // thread.
        disposables.add(
            Single.fromCallable { SVG.getFromString(requestSketchSvg(bitmap)) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { sketchSvgSubject.onNext(Resource.success(it)) },
                    { sketchSvgSubject.onNext(Resource.error(null, it)) }
                )
        )
    }

    fun colorItemViewStates(sketchMode: SketchMode): List<SketchColorItemViewState> {
        // Modes without their own palette, such as SKETCH_SINGLE_BG, fall through to the default
        // colours.
        val colors = when (sketchMode) {
            SketchMode.SKETCH_GLOW -> SketchEditViewStateProvider.provideSketchGlowColors()
            SketchMode.SKETCH_GLITCH -> SketchEditViewStateProvider.provideSketchGlitchColors()
            SketchMode.SKETCH_BG -> SketchEditViewStateProvider.provideSketchBgColors()
            else -> SketchEditViewStateProvider.provideDefaultColors()
        }
        // An index outside the list, such as -1, selects nothing instead of throwing.
        colors.getOrNull(savedState.selectedColorIndex)?.isSelected = true
        return colors
    }

    /**
     * Downloads the background at [index] (from the cache when it was downloaded before) and
     * decodes it; a download in progress for another background is dropped.
     */
    fun selectBackground(index: Int) {
        // An index outside the list is ignored: nothing is saved or emitted.
        val item = backgroundItemViewStates.getOrNull(index) ?: return
        savedState.selectedBackgroundIndex = index
        // Only the chosen item ends up selected and loading; every item's progress is reset to 0.
        backgroundItemViewStates.forEach {
            it.isSelected = it == item
            it.isLoading = it == item
            it.progress = 0
        }
        backgroundItemsSubject.onNext(backgroundItemViewStates.toList())
        backgroundSubject.onNext(Resource.loading(null))

        // Disposing the earlier download stops its responses from changing an item that is no
        // longer selected.
        backgroundDisposable?.dispose()
        backgroundDisposable = fileBox.get(FileBoxRequest(item.url))
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                when (response) {
                    is FileBoxResponse.Downloading -> {
                        // The response progress is a fraction: 0.37 becomes 37.
                        item.progress = (response.progress * 100).toInt()
                        backgroundItemsSubject.onNext(backgroundItemViewStates.toList())
                    }
                    is FileBoxResponse.Complete -> {
                        item.isLoading = false
                        backgroundItemsSubject.onNext(backgroundItemViewStates.toList())
                        // decodeFile returns null for a file it cannot decode as an image, which
                        // becomes an error Resource below.
                        val bitmap = BitmapFactory.decodeFile(response.record.readableFilePath)
                        backgroundSubject.onNext(
                            if (bitmap != null) Resource.success(bitmap)
                            else Resource.error(null, IOException("Not an image: ${item.url}"))
                        )
                    }
                    is FileBoxResponse.Error -> {
                        item.isLoading = false
                        backgroundItemsSubject.onNext(backgroundItemViewStates.toList())
                        // The item stops loading but stays selected.
                        backgroundSubject.onNext(Resource.error(null, response.throwable))
                    }
                }
            }, { backgroundSubject.onNext(Resource.error(null, it)) })
    }

    override fun onCleared() {
        // Disposing the composite also cancels a sketch request that is still running.
        disposables.dispose()
        backgroundDisposable?.dispose()
        super.onCleared()
    }

    private fun requestSketchSvg(bitmap: Bitmap): String {
        // A blocking call; its one caller is the fromCallable in loadSketch, which runs on the io
        // scheduler.
        val connection = URL(getSketchServiceUrl()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "image/jpeg")
            // The body is the bitmap compressed at quality 90; use closes the stream, which ends
            // the body before the response code is read.
            connection.outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            // Any status other than 200, including other 2xx codes, fails the load.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Sketch service answered ${connection.responseCode}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs whether the read succeeds or throws, so the connection is always released.
            connection.disconnect()
        }
    }

    companion object {
        /**
         * The setting (a system property) that names the sketch service's URL.
         */
        const val SKETCH_SERVICE_URL_PROPERTY = "sketch.service.url"

        private const val DEFAULT_SKETCH_SERVICE_URL = "http://127.0.0.1:8766/sketch"
        private const val JPEG_QUALITY = 90

        /**
         * Read on every request, so a changed system property applies to the next request; when it
         * is unset, the built-in default is used.
         */
        fun getSketchServiceUrl(): String =
            System.getProperty(SKETCH_SERVICE_URL_PROPERTY, DEFAULT_SKETCH_SERVICE_URL)
    }
}
