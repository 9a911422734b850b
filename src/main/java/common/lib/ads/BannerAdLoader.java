package common.lib.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads a banner ad into its container. No ad network is behind this app's ads, so no banner loads
 * and the container stays empty.
 */
public class BannerAdLoader {
    public ViewGroup container;

    public void setAdUnit(Activity activity, int containerId) {
        container = activity.findViewById(containerId);
    }

    public void load(Activity activity, boolean adsEnabled) {
    }

    public void destroy() {
        if (container != null) container.removeAllViews();
        container = null;
    }
}
