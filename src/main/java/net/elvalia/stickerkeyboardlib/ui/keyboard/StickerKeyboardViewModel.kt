/*
 * Builds the category use case from the remote and local data sources plus shared preferences, and
 * subscribes to its category stream as soon as the view model is created. Each emission becomes a
 * StickerKeyboardViewState holding the categories and an empty second list. That state is set on
 * the main thread into the LiveData the fragment observes, which replays the latest state to a
 * recreated view. Errors go to the error reporter, and onCleared disposes the subscription.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.errorreporterlib.LyrebirdErrorReporter
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.domain.StickerCategoryUsecase
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The keyboard's categories, from the device and refreshed from remote once a week.
 */
class StickerKeyboardViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = StickerKeyboardPreferences(application)

    private val stickerCategoryUsecase = StickerCategoryUsecase(
        StickerCategoryRepository(
            RemoteCategoryDataSource(ServiceProvider.stickerService),
            LocalCategoryDataSource(DBServiceLocator.getDatabase(application).stickerCategoryDao),
            preferences
        ),
        preferences
    )

    private val viewStateLiveData = MutableLiveData<StickerKeyboardViewState>()

    /**
     * In RxJava an error ends the stream, so after a reported error no further states arrive.
     */
    private val disposable = stickerCategoryUsecase.fetchStickerCategories()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ viewStateLiveData.value = StickerKeyboardViewState(it, emptyList()) }, { LyrebirdErrorReporter.report(it) })

    fun viewState(): LiveData<StickerKeyboardViewState> = viewStateLiveData

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
