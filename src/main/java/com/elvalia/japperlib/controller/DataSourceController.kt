/*
 * Builds the data layer behind one object. A Gson-backed converter is shared by an asset source
 * and a remote source, and one repository combines both sources. fetch passes a request's paths,
 * mapper and JSON class to that repository, and destroy hands teardown to the same repository.
 */
package com.elvalia.japperlib.controller

import android.content.Context
import com.google.gson.Gson
import com.elvalia.filebox.core.FileBox
import com.elvalia.japperlib.core.JapperRequest
import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.converter.GsonConverter
import com.elvalia.japperlib.data.source.asset.AssetDataSource
import com.elvalia.japperlib.data.source.remote.RemoteDataSource
import com.elvalia.japperlib.repository.DataSourceRepository
import io.reactivex.Observable

class DataSourceController(
    context: Context,
    fileBox: FileBox,
    private val gson: Gson
) {
    /**
     * Property initializers run top to bottom, so this must stay above the two data sources that
     * receive gsonConverter, or they would get it before it is set.
     */
    private val gsonConverter: GsonConverter = createGsonConverter()
    private val assetDataSource: AssetDataSource = AssetDataSource(context, gsonConverter)
    private val remoteDataSource: RemoteDataSource = RemoteDataSource(gsonConverter, fileBox)
    private val dataSourceRepository: DataSourceRepository =
        DataSourceRepository(assetDataSource, remoteDataSource)

    /**
     * The result is typed by the request's DataModel, which is the output type of its combine
     * mapper.
     */
    fun <JsonModel, DataModel> fetch(japperRequest: JapperRequest<JsonModel, DataModel>): Observable<Resource<DataModel>> {
        return dataSourceRepository.getData(
            japperRequest.assetJsonPath,
            japperRequest.remoteJsonPath,
            japperRequest.combineMapper,
            japperRequest.jsonModelClassType
        )
    }

    fun destroy() {
        dataSourceRepository.destroy()
    }

    private fun createGsonConverter(): GsonConverter {
        return GsonConverter(gson)
    }
}
