package makeup.editor.core;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elvalia.maquiagem.model.Landmark;

import java.util.ArrayList;
import java.util.List;

/**
 * Path, mask and pixel helpers for drawing makeup from face landmarks.
 */
public class DrawUtils {

    public static List<PointF> getPoints(List<Landmark> landmarks) {
        List<PointF> points = new ArrayList<>();
        for (Landmark landmark : landmarks) {
            points.add(landmark.getPosition());
        }
        return points;
    }

    /** A closed path through the points, with straight edges. */
    public static Path createOutlinePath(List<Landmark> landmarks) {
        Path path = new Path();
        List<PointF> points = getPoints(landmarks);
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) path.moveTo(points.get(i).x, points.get(i).y);
            else path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();
        return path;
    }

    /** A closed path through the points, with curves through the middles of the edges. */
    public static Path createSmoothPath(List<PointF> points) {
        Path path = new Path();
        int n = points.size();
        if (n == 0) return path;
        PointF last = points.get(n - 1), first = points.get(0);
        path.moveTo((last.x + first.x) / 2, (last.y + first.y) / 2);
        for (int i = 0; i < n; i++) {
            PointF p = points.get(i), next = points.get((i + 1) % n);
            path.quadTo(p.x, p.y, (p.x + next.x) / 2, (p.y + next.y) / 2);
        }
        path.close();
        return path;
    }

    public static Path createBlushPath(List<Landmark> landmarks) {
        return createSmoothPath(getPoints(landmarks));
    }

    /** The path's bounds grown by padding on each side and clipped to the bitmap. */
    public static Rect getClippedBounds(Path path, Bitmap bitmap, int padding) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect rect = new Rect((int) Math.floor(bounds.left) - padding, (int) Math.floor(bounds.top) - padding,
                (int) Math.ceil(bounds.right) + padding, (int) Math.ceil(bounds.bottom) + padding);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            rect.setEmpty();
        }
        return rect;
    }

    /**
     * Blends each blush pixel over its source pixel (multiply, so skin shading shows through),
     * keeping the blush pixel's alpha. The result is written into blush.
     */
    public static void blendPixels(int[] source, int[] blush) {
        for (int i = 0; i < blush.length; i++) {
            int b = blush[i], s = source[i];
            int a = Color.alpha(b);
            if (a == 0) continue;
            int r = Color.red(s) * Color.red(b) / 255;
            int g = Color.green(s) * Color.green(b) / 255;
            int bl = Color.blue(s) * Color.blue(b) / 255;
            blush[i] = Color.argb(a, (Color.red(b) + r) / 2, (Color.green(b) + g) / 2, (Color.blue(b) + bl) / 2);
        }
    }

    /** The mean colour of the bitmap inside bounds, in the half toward the given eye's outer side. */
    public static int sampleColor(Bitmap bitmap, Rect bounds, boolean leftEye) {
        int half = Math.max(1, bounds.width() / 2);
        int left = leftEye ? bounds.left : bounds.right - half;
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = bounds.top; y < bounds.bottom; y += 2) {
            for (int x = left; x < left + half && x < bitmap.getWidth(); x += 2) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        if (n == 0) return Color.BLACK;
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Draws the path (in bitmap coordinates) blurred into mask, which covers bounds. */
    public static void drawBlurredMask(Canvas canvas, Path path, Rect bounds, Bitmap mask, Paint paint, int blurRadius) {
        canvas.setBitmap(mask);
        Paint blurred = new Paint(paint);
        blurred.setAntiAlias(true);
        if (blurRadius > 0) {
            blurred.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        canvas.save();
        canvas.translate(-bounds.left, -bounds.top);
        canvas.drawPath(path, blurred);
        canvas.restore();
    }

    /**
     * A copy of mask, coloured with paint's colour where the mask has alpha (srcIn), at opacity
     * 0..255. The path is in mask coordinates.
     */
    public static Bitmap createMaskedBitmap(Canvas canvas, Bitmap mask, Path path, Paint paint, Paint srcIn, int opacity) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(result);
        Paint alpha = new Paint();
        alpha.setAlpha(Math.max(0, Math.min(255, opacity)));
        canvas.drawBitmap(mask, 0, 0, alpha);
        Paint colour = new Paint(srcIn);
        colour.setColor(paint.getColor());
        canvas.drawRect(0, 0, result.getWidth(), result.getHeight(), colour);
        canvas.setBitmap(null);
        mask.recycle();
        return result;
    }

    /**
     * Draws the part of bitmap inside path (path in bounds coordinates) onto canvas at bounds, at
     * alpha 0..255: the path is filled with maskPaint, bitmap is laid over it with srcIn.
     */
    public static void drawMaskedRegion(Canvas canvas, Bitmap bitmap, Path path, Rect bounds, Paint maskPaint, Paint srcIn, Paint bitmapPaint, int alpha) {
        if (bounds.width() < 1 || bounds.height() < 1) return;
        Bitmap region = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas regionCanvas = new Canvas(region);
        regionCanvas.drawPath(path, maskPaint);
        regionCanvas.drawBitmap(bitmap, bounds, new Rect(0, 0, bounds.width(), bounds.height()), srcIn);
        Paint paint = new Paint(bitmapPaint);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawBitmap(region, bounds.left, bounds.top, paint);
        region.recycle();
    }
}
