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

    class Builder<JsonModel, DataModel>(private val jsonModelClassType: Class<JsonModel>) {
        //region Variables

        private var remoteJsonPath: String = ""
        /**
         * Both paths default to an empty string when their setters are never called.
         */
        private var assetJsonPath: String = ""
        private var combineMapper: CombineMapper<JsonModel, DataModel>? = null

        //endregion

        //region Setter Functions

        fun remoteJsonPath(remoteJsonPath: String): Builder<JsonModel, DataModel> {
            this.remoteJsonPath = remoteJsonPath
            return this
        }

        fun assetJsonPath(assetJsonPath: String): Builder<JsonModel, DataModel> {
            this.assetJsonPath = assetJsonPath
            return this
        }

        fun combineMapper(combineMapper: CombineMapper<JsonModel, DataModel>): Builder<JsonModel, DataModel> {
            this.combineMapper = combineMapper
            return this
        }

        //endregion

        //region Build Function

        fun build(): JapperRequest<JsonModel, DataModel> {
            // build throws IllegalArgumentException if combineMapper was never set.
            requireNotNull(combineMapper)
            // The !! is needed because a mutable property is not smart-cast after requireNotNull.
            return JapperRequest(assetJsonPath, remoteJsonPath, combineMapper!!, jsonModelClassType)
        }

        //endregion
    }

    //endregion

}
