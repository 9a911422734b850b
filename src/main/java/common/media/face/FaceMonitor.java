package common.media.face;

import com.uls.multifacetrackerlib.UlsMultiTracker;

/**
 * Reads the face state of a tracker: whether a face slot holds a face, and whether its mouth is
 * open. Shapes are the tracker's 66 landmarks as x, y pairs.
 */
public class FaceMonitor {
    private static final int MOUTH_LEFT = 48;
    private static final int MOUTH_RIGHT = 54;
    private static final int INNER_LIP_TOP = 61;
    private static final int INNER_LIP_BOTTOM = 64;
    /** Lips apart by more than this share of the mouth's width count as open. */
    private static final float MOUTH_OPEN_RATIO = 0.2f;

    public UlsMultiTracker tracker;

    public void attach(UlsMultiTracker tracker) {
        this.tracker = tracker;
    }

    /** camera is the camera index, always 0 for the one camera the tracker follows. */
    public boolean isFaceDetected(int camera, int face) {
        return tracker != null && tracker.getShape66p(face) != null;
    }

    public boolean isMouthOpen(int camera, int face) {
        float[] shape = tracker == null ? null : tracker.getShape66p(face);
        if (shape == null || shape.length < 2 * 66) return false;
        float width = distance(shape, MOUTH_LEFT, MOUTH_RIGHT);
        return width > 0 && distance(shape, INNER_LIP_TOP, INNER_LIP_BOTTOM) > MOUTH_OPEN_RATIO * width;
    }

    private static float distance(float[] shape, int a, int b) {
        return (float) Math.hypot(shape[2 * a] - shape[2 * b], shape[2 * a + 1] - shape[2 * b + 1]);
    }
}
