/*
 * Base data-binding class that exposes the views of the intro layout as public final fields, so
 * callers reach the pager, the circle indicator, a controls container and three text views without
 * looking them up. A concrete subclass maps these views from the inflated layout and passes them
 * to the constructor. The fields never change after that.
 */
package intro.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.common.intro.CustomDurationViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class AbstractIntroBinding extends ViewDataBinding {
    public final TextView endText;
    public final FrameLayout rootLayout;
    public final CircleIndicator indicator;
    public final TextView nextArrow;
    public final ConstraintLayout controlsLayout;
    public final TextView skip;
    public final CustomDurationViewPager viewPager;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the concrete subclass shown passes 0.
     */
    protected AbstractIntroBinding(Object bindingComponent, View root, int localFieldCount, TextView endText, FrameLayout rootLayout, CircleIndicator indicator, TextView nextArrow, ConstraintLayout controlsLayout, TextView skip, CustomDurationViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.endText = endText;
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.nextArrow = nextArrow;
        this.controlsLayout = controlsLayout;
        this.skip = skip;
        this.viewPager = viewPager;
    }
}
