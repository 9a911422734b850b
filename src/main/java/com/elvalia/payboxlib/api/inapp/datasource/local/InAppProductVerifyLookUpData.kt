/*
 * Serializable wrapper holding one nullable purchase token for verification lookups.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

@Serializable
data class InAppProductVerifyLookUpData(
    val purchaseToken: String?
)
