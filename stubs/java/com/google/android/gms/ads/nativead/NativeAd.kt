// Stand-in for Google Mobile Ads' native ad types (com.google.android.gms.ads.nativead), an ad
// service that is not rebuilt here: no native ad is ever loaded. The views are plain frames that
// hold the asset views they are given.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val body: String?
    abstract val headline: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract val price: String?
    abstract val store: String?
    abstract val starRating: Double?

    abstract class Image {
        abstract val drawable: Drawable?
    }
}

abstract class MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null

    fun setMediaContent(content: MediaContent?) {
        this.content = content
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var bodyView: View? = null
    var mediaView: MediaView? = null
    var iconView: View? = null
    var headlineView: View? = null
    var callToActionView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var starRatingView: View? = null
    private var ad: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        this.ad = ad
    }
}
