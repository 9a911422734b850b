/*
 * Defines the contract for turning a background item into a stream of load results of one result
 * subtype.
 */
package com.elvalia.segmentationuilib.views.background.backgroundloader

import com.elvalia.segmentationuilib.views.background.japper.BackgroundItem

import io.reactivex.Observable

interface BackgroundLoader<T : BackgroundLoadResult> {
    fun loadBackground(backgroundItem: BackgroundItem): Observable<T>
}
