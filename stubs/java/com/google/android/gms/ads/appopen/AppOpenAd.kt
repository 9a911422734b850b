// Stand-in for Google Mobile Ads' app-open ad (com.google.android.gms.ads.appopen), an ad service
// that is not rebuilt here: no app-open ad is ever loaded, so none exists to be shown.
package com.google.android.gms.ads.appopen

abstract class AppOpenAd
