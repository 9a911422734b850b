package com.elvalia.japperlib.core

import android.content.Context

import com.google.gson.Gson
import com.elvalia.filebox.core.FileBox
import com.elvalia.japperlib.controller.DataSourceController
import com.elvalia.japperlib.data.Resource

import io.reactivex.Observable

/**
 * Loads a JSON model from the app's assets and from a remote URL (through a [FileBox]) and merges
 * the two with the request's CombineMapper.
 */
class Japper private constructor(private val dataSourceController: DataSourceController) {

    /**
     * Emits the combined [Resource] each time the asset or the remote side changes state.
     */
    fun <JsonModel, DataModel> fetch(japperRequest: JapperRequest<JsonModel, DataModel>): Observable<Resource<DataModel>> {
        return dataSourceController.fetch(japperRequest)
    }

    /**
     * Ends the fetches in progress.
     */
    fun destroy() {
        dataSourceController.destroy()
    }

    class Builder(private val context: Context) {

        private var fileBox: FileBox? = null

        /**
         * A plain Gson unless [gson] sets one with the model's type adapters.
         */
        private var gson: Gson = Gson()

        fun fileBox(fileBox: FileBox): Builder {
            this.fileBox = fileBox
            return this
        }

        fun gson(gson: Gson): Builder {
            this.gson = gson
            return this
        }

        fun build(): Japper {
            // build throws IllegalArgumentException if fileBox was never set.
            return Japper(DataSourceController(context, requireNotNull(fileBox), gson))
        }
    }
}
