// Stand-in for the face camera's camera handler (common.lib.face.camera): the device camera is not
// there, so opening it and setting its preview target do nothing; release() ends the camera thread.
package common.lib.face.camera;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

public class CameraHandler extends Handler {

    public CameraHandler(Looper looper) {
        super(looper);
    }

    public void openCamera() {
    }

    public void setPreviewTexture(SurfaceTexture texture) {
    }

    public void release() {
        getLooper().quitSafely();
    }
}
