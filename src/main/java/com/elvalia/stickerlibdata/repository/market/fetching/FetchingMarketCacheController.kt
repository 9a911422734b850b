package com.elvalia.stickerlibdata.repository.market.fetching

import com.elvalia.android_core.data.Resource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The download state of each market pack, by market group id.
 */
class FetchingMarketCacheController {

    private val states = ConcurrentHashMap<String, Resource<FetchingData>>()

    private val changes = PublishSubject.create<Resource<FetchingData>>().toSerialized()

    fun contains(marketGroupId: String): Boolean = states.containsKey(marketGroupId)

    fun get(marketGroupId: String): Resource<FetchingData>? = states[marketGroupId]

    fun add(marketGroupId: String, state: Resource<FetchingData>) {
        states[marketGroupId] = state
        changes.onNext(state)
    }

    /**
     * Each state added from now on; its data names the pack.
     */
    fun observeChanges(): Observable<Resource<FetchingData>> = changes
}
