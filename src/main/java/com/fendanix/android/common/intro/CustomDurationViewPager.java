/*
 * Slows down page changes made in code by putting a ScaledScroller in place of the pager's own
 * scroller, using reflection when the pager is built. setCurrentItem raises the scroller's speed
 * factor only for the length of its own call. If reflection fails, scroller stays null and the
 * pager behaves like a plain ViewPager.
 */
package com.fendanix.android.common.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import app.scroll.ScaledScroller;

import java.lang.reflect.Field;

public class CustomDurationViewPager extends ViewPager {

    /**
     * Handed to the scroller only inside setCurrentItem; a new value from setScrollDurationFactor
     * applies from the next call.
     */
    private double scrollDurationFactor = 6d;
    private ScaledScroller scroller = null;

    public CustomDurationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // Replaces the pager's private scroller so that page changes can run slower.
    private void initScroller() {
        try {
            Field viewPagerScrollerField = ViewPager.class.getDeclaredField("mScroller");
            viewPagerScrollerField.setAccessible(true);
            // The pager's static default interpolator is read and passed to the new scroller, so
            // the replacement starts from the same easing as before.
            Field defaultScrollerInterpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            defaultScrollerInterpolatorField.setAccessible(true);
            scroller = new ScaledScroller(getContext(),
                    (Interpolator) defaultScrollerInterpolatorField.get(null));
            viewPagerScrollerField.set(this, scroller);
        } catch (Exception e) {
            // The default scroller stays in place if reflection fails.
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (scroller != null) {
            scroller.setSpeedFactor(scrollDurationFactor);
        }
        super.setCurrentItem(item);
        // The factor goes back to 1 once super has started the scroll, so swipes and other scrolls
        // not started here run with factor 1.
        if (scroller != null) {
            scroller.setSpeedFactor(1d);
        }
    }

    public void setScrollDurationFactor(double scrollDurationFactor) {
        this.scrollDurationFactor = scrollDurationFactor;
    }
}
