/*
 * View binding for the showcase dialog layout. It inflates the layout, looks up the next button
 * and the info, step and title texts by id, and keeps them in final fields. inflate always
 * inflates without attaching, adds the view to the parent itself when asked, and then delegates to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendanix.android.R;

public final class ShowcaseDialogBinding {
    /**
     * rootLayout and root are the same view: the cast root that was passed to bind.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout root;

    public final Button nextButton;

    public final TextView infoText;

    public final TextView stepText;

    public final TextView titleText;

    private ShowcaseDialogBinding(ConstraintLayout rootLayout, ConstraintLayout root, Button nextButton, TextView infoText, TextView stepText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.root = root;
        this.nextButton = nextButton;
        this.infoText = infoText;
        this.stepText = stepText;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ShowcaseDialogBinding bind(View root) {
        int id;
        // Each lookup first records its id. When one returns null, control falls out of the
        // labeled block with id naming the first absent view; for example, with no textview_step
        // the message names that id.
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // lookup.
            ConstraintLayout root2 = (ConstraintLayout) root;
            id = R.id.showcase_next_button;
            Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.showcase_next_button);
            if (nextButton != null) {
                id = R.id.textview_info;
                TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textview_info);
                if (infoText != null) {
                    id = R.id.textview_step;
                    TextView stepText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textview_step);
                    if (stepText != null) {
                        id = R.id.textview_title;
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.textview_title);
                        if (titleText != null) {
                            return new ShowcaseDialogBinding(root2, root2, nextButton, infoText, stepText, titleText);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShowcaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.showcase_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShowcaseDialogBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }
}
