package com.elvalia.facearlib.masktryon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The camera preview's surface; it takes touches so that swipes on it reach its touch listener. */
public class TouchSurfaceView extends SurfaceView {

    public TouchSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
