/*
 * Sizes an image button as a square whose side comes from the screen size, read once when the
 * button is built, more than from the space the parent offers. Each constructor calls getDimens to
 * fill screenWidth and screenHeight. onMeasure then combines those values with the spec sizes and
 * with a row count taken from the layout attributes.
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

public class SquareImageButton extends ImageButton {

    /**
     * Stays 2 unless the layout attribute parses to exactly 3; any other number or unparsable text
     * keeps the default.
     */
    int rowCount = 2;
    int screenWidth;
    int screenHeight;

    public SquareImageButton(Context context) {
        super(context);
        getDimens(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        getDimens(context);

        // A null namespace matches only an attribute written without a prefix in the layout XML.
        String rowCountString = attrs.getAttributeValue(null, "squareButtonRowCount");

        if (rowCountString != null) {
            try {
                int temp = Integer.parseInt(rowCountString);
                if (temp == 3) {
                    rowCount = temp;
                }
            } catch (Exception ignored) {

            }
        }
    }

    void getDimens(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // On Android R and later the current window bounds are used; older releases fall back to
        // the default display size.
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
        // Only the spec sizes are read, not their modes, and the smaller of the two becomes the
        // starting side.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (width > height) width = height;

        float ratio = 1.0f;

        if (screenHeight > 0 && screenWidth > 0) {
            float max = Math.max(screenHeight, screenWidth);
            float min = Math.min(screenWidth, screenHeight);
            float current = min / max;

            if (current < 0.56155556f)
                ratio = 0.4f;
            else if (current < 0.5685f)
                ratio = 0.5f;
            else if (current < 0.606f)
                ratio = 0.6f;

        }

        width = (int) (width * ratio);

        // Whenever a screen height is known, this replaces the ratio-scaled value. On a 1080x1920
        // screen the side becomes 840/3.6 = 233 px for two rows, or 840/3.9 = 215 px for three.
        if (screenHeight > 0) {
            if (rowCount == 3) {
                width = (int) (Math.abs(screenHeight - screenWidth) / 3.9f);
            } else {
                width = (int) (Math.abs(screenHeight - screenWidth) / 3.6f);
            }
        }

        setMeasuredDimension(width, width);
    }
}
