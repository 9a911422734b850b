/*
 * Holds the editor's photo, its history and the save state, and outlives the fragment's view.
 * loadPhoto decodes the photo on an IO thread and passes it to addStep. addStep, undo and redo all
 * go through runHistory, which runs one history call at a time on a single background thread and
 * publishes the result to live data on the main thread. save writes the shown photo with the
 * bitmap saver, moves the file into the shared pictures folder and reports progress through the
 * save state.
 */
package com.elvalia.photoeditorlib.main

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.android_core.bitmap.FileBitmapDecoder
import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.data.Status
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.photoeditorlib.R
import com.elvalia.photoeditorlib.history.HistoryManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The editor's photo and its history. The photo is read once from its path at the bundle's size;
 * each applied tool result becomes the shown photo and a history step kept in the disk cache, which
 * undo and redo read back. Save writes the shown photo with the bitmap saver and copies it into the
 * shared pictures folder.
 */
class PhotoEditorViewModel(app: Application) : AndroidViewModel(app) {

    private val disposables = CompositeDisposable()
    private val historyManager = HistoryManager(app)
    /**
     * Makes loadPhoto run only once per view model, so a recreated view does not read the file
     * again.
     */
    private var isPhotoRequested = false

    val bitmapLiveData = MutableLiveData<Bitmap>()
    val loadErrorLiveData = MutableLiveData(false)
    val historyViewStateLiveData = MutableLiveData(HistoryViewState(isUndoEnabled = false, isRedoEnabled = false))
    val historyLoadingViewStateLiveData = MutableLiveData(HistoryLoadingViewState(false))
    val saveViewStateLiveData = MutableLiveData(PhotoEditorSaveViewState(PhotoEditorSaveViewState.Status.NONE))

    fun loadPhoto(path: String?, photoSize: Int) {
        if (isPhotoRequested) return
        isPhotoRequested = true
        disposables.add(
            Single.fromCallable { decode(requireNotNull(path) { "no photo path" }, photoSize) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addStep(it) }, {
                    LyrebirdErrorReporter.report(it)
                    loadErrorLiveData.value = true
                })
        )
    }

    private fun decode(path: String, photoSize: Int): Bitmap {
        // The first pass reads only the bounds, so a file that is not an image fails before any
        // pixels are decoded.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        require(options.outWidth > 0 && options.outHeight > 0) { "not an image: $path" }
        options.inSampleSize = FileBitmapDecoder.calculateInSampleSize(options, photoSize)
        options.inJustDecodeBounds = false
        var bitmap = requireNotNull(BitmapFactory.decodeFile(path, options)) { "not an image: $path" }
        val longerSide = maxOf(bitmap.width, bitmap.height)
        // The photo is scaled only when 1 ≤ photoSize < longer side. For example, a 4000×3000
        // decode with photoSize 2000 gives a scale of 0.5 and a 2000×1500 photo. A photoSize of 0,
        // or one at least as large as the longer side, leaves the photo as decoded.
        if (photoSize in 1 until longerSide) {
            val scale = photoSize.toFloat() / longerSide
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        // A file without an orientation tag counts as normal. A null result from rotateBitmap
        // fails the load.
        val orientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        return requireNotNull(FileBitmapDecoder.rotateBitmap(bitmap, orientation))
    }

    /** Shows [bitmap] and keeps it as the newest history step. */
    fun addStep(bitmap: Bitmap) {
        // Shown at once on the main thread, while the push to disk finishes later in the
        // background.
        bitmapLiveData.value = bitmap
        // Returns null, so runHistory keeps the photo already shown and only updates the buttons.
        runHistory { historyManager.push(bitmap); null }
    }

    fun undo() = runHistory { historyManager.undo() }

    fun redo() = runHistory { historyManager.redo() }

    /** Runs [action] on the history's own thread, one at a time, then shows the bitmap it read. */
    private fun runHistory(action: () -> Bitmap?) {
        historyLoadingViewStateLiveData.value = HistoryLoadingViewState(true)
        disposables.add(
            Single.fromCallable { HistoryStep(action(), HistoryViewState(historyManager.canUndo(), historyManager.canRedo())) }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ step ->
                    step.bitmap?.let { bitmapLiveData.value = it }
                    // An undo or redo with nothing to move to reads null, so the photo stays and
                    // only the button state is refreshed.
                    historyViewStateLiveData.value = step.viewState
                    historyLoadingViewStateLiveData.value = HistoryLoadingViewState(false)
                }, {
                    LyrebirdErrorReporter.report(it)
                    historyLoadingViewStateLiveData.value = HistoryLoadingViewState(false)
                })
        )
    }

    fun save() {
        val bitmap = bitmapLiveData.value ?: return
        // A tap while a save is already running is ignored.
        if (saveViewStateLiveData.value?.status == PhotoEditorSaveViewState.Status.SAVING) return
        saveViewStateLiveData.value = PhotoEditorSaveViewState(PhotoEditorSaveViewState.Status.SAVING)
        val app = getApplication<Application>()
        disposables.add(
            BitmapSaver(app).saveBitmap(BitmapSaveRequest(bitmap, directory = R.string.photo_editor_lib_directory))
                .filter { it.status != Status.LOADING }
                .firstOrError()
                .map { resource -> copyToPictures(resource.data?.savedPath ?: throw resource.error!!) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    saveViewStateLiveData.value = PhotoEditorSaveViewState(PhotoEditorSaveViewState.Status.DONE, path)
                }, {
                    LyrebirdErrorReporter.report(it)
                    saveViewStateLiveData.value = PhotoEditorSaveViewState(PhotoEditorSaveViewState.Status.ERROR)
                })
        )
    }

    /** The share screen was opened on the saved file. */
    fun onSavedFileShown() {
        saveViewStateLiveData.value = PhotoEditorSaveViewState(PhotoEditorSaveViewState.Status.NONE)
    }

    private fun copyToPictures(savedPath: String): String {
        val app = getApplication<Application>()
        @Suppress("DEPRECATION")
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            app.getString(R.string.photo_editor_lib_pictures_folder)
        )
        folder.mkdirs()
        val source = File(savedPath)
        // copyTo does not overwrite by default, so a file of the same name already in the folder
        // throws and the save ends in ERROR.
        val picture = source.copyTo(File(folder, source.name))
        // Deletes the first copy, so only the copy in the pictures folder remains.
        source.delete()
        // The media scan makes the new picture visible to gallery apps.
        MediaScannerConnection.scanFile(app, arrayOf(picture.path), null, null)
        return picture.path
    }

    override fun onCleared() {
        disposables.clear()
        // Removes the cache callback and deletes every cached step, after the pending history work
        // has been disposed.
        historyManager.clear()
        super.onCleared()
    }

    private class HistoryStep(val bitmap: Bitmap?, val viewState: HistoryViewState)
}
