/*
 * Selects which card background and text styles the populate functions apply.
 */
package com.elvalia.adlib.formats.nativead

enum class NativeAdTheme {
    Dark, Light
}
