package com.elvalia.homepagelib.template.internal.ui.common

import java.util.concurrent.atomic.AtomicLong

/**
 * Gives the widgets of one home page their ids, each new one unused before.
 */
class WidgetIDGenerator {

    private val lastId = AtomicLong()

    fun getNewID(): Long = lastId.incrementAndGet()
}
