/*
 * Superclass for bindings that show a cashout in a title TextView and a subtitle TextView.
 * Subclasses pass both views in and store the cashout in details before rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.json.CashoutApi;

public abstract class SubtitleBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    protected CashoutApi.Cashout details;

    protected SubtitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
