/*
 * Names the two private JSON files for stored and verified in-app product data.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

private const val IN_APP_PRODUCTS_DATA_FILE = "in_app_data_file_v2.json"
private const val IN_APP_PRODUCTS_VERIFIED_DATA_FILE = "in_app_verified_data_file.json"
