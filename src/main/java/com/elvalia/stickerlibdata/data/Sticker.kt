package com.elvalia.stickerlibdata.data

/**
 * A sticker of a collection: an asset drawable, a remote file or a downloaded one.
 */
open class Sticker
