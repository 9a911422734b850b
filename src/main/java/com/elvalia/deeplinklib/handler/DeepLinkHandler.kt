/*
 * Contract for per-type handlers: isSatisfyBy tests whether a link object fits this handler, and
 * createDeepLinkResult builds the result for it.
 */
package com.elvalia.deeplinklib.handler

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult

interface DeepLinkHandler {
    fun isSatisfyBy(deepLinkObject: DeepLinkObject): Boolean
    fun createDeepLinkResult(deepLinkObject: DeepLinkObject): DeepLinkResult
}
