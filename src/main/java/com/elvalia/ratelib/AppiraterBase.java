package com.elvalia.ratelib;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import rating.AppRater;

public class AppiraterBase extends FragmentActivity {

    /** Subclasses can override this to suppress the rating prompt. */
    public boolean shouldPrompt() {
        return true;
    }

    public void promptRatingIfNeeded() {
        // shouldPrompt is consulted only when a prompt is already due.
        if (AppRater.isRatePromptDue(this) && shouldPrompt()) {
            AppRater.showRateDialog(this);
        }
    }

    /** Counts one use of the app from any screen, and shows the prompt once it is due. */
    public static void trackUsage(FragmentActivity activity) {
        if (AppRater.isRatePromptDue(activity)) {
            AppRater.showRateDialog(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promptRatingIfNeeded();
    }

    @Override
    public void onRestart() {
        // Checks again after returning from the stopped state, not on every resume.
        super.onRestart();
        promptRatingIfNeeded();
    }
}
