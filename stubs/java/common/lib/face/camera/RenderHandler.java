// Stand-in for the face camera's OpenGL render handler (common.lib.face.camera); OpenGL can't run on
// the JVM. It keeps the settings it is given (mirroring, zoom, eye bulge, tone curve); no frame is
// drawn, so a picture fails and no video is written. shutdown() ends the render thread.
package common.lib.face.camera;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.InputStream;

import app.core.facear.tracker.PictureCallback;

public class RenderHandler extends Handler {
    public boolean mirrored;
    public float zoomLevel;
    public float eyeBulge;
    public InputStream toneCurve;

    public RenderHandler(Looper looper) {
        super(looper);
    }

    public void notifyFrame() {
    }

    public void restart() {
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceChanged(int width, int height) {
    }

    public void surfaceDestroyed() {
    }

    public void startRecording(String filePath) {
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setInputStream(InputStream toneCurve) {
        this.toneCurve = toneCurve;
    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setEyeBulge(float eyeBulge) {
        this.eyeBulge = eyeBulge;
    }

    /** No frame has been drawn to save: the callback hears the failure on the main thread. */
    public void takePicture(String filePath, final PictureCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    public void shutdown() {
        getLooper().quitSafely();
    }
}
