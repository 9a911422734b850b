// Stand-in for the face camera's OpenGL render thread (common.lib.face.camera), which draws the
// camera frame with the tracked faces' masks; OpenGL can't run on the JVM. It runs a looper for its
// RenderHandler and keeps the last faces it was given; nothing is drawn or recorded.
package common.lib.face.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import common.lib.face.listener.RecordCallback;

public class RenderThread extends Thread {
    public interface OnTextureUpdatedListener {
        void onSurfaceTextureUpdated(SurfaceTexture surface);
    }

    private final Object lock = new Object();
    private RenderHandler handler;
    public OnTextureUpdatedListener textureListener;
    public int faceCount;

    public RenderThread(Activity activity, int width, int height) {
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (lock) {
            handler = new RenderHandler(Looper.myLooper());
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

    public RenderHandler getHandler() {
        synchronized (lock) {
            return handler;
        }
    }

    public void setTextureListener(OnTextureUpdatedListener listener) {
        textureListener = listener;
    }

    public void updateFaces(float[][] shapes, float[][] confidences, float[][] poses, float[] poseQualities,
                            float[][] pupils, float[][] gazes, int faceCount) {
        this.faceCount = faceCount;
    }

    public void startRecording(String filePath, RecordCallback callback) {
    }
}
