package app.tracking.eyes;

import com.uls.multifacetrackerlib.UlsMultiTracker;

/**
 * Tells whether a tracked face's eyes are open, from the height of each eye against its width in
 * the tracked shape (landmark order of com.elvalia.maquiagem.model.Face).
 */
public class BlinkDetector {

    public UlsMultiTracker tracker;

    public void setTracker(UlsMultiTracker tracker) {
        this.tracker = tracker;
    }

    /** True when both eyes of the face (slot 0..2; frame is the tracker's frame) are open. */
    public boolean areEyesOpen(int frame, int face) {
        float[] shape = tracker == null ? null : tracker.getShape(face);
        if (shape == null || shape.length < 152) {
            return false;
        }
        return openness(shape, 52, 55, 70, 71) > 0.15f && openness(shape, 58, 61, 73, 74) > 0.15f;
    }

    private static float openness(float[] s, int corner1, int corner2, int top, int bottom) {
        float width = (float) Math.hypot(s[corner1 * 2] - s[corner2 * 2], s[corner1 * 2 + 1] - s[corner2 * 2 + 1]);
        float height = (float) Math.hypot(s[top * 2] - s[bottom * 2], s[top * 2 + 1] - s[bottom * 2 + 1]);
        return width == 0 ? 0 : height / width;
    }
}
