/*
 * Builds a tilt-shift picture once, when the view is created. The stretch bitmap is blurred by
 * scaling it down and up again, and then the middle third of the sharp bitmap's rows is drawn over
 * it unchanged. setBitmaps has to be called before onCreateView; with either bitmap missing, the
 * ImageView stays empty.
 */
package com.elvalia.tiltshift;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** Shows the photo tilt-shifted: sharp in a middle band, blurred above and below it. */
public class TiltFragment extends Fragment {
    /**
     * Downscale factor of the blur; a larger value gives a softer blur.
     */
    private static final int BLUR_SCALE = 8;

    private Bitmap bitmap;
    private Bitmap bitmapStretch;

    /** bmp gives the sharp band, bmpStretch the blurred rest. */
    public void setBitmaps(Bitmap bmp, Bitmap bmpStretch) {
        bitmap = bmp;
        bitmapStretch = bmpStretch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (bitmap != null && bitmapStretch != null) {
            imageView.setImageBitmap(tiltShift());
        }
        return imageView;
    }

    private Bitmap tiltShift() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For a 1000 x 600 image, the stretch bitmap shrinks to 125 x 75. Math.max keeps each side
        // at least 1 pixel, since createScaledBitmap rejects a zero size.
        Bitmap small = Bitmap.createScaledBitmap(bitmapStretch,
                Math.max(1, width / BLUR_SCALE), Math.max(1, height / BLUR_SCALE), true);
        // Filtered upscaling spreads each small pixel over about 8 x 8, which is the blur. copy
        // makes a mutable ARGB_8888 bitmap that the Canvas can draw into.
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The same rect is used as source and destination, so for a 600-row image rows 200 up to
        // 400 are copied 1:1.
        Rect band = new Rect(0, height / 3, width, height * 2 / 3);
        canvas.drawBitmap(bitmap, band, band, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
