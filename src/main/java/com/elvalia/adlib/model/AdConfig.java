package com.elvalia.adlib.model;

/** The ad modes of the full-screen formats; a mode equal to OFF's value turns its format off. */
public class AdConfig {
    private final int adInterstitialMode;
    private final int adRewardedInterstitialMode;

    public AdConfig(int adInterstitialMode, int adRewardedInterstitialMode) {
        this.adInterstitialMode = adInterstitialMode;
        this.adRewardedInterstitialMode = adRewardedInterstitialMode;
    }

    public int getAdInterstitialMode() {
        return adInterstitialMode;
    }

    public int getAdRewardedInterstitialMode() {
        return adRewardedInterstitialMode;
    }
}
