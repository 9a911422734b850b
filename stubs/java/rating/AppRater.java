// Stand-in for the outside rate-prompt library that ratelib.AppiraterBase calls. It counts the uses it
// is asked about and, once a prompt is due, hands the dialog on to the PremiumHelper stand-in.
package rating;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.telriro.premiumhelper.PremiumHelper;

public final class AppRater {
    private static final String PREFS = "app_rater";
    private static final String KEY_USES = "uses";
    private static final String KEY_SHOWN = "shown";
    private static final int USES_UNTIL_PROMPT = 3;

    private AppRater() {
    }

    /** Counts one use; a prompt is due from the third use on, until one has been shown. */
    public static boolean isRatePromptDue(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int uses = prefs.getInt(KEY_USES, 0) + 1;
        prefs.edit().putInt(KEY_USES, uses).apply();
        return uses >= USES_UNTIL_PROMPT && !prefs.getBoolean(KEY_SHOWN, false);
    }

    public static void showRateDialog(FragmentActivity activity) {
        activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply();
        PremiumHelper.getInstance().showRateDialog(activity.getSupportFragmentManager());
    }
}
