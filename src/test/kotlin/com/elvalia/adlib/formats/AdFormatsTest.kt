/*
 * Robolectric test showing that an interstitial and a rewarded ad with nothing loaded stay silent
 * when shown. Both formats are loaded, the main looper is drained, and both must report no ad.
 * Then show is called on each, and neither the content callback nor the reward listener may fire.
 */
package com.elvalia.adlib.formats

import android.app.Activity
import android.os.Looper
import com.elvalia.adlib.AdUtil
import com.elvalia.adlib.formats.inter.AdInterstitial
import com.elvalia.adlib.formats.rewarded.AdRewarded
import com.elvalia.adlib.model.AdConfig
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdFormatsTest {

    @Test
    fun withNoAdServedNothingIsShownAndNoRewardIsEarned() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The same config object is given to both formats.
        val config = AdConfig(1, 1)
        val events = mutableListOf<String>()
        // Every callback event is appended to events, so an empty list at the end proves none ran.
        val callback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "showed" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        }

        val interstitial = AdInterstitial(activity.applicationContext, config, arrayListOf())
        interstitial.loadAd(activity)
        // Drains the main looper so any result posted by loadAd has arrived before hasAd is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(interstitial.hasAd())
        interstitial.show(activity, callback)

        val rewarded = AdRewarded(activity.applicationContext, config)
        rewarded.loadAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rewarded.hasAd())
        // The reward listener writes into the same list as the content callback.
        rewarded.show(activity, callback, OnUserEarnedRewardListener { events += "rewarded" })
        // Drained again so anything show posts would have run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), events)
        // Stays 0 because no full-screen ad was ever shown.
        assertEquals(0L, AdUtil.lastTimeFullScreenAdShowed)
    }
}
