/*
 * Shows a SurfaceView whose surface events are passed to a background render thread, and runs a
 * face tracker on a still bitmap taken from the activity. onCreate reads the model from the
 * arguments, allocates slots for three faces, sets up the tracker and starts the render thread.
 * surfaceCreated waits for that thread before giving it the surface. surfaceChanged sends the new
 * size, fills the tracking slots, then posts a runnable that hands every slot to the render thread
 * through the static getters. onDetach asks the thread to shut down and joins it.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elvalia.maquiagem.model.MaquiagemModel;
import com.uls.multifacetrackerlib.UlsMultiTracker;
import com.uls.multifacetrackerlib.UlsTrackerMode;

import app.makeup.render.core.RenderHandler;
import app.makeup.render.core.RenderThread;
import app.tracking.eyes.BlinkDetector;

import java.nio.ByteBuffer;

public class MaquiagemFragment extends Fragment implements SurfaceHolder.Callback {

	public Context context;
	public boolean isSurfaceReady;
	public MaquiagemModel model;
	public RenderThread renderThread;
	public UlsMultiTracker tracker;
	public BlinkDetector blinkDetector;
	public float[][] poses;
	public float[] poseQualities;
	public float[][] shapes;
	public float[][] confidences;
	/**
	 * Static, so newInstance must set it before onCreate calls initTracker, and the last key set
	 * is the one every later instance uses.
	 */
	public static String activationKey;	// activation key for the tracker
	public float[][] pupils;
	public float[][] gazes;
	public boolean[] eyesOpen;
	public Bitmap image;
			
	public static MaquiagemModel getModel(MaquiagemFragment mf) {
		return mf.model;
	}
	
	public static boolean[] getEyesOpen(MaquiagemFragment mf) {
		return mf.eyesOpen;
	}

	public static float[][] getPupils(MaquiagemFragment mf) {
		return mf.pupils;
	}

	public static float[][] getGazes(MaquiagemFragment mf) {
		return mf.gazes;
	}

	public static float[][] getShapes(MaquiagemFragment mf) {
		return mf.shapes;
	}

	public static float[][] getConfidences(MaquiagemFragment mf) {
		return mf.confidences;
	}

	public static float[][] getPoses(MaquiagemFragment mf) {
		return mf.poses;
	}

	public static float[] getPoseQualities(MaquiagemFragment mf) {
		return mf.poseQualities;
	}	
	
	public static RenderThread getRenderThread(MaquiagemFragment mf) {
		return mf.renderThread;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		model = getArguments().getParcelable("model");
		image  = ((MaqLayoutActivity)getActivity()).originalBitmap;
		
		// Three slots per array, matching the three faces given to the UlsMultiTracker constructor
		// and the loop bounds in updateFaceTracking; index i is the same face slot in every array.
		shapes = new float[3][];
		confidences = new float[3][];
		poses = new float[3][];
		poseQualities = new float[3];
		pupils = new float[3][];
		gazes = new float[3][];
		eyesOpen = new boolean[3];
		// Uses the context saved in onAttach, which runs before onCreate.
		initTracker(context);
		
		// The thread starts before any surface exists; surfaceCreated later blocks until it is
		// ready.
		renderThread = new RenderThread(context, image, ((MaqLayoutActivity)getActivity()).resultBitmap);
		renderThread.setName("Rendering thread");
		renderThread.start();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		SurfaceView view = new SurfaceView(getActivity());
		view.getHolder().addCallback(this);
		// Sizes the surface to the bitmap's pixel size; a null or recycled bitmap leaves the
		// default layout params.
		if(image!=null && !image.isRecycled())
			view.setLayoutParams(new FrameLayout.LayoutParams(image.getWidth(), image.getHeight()));
		return view;
	}	

	@Override
	public void onDetach() {
		super.onDetach();
		if(renderThread != null){
			RenderHandler renderer = renderThread.getHandler();
			if(renderer != null){
				renderer.sendShutdown();
			}
			try{
				// Blocks the calling thread until the render thread ends; it comes after the
				// shutdown request so the thread has been asked to stop.
				renderThread.join();
			}catch(Exception e){
				Log.e("TrackerFragment", "Error joining render thread: " + e.getLocalizedMessage());
			}
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if(renderThread != null){
			RenderHandler renderer = renderThread.getHandler();
			if(renderer != null){
				renderer.sendSurfaceChanged(width, height, model);
				// Tracking runs here on the calling thread, so the arrays are filled before the
				// runnable below reads them on the render handler's thread.
				updateFaceTracking();
				renderer.post(new Runnable() {
					@Override
					public void run() {
						getRenderThread(MaquiagemFragment.this).updateTracking(getModel(MaquiagemFragment.this), getShapes(MaquiagemFragment.this), 
								getConfidences(MaquiagemFragment.this), getPoses(MaquiagemFragment.this), getPoseQualities(MaquiagemFragment.this),
								getPupils(MaquiagemFragment.this), getGazes(MaquiagemFragment.this), getEyesOpen(MaquiagemFragment.this));
					}
				});
			}
		}
		
		if(isSurfaceReady && model != null && model.getHandler() != null){
			Message viewMessage = Message.obtain(model.getHandler(), 108);
			if(viewMessage != null && viewMessage.getTarget() != null){
				viewMessage.sendToTarget();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Blocks until the render thread reports ready, so the handler fetched next can take
			// the surface; paused is cleared only if nothing threw before it.
			renderThread.waitUntilReady();
			RenderHandler renderer = renderThread.getHandler();
			if(renderer != null){
				renderer.sendSurfaceCreated(holder);
			}
			renderThread.paused = false; // start rendering without pausing
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(renderThread != null){
			RenderHandler renderer = renderThread.getHandler();
			if(renderer != null){
				renderer.sendSurfaceDestroyed(holder);
			}
		}
		// Cleared so later surfaceChanged calls send no message to the model's handler.
		isSurfaceReady = false;	
	}

	/**
	 * The handler travels inside the parceled model, which onCreate reads back under the same
	 * "model" key.
	 */
	public static MaquiagemFragment newInstance(String key, Handler handler){
		activationKey = key;
		MaquiagemFragment fragment = new MaquiagemFragment();
		Bundle args = new Bundle();
		MaquiagemModel model = new MaquiagemModel();
		model.setHandler(handler);
		args.putParcelable("model", model);
		fragment.setArguments(args);
		return fragment;
	}

	public RenderHandler getRenderer() {
		RenderHandler renderer = null;
		if(renderThread != null) {
			renderer = renderThread.getHandler();
		}
		return renderer;
	}
	
	public void setModel(MaquiagemModel model) {
		this.model = model;
	}

	/**
	 * Runs only while face slot 0 has no shape, so after a successful shape for slot 0 later
	 * surface changes reuse the stored results. getPixels gives one ARGB int per pixel and the
	 * ByteBuffer writes each int as four bytes, which matches the ARGB data type passed to the
	 * tracker; a 100x80 bitmap gives 8000 ints and 32000 bytes.
	 */
	public final void updateFaceTracking() {
		if(shapes == null || shapes[0] == null) {
			Bitmap bmp = image;
			if(bmp!=null && !bmp.isRecycled()){
				int[] rgba = new int[bmp.getWidth() * bmp.getHeight()];
				bmp.getPixels(rgba, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
				ByteBuffer byteBuffer = ByteBuffer.allocate(rgba.length * 4);
				byteBuffer.asIntBuffer().put(rgba);
				byte[] byteArray = byteBuffer.array();
				
				if(tracker.findFacesAndAdd(byteArray, bmp.getWidth(), bmp.getHeight(), 0, UlsMultiTracker.ImageDataType.ARGB)) {
					// track faces
					int numberOfTracks = 3;
					// Calls update at most three times and stops early once the loop index reaches
					// the returned track count: if the first call returns 1, the check 1 < 1 fails
					// and the loop ends after one call; a return of 0 also ends it.
					for(int i = 0; i < 3 && i < numberOfTracks; i++) {
						numberOfTracks = tracker.update(byteArray, bmp.getWidth(), bmp.getHeight(), UlsMultiTracker.ImageDataType.ARGB);
						String nf = "Tracked faces: " + numberOfTracks;
					}
					
					// get shape, translation & rotation
					for(int i = 0; i < 3; i++) {
						this.shapes[i] = tracker.getShape(i);
						this.confidences[i] = tracker.getConfidence(i);
						float[] translation = tracker.getTranslationInImage(i);
						if(translation != null) {
							this.poses[i] = new float[6];
							float[] rotAngles = tracker.getRotationAngles(i);
							this.poses[i][0] = rotAngles[0];
							this.poses[i][1] = rotAngles[1];
							this.poses[i][2] = rotAngles[2];
							this.poses[i][3] = translation[0];
							this.poses[i][4] = translation[1];
							this.poses[i][5] = tracker.getScaleInImage(i);
						} else {
							this.poses[i] = null;
						}
						this.poseQualities[i] = tracker.getPoseQuality(i);
						
						this.gazes[i] = tracker.getGaze(i);
						this.pupils[i] = tracker.getPupils(i);
						this.eyesOpen[i] = blinkDetector.areEyesOpen(0, i);
					}
				} else {
					// No faces found: every slot is cleared, so slot 0 stays null and the next
					// surfaceChanged tries tracking again.
					for(int i = 0; i < 3; i++) {
						this.shapes[i] = null;
						this.confidences[i] = null;
						this.poses[i] = null;
						this.poseQualities[i] = 0f;
						
						this.gazes[i] = null;
						this.pupils[i] = null;
						this.eyesOpen[i] = false;
					}
				}
			}
		}
	}
	
	public final void initTracker(Context context) {
		try{
			// create tracker instance
			tracker = new UlsMultiTracker(context, 3, UlsMultiTracker.UlsTrackerInterfaceType.NV21_BYTEARRAY);
			// These settings are applied whether or not activation succeeds; initialise runs only
			// when activate returned true, while the blink detector is created either way. Any
			// exception is logged and leaves later fields as they were.
			tracker.setTrackerConfidenceThreshold(0.2f, 0.2f);
			boolean ret = tracker.activate(activationKey);

			tracker.setTrackMode(UlsTrackerMode.TRACK_COMBINED);

			tracker.setHighPrecision(true);
			tracker.setSticky(false);
			tracker.setMinFaceSize(40);		// smallest allowed face size in pixels

			if(!ret) {
				Toast.makeText(context, "Activation key failed.", Toast.LENGTH_LONG).show();
			} else {
				tracker.initialise();
			}
			
			blinkDetector = new BlinkDetector();
			blinkDetector.setTracker(tracker);
		}catch(Exception e) {
			Log.e("TrackerFragment", e.getMessage());
		}
	}
}
