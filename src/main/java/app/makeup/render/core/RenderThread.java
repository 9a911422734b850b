/*
 * A looper thread that owns the source photo and the output bitmap. run creates the RenderHandler
 * on this thread and wakes any waitUntilReady callers; callers must start the thread and wait
 * before getHandler returns a handler. The handler's posted tasks call draw. draw repaints result
 * from the photo and lays each item over it through drawItem, which uses the shared paint and
 * geometry helpers. The warp and smooth passes read back from result, so they act on whatever
 * earlier items have already drawn.
 */
package app.makeup.render.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.elvalia.maquiagem.MaqHelper;
import com.elvalia.maquiagem.layout.MaquiagemView;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.Landmark;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.maquiagem.model.MaquiagemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import makeup.editor.core.DrawUtils;

/**
 * The makeup render thread. It draws the photo (image) with the makeup items handed to its
 * RenderHandler into result, from the face landmarks, and turns the tracker's results into the
 * screen's detection message (100).
 */
public class RenderThread extends Thread {

    public Context context;
    /**
     * Source photo; it is only read, and every draw starts by copying it into result.
     */
    public Bitmap image;
    public Bitmap result;
    public RenderHandler handler;
    public boolean paused = true;
    /**
     * Guards handler between the thread that creates it and the threads that wait for it.
     */
    public final Object lock = new Object();

    public RenderThread(Context context, Bitmap image, Bitmap result) {
        this.context = context;
        this.image = image;
        this.result = result;
    }

    @Override
    public void run() {
        // The looper must exist before the handler is built on it.
        Looper.prepare();
        synchronized (lock) {
            handler = new RenderHandler(Looper.myLooper(), this);
            // Wakes waitUntilReady callers once the handler is set.
            lock.notifyAll();
        }
        // Blocks until sendShutdown quits the looper.
        Looper.loop();
        synchronized (lock) {
            // After the loop ends, getHandler returns null.
            handler = null;
        }
    }

    public void waitUntilReady() throws InterruptedException {
        synchronized (lock) {
            // The loop re-checks after each wake-up; if the handler is already set, the method
            // returns at once.
            while (handler == null) {
                lock.wait();
            }
        }
    }

    public RenderHandler getHandler() {
        synchronized (lock) {
            return handler;
        }
    }

    /**
     * Sends the detection result to the screen: the shapes of the tracked faces one after the
     * other. When the tracker found no face, the face template (MaqHelper.jawPoints) is laid over
     * the middle of the photo as the one face, for the user to fit by hand.
     */
    public void updateTracking(MaquiagemModel model, float[][] shapes, float[][] confidences, float[][] poses,
                               float[] poseQualities, float[][] pupils, float[][] gazes, boolean[] eyesOpen) {
        // Null slots are skipped and the others are joined in tracker order. For example, shapes
        // {a, null, b} of 4 floats each give 8 floats and a face count of 2.
        List<float[]> found = new ArrayList<>();
        for (float[] shape : shapes) {
            if (shape != null) found.add(shape);
        }
        if (found.isEmpty()) {
            found.add(templateFace());
        }
        int length = 0;
        for (float[] shape : found) length += shape.length;
        float[] landmarks = new float[length];
        int at = 0;
        for (float[] shape : found) {
            System.arraycopy(shape, 0, landmarks, at, shape.length);
            at += shape.length;
        }
        MaquiagemModel task = new MaquiagemModel();
        task.setLandmarks(landmarks);
        task.setFaceCount(found.size());
        task.setFaceIndex(0);
        // With no model or no handler, the result is built but not sent.
        if (model != null && model.getHandler() != null) {
            Message message = Message.obtain(model.getHandler(), 100);
            Bundle data = new Bundle();
            data.putParcelable("maquiagemTask", task);
            message.setData(data);
            message.sendToTarget();
        }
    }

    /** The face template scaled to 60% of the photo's shorter side, centred. */
    public float[] templateFace() {
        PointF[] points = MaqHelper.jawPoints;
        // The bounds start at the first point rather than an empty rect, so union never pulls in
        // the origin.
        RectF bounds = new RectF(points[0].x, points[0].y, points[0].x, points[0].y);
        for (PointF p : points) bounds.union(p.x, p.y);
        // For example, a template 100 wide by 200 high on a 1000×800 photo gives scale 0.6·min(10,
        // 4) = 2.4, so the face is 480 high, 60% of 800.
        float scale = 0.6f * Math.min(image.getWidth() / bounds.width(), image.getHeight() / bounds.height());
        float dx = image.getWidth() / 2f - bounds.centerX() * scale;
        float dy = image.getHeight() / 2f - bounds.centerY() * scale;
        float[] shape = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            shape[i * 2] = points[i].x * scale + dx;
            shape[i * 2 + 1] = points[i].y * scale + dy;
        }
        return shape;
    }

    /** Draws the photo with every item, in the items' apply order, into result. */
    public synchronized void draw(Face face, List<MaquiagemModel> models) {
        // Skips the frame and leaves result as it was when either bitmap is missing or recycled.
        if (image == null || image.isRecycled() || result == null || result.isRecycled()) {
            return;
        }
        Canvas canvas = new Canvas(result);
        // The photo is redrawn first, so items from earlier frames do not pile up.
        canvas.drawBitmap(image, 0, 0, null);
        List<MaquiagemModel> sorted = new ArrayList<>();
        for (MaquiagemModel m : models) {
            if (m.getItem() != null) sorted.add(m);
        }
        // Collections.sort is stable, so items that compare equal keep snapshot order, base before
        // updates.
        Collections.sort(sorted, new Comparator<MaquiagemModel>() {
            @Override
            public int compare(MaquiagemModel a, MaquiagemModel b) {
                return MaquiagemItem.COMPARATOR.compare(a.getItem(), b.getItem());
            }
        });
        for (MaquiagemModel m : sorted) {
            Face f = m.getFace() != null ? m.getFace() : face;
            // Faces with 101 or fewer landmarks are skipped.
            if (f != null && f.getLandmarks().size() > 101) {
                drawItem(canvas, f, m.getItem(), m.getMaquiagemView());
            }
        }
    }

    public void drawItem(Canvas canvas, Face face, MaquiagemItem item, MaquiagemView view) {
        // Intensity 0..100 becomes 0..1; for example, 60 gives 0.6.
        float alpha = item.getIntensity() / 100f;
        switch (item.getMode()) {
            case LIP_COLOR:
                // For palette modes, colour index 0 draws nothing.
                if (item.getColorIndex() > 0) {
                    MaqHelper.drawLipstick(face.get(Face.OUTER_LIP),
                            solid(MaqHelper.ColorPaletteLip.values()[item.getColorIndex()].getColorCode()), item, canvas);
                }
                break;
            case FACE_BLUSH:
                if (item.getColorIndex() > 0) {
                    MaqHelper.drawBlush(face, result, face.get(Face.LEFT_CHEEK), item, canvas);
                    MaqHelper.drawBlush(face, result, face.get(Face.RIGHT_CHEEK), item, canvas);
                }
                break;
            case EYELID:
                if (item.getColorIndex() > 0) {
                    // solid allocates a bitmap the size of the photo on each draw.
                    Bitmap colour = solid(MaqHelper.ColorPaletteEyelid.values()[item.getColorIndex()].getArrColorCode()[0]);
                    MaqHelper.drawEyeShadow(colour, face, item.getOpacity(), canvas, true);
                    MaqHelper.drawEyeShadow(colour, face, item.getOpacity(), canvas, false);
                }
                break;
            case EYECOLOR:
                // Eye colour needs the view and is skipped without it.
                if (view != null && item.getColorIndex() > 0) {
                    MaqHelper.drawEyes(iris(), face.getLeftEyeLandmarks(), face.getPoint(Face.LEFT_PUPIL),
                            face.getRightEyeLandmarks(), face.getPoint(Face.RIGHT_PUPIL), image, item, view);
                }
                break;
            case EYEBROW:
                if (item.getColorIndex() > 0) {
                    // The view paint only lends its colour filter, and the colour comes from the
                    // palette.
                    Paint brow = paint(view != null ? view.eyebrowPaint : null,
                            MaqHelper.ColorPaletteEyebrow.values()[item.getColorIndex()].getColorCode(), alpha * 0.8f);
                    // The blur scales with the eye; an eye width of 100 px gives radius 4, and the
                    // radius is never below 1.
                    brow.setMaskFilter(new BlurMaskFilter(Math.max(1, eyeWidth(face) / 25), BlurMaskFilter.Blur.NORMAL));
                    canvas.drawPath(DrawUtils.createSmoothPath(DrawUtils.getPoints(face.get(Face.LEFT_BROW))), brow);
                    canvas.drawPath(DrawUtils.createSmoothPath(DrawUtils.getPoints(face.get(Face.RIGHT_BROW))), brow);
                }
                break;
            case EYELINE:
            case EYELASH:
                if (item.getColorIndex() > 0) {
                    boolean lash = item.getMode() == MaquiagemItem.Modes.EYELASH;
                    Paint line = paint(view == null ? null : lash ? view.eyelashPaint : view.eyelinePaint,
                            MaqHelper.ColorPaletteEyelash.values()[item.getColorIndex()].getColorCode(), alpha);
                    line.setStyle(Paint.Style.STROKE);
                    line.setStrokeCap(Paint.Cap.ROUND);
                    // With an eye width of 90 px, lashes are 3 px wide and liner is 5 px.
                    line.setStrokeWidth(Math.max(1, eyeWidth(face) / (lash ? 30 : 18)));
                    upperLid(canvas, face.get(new int[]{52, 53, 70, 54, 55}), line, lash);
                    upperLid(canvas, face.get(new int[]{61, 60, 73, 59, 58}), line, lash);
                }
                break;
            case FACE_BASE_COLOR:
                if (item.getColorIndex() > 0) {
                    Paint base = paint(null, MaqHelper.ColorPaletteFoundation.values()[item.getColorIndex()].getColorCode(), alpha * 0.6f);
                    base.setMaskFilter(new BlurMaskFilter(Math.max(1, eyeWidth(face) / 3), BlurMaskFilter.Blur.NORMAL));
                    canvas.drawPath(facePath(face), base);
                }
                break;
            case CONTOUR:
                // Both ends of the index are checked against contourColors, and the second entry
                // of each row is used.
                if (item.getColorIndex() > 0 && item.getColorIndex() < MaqHelper.contourColors.length) {
                    Paint contour = paint(null, MaqHelper.contourColors[item.getColorIndex()][1], alpha * 0.5f);
                    contour.setStyle(Paint.Style.STROKE);
                    contour.setStrokeWidth(eyeWidth(face) / 2);
                    contour.setMaskFilter(new BlurMaskFilter(Math.max(1, eyeWidth(face) / 3), BlurMaskFilter.Blur.NORMAL));
                    canvas.drawPath(DrawUtils.createSmoothPath(DrawUtils.getPoints(face.get(Face.JAW))), contour);
                }
                break;
            case TOOTH_COLOR:
                // No colour index check: a tooth item always whitens the inner lip at half its
                // intensity.
                canvas.drawPath(DrawUtils.createOutlinePath(face.get(Face.INNER_LIP)), paint(null, Color.WHITE, alpha * 0.5f));
                break;
            case EYE_BRIGHT:
                Paint bright = paint(null, Color.WHITE, alpha * 0.3f);
                canvas.drawPath(DrawUtils.createOutlinePath(face.getLeftEyeLandmarks()), bright);
                canvas.drawPath(DrawUtils.createOutlinePath(face.getRightEyeLandmarks()), bright);
                break;
            case EYEBAG:
                for (int[] eye : new int[][]{Face.LEFT_EYE, Face.RIGHT_EYE}) {
                    Rect r = DrawUtils.getClippedBounds(DrawUtils.createOutlinePath(face.get(eye)), image, 0);
                    // An oval under each eye's bounds, 1.5 times the eye's height.
                    RectF bag = new RectF(r.left, r.bottom, r.right, r.bottom + r.height() * 1.5f);
                    // The colour is sampled from the photo at the bag's bottom centre, clamped to
                    // the image.
                    Paint lift = paint(null, image.getPixel(Math.min(image.getWidth() - 1, (int) bag.centerX()),
                            Math.min(image.getHeight() - 1, (int) bag.bottom)), alpha * 0.6f);
                    lift.setMaskFilter(new BlurMaskFilter(Math.max(1, r.height()), BlurMaskFilter.Blur.NORMAL));
                    canvas.drawOval(bag, lift);
                }
                break;
            case FACE_SMOOTH:
                smooth(canvas, facePath(face), alpha);
                break;
            case NOSE_BEAUTY:
                Paint shade = paint(null, 0xFF5A3A2A, alpha * 0.25f);
                shade.setStyle(Paint.Style.STROKE);
                shade.setStrokeWidth(eyeWidth(face) / 5);
                shade.setMaskFilter(new BlurMaskFilter(Math.max(1, eyeWidth(face) / 5), BlurMaskFilter.Blur.NORMAL));
                PointF top = face.getPoint(43);
                canvas.drawLine(top.x - eyeWidth(face) / 3, top.y, face.getPoint(47).x, face.getPoint(47).y, shade);
                canvas.drawLine(top.x + eyeWidth(face) / 3, top.y, face.getPoint(51).x, face.getPoint(51).y, shade);
                break;
            case FACE_SLIM:
                // 0..200, 100 leaves the face as it is: the jaw is drawn in (or out) toward the middle.
                float slim = (item.getIntensity() - 100) / 100f * 0.08f * face.getBounds().width();
                if (slim != 0) warp(canvas, face, slim, 0f);
                break;
            case EYE_ENLARGE:
                // For example, intensity 50 gives 0.15, and 0 skips the warp.
                float enlarge = item.getIntensity() / 100f * 0.3f;
                if (enlarge != 0) warp(canvas, face, 0f, enlarge);
                break;
            case ACNE:
                // Read as x, y and radius.
                int[] acne = item.getAcneData();
                if (acne != null && acne.length == 3) {
                    // The skin colour is taken two radii to the right of the spot, clamped; {100,
                    // 200, 10} samples (120, 200).
                    int x = Math.max(0, Math.min(image.getWidth() - 1, acne[0] + acne[2] * 2));
                    int y = Math.max(0, Math.min(image.getHeight() - 1, acne[1]));
                    Paint skin = paint(null, image.getPixel(x, y), 1f);
                    skin.setMaskFilter(new BlurMaskFilter(Math.max(1, acne[2] / 2f), BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(acne[0], acne[1], acne[2], skin);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the picture through a mesh whose points move: toward the face's middle line by slim
     * pixels at the jaw (fading away from it), and away from each pupil by up to enlarge times
     * the distance inside an eye-wide circle.
     */
    public void warp(Canvas canvas, Face face, float slim, float enlarge) {
        // The mesh reads from a copy because the canvas writes into result; the copy is recycled
        // after drawing.
        Bitmap copy = result.copy(Bitmap.Config.ARGB_8888, false);
        // 48×48 cells give 49×49 vertices that span the whole photo.
        int cols = 48, rows = 48;
        float width = image.getWidth(), height = image.getHeight();
        Rect bounds = face.getBounds();
        // reach is a quarter of the face width, at least 1 px: how far the slim pull spreads from
        // each side.
        float middle = bounds.exactCenterX(), half = bounds.width() / 2f, reach = Math.max(1, half / 2);
        float top = face.getPoint(45).y, chin = face.getPoint(16).y;
        float radius = eyeWidth(face);
        PointF[] pupils = {face.getPoint(Face.LEFT_PUPIL), face.getPoint(Face.RIGHT_PUPIL)};
        float[] verts = new float[(cols + 1) * (rows + 1) * 2];
        int i = 0;
        for (int row = 0; row <= rows; row++) {
            for (int col = 0; col <= cols; col++) {
                float x = width * col / cols, y = height * row / rows, dx = 0, dy = 0;
                // Only vertices below point 45 and above the chin plus reach move.
                if (slim != 0 && y > top && y < chin + reach) {
                    float fromEdge = Math.abs(Math.abs(x - middle) - half);
                    // The weight is 1 on the face's side lines, falls to 0 at reach away and grows
                    // with depth below top. For example, 50 px from the edge with reach 100,
                    // halfway down, gives 0.5 · 0.5 = 0.25, and slim 16 then moves the vertex 4 px
                    // toward the middle.
                    float weight = Math.max(0, 1 - fromEdge / reach) * Math.min(1, (y - top) / Math.max(1, chin - top));
                    dx -= Math.signum(x - middle) * slim * weight;
                }
                for (PointF pupil : pupils) {
                    float d = (float) Math.hypot(x - pupil.x, y - pupil.y);
                    if (enlarge != 0 && d > 0 && d < radius) {
                        // With enlarge 0.15 and a vertex half a radius from the pupil, grow is
                        // 0.075, so the vertex moves out by 7.5% of its offset.
                        float grow = enlarge * (1 - d / radius);
                        dx += (x - pupil.x) * grow;
                        dy += (y - pupil.y) * grow;
                    }
                }
                verts[i++] = x + dx;
                verts[i++] = y + dy;
            }
        }
        canvas.drawBitmapMesh(copy, cols, rows, verts, 0, null, 0, null);
        copy.recycle();
    }

    /** A paint of the colour at the given opacity (0..1), with the colour filter of a view paint. */
    public static Paint paint(Paint viewPaint, int color, float opacity) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (viewPaint != null) {
            paint.setColorFilter(viewPaint.getColorFilter());
        }
        // The colour is forced opaque so that only setAlpha sets the opacity; 0.5 gives 127.
        paint.setColor(color | 0xFF000000);
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, opacity))));
        return paint;
    }

    public Bitmap solid(int color) {
        // The colour is opaque and the bitmap is the size of the photo.
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color | 0xFF000000);
        return bitmap;
    }

    /** A white iris with a dark pupil, tinted by the eye colour's filter. */
    public static Bitmap iris() {
        // 120×120, with a white disc of radius 60 and a black centre of radius 22.
        Bitmap iris = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(iris);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(60, 60, 60, paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(60, 60, 22, paint);
        return iris;
    }

    public static float eyeWidth(Face face) {
        // The distance between points 52 and 55, the unit for every blur, stroke and warp radius
        // here.
        PointF a = face.getPoint(52), b = face.getPoint(55);
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    public static Path facePath(Face face) {
        // Jaw points, then points 112 down to 102, make one closed face outline.
        List<Landmark> outline = new ArrayList<>(face.get(Face.JAW));
        List<Landmark> forehead = face.get(new int[]{112, 111, 110, 109, 108, 107, 106, 105, 104, 103, 102});
        outline.addAll(forehead);
        return DrawUtils.createSmoothPath(DrawUtils.getPoints(outline));
    }

    public static void upperLid(Canvas canvas, List<Landmark> lid, Paint paint, boolean lashes) {
        Path path = new Path();
        for (int i = 0; i < lid.size(); i++) {
            PointF p = lid.get(i).getPosition();
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        canvas.drawPath(path, paint);
        if (lashes) {
            float length = paint.getStrokeWidth() * 4;
            // Lashes come from the inner points only and lean by their place from the middle. With
            // 5 points, i = 1..3 gives offsets −1, 0 and 1 times length/3, each rising by length,
            // four stroke widths.
            for (int i = 1; i < lid.size() - 1; i++) {
                PointF p = lid.get(i).getPosition();
                canvas.drawLine(p.x, p.y, p.x + (i - lid.size() / 2) * length / 3, p.y - length, paint);
            }
        }
    }

    /** Lays a blurred copy of the photo inside the path, at the given opacity. */
    public void smooth(Canvas canvas, Path path, float opacity) {
        // Scaling result down to an eighth and back up with filtering blurs it. Because it samples
        // result, earlier items are blurred as well, and opacity is cut to 70%.
        int w = Math.max(1, image.getWidth() / 8), h = Math.max(1, image.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(result, w, h, true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
        canvas.save();
        canvas.clipPath(path);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, opacity * 0.7f))));
        canvas.drawBitmap(blurred, 0, 0, paint);
        canvas.restore();
    }
}
