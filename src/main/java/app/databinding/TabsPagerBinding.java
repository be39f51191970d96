/*
 * Abstract base binding for a layout with a tab strip, a ViewPager, a button, an icon and two
 * layouts. It only stores the six view references a subclass passes in and forwards the component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final Button button;
    public final ImageView iconView;
    public final SmartTabLayout tabLayout;
    public final LinearLayout container;
    public final ViewPager viewPager;

    /**
     * The constructor's parameter order differs from the field order, so subclasses must pass the
     * views in this parameter order.
     */
    protected TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, LinearLayout container, ViewPager viewPager, ConstraintLayout layout, Button button
        , SmartTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.viewPager = viewPager;
        this.layout = layout;
        this.button = button;
        this.tabLayout = tabLayout;
    }
}
