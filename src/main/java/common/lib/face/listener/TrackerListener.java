package common.lib.face.listener;

/** Swipes on the camera surface. */
public interface TrackerListener {
    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUp();
}
