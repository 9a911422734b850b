// Stand-in for the DiscreetAppRate library's prompt builder (e.a.a.a_2), which no registry serves.
// a(int) sets the launches before a prompt, a() counts this launch; a due prompt goes to the rate
// dialog of the PremiumHelper stand-in through rating.AppRater, which shows none.
package e.a.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import fr.nicolaspomepuy.discreetapprate.AppRateTheme;
import fr.nicolaspomepuy.discreetapprate.RetryPolicy;

public final class a_2 {
    private static final String PREFS = "discreet_app_rate";
    private final Activity activity;
    private int launchesUntilPrompt = 3;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 a(Context activity) {
        return new a_2((Activity) activity);
    }

    public a_2 a(int launches) {
        launchesUntilPrompt = launches;
        return this;
    }

    public a_2 b(long delayMillis) {
        return this;
    }

    public a_2 a(RetryPolicy policy) {
        return this;
    }

    public a_2 a(AppRateTheme theme) {
        return this;
    }

    public a_2 a(b_2 condition) {
        return this;
    }

    public void a() {
        android.content.SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launches).apply();
        if (launches == launchesUntilPrompt && activity instanceof FragmentActivity) {
            rating.AppRater.showRateDialog((FragmentActivity) activity);
        }
    }
}
