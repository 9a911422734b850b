package com.elvalia.japperlib.core

import com.elvalia.japperlib.repository.mapper.CombineMapper

/**
 * The id is assetJsonPath followed directly by remoteJsonPath, with no separator. For example,
 * "a.json" and "" give "a.json".
 */
class JapperRequest<JsonModel, DataModel> private constructor (
    val assetJsonPath: String,
    val remoteJsonPath: String,
    val combineMapper: CombineMapper<JsonModel, DataModel>,
    val jsonModelClassType: Class<JsonModel>) {

    //region Getters

    val id: String
        get() = assetJsonPath + remoteJsonPath

    //endregion

    //region Builder

    /**
     * The request's DataModel type is the output type of its combine mapper, so the mapper is set
     * last and build is called on what [combineMapper] returns.
     */
    class Builder<JsonModel>(private val jsonModelClassType: Class<JsonModel>) {
        //region Variables

        private var remoteJsonPath: String = ""
        /**
         * Both paths default to an empty string when their setters are never called.
         */
        private var assetJsonPath: String = ""

        //endregion

        //region Setter Functions

        fun remoteJsonPath(remoteJsonPath: String): Builder<JsonModel> {
            this.remoteJsonPath = remoteJsonPath
            return this
        }

        fun assetJsonPath(assetJsonPath: String): Builder<JsonModel> {
            this.assetJsonPath = assetJsonPath
            return this
        }

        fun <DataModel> combineMapper(combineMapper: CombineMapper<JsonModel, DataModel>): MappedBuilder<DataModel> {
            return MappedBuilder(combineMapper)
        }

        //endregion

        //region Build Function

        inner class MappedBuilder<DataModel>(private val combineMapper: CombineMapper<JsonModel, DataModel>) {

            fun build(): JapperRequest<JsonModel, DataModel> {
                return JapperRequest(assetJsonPath, remoteJsonPath, combineMapper, jsonModelClassType)
            }
        }

        //endregion
    }

    //endregion

}
