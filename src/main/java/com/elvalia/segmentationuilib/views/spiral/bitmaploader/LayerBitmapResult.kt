/*
 * Wraps the layer items one load produced, in load order.
 */
package com.elvalia.segmentationuilib.views.spiral.bitmaploader

data class LayerBitmapResult(val layerBitmapItemList: ArrayList<LayerBitmapItem>)
