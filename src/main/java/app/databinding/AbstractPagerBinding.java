/*
 * Holds the three views a pager layout exposes through data binding: the auto-scrolling pager, its
 * enclosing constraint layout and the circle indicator. A subclass locates them and passes them
 * in, and the final public fields hand them to callers.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.widget.autoscrollviewpager.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class AbstractPagerBinding extends ViewDataBinding {

    public final AutoScrollViewPager viewPager;
    public final ConstraintLayout pagerLayout;
    public final CircleIndicator pagerIndicator;

    protected AbstractPagerBinding(
            Object obj, View view, int i, AutoScrollViewPager viewPager, ConstraintLayout pagerLayout, CircleIndicator pagerIndicator
    ) {
        super(obj, view, i);
        this.viewPager = viewPager;
        this.pagerLayout = pagerLayout;
        this.pagerIndicator = pagerIndicator;
    }
}
