package common.lib.face.sensor;

import android.content.Context;
import android.view.OrientationEventListener;

/** The device's rotation from upright, in steps of 90 degrees, as its sensor last reported. */
public class OrientationSensor extends OrientationEventListener {
    private int orientation = 0;

    public OrientationSensor(Context context) {
        super(context);
        if (canDetectOrientation()) enable();
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) return;
        orientation = ((degrees + 45) / 90 * 90) % 360;
    }

    public int getOrientation() {
        return orientation;
    }
}
