package b.h.j;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks under the name the face camera uses. */
public class a_2 {

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
