/*
 * Draws a ring split into coloured segments, one per TileItem, where each segment's position field
 * is its number of steps and the ring spans the total steps of all segments. Progress counts steps
 * clockwise from the top: steps up to progress are drawn in full colour and the rest faded, and
 * thin gaps in the background colour mark every step. The arc rectangle is computed at draw time
 * and recomputed after a size change. PROGRESS lets ObjectAnimator drive setProgress, which
 * redraws on each frame.
 */
package com.fendanix.android.ui.dashboard.reward;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fendanix.android.R;

import app.dashboard2.TileItem;
import app.util.ViewExtensionsKt;
import app.model.Color2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RanksView extends View {

    public static final Property<RanksView, Integer> PROGRESS = new Property<RanksView, Integer>(Integer.class, "progress") {
        @Override
        public Integer get(RanksView object) {
            return object.getProgress();
        }

        @Override
        public void set(RanksView object, Integer value) {
            object.setProgress(value);
        }
    };

    private int backgroundColor;

    private float strokeWidth;

    private boolean boundsReady = false;

    private RectF arcBounds;

    private Paint progressPaint;

    private Paint backgroundPaint;

    private List<TileItem> segments = new ArrayList<>();

    private int totalCount;

    private int progress;

    public RanksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RanksView);
        // Attribute index 0 is the background colour, defaulting to window_background; index 1 is
        // the stroke width, defaulting to 8 dp.
        backgroundColor = arr.getColor(0, getResources().getColor(R.color.window_background));
        strokeWidth = arr.getDimensionPixelSize(1, ViewExtensionsKt.dpToPx(8));
        arr.recycle();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // Copies the progress paint's anti-aliasing, stroke style and width, so separators match
        // the ring's thickness.
        backgroundPaint = new Paint(progressPaint);
        backgroundPaint.setColor(backgroundColor);

        // Sample segments of 3, 6 and 8 steps let the layout editor preview the ring.
        if(isInEditMode()) {
            List<TileItem> items = new ArrayList<>();
            items.add(new TileItem(3, new Color2(0xFFFF0000), null,0));
            items.add(new TileItem(6, new Color2(0xFF00FF00), null,0));
            items.add(new TileItem(8, new Color2(0xFF0000FF), null,0));
            setItems(items);
        }

    }

    public RanksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    private float getDiameter() {
        return Math.min(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsReady = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are computed at the first draw, when the size is known. A size change marks them
        // for recomputation at the next draw.
        if(!boundsReady) {
            boundsReady = true;
            updateBounds();
        }

        drawSegments(canvas);
    }

    // Draws one arc per segment starting at the top; the part past the current progress is faded,
    // then thin separators mark every single step.
    private void drawSegments(Canvas canvas) {
        // 270 degrees points to the top, since Android measures arc angles clockwise from the
        // right.
        float lastAngle = 270f;
        float angle;

        int localProgress = progress;

        for(TileItem segment: segments) {

            // setColor also resets alpha to the colour's own alpha, so a fade of 64 left from the
            // previous segment does not carry over.
            progressPaint.setColor(segment.color.value);

            // With segments of 3, 6 and 8 steps (17 in total) and progress 5, the first segment is
            // drawn whole and leaves 2; the second gets 2 full steps and 4 faded steps; the
            // remaining -4 leaves the third segment fully faded.
            if(localProgress > 0) {
                if(localProgress < segment.position) {
                    angle = localProgress * 360f / totalCount;
                    canvas.drawArc(arcBounds, lastAngle, angle, false, progressPaint);
                    lastAngle += angle;

                    angle = (segment.position - localProgress) * 360f / totalCount;

                    progressPaint.setAlpha(64);
                    canvas.drawArc(arcBounds, lastAngle, angle, false, progressPaint);
                    lastAngle += angle;
                } else {
                    angle = segment.position * 360f / totalCount;
                    canvas.drawArc(arcBounds, lastAngle, angle, false, progressPaint);
                    lastAngle += angle;
                }
                // This is the progress left after this segment; it reaches zero or below once
                // progress ends inside or at the end of a segment.
                localProgress -= segment.position;
                continue;
            }

            angle = segment.position * 360f / totalCount;
            progressPaint.setAlpha(64);
            canvas.drawArc(arcBounds, lastAngle, angle, false, progressPaint);
            lastAngle += angle;

        }

        // Each separator is a 0.5 degree arc in the background colour at a step boundary; the
        // first falls one step past the top and the last lands on the top.
        angle = 270f;
        float sweep = 360f / totalCount;
        for(TileItem segment : segments) {
            for(int j = 0; j < segment.position; j += 1) {
                angle += sweep;
                canvas.drawArc(arcBounds, angle, 0.5f, false, backgroundPaint);
            }
        }

    }

    // Keeps the view square, sized by its width.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void updateBounds() {
        int width = getWidth();
        int height = getHeight();
        // Subtracting the stroke width keeps the stroke, which is centred on the arc path, inside
        // the view.
        float diameter = getDiameter() - strokeWidth;
        arcBounds = new RectF(
                width/2 - diameter / 2,
                height/2 - diameter / 2,
                width/2 + diameter / 2,
                height/2 + diameter / 2);
    }

    /**
     * Segments become an unmodifiable view of the caller's list, and totalCount becomes their
     * summed steps; this does not redraw by itself.
     */
    public void setItems(List<TileItem> items) {
        this.segments = Collections.unmodifiableList(items);

        totalCount = 0;
        for(TileItem segment : this.segments) totalCount += segment.position;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        progress = value;
        invalidate();
    }

    /**
     * Animates from 0 up to value over 700 ms, easing in and out, whatever the current progress
     * is.
     */
    public void animateProgress(int value) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, PROGRESS, 0, value)
                .setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

    }

}
