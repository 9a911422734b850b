package com.elvalia.doubleexposurelib.onboarding

import android.content.Context
import android.util.AttributeSet

/**
 * The gesture hint over the double exposure picture: the segmentation tools' hint overlay.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.elvalia.segmentationuilib.util.onboarding.OnboardingGestureView(context, attrs, defStyleAttr)
