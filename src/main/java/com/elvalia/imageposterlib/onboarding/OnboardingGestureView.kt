package com.elvalia.imageposterlib.onboarding

import android.content.Context
import android.util.AttributeSet

/**
 * The gesture hint over the poster: segmentation's onboarding view, shown once per hint type.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.elvalia.segmentationuilib.util.onboarding.OnboardingGestureView(context, attrs, defStyleAttr)
