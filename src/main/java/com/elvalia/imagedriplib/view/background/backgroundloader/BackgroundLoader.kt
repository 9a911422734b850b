/*
 * Contract for turning one background item into a stream of load results of a chosen result type.
 */
package com.elvalia.imagedriplib.view.background.backgroundloader

import com.elvalia.imagedriplib.view.background.japper.BackgroundItem
import io.reactivex.Observable

interface BackgroundLoader<T : BackgroundLoadResult> {

    fun loadBackground(backgroundItem: BackgroundItem): Observable<T>
}
