/*
 * Abstract data binding for the initial form. It exposes two constraint groups, title and subtitle
 * text, two spinners and a submit button, all supplied through the protected constructor.
 * Subclasses implement setViewModel to take a LocationChooserView.ViewState, the type mViewModel
 * is declared to hold.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fendanix.android.ui.initial.LocationChooserView;

public abstract class InitialFormBinding extends ViewDataBinding  {

    /**
     * A ConstraintLayout Group applies visibility to all its referenced views at once, so changing
     * firstGroup or secondGroup shows or hides a whole set of form views.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Spinner firstSpinner;
    @NonNull
    public final Spinner secondSpinner;
    @NonNull
    public final Button submitButton;
    protected LocationChooserView.ViewState mViewModel;

    protected InitialFormBinding(Object _bindingComponent, View root, int localFieldCount, Group firstGroup, Group secondGroup, TextView title, TextView text, Spinner firstSpinner, Spinner secondSpinner, Button submitButton) {
        super(_bindingComponent, root, localFieldCount);
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.titleText = title;
        this.subtitleText = text;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel (@Nullable LocationChooserView.ViewState viewModel);
}
