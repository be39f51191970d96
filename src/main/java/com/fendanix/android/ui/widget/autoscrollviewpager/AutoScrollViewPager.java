/*
 * Page turns run as one self-reposting step on a main-looper handler. startAutoScroll sets the
 * flag and schedules the step; each step turns a page and schedules the next after interval;
 * stopAutoScroll clears the flag and the queue. Detaching removes the pending step but leaves the
 * flag set, so scrolling resumes only through another startAutoScroll.
 */
package com.fendanix.android.ui.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page by itself, every interval milliseconds, and wraps from
 * the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long DEFAULT_INTERVAL = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollStep = this::scrollOnce;
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first page turn comes after delayTimeInMills, the following ones every interval.
     */
    public void startAutoScroll(int delayTimeInMills) {
        autoScroll = true;
        // Removing first keeps a single chain; without it, repeated starts would queue several
        // chains and turn pages faster.
        handler.removeCallbacks(scrollStep);
        handler.postDelayed(scrollStep, delayTimeInMills);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollStep);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        // Takes effect when the next step is scheduled; a step already queued keeps its old delay.
        this.interval = interval;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter, or with at most one page, the step returns without reposting, so the
        // chain ends.
        if (!autoScroll || adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // With 3 pages and page 2 showing, next is 3, so the pager jumps back to page 0
            // without animation.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
        handler.postDelayed(scrollStep, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
