// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel). The registry serves 3.4.0 only
// against the old support library (android.support.v4/v7), which this AndroidX build doesn't
// have. Two children: the main content, and a panel at the bottom that shows its top
// umanoPanelHeight when COLLAPSED, all of itself when EXPANDED and nothing when HIDDEN. A tap on the
// panel's visible part toggles it; while it is expanded the main content is faded, and a tap on the
// fade goes to the fade click listener (or collapses the panel).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Does no dragging or animation: setPanelState() puts the panel straight at the new state's
 * position on the next layout and tells each listener once.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final Paint fadePaint = new Paint();
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private int fadeColor = 0x99000000;
    private OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        panelHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /** Reads the app's umano* attributes by resource id (the app's resources declare them). */
    private void readAttributes(Context context, AttributeSet attrs) {
        int heightAttr = context.getResources().getIdentifier("umanoPanelHeight", "attr", context.getPackageName());
        int fadeAttr = context.getResources().getIdentifier("umanoFadeColor", "attr", context.getPackageName());
        int stateAttr = context.getResources().getIdentifier("umanoInitialState", "attr", context.getPackageName());
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeNameResource(i);
            if (res == 0) {
                continue;
            }
            if (res == heightAttr) {
                android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{heightAttr});
                panelHeight = a.getDimensionPixelSize(0, panelHeight);
                a.recycle();
            } else if (res == fadeAttr) {
                android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{fadeAttr});
                fadeColor = a.getColor(0, fadeColor);
                a.recycle();
            } else if (res == stateAttr) {
                android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{stateAttr});
                int ordinal = a.getInt(0, PanelState.COLLAPSED.ordinal());
                a.recycle();
                if (ordinal >= 0 && ordinal < PanelState.values().length) {
                    state = PanelState.values()[ordinal];
                }
            }
        }
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Null or DRAGGING is ignored here, where the library throws IllegalArgumentException.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        requestLayout();
        invalidate();
        View panel = getPanel();
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            // Each listener gets one onPanelSlide with the new state's fixed offset, not the run
            // of offsets the library sends while the panel moves.
            listener.onPanelSlide(panel, slideOffset());
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    private View getMain() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private float slideOffset() {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                // A fixed half-way offset; there is no anchor point setting here.
                return 0.5f;
            case HIDDEN:
                return -1f;
            default:
                return 0f;
        }
    }

    /** Top of the panel within this layout for the current state. */
    private int panelTop(int height, int panelFullHeight) {
        switch (state) {
            case EXPANDED:
                return height - panelFullHeight;
            case ANCHORED:
                return height - Math.max(panelHeight, panelFullHeight / 2);
            case HIDDEN:
                return height;
            default:
                return height - panelHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With fewer than two children the missing ones are skipped, where the library throws
        // IllegalStateException unless there are exactly two.
        View main = getMain();
        if (main != null) {
            int mainHeight = state == PanelState.HIDDEN ? height : height - panelHeight;
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, mainHeight), MeasureSpec.EXACTLY));
        }
        View panel = getPanel();
        if (panel != null) {
            LayoutParams lp = panel.getLayoutParams();
            int spec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp != null && lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), spec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        View main = getMain();
        if (main != null) {
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int top = panelTop(height, panel.getMeasuredHeight());
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
            panel.setVisibility(state == PanelState.HIDDEN ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == getMain() && (state == PanelState.EXPANDED || state == PanelState.ANCHORED)) {
            fadePaint.setColor(fadeColor);
            canvas.drawRect(0, 0, getWidth(), getPanel() != null ? getPanel().getTop() : getHeight(), fadePaint);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (ev.getAction() != MotionEvent.ACTION_DOWN || panel == null) {
            return false;
        }
        boolean faded = state == PanelState.EXPANDED || state == PanelState.ANCHORED;
        boolean onFade = faded && ev.getY() < panel.getTop();
        boolean onDragArea = state == PanelState.COLLAPSED && ev.getY() >= panel.getTop();
        return onFade || onDragArea;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (ev.getY() < panel.getTop()) {
                if (fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(this);
                } else {
                    setPanelState(PanelState.COLLAPSED);
                }
            } else if (state == PanelState.COLLAPSED) {
                setPanelState(PanelState.EXPANDED);
            }
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
