/*
 * Base data-binding class for a layout with a container, a guideline, a content layout, and title
 * and body text views, plus one bindable viewState model. The static inflate methods inflate
 * resources.LayoutIds.introItem and cast the result to this type, so that layout's generated
 * binding must extend this class. Subclasses implement setViewState to store the model and
 * schedule a rebind.
 */
package intro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.common.intro.IntroFragment;

public abstract class AbstractSummaryBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setViewState and read in its executeBindings.
     */
    protected IntroFragment.IntroItemModel viewState;
    public final FrameLayout container;
    public final Guideline guideline;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView bodyText;

    protected AbstractSummaryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, Guideline guideline, LinearLayout contentLayout, TextView titleText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Uses the app's default binding component. The view is attached to root only when
     * attachToRoot is true, as with LayoutInflater.
     */
    public static AbstractSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AbstractSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AbstractSummaryBinding)inflateInternal(inflater, resources.LayoutIds.introItem, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewState(IntroFragment.IntroItemModel viewState);

}
