package com.elvalia.duotonelib.japper

/**
 * A duotone catalogue, from the assets or the CDN.
 */
data class ResponseData(val items: List<BaseItem>?)
