/*
 * A text view that passes focus gains, for itself and for its window, on to the base class but
 * drops focus losses, and always reports itself as focused.
 */
package com.elvalia.rewardedandplusuilib.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyAutoFocusedTextView extends AppCompatTextView {

    public MyAutoFocusedTextView(Context context) {
        super(context);
    }

    public MyAutoFocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAutoFocusedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    @Override
    public boolean isFocused() {
        // Returns true even when the view holds no focus, so any check of isFocused sees it as
        // focused.
        return true;
    }
}
