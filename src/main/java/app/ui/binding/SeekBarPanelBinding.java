/*
 * Binds the slider panel layout: a ConstraintLayout root with a label, a SeekBar, a value text and
 * a text looked up by R.id.hintText. PanelBinding passes its included slider view here. bind
 * checks the four children in that order and throws a NullPointerException for the first one
 * missing, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;

public final class SeekBarPanelBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    /**
     * The same instance as the private root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final TextView valueText;
    /**
     * Filled from R.id.hintText, the ID that ListScreenBinding uses for emptyText; each bind
     * searches only under its own root view, so the two bindings do not pick up each other's view.
     */
    @NonNull
    public final TextView maxText;

    private SeekBarPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
                                @NonNull SeekBar seekBar, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2,
                                @NonNull TextView textView3) {
        this.rootLayout = constraintLayout;
        this.labelText = textView;
        this.seekBar = seekBar;
        this.panelLayout = constraintLayout2;
        this.valueText = textView2;
        this.maxText = textView3;
    }

    @NonNull
    public static SeekBarPanelBinding bind(@NonNull View view) {
        int i = R.id.sliderLabel;
        TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (labelText != null) {
            i = R.id.seekBar;
            SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (seekBar != null) {
                // The cast happens after the label and seek bar are found, so a root that is not a
                // ConstraintLayout throws ClassCastException ahead of the value and hint checks.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.sliderValue;
                TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (valueText != null) {
                    i = R.id.hintText;
                    TextView maxText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (maxText != null) {
                        // The root is passed as both the first and the fourth argument, filling
                        // rootLayout and panelLayout.
                        return new SeekBarPanelBinding(constraintLayout, labelText, seekBar, constraintLayout, valueText, maxText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
