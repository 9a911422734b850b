package com.elvalia.japperlib.data.source.asset

import android.content.Context

import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.converter.GsonConverter

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Reads JSON models from the app's assets.
 */
class AssetDataSource(
    private val context: Context,
    private val gsonConverter: GsonConverter
) {

    private val destroyed = BehaviorSubject.create<Unit>()

    /**
     * Emits loading, then the model read from [assetJsonPath] or the error that prevented it.
     */
    fun <JsonModel> getData(assetJsonPath: String, jsonClassType: Class<JsonModel>): Observable<Resource<JsonModel>> {
        return Observable.fromCallable {
            context.assets.open(assetJsonPath).reader().use { gsonConverter.fromJson(it, jsonClassType) }
        }
            .map { Resource.success<JsonModel>(it) }
            .onErrorReturn { Resource.error(null, it) }
            .startWith(Resource.loading(null))
            .subscribeOn(Schedulers.io())
            .takeUntil(destroyed)
    }

    /**
     * Ends the reads in progress and those started later.
     */
    fun destroy() {
        destroyed.onNext(Unit)
    }
}
