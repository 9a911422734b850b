package com.elvalia.homepagelib.template.internal.mapper.model

/**
 * Default media uris of a before/after item; empty when a deep link has none.
 */
data class BeforeAfterLookupItem(
    val beforeUri: String,
    val afterUri: String,
    val placeholder: String
)
