/*
 * Draws a horizontal rating control: a bar between the first and last of rangeCount evenly spaced
 * slot centres, a small filled dot at every slot, larger empty-colour circles at the two ends, and
 * a round slider at the selected slot. Sizes are percentages of the view height, turned into
 * pixels by updateSizes whenever the size changes. layoutSlots turns the padded width into slot
 * centres, and drawing, hit testing and snapping all use those centres. A drag or a tap within the
 * slot span ends in snapToNearestSlot, which picks the closest centre, notifies the listener on a
 * change and animates a radius. Only the selected index is saved across state restoration.
 */
package com.fendanix.android.common_surveys.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.fendanix.android.common_surveys.R;

import java.util.concurrent.TimeUnit;

/**
 * Component which lets you select between x evenly spaced points between two values.
 */
public class RateView extends View {

    /**
     * 700 ms; converting a millisecond value to milliseconds leaves it unchanged.
     */
    private static final long animationDuration = TimeUnit.MILLISECONDS.toMillis(700);
    private static final int defaultFilledColor = Color.parseColor("#FFA500");
    private static final int defaultEmptyColor = Color.parseColor("#C3C3C3");
    private boolean dragging = false;
    private int filledColor = defaultFilledColor;
    private int emptyColor = defaultEmptyColor;
    /**
     * This and the slot and slider radius fractions are shares of the view height; the setters
     * accept only values in (0, 1], and updateSizes turns them into pixels.
     */
    private float barHeightPercent = 0.05f;
    int rangeCount = 5;
    /**
     * Set through setRadius by the ObjectAnimator in animateRadius, and put back to 0 when that
     * animation ends.
     */
    float radius = 0;

    private int barHeightPx;
    private Path filledBarPath = new Path();
    private Path emptyBarPath = new Path();
    /**
     * Current slider centre, which moves freely while dragging; selectedX and selectedY keep the
     * centre of the committed slot, which is used for hit testing.
     */
    float sliderX;
    float sliderY;
    private float selectedX, selectedY;
    private float filledSlotRadius;
    private float slotRadiusPercent = 0.125f;
    /**
     * Not read from XML and has no setter, so the filled dots are always 7% of the height.
     */
    private float filledRadiusPercent = 0.07f;
    protected float slotRadius;
    private float sliderRadiusPercent = 0.25f;
    protected float sliderRadius;
    /**
     * Raw layout_height from XML, which may be the WRAP_CONTENT or MATCH_PARENT constant rather
     * than pixels. With no attributes it stays 0, so measureHeight then wants only the padding
     * plus 10px.
     */
    private int layoutHeight;
    /**
     * Centre of the glow gradient: first the press point, then the centre of the snapped slot.
     */
    private float animX;
    private float animY;
    /**
     * Pixel x of each slot centre, filled by layoutSlots and replaced with a new array whenever
     * rangeCount changes.
     */
    float[] slotCenters;
    GestureDetector gestureDetector;
    private OnSlideListener onSlideListener;
    private int selectedIndex;
    protected Paint glowPaint;
    protected Paint fillPaint;
    private Paint labelPaint;
    private Paint valuePaint;
    private Rect labelBounds;
    private Rect valueBounds;


    public static interface OnSlideListener {
        void onSlide(int position);

    }


    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RangeSliderView);

            // A second array reads the standard layout_height, so that measurement knows what the
            // layout asked for.
            TypedArray b = context.obtainStyledAttributes(
                    attrs,
                    new int[]{android.R.attr.layout_height});

            try {

                layoutHeight = b.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);

                rangeCount = a.getInt(
                        R.styleable.RangeSliderView_rangeCount, 5);

                filledColor = a.getColor(
                        R.styleable.RangeSliderView_filledColor, defaultFilledColor);

                emptyColor = a.getColor(
                        R.styleable.RangeSliderView_emptyColor, defaultEmptyColor);

                barHeightPercent = a.getFloat(
                        R.styleable.RangeSliderView_barHeightPercent, 0.05f);

                slotRadiusPercent = a.getFloat(
                        R.styleable.RangeSliderView_slotRadiusPercent, 0.125f);

                sliderRadiusPercent = a.getFloat(
                        R.styleable.RangeSliderView_sliderRadiusPercent, 0.25f);

            } finally {
                a.recycle();
                b.recycle();
            }

        }

        // Running the XML values through the setters validates them, so an out-of-range attribute
        // throws here; setRangeCount also sizes slotCenters.
        setBarHeightPercent(barHeightPercent);
        setRangeCount(rangeCount);
        setSlotRadiusPercent(slotRadiusPercent);
        setSliderRadiusPercent(sliderRadiusPercent);

        slotCenters = new float[rangeCount];

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(5);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStrokeWidth(2);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(android.R.color.white));
        labelPaint.setTextSize(dpToPx(context, 9));
        labelBounds = new Rect();

        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(getResources().getColor(android.R.color.white));
        valuePaint.setTextSize(dpToPx(context, 12));
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        valueBounds = new Rect();

        // Sizes and slot positions need the laid-out width and height, so they are first computed
        // just before drawing; the listener removes itself so it runs once, and onSizeChanged
        // handles later changes.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);

                updateSizes(getHeight());
                layoutSlots();
                return true;
            }
        });

        selectedIndex = 0;

        // Layout previews show the slider on index 4.
        if (isInEditMode()){
            selectedIndex = 4;
        }
    }

    void updateSizes(int height) {
        // With the default fractions, a 100px tall view gets a 5px bar, a 25px slider radius, a
        // 12.5px slot radius and a 7px dot radius.
        barHeightPx = (int) (height * barHeightPercent);
        sliderRadius = height * sliderRadiusPercent;
        slotRadius = height * slotRadiusPercent;
        filledSlotRadius = height * filledRadiusPercent;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size recomputes the pixel sizes and the slot positions, so drawing follows the new
        // bounds.
        updateSizes(h);
        layoutSlots();
    }

    public int getRangeCount() {
        return rangeCount;
    }

    public void setRangeCount(int rangeCount){
        // Fewer than two slots are rejected. The selection is clamped to the new last slot, e.g.
        // index 6 becomes 2 when the count drops to 3, and the slot centres are rebuilt for the
        // new count.
        if ( rangeCount < 2){
            throw new IllegalArgumentException("rangeCount must be >= 2");
        }
        this.rangeCount = rangeCount;
        slotCenters = new float[rangeCount];
        if (selectedIndex >= rangeCount) {
            selectedIndex = rangeCount - 1;
        }
        layoutSlots();
        invalidate();
    }

    public float getBarHeightPercent() {
        return barHeightPercent;
    }

    public void setBarHeightPercent(float barHeightPercent){
        // This setter and the slot and slider radius setters only store the value, which takes
        // effect the next time updateSizes runs, i.e. at the next size change.
        if ( barHeightPercent <= 0 || barHeightPercent > 1){
            throw new IllegalArgumentException("Bar height percent must be in (0, 1]");
        }
        this.barHeightPercent = barHeightPercent;
    }

    public float getSlotRadiusPercent() {
        return slotRadiusPercent;
    }

    public void setSlotRadiusPercent(float slotRadiusPercent){
        if ( slotRadiusPercent <= 0 || slotRadiusPercent > 1){
            throw new IllegalArgumentException("Slot radius percent must be in (0, 1]");
        }
        this.slotRadiusPercent = slotRadiusPercent;
    }

    public float getSliderRadiusPercent() {
        return sliderRadiusPercent;
    }

    public void setSliderRadiusPercent(float sliderRadiusPercent){
        if ( sliderRadiusPercent <= 0 || sliderRadiusPercent > 1){
            throw new IllegalArgumentException("Slider radius percent must be in (0, 1]");
        }
        this.sliderRadiusPercent = sliderRadiusPercent;
    }

    /**
     * Called with each animated value by the ObjectAnimator in animateRadius. A positive radius
     * builds a radial gradient centred at animX and animY that reaches three times the radius; at
     * 0, the shader already on glowPaint is left in place.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        if (this.radius > 0) {
            RadialGradient gradient = new RadialGradient(animX,
                    animY, this.radius * 3, 0, Color.BLACK, Shader.TileMode.MIRROR);
            glowPaint.setShader(gradient);
        }
        invalidate();
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * Lays out the slots from left to right
     */
    void layoutSlots() {
        // Each slot gets an equal share of the padded width and sits in the middle of its share;
        // integer division drops any remainder. For example, a width of 500 with 5 slots gives
        // step 100 and centres 50, 150, 250, 350 and 450, plus the left padding.
        int width = getWidthWithPadding();
        int height = getHeightWithPadding();

        int step = width / rangeCount;
        // The slider and the committed selection are centred vertically in the padded height.
        sliderY = getPaddingTop() + height / 2;
        selectedY = sliderY;
        int x = getPaddingLeft() + step / 2;

        for (int rank = 0; rank < rangeCount; rank ++) {
            slotCenters[rank] = x;
            // The slider and the committed position are placed on the selected slot's centre.
            if (rank == selectedIndex) {
                sliderX = x;
                selectedX = sliderX;
            }
            x += step;
        }
    }

    /**
     * Selects the slot at the given zero-based index.
     */
    public void setInitialIndex(int index){
        // Before the first layout the centres are still 0; layoutSlots later moves the slider to
        // the stored index.
        if ( index < 0 || index >= rangeCount){
            throw new IllegalArgumentException(
                    "Attempted to set index=" + index + " out of range [0," + rangeCount + "]");
        }

        selectedIndex = index;
        selectedX = slotCenters[selectedIndex];
        sliderX = selectedX;
        invalidate();
    }

    public int getFilledColor() {
        return filledColor;
    }

    public void setFilledColor(int filledColor) {
        this.filledColor = filledColor;
        invalidate();
    }

    public int getEmptyColor() {
        return emptyColor;
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Under EXACTLY the offered size is used as is. Otherwise the wanted height is 50dp for
        // WRAP_CONTENT, the current measured height for MATCH_PARENT, or the XML pixel value, plus
        // vertical padding and 10px. For example, 50dp at density 2 with 8px padding on each side
        // wants 126px, which AT_MOST 100 caps to 100.
        if (mode != MeasureSpec.EXACTLY) {
            int desiredHeight;
            if (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT){
                desiredHeight = dpToPx(getContext(), 50);
            } else if (layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT){
                desiredHeight = getMeasuredHeight();
            } else{
                desiredHeight = layoutHeight;
            }

            desiredHeight += getPaddingTop() + getPaddingBottom() + 10;

            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, height);
            } else {
                height = desiredHeight;
            }
        }

        return height;
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            // The wanted width is the offered size plus horizontal padding, 10px and the slider
            // diameter, so under AT_MOST the min gives back the offered width.
            int desiredWidth = getPaddingLeft() + width + getPaddingRight() + 10 + (int) (sliderRadius * 2);

            if (mode == MeasureSpec.AT_MOST) {
                width = Math.min(desiredWidth, width);
            } else {
                width = desiredWidth;
            }
        }

        return width;
    }


    /**
     * This method determines which 'range' the circle snaps to.
     * It calculates which range is closer to the selected point and then snaps to that point.
     */
    void snapToNearestSlot() {
        // Linear search for the closest centre; on a tie the lower index wins, since only a
        // strictly smaller distance replaces the best. Centres 50, 150 and 250 with sliderX 190
        // give distances 140, 40 and 60, so index 1 is chosen.
        int minRank = 0;
        float minDist = Float.MAX_VALUE;
        for (int rank = 0; rank < rangeCount; rank ++) {
            float dist = Math.abs(sliderX - slotCenters[rank]);
            if (dist < minDist) {
                minDist = dist;
                minRank = rank;
            }
        }
        // The listener hears only real changes; snapping back to the same slot is silent.
        if (minRank!= selectedIndex && onSlideListener != null) {
            onSlideListener.onSlide(minRank);
        }
        selectedIndex = minRank;
        sliderX = slotCenters[minRank];
        // The glow is centred on the chosen slot, and selectedX is updated so that the next press
        // is hit-tested against the new slot.
        animX = sliderX;
        selectedX = animX;
        animY = sliderY;
        animateRadius();
        invalidate();
    }

    private void animateRadius() {
        // Animates the radius property from 0 to the slider radius over 700 ms through setRadius;
        // the end listener sets radius back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "radius", 0, sliderRadius);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(animationDuration);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0;
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is built on the first touch. A confirmed single tap between the first and
        // last slot centres moves the slider there and snaps it; taps outside that span are
        // consumed but change nothing.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    float x = e.getX();
                    float y = e.getY();
                    if (x >= slotCenters[0] && x <= slotCenters[rangeCount - 1]) {
                        sliderX = x;
                        sliderY = y;
                        snapToNearestSlot();
                    }
                    return true;
                }
            });
        }
        // Whatever the detector reports as handled skips the drag handling below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        boolean result = false;
        float y = event.getY();
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = isInsideSlider(x, y);
                animX = x;
                animY = y;
                // Only a drag keeps the parent from intercepting, until the drag ends; the press is
                // always taken so that a tap elsewhere still reaches onSingleTapConfirmed.
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                result = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Move positions outside the slot span are ignored, which leaves the slider at its
                // last in-range spot.
                if (dragging && x >= slotCenters[0] && x <= slotCenters[rangeCount - 1]) {
                    sliderX = x;
                    sliderY = y;
                    invalidate();
                    result = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    //deselect the selectedItem
                    //select the closest slot center
                    dragging = false;
                    // The release point is used even when it lies outside the slot span, so a drag
                    // that ends past the last slot snaps to that last slot.
                    sliderX = x;
                    sliderY = y;
                    getParent().requestDisallowInterceptTouchEvent(false);

                    snapToNearestSlot();
                    result = true;
                }
                break;
        }
        return result;
    }

    /** returns true if the point lies inside the bounding box of the slider */
    private boolean isInsideSlider(float x, float y) {
        return (selectedX - sliderRadius <= x && x <= selectedX + sliderRadius)
                && (selectedY - sliderRadius <= y && y <= selectedY + sliderRadius);
    }

    private void drawEmptySlots(Canvas canvas) {
        fillPaint.setColor(emptyColor);
        int height =  getHeightWithPadding();
        int centerY = getPaddingTop() + (height >> 1);

        for (int i = 0; i < rangeCount; i ++) {
            // Only the first and last slots get the larger empty-colour circle; every index in
            // between is skipped.
            if ( i != 0 && i != rangeCount - 1){
                continue;
            }
            canvas.drawCircle(slotCenters[i], centerY, slotRadius, fillPaint);
        }
    }

    public int getHeightWithPadding() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    public int getWidthWithPadding() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void drawFilledSlots(Canvas canvas) {
        fillPaint.setColor(filledColor);
        int height =  getHeightWithPadding();
        int centerY = getPaddingTop() + (height >> 1);

        for (int i = 0; i < rangeCount; i ++) {
            // Every slot, the ends included, gets a small filled dot drawn over the end circles.
            canvas.drawCircle(slotCenters[i], centerY, filledSlotRadius, fillPaint);
        }
    }

    private void drawBar(Canvas canvas, int startX, int endX, int color){
        fillPaint.setColor(color);
        int height =  getHeightWithPadding();
        // The shift halves the bar height, so a 5px bar gives 2 above and 2 below the centre and
        // is drawn 4px tall.
        int halfHeight = barHeightPx >> 1;
        int centerY = getPaddingTop() + (height >> 1);

        canvas.drawRect(startX, centerY - halfHeight, endX, centerY + halfHeight, fillPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidthWithPadding();
        int height =  getHeightWithPadding();
        int step = width / rangeCount;
        int x = getPaddingLeft() + (step >> 1);
        int y = getPaddingTop() + (height >> 1);

        //Draw the end slots and an empty bar
        drawEmptySlots(canvas);
        drawBar(canvas, (int) slotCenters[0], (int) slotCenters[rangeCount - 1], emptyColor);
        //Draw filled slot in filled indexes
        drawFilledSlots(canvas);

        //Draw the slider on the foreground
        fillPaint.setColor(filledColor);
        // The slider is drawn at the vertical centre y, not at sliderY, so vertical finger
        // movement does not move it.
        canvas.drawCircle(sliderX, y, sliderRadius, fillPaint);
    }

    /**
     * Carries only the selected index alongside the superclass state; the parcel constructor must
     * read in the same order that writeToParcel writes.
     */
    static class SavedState extends BaseSavedState {
        int selectedIndex;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            selectedIndex = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedIndex);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new android.os.Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedIndex = selectedIndex;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States that this view did not produce go straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Only the index is restored; the slider position follows it the next time layoutSlots
        // runs.
        selectedIndex = ss.selectedIndex;
    }

    static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero, e.g. 9dp at density 2.75 gives 24px.
        return (int) (dp * density);
    }

}
