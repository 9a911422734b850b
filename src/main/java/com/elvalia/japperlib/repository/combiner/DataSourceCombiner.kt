/*
 * Merges a stream of asset resources and a stream of remote resources into one stream of combined
 * resources. combine joins both observables with combineLatest and an instance of this class. Once
 * each side has emitted at least once, apply runs every time either side emits, using the latest
 * value of each. apply works out one status, passes both data values and that status to the
 * mapper, picks one error and wraps the result to match the status.
 */
package com.elvalia.japperlib.repository.combiner

import com.elvalia.japperlib.data.Resource
import com.elvalia.japperlib.data.Status
import com.elvalia.japperlib.repository.mapper.CombineMapper
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class DataSourceCombiner<JsonModel, DataModel>(private val combineMapper: CombineMapper<JsonModel, DataModel>) :
        BiFunction<Resource<JsonModel>, Resource<JsonModel>, Resource<DataModel>> {

    companion object {

        /**
         * Combines two source emiting observables to one.
         */
        fun <JsonModel, DataModel> combine(assetDataObservable: Observable<Resource<JsonModel>>,
                                           remoteDataObservable: Observable<Resource<JsonModel>>,
                                           combineMapper: CombineMapper<JsonModel, DataModel>): Observable<Resource<DataModel>> {
            return Observable.combineLatest(assetDataObservable, remoteDataObservable, DataSourceCombiner(combineMapper))
        }
    }

    override fun apply(assetDataResource: Resource<JsonModel>,
                       remoteDataResource: Resource<JsonModel>): Resource<DataModel> {

        //combine status
        val combinedDataStatus = combineStatus(assetDataResource.status, remoteDataResource.status)

        //combine data
        val combinedData = combineMapper.combine(assetDataResource.data, remoteDataResource.data, combinedDataStatus)

        //combine error
        val combinedDataError = combineError(assetDataResource.error, remoteDataResource.error)

        //wrap combined data in resource
        return when (combinedDataStatus) {
            Status.SUCCESS -> {
                Resource.success(combinedData)
            }
            Status.ERROR -> {
                // ERROR status means at least one side reported ERROR, and the non-null assertion
                // relies on that side's resource carrying an error.
                Resource.error(combinedData, combinedDataError!!)
            }
            Status.LOADING -> {
                Resource.loading(combinedData)
            }
        }
    }

    private fun combineStatus(assetDataStatus: Status, remoteDataStatus: Status): Status {
        return when {
            // Loading takes priority over error. For example, asset LOADING and remote ERROR give
            // LOADING, so an error only shows once neither side is loading.
            assetDataStatus.isLoading() || remoteDataStatus.isLoading() -> Status.LOADING
            assetDataStatus.isError() || remoteDataStatus.isError() -> Status.ERROR
            else -> Status.SUCCESS
        }
    }

    private fun combineError(assetDataError: Throwable?, remoteDataError: Throwable?): Throwable? {
        // The asset error comes first, and the remote error is used only when the asset has none.
        return if (assetDataError == null) {
            remoteDataError
        } else {
            assetDataError
        }
    }
}
