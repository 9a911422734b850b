/*
 * Logs the given event to Firebase Analytics with the screen name under "screen"; backEvent is one
 * event name callers can pass.
 */
package lib.shared.common;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports navigation events of a screen to analytics.
 */
public class NavigationHelper {

    public static String backEvent = "back_pressed";

    public static void handleBack(Activity activity, String event, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        FirebaseAnalytics.getInstance(activity).logEvent(event, bundle);
    }
}
