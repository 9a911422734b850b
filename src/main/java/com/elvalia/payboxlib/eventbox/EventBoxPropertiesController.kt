/*
 * Holds private property keys for subscription status, subscription product and in-app product.
 */
package com.elvalia.payboxlib.eventbox

private val KEY_SUBS_STATUS_KEY = "proState"
private val KEY_SUB_PRODUCT_KEY = "proProduct"
private val KEY_IN_APP_PRODUCT_KEY = "in_app_product_id"
