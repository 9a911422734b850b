package app.core.facear.tracker;

/** The camera screen's reactions to the tracker: ready, and the next or previous mask. */
public interface TrackerListener {
    void onTrackerReady();

    void onNextMask();

    void onPreviousMask();
}
