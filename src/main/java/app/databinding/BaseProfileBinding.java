/*
 * Declares the views of a profile screen and one bindable loading flag. ProfileBinding fills these
 * fields and implements setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.AbstractToolbarProgressBinding;

public abstract class BaseProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the binding of an included toolbar layout rather than a plain view; ProfileBinding
     * runs its bindings as part of its own.
     */
    @NonNull
    public final AbstractToolbarProgressBinding toolbar;
    /**
     * This field is nullable; ProfileBinding treats null as false when it sets the visibility of
     * the title text and the list.
     */
    protected Boolean loading;

    protected BaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button
            , ConstraintLayout layout
            , TextView titleText
            , RecyclerView recyclerView
            , AbstractToolbarProgressBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable Boolean loading);


}
