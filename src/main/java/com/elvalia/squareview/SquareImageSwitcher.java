/*
 * Gives an image switcher the same square cell size as the padded button. The content side is
 * scaled by a ratio that depends on the aspect ratio, then padded out to the shorter screen side
 * divided by a divider. Because the switcher has children, it passes an exact spec of the final
 * size to the superclass measurement before setting its own dimension. Each constructor reads the
 * screen size once through getDimens.
 */
package com.elvalia.squareview;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageSwitcher;

import com.elvalia.patternlib.R;

public class SquareImageSwitcher extends ImageSwitcher {

    public final String TAG = "SquareImageSwitcher";

    int screenWidth;
    int screenHeight;

    public SquareImageSwitcher(Context context) {
        super(context);
        getDimens(context);
    }

    public SquareImageSwitcher(Context context, AttributeSet attrs) {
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
        // Children are measured at the end, once the final size and padding are known.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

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

            // For 1080x1920 the aspect ratio 0.5625 is below 0.5635, so the side stays whole and
            // the cell is 1080/4.2 = 257 px. An aspect ratio of 0.6 would cut the side to 90% and
            // use a divider of 4.5.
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

        // Negative when the scaled side is larger than the cell, or when no screen size was read
        // and min is still 0.
        int padding = (int) ((min / divider) - width) / 2;

        if (padding <= 0) {
            padding = (int) getResources().getDimension(R.dimen.square_main_square_button_padding);
        }

        int combined = width + padding + padding;
        // Padding must be set before the superclass measures, because the frame measurement
        // subtracts it from the exact size when sizing children. Setting it afterwards would
        // measure them against the previous padding.
        setPadding(padding, padding, padding, padding);
        int exactSpec = MeasureSpec.makeMeasureSpec(combined, MeasureSpec.EXACTLY);
        super.onMeasure(exactSpec, exactSpec);
        // Sets the square size again so the final measured dimension is the combined value,
        // whatever the superclass recorded.
        setMeasuredDimension(combined, combined);
    }

}
