/*
 * Measures an image button as a square cell. The content side is first scaled by a ratio picked
 * from the screen's aspect ratio. Equal padding on all four sides then grows the view to the cell
 * size, which is the shorter screen side divided by a divider that also depends on the aspect
 * ratio. Every constructor captures the screen size through getDimens, and onMeasure sets both the
 * measured size and the padding.
 */
package com.elvalia.squareview;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageButton;

import com.elvalia.patternlib.R;

public class SquareImageButtonPadded extends ImageButton {

    int screenWidth;
    int screenHeight;

    public SquareImageButtonPadded(Context context) {
        super(context);
        getDimens(context);
    }

    public SquareImageButtonPadded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getDimens(context);
    }

    public SquareImageButtonPadded(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDimens(context);
    }

    void getDimens(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            screenWidth = windowMetrics.getBounds().width();
            screenHeight = windowMetrics.getBounds().height();
        } else {
            Point size = new Point();
            Display display = windowManager.getDefaultDisplay();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Starts from the smaller spec size; the spec modes are ignored.
        if (width > height) width = height;

        float ratio = 1f;
        // divides the shorter screen side to get the cell size
        float divider = 5.0f;

        float max = 0f;
        float min = 0f;
        float current = 0f;

        if (screenHeight > 0 && screenWidth > 0) {

            max = Math.max(screenHeight, screenWidth);
            min = Math.min(screenWidth, screenHeight);
            current = min / max;

            // Aspect ratios below 0.5635 keep the full side with a divider of 4.2. Wider screens
            // shrink the side to 90% and use 4.5 below 0.6010, otherwise the default 5.
            if (current < 0.5635f) {
                divider = 4.2f;
                ratio = 1.0f;
            } else {
                ratio = 0.9f;
                if (current < 0.6010f)
                    divider = 4.5f;
            }

        }

        if (ratio > 1) ratio = 1;

        width = (int) (width * ratio);

        // The cast truncates before the halving. For 1080x1920 (aspect 0.5625) and a 200 px side:
        // 1080/4.2 = 257.14, minus 200 gives 57, halved to 28, so the view measures 256 px. If no
        // screen size was read, min stays 0 and the result is negative.
        int padding = (int) ((min / divider) - width) / 2;

        // Falls back to the resource padding when the side already fills the cell or the screen
        // size is unknown.
        if (padding <= 0) {
            padding = (int) getResources().getDimension(R.dimen.square_main_square_button_padding);
        }

        int combined = width + padding + padding;
        setMeasuredDimension(combined, combined);
        setPadding(padding, padding, padding, padding);
    }
}
