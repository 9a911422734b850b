/*
 * Shows the photo scaled to fit the screen, with one outlined box per face, and finishes with the
 * index of the box the user tapped. onCreate reads the image path, the flat rectangle array and
 * the preselected face from the intent. It closes the screen at once if the bitmap or the array is
 * missing. FacesView's onDraw builds the image-to-view matrix that onTouchEvent later inverts.
 * That lets a tap be tested against the rectangles in the loaded bitmap's own coordinates.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import imaging.BitmapLoader;

/**
 * Lets the user pick one of several faces found on the photo: the faces are framed on the photo
 * ("rectFs": left, top, right, bottom per face) and a tap on one returns its index as "result".
 */
public class FaceSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapLoader.load(getIntent().getStringExtra("selectedImagePath"), 1200);
        int[] rects = getIntent().getIntArrayExtra("rectFs");
        if (photo == null || rects == null) {
            finish();
            return;
        }
        setContentView(new FacesView(this, photo, rects, getIntent().getIntExtra("faceIndex", -1)));
    }

    public class FacesView extends View {
        public Bitmap photo;
        public int[] rects;
        public int selected;
        public Matrix matrix = new Matrix();
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public FacesView(Context context, Bitmap photo, int[] rects, int selected) {
            super(context);
            this.photo = photo;
            this.rects = rects;
            this.selected = selected;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            matrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(photo, matrix, null);
            // Each face takes four ints, so integer division ignores a trailing partial group. The
            // face at the preselected index is stroked in the accent colour and the others in
            // white; -1 highlights none.
            for (int i = 0; i < rects.length / 4; i++) {
                RectF r = new RectF(rects[i * 4], rects[i * 4 + 1], rects[i * 4 + 2], rects[i * 4 + 3]);
                matrix.mapRect(r);
                paint.setColor(i == selected ? 0xFFF23B77 : Color.WHITE);
                canvas.drawRect(r, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Matrix inverse = new Matrix();
                // The inverse uses the matrix set by the last onDraw, taking a view point back to
                // bitmap pixels. For example, a 1200-wide bitmap drawn into a 600-wide view maps a
                // tap at x = 300 to x = 600.
                matrix.invert(inverse);
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                for (int i = 0; i < rects.length / 4; i++) {
                    // Boxes are tested in index order and the first hit wins, so where boxes
                    // overlap the lower index is returned. A tap outside every box leaves the
                    // screen open.
                    if (p[0] >= rects[i * 4] && p[0] <= rects[i * 4 + 2] && p[1] >= rects[i * 4 + 1] && p[1] <= rects[i * 4 + 3]) {
                        setResult(RESULT_OK, new Intent().putExtra("result", i));
                        finish();
                        break;
                    }
                }
            }
            // Returning true for every event, including ACTION_DOWN, is what lets this view
            // receive the later ACTION_UP of the gesture.
            return true;
        }
    }
}
