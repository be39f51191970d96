/*
 * Abstract binding for a drawer menu header holding an avatar, name and email texts and a
 * container, with a NavigationItem view model that subclasses apply through setViewModel. The
 * static inflate methods build the layout with no parent and return it cast to this type; the
 * one-argument form uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.navigation.NavigationItem;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.profilepicture.CircleView;

public abstract class WidgetDrawerMenuHeaderBinding extends ViewDataBinding {
    public final CircleView avatar;
    public final TextView emailText;
    public final LinearLayout container;
    public final TextView nameText;

    /**
     * The model is protected so the concrete subclass can store and read it while binding.
     */
    protected NavigationItem mViewModel;

    protected WidgetDrawerMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, CircleView avatar, TextView nameText, TextView emailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.nameText = nameText;
        this.emailText = emailText;
    }
    public abstract void setViewModel(NavigationItem viewModel);

    public static WidgetDrawerMenuHeaderBinding inflate(LayoutInflater inflater) {
           return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetDrawerMenuHeaderBinding inflate(LayoutInflater inflater, Object bindingComponent) {
           // The layout is inflated with no parent and without attaching, so the caller must add
           // the returned root to a view tree.
           return (WidgetDrawerMenuHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_drawer_menu_header,
                null, false, bindingComponent);
    }
}
