/*
 * Draws a before-and-after pair, or a series of images over a background, according to the current
 * state. One ValueAnimator writes its value into progress, and onDraw reads it. setViewState
 * resets progress and the multi-image bitmaps, starts the Coil loads for the multi-image variant
 * and restarts the animator, while attach and detach start and stop it. startAnimation chooses
 * each variant's timing and onDraw chooses its drawing, and all bitmap drawing goes through
 * drawCropped.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elvalia.homepagelib.template.internal.ui.common.MediaState;
import com.elvalia.homepagelib.template.internal.utils.extensions.MediaStateExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Shows a before image turning into an after image, animated the way its
 * {@link BeforeAfterImageViewState} says; images are drawn center-cropped. A Java class so that
 * callers may use both {@code setViewState(x)} and {@code viewState = x}.
 */
public class BeforeAfterImageView extends View {

    /**
     * This is one leg for the variants in the else branch of startAnimation; reversing makes a
     * full there-and-back cycle of 3000 ms.
     */
    private static final long SLIDE_DURATION = 1500L;
    /**
     * Time per foreground image; 3 images give a 6000 ms loop.
     */
    private static final long FADE_STEP_DURATION = 2000L;

    /**
     * All bitmap draws share this paint, so drawCropped sets its alpha before each draw.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();

    @Nullable
    private BeforeAfterImageViewState viewState;
    /**
     * Non-null only while an animation runs; startAnimation checks it so it never starts a second
     * one.
     */
    @Nullable
    private ValueAnimator animator;
    /** 0 shows the before image, 1 the after image; between, the variant's mix of the two. */
    private float progress;

    /** Images of a {@link BeforeAfterImageViewState.MultipleImageFadeTransition}, as they load. */
    @Nullable
    private Bitmap multipleBackground;
    /**
     * Bitmaps are added in the order their loads finish, which need not match the order of the
     * foreground list.
     */
    private final List<Bitmap> multipleForegrounds = new ArrayList<>();

    public BeforeAfterImageView(Context context) {
        this(context, null);
    }

    public BeforeAfterImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeforeAfterImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividerPaint.setColor(Color.WHITE);
    }

    @Nullable
    public BeforeAfterImageViewState getViewState() {
        return viewState;
    }

    /**
     * Shows [viewState] and starts its animation from the beginning; an equal state changes
     * nothing.
     */
    public void setViewState(@Nullable BeforeAfterImageViewState viewState) {
        // Equal states (by equals) keep the running animation and loaded images. Null never
        // returns here, so it always resets.
        if (viewState != null && viewState.equals(this.viewState)) return;
        this.viewState = viewState;
        // Stopping must come first. Otherwise the guard in startAnimation would find the old
        // animator and keep its old timing.
        stopAnimation();
        progress = 0f;
        // Old bitmaps are cleared before the new loads start.
        multipleBackground = null;
        multipleForegrounds.clear();
        if (viewState instanceof BeforeAfterImageViewState.MultipleImageFadeTransition) {
            loadMultipleImages((BeforeAfterImageViewState.MultipleImageFadeTransition) viewState);
        }
        // This does nothing while detached; onAttachedToWindow starts the animation later.
        startAnimation();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling drops the animator, so a later attach builds a new one that starts again from
        // 0.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void startAnimation() {
        BeforeAfterImageViewState state = viewState;
        if (state == null || animator != null || !isAttachedToWindow()) return;
        ValueAnimator newAnimator;
        if (state instanceof BeforeAfterImageViewState.FadeInFadeOut) {
            BeforeAfterImageViewState.FadeInFadeOut fade = (BeforeAfterImageViewState.FadeInFadeOut) state;
            // reverseDelay becomes the length of each leg. ValueAnimator applies startDelay only
            // before the first leg, not between repeats.
            newAnimator = reversing(fade.getReverseDelay(), fade.getStartDelay());
        } else if (state instanceof BeforeAfterImageViewState.SlideHalfAndContinueWithDivider) {
            BeforeAfterImageViewState.SlideHalfAndContinueWithDivider slide =
                    (BeforeAfterImageViewState.SlideHalfAndContinueWithDivider) state;
            newAnimator = reversing(slide.getReverseDelay(), slide.getStartDelay());
        } else if (state instanceof BeforeAfterImageViewState.MultipleImageFadeTransition) {
            // Progress counts the foreground images: n.f fades image n into image n + 1.
            int count = Math.max(1, ((BeforeAfterImageViewState.MultipleImageFadeTransition) state)
                    .getForegroundMediaStates().size());
            // For example, 3 foregrounds run from 0 to 3 over 6000 ms. An empty list counts as 1,
            // giving 0 to 1 over 2000 ms.
            newAnimator = ValueAnimator.ofFloat(0f, count);
            newAnimator.setDuration(FADE_STEP_DURATION * count);
            // In the default restart mode the value jumps from count back to 0, and onDraw maps
            // both to image 0 because count % count is 0.
            newAnimator.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            // SlideHalfAndBack, ZoomOutWithCircleMask, ZoomAndSlide: there and back again.
            newAnimator = reversing(SLIDE_DURATION, 0L);
        }
        newAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator = newAnimator;
        newAnimator.start();
    }

    private static ValueAnimator reversing(long duration, long startDelay) {
        // Goes from 0 to 1 and back, without end; one full cycle takes twice the duration.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startDelay);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        return valueAnimator;
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void loadMultipleImages(BeforeAfterImageViewState.MultipleImageFadeTransition state) {
        // The placeholder fills the background only until the real background arrives. If the
        // background arrives first, the placeholder is ignored.
        load(state.getPlaceHolderMediaState(), bitmap -> {
            if (multipleBackground == null) multipleBackground = bitmap;
        });
        load(state.getBackgroundMediaState(), bitmap -> multipleBackground = bitmap);
        for (MediaState foreground : state.getForegroundMediaStates()) {
            load(foreground, multipleForegrounds::add);
        }
    }

    private interface BitmapTarget {
        void onBitmap(Bitmap bitmap);
    }

    private void load(MediaState mediaState, BitmapTarget target) {
        // Compared by reference in the success callback. Because equal states return early in
        // setViewState, any real change replaces this reference.
        final BeforeAfterImageViewState requestedFor = viewState;
        ImageRequest request = new ImageRequest.Builder(getContext())
                .data(MediaStateExtensionsKt.coilData(mediaState))
                .allowHardware(false)
                .target(
                        placeholder -> null,
                        error -> null,
                        result -> {
                            // A late image of an earlier state is dropped.
                            if (requestedFor == viewState && result instanceof BitmapDrawable) {
                                // Only BitmapDrawable results are used; failed loads and other
                                // drawables leave the slot empty.
                                target.onBitmap(((BitmapDrawable) result).getBitmap());
                                invalidate();
                            }
                            return null;
                        })
                .build();
        // enqueue returns at once; the success callback later invalidates the view so onDraw picks
        // up the bitmap.
        Coil.imageLoader(getContext()).enqueue(request);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BeforeAfterImageViewState state = viewState;
        int width = getWidth();
        int height = getHeight();
        // drawCropped would compute a scale of 0 for a view with no size.
        if (state == null || width == 0 || height == 0) return;

        if (state instanceof BeforeAfterImageViewState.FadeInFadeOut) {
            BeforeAfterImageViewState.FadeInFadeOut fade = (BeforeAfterImageViewState.FadeInFadeOut) state;
            // Until both images are present, only the placeholder is drawn, even though progress
            // keeps changing.
            if (!drawPair(canvas, fade.getPlaceholderMediaState(), fade.getBeforeImageMediaState(), fade.getAfterImageMediaState())) return;
            drawCropped(canvas, fade.getBeforeImageMediaState(), 255, null);
            // For example, progress 0.5 draws the after image at alpha 128 over the fully opaque
            // before image.
            drawCropped(canvas, fade.getAfterImageMediaState(), Math.round(255 * progress), null);
        } else if (state instanceof BeforeAfterImageViewState.SlideHalfAndContinueWithDivider) {
            BeforeAfterImageViewState.SlideHalfAndContinueWithDivider slide =
                    (BeforeAfterImageViewState.SlideHalfAndContinueWithDivider) state;
            if (!drawPair(canvas, slide.getPlaceholderMediaState(), slide.getBeforeImageMediaState(), slide.getAfterImageMediaState())) return;
            // The divider crosses the whole width: a width of 1000 and progress 0.5 put it at x
            // 500.
            drawSlide(canvas, slide.getBeforeImageMediaState(), slide.getAfterImageMediaState(),
                    width * progress, slide.getDividerWidthInPixel());
        } else if (state instanceof BeforeAfterImageViewState.SlideHalfAndBackWithDivider) {
            BeforeAfterImageViewState.SlideHalfAndBackWithDivider slide =
                    (BeforeAfterImageViewState.SlideHalfAndBackWithDivider) state;
            // The divider covers only half the sweep, so the same numbers put it at x 250, at most
            // 500. There is no placeholder step; drawCropped skips null bitmaps.
            drawSlide(canvas, slide.getBeforeImageBitmap(), slide.getAfterImageBitmap(),
                    width * progress / 2f, slide.getDividerWidthInPixel());
        } else if (state instanceof BeforeAfterImageViewState.ZoomAndSlideWithDivider) {
            BeforeAfterImageViewState.ZoomAndSlideWithDivider zoom =
                    (BeforeAfterImageViewState.ZoomAndSlideWithDivider) state;
            canvas.save();
            // The image grows to 1.1 times its size at progress 1, scaled about the view's centre.
            // save and restore keep the scale out of later draws.
            float scale = 1f + 0.1f * progress;
            canvas.scale(scale, scale, width / 2f, height / 2f);
            drawSlide(canvas, zoom.getBeforeImageBitmap(), zoom.getAfterImageBitmap(),
                    width * progress, zoom.getDividerWidthInPixel());
            canvas.restore();
        } else if (state instanceof BeforeAfterImageViewState.ZoomOutWithCircleMask) {
            BeforeAfterImageViewState.ZoomOutWithCircleMask zoom =
                    (BeforeAfterImageViewState.ZoomOutWithCircleMask) state;
            drawCropped(canvas, zoom.getBeforeImageBitmap(), 255, null);
            // Half the diagonal reaches the corners: a 300x400 view gives a radius of 250 at
            // progress 1.
            float radius = (float) Math.hypot(width, height) / 2f * progress;
            circlePath.reset();
            circlePath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(circlePath);
            drawCropped(canvas, zoom.getAfterImageBitmap(), 255, null);
            canvas.restore();
        } else if (state instanceof BeforeAfterImageViewState.MultipleImageFadeTransition) {
            drawCropped(canvas, multipleBackground, 255, null);
            int count = multipleForegrounds.size();
            // Until the first foreground loads, only the background shows.
            if (count == 0) return;
            // For example, with 3 loaded and progress 1.25, current is 1 and fraction 0.25, so
            // images 1 and 2 get alphas 191 and 64. The modulo also keeps the index inside the
            // list when fewer images have loaded than the animator counts.
            int current = ((int) progress) % count;
            float fraction = progress - (int) progress;
            drawCropped(canvas, multipleForegrounds.get(current), Math.round(255 * (1f - fraction)), null);
            // The modulo wraps the last image into the first.
            drawCropped(canvas, multipleForegrounds.get((current + 1) % count), Math.round(255 * fraction), null);
        }
    }

    /**
     * Draws the placeholder while either image of the pair is missing; true when both are there.
     */
    private boolean drawPair(Canvas canvas, @Nullable Bitmap placeholder, @Nullable Bitmap before, @Nullable Bitmap after) {
        if (before != null && after != null) return true;
        drawCropped(canvas, placeholder, 255, null);
        return false;
    }

    /**
     * The after image left of [dividerX], the before image right of it, and the divider between.
     */
    private void drawSlide(Canvas canvas, @Nullable Bitmap before, @Nullable Bitmap after, float dividerX, float dividerWidth) {
        drawCropped(canvas, before, 255, null);
        drawCropped(canvas, after, 255, new RectF(0, 0, dividerX, getHeight()));
        // The divider is drawn only when it has width and its x lies strictly inside the view, and
        // it is centred on dividerX.
        if (dividerWidth > 0f && dividerX > 0f && dividerX < getWidth()) {
            canvas.drawRect(dividerX - dividerWidth / 2f, 0, dividerX + dividerWidth / 2f, getHeight(), dividerPaint);
        }
    }

    private void drawCropped(Canvas canvas, @Nullable Bitmap bitmap, int alpha, @Nullable RectF clip) {
        // A null bitmap or an alpha of 0 draws nothing.
        if (bitmap == null || alpha <= 0) return;
        int width = getWidth();
        int height = getHeight();
        // The larger ratio makes the bitmap cover the whole view. For example, a 200x100 view and
        // a 400x400 bitmap give scale 0.5, with a source of 400x200 starting at top 100.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int srcWidth = Math.round(width / scale);
        int srcHeight = Math.round(height / scale);
        int left = (bitmap.getWidth() - srcWidth) / 2;
        int top = (bitmap.getHeight() - srcHeight) / 2;
        Rect src = new Rect(left, top, left + srcWidth, top + srcHeight);
        canvas.save();
        // The clip lies inside save and restore, so it limits only this bitmap.
        if (clip != null) canvas.clipRect(clip);
        bitmapPaint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, src, new RectF(0, 0, width, height), bitmapPaint);
        canvas.restore();
    }
}
