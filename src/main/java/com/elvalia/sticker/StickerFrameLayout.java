/*
 * Routes each touch gesture to a single decorated child. On the first finger down it scores every
 * child against the touch point and picks the highest scorer. It then clears the selected flag on
 * all other children and holds the chosen child in decorateView for the rest of the gesture. Move
 * and pointer-up events go to that child, and the final up event releases it. Every child must be
 * a DecorateView, since each one is cast without a check.
 */
package com.elvalia.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.elvalia.canvastext.DecorateView;

public class StickerFrameLayout extends FrameLayout {

    /**
     * Index of the child captured on ACTION_DOWN, or -1 when none; it sets the return value for
     * the whole gesture.
     */
    int index = -1;
    DecorateView decorateView = null;

    public StickerFrameLayout(Context context) {
        super(context);
    }

    public StickerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StickerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 0xff drops the pointer-index bits, so multi-touch actions compare by type
        // alone.
        if ((event.getAction() & 0xff) == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            int childIndex = selectedChild(x, y);
            index = childIndex;
            if (childIndex >= 0) {
                if (getChildCount() > 0) {
                    for (int i = 0; i < getChildCount(); i++) {
                        if (i != index) {
                            ((DecorateView) getChildAt(i)).setDecorateViewSelected(false);
                        }
                    }
                }
                decorateView = (DecorateView) getChildAt(index);
                decorateView.isOnRectCheck(x, y);
                decorateView.dispatchTouchEvent(event);
            }
        } else if ((event.getAction() & 0xff) == MotionEvent.ACTION_MOVE) {
            if (decorateView != null) {
                decorateView.dispatchTouchEvent(event);
            }
        } else if ((event.getAction() & 0xff) == MotionEvent.ACTION_POINTER_UP) {
            if (decorateView != null) {
                decorateView.dispatchTouchEvent(event);
            }
        } else if ((event.getAction() & 0xff) == MotionEvent.ACTION_UP) {
            if (decorateView != null) {
                decorateView.dispatchTouchEvent(event);
            }
            decorateView = null;
            index = -1;
        }

        // Returning false on ACTION_DOWN when no child scores above -1 means the framework sends
        // no later events of that gesture to this view.
        return index >= 0;
    }

    private int selectedChild(float x, float y) {
        int index = -1;
        // Starting at -1 with a strict comparison means a child is chosen only if it scores above
        // -1, and on a tie the lowest index wins.
        float score = -1;
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                float containScore = ((DecorateView) getChildAt(i)).containsScore(x, y);
                if (containScore > score) {
                    index = i;
                    score = containScore;
                }
            }
        }
        return index;
    }
}
