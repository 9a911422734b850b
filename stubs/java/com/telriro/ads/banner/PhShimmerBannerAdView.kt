// Stand-in for the PremiumHelper SDK's banner ad view (com.telriro.ads.banner), a private SDK that
// no registry serves: an empty frame that never loads an ad.
package com.telriro.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PhShimmerBannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
