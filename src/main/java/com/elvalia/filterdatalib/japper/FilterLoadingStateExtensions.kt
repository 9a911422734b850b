/*
 * Runs the callback only when a nullable FilterLoadingState is Success; null and every other state
 * skip it, and Java callers reach it through FilterLoadingStateKt.
 */
@file:JvmName("FilterLoadingStateKt")

package com.elvalia.filterdatalib.japper

fun FilterLoadingState?.onSuccess(func: () -> Unit) {
    if (this is FilterLoadingState.Success) {
        func.invoke()
    }
}
