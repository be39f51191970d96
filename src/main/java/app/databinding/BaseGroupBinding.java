/*
 * Declares the four views of a group layout and two nullable Boolean bindable variables, leaving
 * the setters abstract. GroupBinding implements them by storing the value, marking it dirty and
 * requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class BaseGroupBinding extends ViewDataBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    /**
     * These are nullable bindable inputs; GroupBinding reads null as false when it sets
     * visibility.
     */
    protected Boolean secondVisible;
    protected Boolean firstVisible;

    protected BaseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Group group
            , TextView titleText
            , ImageView iconImage
            , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    public abstract void setSecondVisible(@Nullable Boolean secondVisible);


    public abstract void setFirstVisible(@Nullable Boolean firstVisible);

}
