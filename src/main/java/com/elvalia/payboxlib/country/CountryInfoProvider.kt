/*
 * Declares a suspending lookup of a country as a nullable string.
 */
package com.elvalia.payboxlib.country

interface CountryInfoProvider {
    suspend fun getCountry(): String?
}
