/*
 * Abstract data-binding base for a layout with a FloatingActionButton, a button row, an icon, a
 * label and two buttons. It holds final references to those views and a CounterState view model.
 * Subclasses supply setViewModel and decide how the model drives the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scan.CounterState;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabLayoutBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final LinearLayout buttonLayout;

    public final RelativeLayout rootLayout;

    public final ImageView iconView;

    public final TextView labelView;

    public final Button firstButton;

    public final Button secondButton;
    /**
     * The model that subclasses write in setViewModel and read when binding. It is null until set.
     */
    protected CounterState viewModel;

    protected FabLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , LinearLayout buttonLayout
            , RelativeLayout rootLayout
            , ImageView iconView
            , TextView labelView
            , Button firstButton
            , Button secondButton
    ) {
        // The superclass receives the component, root view and observed-field count. The view
        // references are then stored once and never change.
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.buttonLayout = buttonLayout;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(CounterState viewModel);

}
