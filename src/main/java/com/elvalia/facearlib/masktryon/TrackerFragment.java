/*
 * Feeds camera preview frames through a native tracker of up to two faces and hands the results to
 * a render thread that draws on a SurfaceView. onAttach builds the tracker and starts the render
 * thread; onResume checks permissions and starts a camera thread with this fragment as its preview
 * callback; the render thread's texture listener gives its SurfaceTexture to the camera. Each
 * preview frame is tracked, a face search may be handed to a small executor, and copies of the
 * per-face arrays are posted to the render thread. onPause releases the camera, and onDetach stops
 * both threads and the executor before disposing the tracker. The static size and key are set by
 * newInstance and shared by all instances.
 */
package com.elvalia.facearlib.masktryon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.uls.multifacetrackerlib.UlsMultiTracker;

import app.core.facear.tracker.PictureCallback;

import common.lib.face.CameraConfig;
import common.lib.face.camera.CameraHandler;
import common.lib.face.camera.CameraThread;
import common.lib.face.camera.RenderHandler;
import common.lib.face.camera.RenderThread;
import common.lib.face.listener.RecordCallback;
import common.lib.face.listener.SurfaceTouchListener;
import common.lib.face.listener.TrackerListener;
import common.lib.face.sensor.OrientationSensor;
import common.media.face.FaceMonitor;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackerFragment extends Fragment implements Camera.PreviewCallback,
        SurfaceHolder.Callback, RenderThread.OnTextureUpdatedListener {

    /**
     * Set by newInstance and read in onAttach to size the render thread; being static, the latest
     * newInstance call applies to every instance.
     */
    public static int surfaceWidth;
    public static int surfaceHeight;
    /**
     * Passed to tracker.activate in initTracker; if activation fails, the tracker is not
     * initialised.
     */
    public static String activationKey;

    public UlsMultiTracker tracker;
    /**
     * faceCount and the per-face arrays are written on the thread that delivers preview frames;
     * each array has two slots, one per tracked face, allocated in initTracker.
     */
    public int faceCount;
    public float[][] shapes;
    public float[][] confidences;
    /**
     * Each non-null slot holds six values: three rotation angles, the x and y translation in the
     * image, and the scale in the image.
     */
    public float[][] poses;
    public float[][] gazes;
    public float[][] pupils;
    public float[] poseQualities;

    public CameraThread cameraThread;
    public RenderThread renderThread;
    public OrientationSensor orientationSensor;

    public FaceMonitor faceDetector = new FaceMonitor();

    /**
     * Both are volatile because the executor thread writes them after a face search while
     * onPreviewFrame reads them on the preview thread.
     */
    public volatile long lastFindTime = 0;
    public volatile boolean findingFace = false;

    public TrackerListener listener;

    /**
     * Created lazily by submitTask and replaced there when it is shut down or saturated.
     */
    public ThreadPoolExecutor executor = null;

    public TrackerFragment() {
    }

    /**
     * Stores the values in the static fields before construction, so it must be called before the
     * fragment is attached.
     */
    public static TrackerFragment newInstance(String key, int width, int height) {

        surfaceWidth = width;
        surfaceHeight = height;
        activationKey = key;

        TrackerFragment fragment = new TrackerFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        Log.e("SEDAT", "onAttach");
        super.onAttach(context);

        // The tracker is only built when an activity is present; otherwise it stays null.
        if (getActivity() != null) {
            initTracker(getActivity());
        }

        //Build render thread;
        renderThread = new RenderThread(getActivity(), surfaceWidth, surfaceHeight);
        renderThread.setName("Render thread");
        renderThread.start();
        // Blocks until the render thread reports ready, so the surface callbacks that follow find
        // it running.
        renderThread.waitUntilReady();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The sensor's orientation is used in onPreviewFrame to rotate the frames given to the
        // face search.
        orientationSensor = new OrientationSensor(getActivity());

        // Registering this fragment as holder callback forwards the surface lifecycle to the
        // render thread.
        SurfaceView preview = new TouchSurfaceView(getActivity(), null);
        preview.getHolder().addCallback(this);

        // Each swipe is forwarded only if a listener has been set through setListener or
        // setTrackerListener.
        preview.setOnTouchListener(new SurfaceTouchListener(getActivity()) {

            @Override
            public void onSwipeLeft() {
                if (listener != null)
                    listener.onSwipeLeft();
            }

            @Override
            public void onSwipeRight() {
                if (listener != null)
                    listener.onSwipeRight();
            }

            @Override
            public void onSwipeUp() {
                if (listener != null)
                    listener.onSwipeUp();
            }


            @Override
            public void onSwipe(int orientation) {

            }
        });


        return preview;
    }

    @Override
    public void onDetach() {
        Log.e("SEDAT", "onDetach");

        super.onDetach();

        // The camera is released and its thread joined first, then the render thread and any face
        // search, and only after that is the tracker disposed, since onPreviewFrame and the search use it.
        if (cameraThread != null) {
            CameraHandler cameraHandler = cameraThread.getHandler();

            if (cameraHandler != null) {
                cameraHandler.release();
            }
            try {
                cameraThread.join();
            } catch (Exception e) {
                Log.e(TrackerFragment.class.getSimpleName(), "Error joining camera thread: " + e.getLocalizedMessage());
            }
        }
        if (renderThread != null) {
            RenderHandler renderHandler = renderThread.getHandler();
            if (renderHandler != null) {
                renderHandler.shutdown();
            }

            try {
                renderThread.join();
            } catch (Exception e) {
                Log.e(TrackerFragment.class.getSimpleName(), "Error joining render thread: " + e.getLocalizedMessage());
            }
        }
        if (executor != null) {
            executor.shutdown();
            try {
                // Long.MAX_VALUE waits with no practical limit for a running search to finish; if
                // the wait is interrupted, it is only logged and disposal still goes ahead.
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Log.e(TrackerFragment.class.getSimpleName(), "Error waiting for face search: " + e.getLocalizedMessage());
            }
        }
        if (tracker != null) {
            tracker.dispose();
        }
    }

    @Override
    public void onPause() {
        Log.e("SEDAT", "onPause");

        super.onPause();

        // Only the camera is released; the thread object stays, and onResume starts a new
        // CameraThread.
        if (cameraThread != null) {
            CameraHandler cameraHandler = cameraThread.getHandler();

            if (cameraHandler != null) {
                cameraHandler.release();
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The render thread is notified of the frame before tracking runs on it.
        if (renderThread != null && renderThread.getHandler() != null) {
            renderThread.getHandler().notifyFrame();
        }

        // update returns how many faces are tracked in this NV21 frame; the width and height must
        // match the buffer's layout.
        faceCount = tracker.update(data, CameraConfig.previewSize.width, CameraConfig.previewSize.height, UlsMultiTracker.ImageDataType.NV21);


        // A search starts only when fewer than two faces are tracked and none is running, and
        // either no face is tracked or at least 500 ms have passed since the last search ended.
        // For example, with one face tracked and the last search ended 300 ms ago it is skipped,
        // and at 600 ms it runs; with no face tracked it runs on every frame that finds no search
        // running.
        if ((faceCount < 2) && ((faceCount == 0 || System.currentTimeMillis() - lastFindTime >= 500) && !findingFace)) {
            // Set before submitting so the frames that follow skip the search until the task
            // clears it.
            findingFace = true;

            // camera rotation relative to the current device orientation
            final int rotation = (CameraConfig.cameraRotation + 360 - orientationSensor.getOrientation()) % 360;

            // The search gets its own copy because data goes back to the camera through
            // addCallbackBuffer at the end of this method and can be refilled while the search
            // runs.
            final byte[] frame = data.clone();
            submitTask(new Runnable() {
                @Override
                public void run() {
                    tracker.findFacesAndAdd(frame, CameraConfig.previewSize.width, CameraConfig.previewSize.height, rotation, UlsMultiTracker.ImageDataType.NV21);
                    // The time is taken after the search ends, so the 500 ms gap is measured from
                    // the end of the previous search.
                    lastFindTime = System.currentTimeMillis();
                    findingFace = false;
                }
            });
        }
        if (faceCount > 0) {
            // Once any face is tracked, both slots are refreshed from the tracker, including a
            // slot whose face is not tracked.
            for (int i = 0; i < 2; i++) {
                shapes[i] = tracker.getShape66p(i);
                confidences[i] = tracker.getConfidence(i);
                float[] translation = tracker.getTranslationInImage(i);

                if (translation != null) {
                    // A new array is made on each frame, so a pose already posted to the render
                    // thread is not overwritten by later frames.
                    poses[i] = new float[6];
                    float[] rotation = tracker.getRotationAngles(i);
                    poses[i][0] = rotation[0];
                    poses[i][1] = rotation[1];
                    poses[i][2] = rotation[2];
                    poses[i][3] = translation[0];
                    poses[i][4] = translation[1];
                    poses[i][5] = tracker.getScaleInImage(i);
                } else {
                    poses[i] = null;
                }
                poseQualities[i] = tracker.getPoseQuality(i);
                gazes[i] = tracker.getGaze(i);
                pupils[i] = tracker.getPupils(i);
            }
        } else {
            // faceCount is 0 on this branch, so both slots are cleared.
            for (int i = faceCount; i < 2; i++) {
                shapes[i] = null;
                confidences[i] = null;
                poses[i] = null;
                poseQualities[i] = 0;
                gazes[i] = null;
                pupils[i] = null;
            }
        }
        if (renderThread != null && renderThread.getHandler() != null) {
            // clone copies only the outer arrays; the inner arrays are shared, but slot
            // assignments made on later frames do not reach the posted copies.
            final float[][] shapesCopy = shapes.clone();
            final float[][] confidencesCopy = confidences.clone();
            final float[][] posesCopy = poses.clone();
            final float[] qualitiesCopy = poseQualities.clone();
            final float[][] pupilsCopy = pupils.clone();
            final float[][] gazesCopy = gazes.clone();
            // The count is captured now because the field changes with the next frame.
            final int count = faceCount;
            renderThread.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    renderThread.updateFaces(shapesCopy, confidencesCopy, posesCopy, qualitiesCopy, pupilsCopy, gazesCopy, count);
                }
            });
        }
        // Returns the buffer to the camera for reuse; this comes last because data is read
        // throughout the method.
        camera.addCallbackBuffer(data);
    }

    @Override
    public void onResume() {
        Log.e("SEDAT", "onResume");

        super.onResume();

        // When a permission is missing, the request is made and the camera is not started by this
        // call.
        if (checkPermissions()) {
            try {
                cameraThread = new CameraThread(getActivity());
                cameraThread.setName("Camera thread");
                cameraThread.start();
                // The handler is used only after the camera thread reports ready; the preview
                // callback is then set on that thread.
                cameraThread.waitUntilReady();
                cameraThread.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        cameraThread.setPreviewCallback(TrackerFragment.this);
                    }
                });
            } catch (Exception e) {
                // Any failure ends onResume here, and the render thread is not restarted.
                return;
            }
            if (renderThread != null) {
                RenderHandler renderHandler = renderThread.getHandler();
                if (renderHandler != null) {
                    renderHandler.restart();
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // The texture produced by the render thread becomes the camera's preview target;
        // cameraThread has to exist, which requires onResume to have started it.
        CameraHandler cameraHandler = cameraThread.getHandler();
        if (cameraHandler != null) {
            cameraHandler.setPreviewTexture(surface);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.e("SEDAT", "surfaceChanged");

        if (renderThread != null) {
            RenderHandler renderHandler = renderThread.getHandler();
            if (renderHandler != null) {
                renderHandler.surfaceChanged(width, height);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("SEDAT", "surfaceCreated");

        if (renderThread != null) {
            // The texture listener is registered before surface creation is forwarded, so the
            // texture that follows reaches onSurfaceTextureUpdated.
            renderThread.setTextureListener(this);
            RenderHandler renderHandler = renderThread.getHandler();
            if (renderHandler != null) {
                renderHandler.surfaceCreated(holder);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("SEDAT", "surfaceDestroyed");

        if (renderThread != null) {
            RenderHandler renderHandler = renderThread.getHandler();
            if (renderHandler != null) {
                renderHandler.surfaceDestroyed();
            }
        }
    }

    public void openCamera() {
        try {
            // Any failure, including a camera thread that has not started, is only logged.
            cameraThread.getHandler().openCamera();
        } catch (Exception e) {
            Log.e(TrackerFragment.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Collects every permission not yet granted; if any of them calls for a rationale, a dialog is
     * shown first, and request code 100 is used either way. Returns true only when both
     * permissions are granted.
     */
    public final boolean checkPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        final List<String> missing = new ArrayList<>();
        boolean shouldRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    shouldRationale = true;
                }
            }
        }
        if (!missing.isEmpty()) {
            if (shouldRationale) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Hint");
                builder.setMessage("Need your permission to open camera.");
                builder.setIcon(android.R.drawable.ic_dialog_info);
                // The dialog cannot be cancelled, so the permission request only follows a tap on
                // OK.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(getActivity(),
                                missing.toArray(new String[missing.size()]),
                                100);
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        missing.toArray(new String[missing.size()]),
                        100);
            }
            return false;
        }
        return true;
    }

    public final void initTracker(final Context context) {

        // The tracker handles up to two faces from NV21 byte arrays; if activation fails, a toast
        // is shown and initialise is skipped, but the arrays and settings below are still set up.
        tracker = new UlsMultiTracker(context, 2,
                UlsMultiTracker.UlsTrackerInterfaceType.NV21_BYTEARRAY);
        if (!tracker.activate(activationKey)) {
            Toast.makeText(getActivity(), "Activation key failed.", Toast.LENGTH_LONG).show();
        } else {
            tracker.initialise();
        }

        shapes = new float[2][];
        confidences = new float[2][];
        poses = new float[2][];
        pupils = new float[2][];
        gazes = new float[2][];
        poseQualities = new float[2];

        // The confidence thresholds, the minimum face size of 120 and the two detection threads
        // are set on the tracker.
        tracker.setTrackerConfidenceThreshold(0.4f, 0.3f);
        tracker.setMinFaceSize(120);
        tracker.setFaceDetectThreadNum(2);

        if (faceDetector != null) {
            // The monitor is attached to the tracker, and hasDetectedFace and isMouthOpen query
            // it.
            faceDetector.attach(tracker);
        }
    }

    public final void submitTask(Runnable task) {
        if (executor == null) {
            createExecutor();
        }

        // The queue cannot hold tasks, so when every thread of the pool is busy, submitting would
        // be rejected; a fresh executor is made instead, while the old one finishes its running
        // tasks.
        if (executor.isShutdown() || (executor.getActiveCount() == executor.getMaximumPoolSize())) {
            executor.shutdown();
            createExecutor();
            executor.submit(task);
        } else {
            executor.submit(task);
        }

    }

    public final void createExecutor() {
        // One core thread and at most two, with idle extra threads ending after a minute; a
        // SynchronousQueue hands each task straight to a thread.
        executor = new ThreadPoolExecutor(1,
                2,
                1L,
                TimeUnit.MINUTES,
                new SynchronousQueue<Runnable>());

    }

    public final void ensureDirectory(String path) {
        // The path must contain File.separator; without one, lastIndexOf returns -1 and substring
        // throws.
        String dir = path.substring(0, path.lastIndexOf(File.separator));
        File folder = new File(dir);
        if (!(folder.exists())) {
            folder.mkdirs();
        }
    }

    public boolean hasDetectedFace() {
        for (int i = 0; i < 2; i++) {
            // Both face slots are checked with a first argument of 0, and the method returns on
            // the first hit.
            if (faceDetector.isFaceDetected(0, i)) {
                return true;
            }
        }

        return false;
    }

    public void startRecording(String filePath) {
        ensureDirectory(filePath);

        if (renderThread != null && renderThread.getHandler() != null) {
            // If the render thread or its handler is not ready, nothing is recorded and no error
            // is reported.
            renderThread.getHandler().startRecording(filePath);
        }
    }

    public void startRecordingWithCallback(String filePath, RecordCallback recordCallback) {
        ensureDirectory(filePath);

        if (renderThread != null) {
            // Unlike startRecording, this goes to the render thread directly rather than through
            // its handler.
            renderThread.startRecording(filePath, recordCallback);
        }
    }

    public void setMirrored(boolean isMirrored) {
        if (renderThread != null && renderThread.getHandler() != null) {
            renderThread.getHandler().setMirrored(isMirrored);
        }
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    public void setInputStream(InputStream inputStream) {

        if (renderThread != null && renderThread.getHandler() != null) {
            // The stream is dropped without notice when the render handler is not available.
            renderThread.getHandler().setInputStream(inputStream);
        }
    }

    public void setZoomLevel(float zoomLevel) {
        if (renderThread != null && renderThread.getHandler() != null) {
            renderThread.getHandler().setZoomLevel(zoomLevel);
        }
    }

    /** Swipes on the camera surface step through the masks: left to the next, right to the previous. */
    public void setTrackerListener(final app.core.facear.tracker.TrackerListener trackerListener) {
        setListener(new TrackerListener() {
            @Override
            public void onSwipeLeft() {
                trackerListener.onNextMask();
            }

            @Override
            public void onSwipeRight() {
                trackerListener.onPreviousMask();
            }

            @Override
            public void onSwipeUp() {
            }
        });
    }

    public void takePicture(String filePath, PictureCallback pictureCallback) {
        ensureDirectory(filePath);

        if (renderThread != null && renderThread.getHandler() != null) {
            renderThread.getHandler().takePicture(filePath, pictureCallback);
        } else {
            // With no render handler, the callback reports failure at once, after the directory
            // has already been created.
            pictureCallback.onFailure();
        }
    }

    public void setEyeBulge(float eyeBulge) {
        if (renderThread != null && renderThread.getHandler() != null) {
            renderThread.getHandler().setEyeBulge(eyeBulge);
        }
    }

    /** True if either of the two face slots shows an open mouth. */
    public boolean isMouthOpen() {
        for (int i = 0; i < 2; i++) {
            // Uses the same first argument of 0 as hasDetectedFace.
            if (faceDetector.isMouthOpen(0, i)) {
                return true;
            }
        }
        return false;
    }
}
