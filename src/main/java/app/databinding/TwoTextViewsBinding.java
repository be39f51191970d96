/*
 * Abstract data-binding base exposing a title and a subtitle TextView, plus a bindable Balance
 * value for subclasses to render.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import api.BalanceApi;

public abstract class TwoTextViewsBinding extends ViewDataBinding {
    @Bindable
    protected BalanceApi.Balance mDataListener;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected TwoTextViewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
