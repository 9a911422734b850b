/*
 * Kotlin shortcuts for RxJava disposal and threading, so callers can write composite += disposable
 * and dispose nullable handles without checks.
 */
package com.elvalia.android_core.extensions

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}

fun Disposable?.disposeIfNeed() {
    if (this != null && !isDisposed) {
        this.dispose()
    }
}

/**
 * Subscription work runs on the io pool, while downstream callbacks arrive on the Android main
 * thread.
 */
fun Completable.doOnBackground(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
