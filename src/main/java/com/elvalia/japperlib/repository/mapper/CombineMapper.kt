/*
 * Merges asset and remote models, either of which may be null, using the combined status.
 */
package com.elvalia.japperlib.repository.mapper

import com.elvalia.japperlib.data.Status

interface CombineMapper<Input, Output> {

    fun combine(assetModel: Input?, remoteModel: Input?, status: Status): Output
}
