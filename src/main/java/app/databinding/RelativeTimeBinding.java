/*
 * Declares the views of a form that has a RelativeTimeTextView count-down with its container, a
 * title, a subtitle, a text input and two buttons. It also declares one bindable
 * CountDownViewModel variable, whose setter is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.widget.relativetimetextview.RelativeTimeTextView;

import app.viewmodel.CountDownViewModel;

public abstract class RelativeTimeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeTimeTextView countDown;
    @NonNull
    public final LinearLayout countDownContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final Button resend;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button verify;
    /**
     * This field is null until setViewModel stores a value, and getViewModel returns it directly.
     */
    protected CountDownViewModel viewModel;

    /**
     * Subclasses pass the seven views in declaration order. The two Buttons and the two TextViews
     * share types, so swapping them still compiles and puts views in the wrong fields.
     */
    protected RelativeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeTimeTextView countDown
            , LinearLayout countDownContainer
            , TextView titleText
            , EditText inputText
            , Button resend
            , TextView subtitleText
            , Button verify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDown = countDown;
        this.countDownContainer = countDownContainer;
        this.titleText = titleText;
        this.inputText = inputText;
        this.resend = resend;
        this.subtitleText = subtitleText;
        this.verify = verify;
    }

    public abstract void setViewModel(@Nullable CountDownViewModel viewModel);

    @Nullable
    public CountDownViewModel getViewModel() {
        return viewModel;
    }
}
