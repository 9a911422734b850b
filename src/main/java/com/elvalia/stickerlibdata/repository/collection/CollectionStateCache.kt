package com.elvalia.stickerlibdata.repository.collection

import com.elvalia.android_core.data.Resource
import com.elvalia.stickerlibdata.data.StickerCollection
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The states of the collections one controller follows, by collection id; a collection it does
 * not follow reads as a success without data.
 */
open class CollectionStateCache<T : StickerCollection> {

    private val states = ConcurrentHashMap<Int, Resource<T>>()

    private val changes = BehaviorSubject.createDefault(Unit).toSerialized()

    open fun contains(collectionId: Int): Boolean = states.containsKey(collectionId)

    protected fun state(collectionId: Int): Resource<T>? = states[collectionId]

    protected fun put(collectionId: Int, state: Resource<T>) {
        states[collectionId] = state
        changes.onNext(Unit)
    }

    fun getStickerCollection(collectionId: Int): Observable<Resource<StickerCollection>> =
        changes.map { states[collectionId] ?: Resource.success<StickerCollection>(null) }
            .distinctUntilChanged()
}
