package com.elvalia.homepagelib.template.internal.mapper.carousel

/**
 * Private to this file, so only code in CarouselDefaults.kt can read it.
 */
private const val CROSS_PROMO_URL = "https://carousel.example/cross_promo"
