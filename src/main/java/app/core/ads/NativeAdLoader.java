package app.core.ads;

import android.app.Activity;

/**
 * Loads a native ad into the container with the given layout. No ad network is behind this app's
 * ads, so none loads and the container stays empty.
 */
public class NativeAdLoader {

    public NativeAdLoader(Activity activity, String adUnitId, int containerId, int layoutId,
                          boolean showMedia, int textColor) {
    }
}
