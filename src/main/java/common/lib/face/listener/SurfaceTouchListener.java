/*
 * Feeds every touch event to a GestureDetector and classifies each fling that is long and fast
 * enough by its dominant axis. A qualifying fling calls onSwipe with its code first and then the
 * matching direction method. A downward fling gets only onSwipe(3), as there is no method for
 * down.
 */
package common.lib.face.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a fling on a view into a swipe: left, right or up, by its larger direction. onSwipe gets
 * the orientation of every fling: 0 left, 1 right, 2 up, 3 down.
 */
public abstract class SurfaceTouchListener implements View.OnTouchListener {
    /**
     * Distance is in pixels between the fling's first and last events; velocity is in pixels per
     * second.
     */
    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;

    private final GestureDetector detector;

    public SurfaceTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event makes onTouch consume it, so the view keeps
                // sending the rest of the gesture and a fling can be detected.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The first event can be null, in which case the fling is not consumed.
                if (start == null) return false;
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // Ties go to the vertical branch. For example, dx -150, dy 40 and velocityX -800
                // pass both limits and call onSwipe(0), then onSwipeLeft.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY) return false;
                    onSwipe(dx < 0 ? 0 : 1);
                    if (dx < 0) onSwipeLeft(); else onSwipeRight();
                } else {
                    // A slow or short fling returns false, and no callback runs.
                    if (Math.abs(dy) < MIN_DISTANCE || Math.abs(velocityY) < MIN_VELOCITY) return false;
                    onSwipe(dy < 0 ? 2 : 3);
                    if (dy < 0) onSwipeUp();
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onSwipeUp();

    public abstract void onSwipe(int orientation);
}
