package com.elvalia.duotonelib.model

/**
 * The asset items followed by the remote ones.
 */
data class ItemResponseWrapper(val itemDataModelList: List<ItemDataModel>)
