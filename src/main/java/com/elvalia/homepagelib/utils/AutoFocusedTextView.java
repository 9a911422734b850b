/*
 * Text view that always reports itself as focused: isFocused returns true whatever the real state,
 * and focus or window-focus changes reach the base class only when focus is gained.
 */
package com.elvalia.homepagelib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoFocusedTextView extends AppCompatTextView {

    public AutoFocusedTextView(Context context) {
        super(context);
    }

    public AutoFocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loss events are swallowed, so the base class never runs its focus-lost handling; gains still
     * pass through.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Any check of isFocused on this view sees it as focused, even while another view holds input
     * focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
