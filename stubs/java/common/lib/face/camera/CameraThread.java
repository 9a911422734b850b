// Stand-in for the face camera's camera thread (common.lib.face.camera), which drives the device's
// camera; the JVM host has none. It runs a looper for its CameraHandler; no preview frame ever comes.
package common.lib.face.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;

public class CameraThread extends Thread {
    private final Object lock = new Object();
    private CameraHandler handler;
    public Camera.PreviewCallback previewCallback;

    public CameraThread(Activity activity) {
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (lock) {
            handler = new CameraHandler(Looper.myLooper());
            lock.notifyAll();
        }
        Looper.loop();
    }

    /** Blocks until the thread's handler exists. */
    public void waitUntilReady() {
        synchronized (lock) {
            while (handler == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public CameraHandler getHandler() {
        synchronized (lock) {
            return handler;
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
    }
}
