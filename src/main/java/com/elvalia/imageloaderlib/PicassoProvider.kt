package com.elvalia.imageloaderlib

import com.squareup.picasso.Picasso

/**
 * The Picasso instance the editors load their item thumbnails and images with. Picasso takes the
 * application context from its own provider, registered in the manifest.
 */
object PicassoProvider {

    fun get(): Picasso = Picasso.get()
}
