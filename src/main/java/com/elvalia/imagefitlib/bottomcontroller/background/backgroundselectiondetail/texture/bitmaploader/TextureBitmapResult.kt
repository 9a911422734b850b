/*
 * Wraps a nullable bitmap item so a resource can carry no bitmap.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.bitmaploader

data class TextureBitmapResult(val textureBitmapItem: TextureBitmapItem?)
