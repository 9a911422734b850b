/*
 * Pairs an FX item with its origin, which decides how its icon is loaded.
 */
package com.elvalia.imagefxlib.model

import com.elvalia.imagefxlib.japper.FXItem

data class FXDataModel(val fx: FXItem, val origin: Origin)
