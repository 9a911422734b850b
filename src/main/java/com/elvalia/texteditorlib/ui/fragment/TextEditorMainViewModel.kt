/*
 * Holds the editor's source image as observable state: setBitmap resolves it off the main thread,
 * either from a live bitmap or from a file path, and publishes Loading, Created or Error through
 * bitmapState. When a usable bitmap is passed in, it is also written as a JPG through BitmapSaver.
 * A second Created state, carrying the saved file's path, then replaces the first, so observers
 * can see Created twice. The RxJava subscription for that save is held in compositeDisposable and
 * disposed in onCleared.
 */
package com.elvalia.texteditorlib.ui.fragment

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elvalia.android_core.bitmapsaver.BitmapSaveRequest
import com.elvalia.android_core.bitmapsaver.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.android_core.extensions.disposeIfNeed
import com.elvalia.android_core.extensions.plusAssign
import com.elvalia.texteditorlib.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class TextEditorMainViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built only on the first save, so a path-only setBitmap never creates the saver.
     */
    private val bitmapSaver by lazy {
        BitmapSaver(app)
    }

    private val compositeDisposable = CompositeDisposable()

    private val _bitmapState = MutableLiveData<BitmapState>()
    val bitmapState = _bitmapState as LiveData<BitmapState>

    /**
     * Observers see Loading until setBitmap posts its first result.
     */
    init {
        _bitmapState.value = BitmapState.Loading
    }

    /**
     * A live bitmap takes priority, and the path is decoded only when bitmap is null or recycled.
     * Example: a null bitmap plus a path to an existing file yields Created from the decoded file,
     * while a missing file or a failed decode yields Error.
     */
    fun setBitmap(bitmap: Bitmap?, picturePath: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (bitmap != null && !bitmap.isRecycled) {
                    _bitmapState.postValue(BitmapState.Created(bitmap, picturePath))
                    saveInitialBitmapToFile(bitmap)
                } else {
                    val bitmapTemp = if (picturePath.isNullOrEmpty()
                            .not() && File(picturePath!!).exists()
                    ) {
                        BitmapFactory.decodeFile(picturePath)
                    } else {
                        null
                    }

                    if (bitmapTemp != null && !bitmapTemp.isRecycled) {
                        _bitmapState.postValue(BitmapState.Created(bitmapTemp, picturePath))
                    } else {
                        _bitmapState.postValue(BitmapState.Error)
                    }
                }
            }
        }
    }

    /**
     * Reads the current value directly, and setBitmap uses postValue, so a state just posted from
     * the IO thread may not be visible yet.
     */
    fun getCachePath(): String? {
        return _bitmapState.value?.cachePath
    }

    private fun saveInitialBitmapToFile(bitmap: Bitmap) {
        compositeDisposable += bitmapSaver
            .saveBitmap(
                BitmapSaveRequest(
                    bitmap = bitmap,
                    imageFileExtension = ImageFileExtension.JPG,
                    directory = R.string.directory
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (it.isSuccess) {
                    _bitmapState.postValue(BitmapState.Created(bitmap, it.data?.savedPath))
                }
            }, {

            })
    }

    override fun onCleared() {
        compositeDisposable.disposeIfNeed()
        super.onCleared()
    }
}
