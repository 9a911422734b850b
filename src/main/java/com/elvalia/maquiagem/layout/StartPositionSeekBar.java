package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose neutral value sits in the middle (face slim: 0..200 shown as -100..100): the
 * part between the middle and the thumb is marked.
 */
public class StartPositionSeekBar extends SeekBar {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StartPositionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFF23B77);
        paint.setStrokeWidth(6);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float middle = getPaddingLeft() + width / 2f;
        float thumb = getPaddingLeft() + width * (float) getProgress() / Math.max(1, getMax());
        float y = getHeight() / 2f;
        canvas.drawLine(middle, y, thumb, y, paint);
    }
}
