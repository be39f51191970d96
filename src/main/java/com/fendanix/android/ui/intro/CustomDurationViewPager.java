/*
 * ViewPager whose internal scroller is replaced through reflection by a ScaledScroller. Calls to
 * setCurrentItem(int) run with scrollDurationFactor as the scroller's speed factor, and the factor
 * returns to 1 afterwards.
 */
package com.fendanix.android.ui.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import app.scroll.ScaledScroller;

import java.lang.reflect.Field;

public class CustomDurationViewPager extends ViewPager {


    /**
     * Used only while setCurrentItem(int) runs. It defaults to 6 and can be changed with
     * setScrollDurationFactor.
     */
    private double scrollDurationFactor = 6;
    /**
     * Stays null if initScroller fails. In that case setCurrentItem skips both factor changes and
     * behaves as in ViewPager.
     */
    private ScaledScroller autoScroller = null;

    public CustomDurationViewPager(Context context) {
        super(context);
        initScroller();
    }

    public CustomDurationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        // Replaces the pager's scroller and reuses its interpolator via reflection
        try {
            // Depends on ViewPager's private field names. If a field is absent, the exception is
            // swallowed and the stock scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field mInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            mInterpolator.setAccessible(true);

            autoScroller = new ScaledScroller(getContext(), (Interpolator) mInterpolator.get(null));
            scroller.set(this, autoScroller);
        } catch (Exception e) {}
    }

    public void setScrollDurationFactor(double scrollFactor) {
        scrollDurationFactor = scrollFactor;
    }

    @Override
    public void setCurrentItem(int item) {

        if(autoScroller != null) {
            autoScroller.setSpeedFactor(scrollDurationFactor);
        }

        super.setCurrentItem(item);

        if(autoScroller != null) {
            // Resetting to 1 keeps swipes and setCurrentItem(int, boolean), which is not
            // overridden here, at the base factor.
            autoScroller.setSpeedFactor(1);
        }
    }
}
