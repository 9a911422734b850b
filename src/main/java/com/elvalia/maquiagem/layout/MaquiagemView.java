package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the photo with its makeup. The renderer draws the makeup into resultBitmap; the iris
 * overlays of the eye colour are laid over it here, and the whole picture is composed into
 * bitmap, the image that is saved. While isCompare is set the original photo shows. In acne mode
 * a tap reports the image point and the acne radius to the acne listener.
 */
public class MaquiagemView extends View {

    public interface OnAcneListener {
        void onAcne(int x, int y, int radius);
    }

    public Bitmap resultBitmap, originalBitmap, bitmap;
    public Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint eyebrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint eyelashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint eyelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean isAcne, isCompare, isEyeEnabled, isEyebrowEnabled, isEyelashEnabled, isEyelineEnabled;
    public Bitmap leftEyeBitmap, rightEyeBitmap;
    public Matrix leftEyeMatrix, rightEyeMatrix;
    public Matrix imageMatrix = new Matrix();
    public OnAcneListener acneListener;
    /** Acne radius in image pixels at radius scale 0; the radius bar adds up to three times it. */
    public float baseAcneRadius;
    public int radiusScale;

    public MaquiagemView(Context context, Bitmap resultBitmap, Bitmap originalBitmap, Bitmap bitmap) {
        super(context);
        this.resultBitmap = resultBitmap;
        this.originalBitmap = originalBitmap;
        this.bitmap = bitmap;
        baseAcneRadius = Math.max(4, Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()) / 60f);
        eyelinePaint.setStyle(Paint.Style.STROKE);
        eyelashPaint.setStyle(Paint.Style.STROKE);
    }

    public void setAcneListener(OnAcneListener listener) {
        acneListener = listener;
    }

    /** Sets the acne radius from the radius bar, 0..100. */
    public void setRadiusScale(int scale) {
        radiusScale = scale;
    }

    /** Composes the result and the eye overlays into bitmap. */
    public void compose() {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, null);
        if (isEyeEnabled && eyePaint != null) {
            if (leftEyeBitmap != null && !leftEyeBitmap.isRecycled() && leftEyeMatrix != null) {
                canvas.drawBitmap(leftEyeBitmap, leftEyeMatrix, eyePaint);
            }
            if (rightEyeBitmap != null && !rightEyeBitmap.isRecycled() && rightEyeMatrix != null) {
                canvas.drawBitmap(rightEyeBitmap, rightEyeMatrix, eyePaint);
            }
        }
    }

    /** Draws the picture (the original while comparing) with the given image-to-view matrix. */
    public void drawImage(Canvas canvas, Matrix matrix, Paint paint) {
        if (isCompare) {
            canvas.drawBitmap(originalBitmap, matrix, bitmapPaint);
        } else {
            compose();
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        imageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        drawImage(canvas, imageMatrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isAcne || acneListener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            int radius = (int) (baseAcneRadius * (1 + radiusScale / 50f));
            acneListener.onAcne((int) point[0], (int) point[1], radius);
        }
        return true;
    }
}
