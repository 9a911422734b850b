package com.elvalia.common_libs;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class EdgeToEdgeUtils {
    /**
     * A null view is a no-op.
     */
    public static void setFullScreenRespectInsets(@Nullable View view) {
        if (view == null) {
            return;
        }
        // Pads the view by the larger of the system-bar and cutout insets on each side, so content
        // clears both. For example, a left bar of 0 and a left notch of 80 gives 80 left padding.
        ViewCompat.setOnApplyWindowInsetsListener(view, (view1, insets) -> {
            // Insets for system bars (Status + Nav)
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Insets for display cutout (Notch, hole-punch)
            Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());

            // Use the maximum left/top/right from cutout or system bars
            int left = Math.max(systemBars.left, cutout.left);
            int right = Math.max(systemBars.right, cutout.right);
            int top = Math.max(systemBars.top, cutout.top);
            // The bottom uses only the system-bar inset; a bottom cutout is not added.
            int bottom = systemBars.bottom;

            // Apply padding
            view1.setPadding(left, top, right, bottom);
            // The insets are returned unchanged, so child views are still dispatched the same
            // insets.
            return insets;
        });
    }
}
