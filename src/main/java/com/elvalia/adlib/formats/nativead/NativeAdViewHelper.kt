/*
 * Binds a native ad into a NativeAdView layout in two variants: one with media, an icon and
 * optional price, store and rating fields, and one with text only. Each variant first registers
 * child views on the ad view, then applies the theme's background and text styles inside a try
 * that swallows any error. It calls setNativeAd last, after the asset views are registered and
 * filled. The theme only switches between paired drawable and style resources.
 */
package com.elvalia.adlib.formats.nativead

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.imageview.ShapeableImageView
import com.elvalia.adlib.R

fun populateNativeAdViewContainingMedia(
    nativeAppInstallAd: NativeAd,
    adView: NativeAdView,
    adTheme: NativeAdTheme = NativeAdTheme.Dark,
) {
    // Stops child views from taking focus, so focus stays on the ad view itself.
    adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    // findViewById returns null when the id is absent, which leaves that asset unregistered; the
    // as? casts below then skip it.
    adView.bodyView = adView.findViewById(R.id.appinstall_body)
    // Required lookup outside the try: a layout without appinstall_media throws here and nothing is
    // bound.
    adView.mediaView = adView.requireViewById<MediaView>(R.id.appinstall_media)
    adView.iconView = adView.findViewById(R.id.appinstall_app_icon)
    adView.headlineView = adView.findViewById(R.id.appinstall_headline)
    adView.callToActionView =
        adView.findViewById(R.id.appinstall_call_to_action)
    try {
        // requireViewById throws if the card layout is missing, and the catch absorbs that, so in
        // that case no text, style or icon is set at all.
        val layout = adView.requireViewById<ConstraintLayout>(R.id.layout_inner_card)
        layout.setBackgroundResource(
            when (adTheme) {
                NativeAdTheme.Dark -> R.drawable.adlib_native_card_bg_dark
                NativeAdTheme.Light -> R.drawable.adlib_native_card_bg_light
            }
        )
        (adView.bodyView as? AppCompatTextView)?.apply {
            text = nativeAppInstallAd.body
            when (adTheme) {
                NativeAdTheme.Dark -> setTextAppearance(R.style.AdlibNativeBodyTextStyleDark)
                NativeAdTheme.Light -> setTextAppearance(R.style.AdlibNativeBodyTextStyleLight)
            }
        }
        (adView.headlineView as? AppCompatTextView)?.apply {
            text = nativeAppInstallAd.headline
            when (adTheme) {
                NativeAdTheme.Dark -> setTextAppearance(R.style.AdlibNativeHeadlineTextStyleDark)
                NativeAdTheme.Light -> setTextAppearance(R.style.AdlibNativeHeadlineTextStyleLight)
            }
        }
        (adView.callToActionView as? AppCompatTextView)?.apply {
            text = nativeAppInstallAd.callToAction
            when (adTheme) {
                NativeAdTheme.Dark -> setTextAppearance(R.style.AdlibNativeBtnTextStyleDark)
                NativeAdTheme.Light -> setTextAppearance(R.style.AdlibNativeBtnTextStyleLight)
            }
        }
        (adView.iconView as? ShapeableImageView)?.apply {
            // The icon may be null, in which case the image is left unchanged; the corners are
            // still rounded.
            val icon = nativeAppInstallAd.icon
            if (icon != null) {
                this.setImageDrawable(icon.drawable)
            }
            // Rebuilds the shape with every corner set to the dimension resource, converted to
            // pixels.
            this.shapeAppearanceModel = this.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(this.resources.getDimensionPixelSize(R.dimen.adlib_native_app_icon_corner_radius).toFloat())
                .build()
        }
    } catch (e: Exception) {
        // Styling is best effort; the ad is still bound below
    }
    val mediaView = adView.mediaView
    // This runs outside the try, so media is bound even when styling failed.
    mediaView?.setMediaContent(nativeAppInstallAd.mediaContent)

    // This function does not register price, store or rating views, so these lines hide only views
    // already set on adView; INVISIBLE keeps their space in the layout.
    if (nativeAppInstallAd.price == null) {
        adView.priceView?.visibility = View.INVISIBLE
    }
    if (nativeAppInstallAd.store == null) {
        adView.storeView?.visibility = View.INVISIBLE
    }
    if (nativeAppInstallAd.starRating == null) {
        adView.starRatingView?.visibility = View.INVISIBLE
    }
    // Called after every asset view has been registered and filled.
    adView.setNativeAd(nativeAppInstallAd)
}

/**
 * Same flow as the media variant, but it registers no media or icon view and does not touch the
 * price, store or rating views.
 */
fun populateNativeAdViewNoMedia(
    nativeAppInstallAd: NativeAd,
    adView: NativeAdView,
    adTheme: NativeAdTheme = NativeAdTheme.Dark,
) {
    adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    adView.bodyView = adView.findViewById(R.id.appinstall_body)
    adView.headlineView = adView.findViewById(R.id.appinstall_headline)
    adView.callToActionView =
        adView.findViewById(R.id.appinstall_call_to_action)
    try {
        // Same rule as above: a missing card layout skips all theming and text below.
        val layout = adView.requireViewById<ConstraintLayout>(R.id.layout_inner_card)
        layout.setBackgroundResource(
            when (adTheme) {
                NativeAdTheme.Dark -> R.drawable.adlib_native_card_bg_dark
                NativeAdTheme.Light -> R.drawable.adlib_native_card_bg_light
            }
        )
        (adView.bodyView as? AppCompatTextView)?.apply {
            text = nativeAppInstallAd.body
            when (adTheme) {
                NativeAdTheme.Dark -> setTextAppearance(R.style.AdlibNativeBodyTextStyleDark)
                NativeAdTheme.Light -> setTextAppearance(R.style.AdlibNativeBodyTextStyleLight)
            }
        }
        (adView.headlineView as? AppCompatTextView)?.apply {
            text = nativeAppInstallAd.headline
            when (adTheme) {
                NativeAdTheme.Dark -> setTextAppearance(R.style.AdlibNativeHeadlineTextStyleDark)
                NativeAdTheme.Light -> setTextAppearance(R.style.AdlibNativeHeadlineTextStyleLight)
            }
        }
        (adView.callToActionView as? AppCompatTextView)?.apply {
            text = nativeAppInstallAd.callToAction
            when (adTheme) {
                NativeAdTheme.Dark -> setTextAppearance(R.style.AdlibNativeBtnTextStyleDark)
                NativeAdTheme.Light -> setTextAppearance(R.style.AdlibNativeBtnTextStyleLight)
            }
        }
    } catch (e: Exception) {
        // Styling is best effort; the ad is still bound below
    }
    // Binds the ad with only body, headline and call-to-action registered.
    adView.setNativeAd(nativeAppInstallAd)
}
