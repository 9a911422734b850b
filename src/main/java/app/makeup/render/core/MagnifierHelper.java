package app.makeup.render.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Maps touches in a view back onto the image shown with a matrix, and draws a round magnifier of
 * the image around the last mapped point.
 */
public class MagnifierHelper {

    public Matrix inverse = new Matrix();
    public float[] point = new float[2];
    public float mappedX, mappedY;
    public int viewWidth;

    public void setViewWidth(int width) {
        viewWidth = width;
    }

    /** Maps the view point (x, y) into image pixels through the inverse of imageMatrix. */
    public void mapTouch(Matrix imageMatrix, float x, float y) {
        imageMatrix.invert(inverse);
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        mappedX = point[0];
        mappedY = point[1];
    }

    public float getMappedX() {
        return mappedX;
    }

    public float getMappedY() {
        return mappedY;
    }

    public void updateMatrix(Matrix imageMatrix, int width, int height) {
        imageMatrix.invert(inverse);
        viewWidth = width;
    }

    /**
     * Draws the image around the mapped point, zoomed, in a circle at the top corner away from
     * the point (or the right corner when right is set).
     */
    public void drawMagnifier(Canvas canvas, Bitmap image, Paint paint, int width, int height, boolean right, int zoom) {
        float size = Math.min(width, height) / 4f;
        float cx = right || mappedX < image.getWidth() / 2f ? width - size / 2 - 8 : size / 2 + 8;
        float cy = size / 2 + 8;
        Path clip = new Path();
        clip.addCircle(cx, cy, size / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        Matrix m = new Matrix();
        m.setTranslate(-mappedX, -mappedY);
        m.postScale(zoom, zoom);
        m.postTranslate(cx, cy);
        canvas.drawBitmap(image, m, null);
        canvas.restore();
        canvas.drawCircle(cx, cy, 4, paint);
    }
}
