/*
 * Contract for turning a drip item into an observable stream of load results of the implementer's
 * chosen subtype.
 */
package com.elvalia.imagedriplib.view.drip.driploader

import com.elvalia.imagedriplib.view.drip.japper.DripItem

import io.reactivex.Observable

interface DripLoader<T : DripLoadResult> {

    /**
     * loads the given drip
     */
    fun loadDrip(dripItem: DripItem): Observable<T>
}
