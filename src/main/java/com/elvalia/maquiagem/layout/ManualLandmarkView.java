package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.elvalia.maquiagem.model.Landmark;

import app.makeup.render.core.MagnifierHelper;

import java.util.List;

/**
 * Full-screen editor for dragging face landmarks. Landmark positions stay in bitmap pixels;
 * imageMatrix maps them to view pixels for drawing and hit tests, and its inverse maps touches
 * back.
 */
public class ManualLandmarkView extends View {
	
	public List<Landmark> landmarks;
	public Bitmap image;
	public Matrix imageMatrix = new Matrix();
	public Paint circlePaint = new Paint(Paint.DITHER_FLAG|Paint.ANTI_ALIAS_FLAG);
	public ScaleGestureDetector scaleDetector;		// gesture detector for scaling
	public float minScale = 1f;					// the minimum scale	
	public float baseRadius = 10f;					// the base size for circles (on base image scale)
	public float radius = baseRadius;				// radius of the drawn circles at the current scale
	public RectF imageBounds;						//bounds of the image at the scale it is originally defined
	public PointF centerPoint;						//point used to get the image center for scaling in real time
	public Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Matrix canvasMatrix = new Matrix(); 	// matrix to transform the canvas instead of the image for scaling
	public float[] matrixValues = new float[9]; 	// an array to hold the values from a matrix
	public float scaleFactor = 1.f;				// the current scale factor
	public float maxScale = 12f;					// the maxiumum scale allowed for the image
	public float[] centerBuffer = new float[2];	// a buffer to hold a center point so it can get resued
	public int imageWidth;							// the width of the image that is being displayed
	public int imageHeight;						// the height of the image that is being displayed
	public int viewWidth;							// the width of the drawing window
	public int viewHeight;							// the height of the drawing window
	
	
	public MaquiagemView maquiagemView; // for getting basic image information
	public LandmarkListener listener = null;	// a listener for tracking if the user is dragging a circle
	public float lastTouchX;					// the x value for where the user last touched on the screen
	public float lastTouchY;					// the y value for where the user last touched on the screen	
	public float landmarkStartX; 				// the x value of the beginning position of the landmark being dragged
	public float landmarkStartY;				// the y value of the beginning position of the landmark being dragged
	public int activePointerId = -1;			// id of the active pointer
	public boolean isTouching = false;			// keeps track of if user is touching screen
	public int selectedIndex = -1;				// the index in the landmarks array of the currently selected landmark (-1 if none selected)
	public float[] touchPoint = new float[2];	// a buffer for holding a touch point.  
												// It can be used to hold other original points as they get transformed.
	public Matrix inverseMatrix = new Matrix();	// matrix used for inverting the imageMatrix to map coordinates on the original image
	public RectF viewRect = new RectF();
	public RectF imageRect = new RectF();
	public MagnifierHelper touchHelper;			// maps touches onto the image and draws the magnifier
	
	
	// things for smooth scrolling
	public int scrollSteps = 20; 		// number of steps to use for scrolling
	public int scrollDelay = 15;		// delay (in milliseconds) between steps (this and scroll steps is how long scrolling will take)
	public Runnable scrollRunnable;			// runnable for smooth scrolling	
	public int scrollStep;						// track how many times scroll runnable has executed
	
	
	public ManualLandmarkView(Context context, Bitmap b, List<Landmark> l, float scale, float radius, RectF bounds, MaquiagemView view) {
		super(context);
		this.image = b;
		this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		this.imageWidth = image.getWidth();
		this.imageHeight = image.getHeight();
		this.maquiagemView  = view;
		this.imageBounds = bounds;
		this.landmarks = l;
		circlePaint.setColor(Color.MAGENTA);
		overlayPaint.setColor(0x88de6003);
		this.baseRadius = radius;	
		
		this.touchHelper = new MagnifierHelper();
	}
	
	/**
	 * checks if there is something in the landmarks array at the cirlce index.
	 * we could just check for selectedIndex = -1, but I wanted it to be a little safer and account for possible
	 * browsing IOOB errors.
	 * 
	 * @return true if there is a selected landmark
	 */
	public boolean hasSelection() {
		return selectedIndex >= 0 && selectedIndex < landmarks.size();
	}
	
	/**
	 * Takes the incoming points and determines if there is a circle visible at these points.
	 * if so, the index of that landmark becomes the selected index
	 * 
	 * @param pointX the x location the user touched
	 * @param pointY the y location the user touched
	 */
	
	public void selectLandmarkAt(float pointX, float pointY){
		touchPoint[0] = pointX;
		touchPoint[1] = pointY;
		imageMatrix.invert(inverseMatrix);			// get the inverse of the imageMatrix so we can map a point on the canvas to the original image
		inverseMatrix.mapPoints(touchPoint);
		float xTouch = touchPoint[0];
		float yTouch = touchPoint[1];
		// Converts the on-screen radius into bitmap pixels so the test below runs in the same
		// space as the landmark positions.
		float r = inverseMatrix.mapRadius(radius);
		
		for (int i = 0; i < landmarks.size(); i++) {
			if(i == 9) System.out.println("zxzx xTouch:" +xTouch+" yTouch:" + yTouch +" posX:" +landmarks.get(i).getPosition().x+" posY:"+landmarks.get(i).getPosition().y+" r:"+r);
			// check the distance between this touch and the circle being evaluated
			if( (((xTouch-landmarks.get(i).getPosition().x)*(xTouch-landmarks.get(i).getPosition().x))+
					((yTouch-landmarks.get(i).getPosition().y)*(yTouch-landmarks.get(i).getPosition().y)))<4*r*r){
				// closer than twice the radius, it was touched
				selectedIndex = i;
			}
		}
	}
	
	/**
	 * Starts scrolling the image x and y amounts over scrollSteps times
	 * 
	 * @param dx the amount to scroll in the x direction
	 * @param dy the amount to scroll in the y direction
	 */
	public void startScroll(final float dx, final float dy){
		scrollStep = 0;
		// clear the runnable if it had something
		if(scrollRunnable != null){
			removeCallbacks(scrollRunnable);
		}
		
		// Each step moves by 1/scrollSteps of the total. With 20 steps 15 ms apart the scroll
		// takes about 300 ms. Removing the previous runnable first keeps two scrolls from sharing
		// scrollStep; any steps the old scroll had left are dropped.
		scrollRunnable = new Runnable() {
			
			@Override
			public void run() {
				// increment the scroll amount
				scrollStep++;
				imageMatrix.postTranslate(dx/scrollSteps, dy/scrollSteps);
				// if we are still scrolling, run this again after the delay
				if(scrollStep<scrollSteps){
					postDelayed(this, scrollDelay);
				}
				//redraw
				postInvalidate();
			}
		};
		post(scrollRunnable);
	}
	
	/**
	 * Gets the coordinates of the center of the image if it were displaying exactly as
	 * it is now.
	 * <p>
	 * It uses the centerPoint and centerBuffer arrays so that new objects are not created every time it is called.
	 * It does, however, not protect all the points it holds, so if you modify the returned points, it can
	 * mess up the stored values for this point. 
	 * 
	 * @return a point representing the center of the image 
	 */
	public PointF getCenterOfImage(){
		
		if(centerPoint == null){
			centerPoint = new PointF(); 	// holds the point
		}
		if(centerBuffer == null){
			centerBuffer = new float[2];	// a buffer used for holding and transforming the points
		}
		float x = (float)(imageWidth/2.f);
		float y = (float)(imageHeight/2.f);
		centerBuffer[0] = x;
		centerBuffer[1] = y;
		imageMatrix.mapPoints(centerBuffer);
		centerPoint.set(centerBuffer[0], centerBuffer[1]);
		return centerPoint;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		maquiagemView.drawImage(canvas, imageMatrix, circlePaint);
		canvas.setMatrix(canvasMatrix);
		// get the scale amount from the display matrix
		imageMatrix.getValues(matrixValues);
		// adjust the size of the circles based off the current scale of the image
		radius = matrixValues[Matrix.MSCALE_X]*baseRadius;
		
			// for all the circles, draw them
		for (int i = 0; i < landmarks.size(); i++) { 
			touchPoint[0]= landmarks.get(i).getPosition().x;
			touchPoint[1]= landmarks.get(i).getPosition().y;
			imageMatrix.mapPoints(touchPoint);
			canvas.drawCircle(touchPoint[0], touchPoint[1], radius, circlePaint);
		}
		// The magnifier is drawn only while a finger is down on a selected landmark.
		if(isTouching && hasSelection()){
			// draw magnifier glass
			touchHelper.drawMagnifier(canvas, image, circlePaint, viewWidth, viewHeight, false, 3);
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		touchHelper.setViewWidth(w);
		// fitImageToView rebuilds imageMatrix, so any size change discards the user's pan and
		// zoom.
		fitImageToView(w,h);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector is fed every event before the switch so it sees complete pinch
		// sequences.
		scaleDetector.onTouchEvent(event);
		final int action = event.getAction();
		switch(action&MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
			final float x = event.getX();
			final float y = event.getY();
			lastTouchX = x;
			lastTouchY = y;
			selectLandmarkAt(x, y);
			activePointerId = event.getPointerId(0);
			isTouching = true;
			if(hasSelection()){
				landmarkStartX = landmarks.get(selectedIndex).getPosition().x;
				landmarkStartY = landmarks.get(selectedIndex).getPosition().y;
				if(listener != null){
					listener.onTouchDown(x,y);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int pointerIndex = event.findPointerIndex(activePointerId);
			// get the touch locations
			final float moveX = event.getX(pointerIndex);
			final float moveY = event.getY(pointerIndex);
			if(hasSelection()){
				// if a landmark is selected, just update that value
				touchHelper.mapTouch(imageMatrix, moveX, moveY);
				// The dragged landmark follows the finger exactly: touchHelper maps the view
				// coordinates back into bitmap pixels.
				landmarks.get(selectedIndex).setPosition(touchHelper.getMappedX(), touchHelper.getMappedY());
			}
			else{
				// if there is not selected cirlce, move the image
				final float dx = moveX - lastTouchX;
				final float dy = moveY - lastTouchY;
				// Panning works in view pixels, so a post-translate moves the image by exactly the
				// finger delta.
				imageMatrix.postTranslate(dx, dy);			
				lastTouchX = moveX;
				lastTouchY = moveY;
			}
			break;
		case MotionEvent.ACTION_UP:
			// The last mapped point is reported before the release, so the listener sees the final
			// position.
			if(listener!=null && hasSelection()){
				listener.onLandmarkDragged(landmarks.get(selectedIndex).getPosition().x, landmarks.get(selectedIndex).getPosition().y);
				listener.onLandmarkReleased(landmarks.get(selectedIndex));
			}
			landmarkStartX = -1;
			landmarkStartY = -1;
			selectedIndex = -1;
			// clamp the image back to the screen if it needs to
			clampToBounds(imageWidth, imageHeight);
			isTouching = false;
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_CANCEL:
			
			landmarkStartX = -1;
			landmarkStartY = -1;
			selectedIndex= -1;
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// a second finger ends the drag and puts the landmark back where it started
			if(hasSelection()){
				if(listener!=null){
					listener.onLandmarkDragged(touchHelper.getMappedX(), touchHelper.getMappedY());
				}
				landmarks.get(selectedIndex).setPosition(landmarkStartX, landmarkStartY);
			}
			landmarkStartX = -1;
			landmarkStartY = -1;
			selectedIndex = -1;
			break;
		case MotionEvent.ACTION_POINTER_UP:			
			landmarkStartX = -1;
			landmarkStartY = -1;
			selectedIndex = -1;
			clampToBounds(imageWidth, imageHeight);
			// extract the index of the pointer that left the touch sensor
			int pointerIndex2 = (action&MotionEvent.ACTION_POINTER_INDEX_MASK)>>MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			int pointerId2 = event.getPointerId(pointerIndex2);
			if(pointerId2 == activePointerId){
				// This was our active pointer going up. Choose a new active pointer and adjust accordingly.
				final int newPointerIndex = pointerIndex2==0? 1:0;
				// set new last touch
				lastTouchX = event.getX(newPointerIndex);
				lastTouchY = event.getY(newPointerIndex);
				// and update the active pointer id
				activePointerId = event.getPointerId(newPointerIndex);
			}
			break;			
		}
		// Runs after every event so the magnifier's mapping follows pans and zooms.
		touchHelper.updateMatrix(imageMatrix, this.viewWidth, viewHeight);
		postInvalidate();
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}
	
	/**
	 * Sets the landmark listener for the view to inform about modifications to the landmark locations
	 * 
	 * @param newListener the new listener object to get notified of changes
	 */
	public void setLandmarkListener(LandmarkListener newListener) {
		this.listener = newListener;
	}
	
	
	
	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			scaleFactor = detector.getScaleFactor();
			detector.isInProgress();
			// Clamps the per-event ratio to [0.1, maxScale]; it is not the total zoom. Scaling is
			// centred on the image centre, not the pinch focus.
			scaleFactor = Math.max(0.1f, Math.min(scaleFactor, maxScale));
			PointF center = getCenterOfImage();
			imageMatrix.postScale(scaleFactor, scaleFactor, center.x, center.y);
			imageMatrix.getValues(matrixValues);
			float sX = matrixValues[Matrix.MSCALE_X];
			if(sX<minScale){
				// sX was read after scaling, so multiplying by minScale/sX lands exactly on the
				// limit. Example: sX 0.5 and minScale 0.8 give a factor of 1.6, for a total of
				// 0.8.
				imageMatrix.postScale(minScale/sX, minScale/sX, center.x, center.y);
			}
			if(sX>maxScale){
				imageMatrix.postScale(maxScale/sX, maxScale/sX, center.x, center.y);
			}
			invalidate();
			return true;
		}
	}
	
	public final void fitImageToView(int width, int height){
		if(width <= 0 || height <= 0){
			// size is determined before width and height are available
			// onSizeChanged will get called again with actual values
		}else{
			int bWidth = image.getWidth();
			int bHeight = image.getHeight();
			// calculate the minimum scale for the image view
			final float xScale = width/(float)bWidth;
			final float yScale = height/(float)bHeight;
			// The whole-bitmap fit scale becomes the zoom floor. Example: a 1080x1920 view and a
			// 2160x2880 bitmap give xScale 0.5 and yScale 0.667, so minScale is 0.5.
			minScale = Math.min(xScale, yScale);						
			// change scale so that the landmark bounds fit the window
			final float matrixScale = Math.min(width/(float)imageBounds.width(),height/(float)imageBounds.height());
			// reset the matrix first
			imageMatrix = new Matrix();
			imageMatrix.reset();
			imageMatrix.preScale(matrixScale, matrixScale);
			// mapRect writes the scaled rectangle into scaledBounds, so bX and bY below are
			// its scaled top-left corner.
			RectF scaledBounds = new RectF(imageBounds);
			imageMatrix.mapRect(scaledBounds);
			// position the view
			float bX = -scaledBounds.left;
			float bY = -scaledBounds.top;
			// Moves the bounds' top-left to the origin, then down by a fifth of the height
			// (integer division; 1920 gives 384).
			imageMatrix.postTranslate(bX, bY + height/5);
			// draw the image
			invalidate();
		}
	}	
	
	public final void clampToBounds(float bWidth, float bHeight){
		float xTranslation = 0;
		float yTranslation = 0;
		// set the image and view rects as floats as they act as bounds for the image
		viewRect.set(0, 0, bWidth, bHeight);
		imageRect.set(0, 0, viewWidth, viewHeight);
		// map the bitmap rect onto the view based on the imageMatrix
		imageMatrix.mapRect(viewRect);
		// now we check the bounds and adjust them accordingly
		
		// if the image is wider than the screen
		if(viewWidth<viewRect.width()){
			// if the left side is too much over, adjust it 
			if(viewRect.left>imageRect.left){
				xTranslation = imageRect.left - viewRect.left;
			}
			// if the image bounds are still less than the screen, 
			if(viewRect.right<imageRect.right){
				// This check comes second, so if both edges show a gap, aligning the right edge
				// wins.
				xTranslation = imageRect.right - viewRect.right;
			} 
		}
		else{ // the image is thinner than the screen
			float emptySpaceAtLeftAndRight = (viewWidth-viewRect.width())/2f;
			// Centres an image narrower than the view. Example: view 1080, mapped width 800 at
			// left 100: the margin is 140, so the image shifts by 40.
			xTranslation = emptySpaceAtLeftAndRight - viewRect.left;
		}
		
		// if the image is taller than the screen
		if(viewHeight<viewRect.height()){
			// if the top is too much over, adjust it 
			if(viewRect.top>imageRect.top){
				yTranslation = imageRect.top - viewRect.top;
			}
			// if the image bounds are still less than the screen, 
			if(viewRect.bottom<imageRect.bottom){
				yTranslation = imageRect.bottom - viewRect.bottom;
			} 
		}
		else{ // the image is shorter than the screen
			float emptySpaceAtTopAndBottom = (viewHeight-viewRect.height())/2f;
			yTranslation = emptySpaceAtTopAndBottom - viewRect.top;
		}		
		startScroll(xTranslation, yTranslation);
	}
	
	
	public interface LandmarkListener {
		/**
		 * Notifies when user touches on a landmark and provides the location of the touch
		 * 
		 * @param x the x point that the user touched
		 * @param y the y point that the user touched
		 */
		public void onTouchDown(float x, float y);
		/**
		 * Notify the listener of the landmark that was released
		 * 
		 * @param l the landmark that was released
		 */
		public void onLandmarkReleased(Landmark l);
		/**
		 * Notify the listener of a selected cirlce being dragged to a new location
		 * 
		 * @param x the x location to drag a circle to
		 * @param y the y location to drag a circle to
		 */
		public void onLandmarkDragged(float x, float y);
	}
}
