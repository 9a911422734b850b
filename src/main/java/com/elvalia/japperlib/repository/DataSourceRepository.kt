/*
 * Reads the same JSON model from a bundled asset source and from a remote source, then merges both
 * streams into one stream of resources through the combiner and the caller's mapper. Both sources
 * are given the same model class and parse paths of their own. destroy releases the remote source
 * first and then the asset source.
 */
package com.elvalia.japperlib.repository

import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.source.asset.AssetDataSource
import com.elvalia.japperlib.data.source.remote.RemoteDataSource
import com.elvalia.japperlib.repository.combiner.DataSourceCombiner
import com.elvalia.japperlib.repository.mapper.CombineMapper
import io.reactivex.Observable

class DataSourceRepository(private val assetDataSource: AssetDataSource,
                           private val remoteDataSource: RemoteDataSource) {

    fun <JsonModel, DataModel> getData(assetJsonPath: String, remoteJsonPath: String, combineMapper: CombineMapper<JsonModel, DataModel>, jsonClassType: Class<JsonModel>): Observable<Resource<DataModel>> {

        //get data
        val assetDataObservable = assetDataSource.getData(assetJsonPath, jsonClassType)
        val remoteDataObservable = remoteDataSource.getData(remoteJsonPath, jsonClassType)

        //combine data
        return DataSourceCombiner.combine(assetDataObservable, remoteDataObservable, combineMapper)
    }

    fun destroy() {
        remoteDataSource.destroy()
        assetDataSource.destroy()
    }
}
