package app.core.settings;

import android.content.Context;

/**
 * Whether the makeup screen asks before saving (on unless turned off).
 */
public class SaveAlertPreference {

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("maquiagem_settings", Context.MODE_PRIVATE)
                .getBoolean("save_alert", true);
    }
}
