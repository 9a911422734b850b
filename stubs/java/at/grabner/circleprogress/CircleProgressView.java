// Stand-in for Circle-Progress-View (at.grabner.circleprogress), which no registry serves: a ring
// filled to its value out of 100, which setValueAnimated moves over the given time. c() stops a
// running animation where it is.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private ValueAnimator animator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFE53935);
    }

    public float getCurrentValue() {
        return value;
    }

    public void setValue(float value) {
        c();
        this.value = value;
        invalidate();
    }

    public void setValueAnimated(float from, float to, long durationMillis) {
        c();
        animator = ValueAnimator.ofFloat(from, to).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void c() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Only this arc is drawn, clockwise from the top; the library's view also draws a rim and,
        // by default, the value as text.
        canvas.drawArc(oval, -90, 360 * Math.min(value, 100) / 100f, false, paint);
    }
}
