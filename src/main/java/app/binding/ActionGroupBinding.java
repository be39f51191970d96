/*
 * Holds typed references to the seven child views of a ConstraintLayout-rooted action group
 * layout, which bind finds once and then exposes as final fields. bind is the only way to build an
 * instance. It looks up each child by resource ID, and on the first lookup that returns null it
 * stops and throws a NullPointerException carrying that ID's resource name, so a returned binding
 * never holds a null view. getRoot returns the same view that was passed to bind, cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.fendanix.android.ui.widget.TwoLineTextView;

public final class ActionGroupBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final Group group2;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TwoLineTextView twoLineText;

    private ActionGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull FrameLayout frameLayout, @NonNull Group group,
            @NonNull Group group2, @NonNull TextView labelText, @NonNull TwoLineTextView twoLineText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.frameLayout = frameLayout;
        this.group = group;
        this.group2 = group2;
        this.labelText = labelText;
        this.twoLineText = twoLineText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that contains every listed ID, or the cast
     * in the final constructor call throws ClassCastException.
     */
    @NonNull
    public static ActionGroupBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the ID of the lookup that
        // failed, and the error message names exactly that view.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; only a complete
        // set of views reaches the return inside it.
        missingId: {
            Group group;
            id = ViewIds.actionGroup;
            if ((group = (Group) ViewBindings.findChildViewById(rootView, ViewIds.actionGroup)) == null) {
                break missingId;
            }

            Button primaryButton;
            id = ViewIds.actionPrimary;
            if ((primaryButton = (Button) ViewBindings.findChildViewById(rootView, ViewIds.actionPrimary)) == null) {
                break missingId;
            }

            FrameLayout frameLayout;
            id = ViewIds.actionFrame;
            if ((frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, ViewIds.actionFrame)) == null) {
                break missingId;
            }

            Button secondaryButton;
            id = ViewIds.actionSecondary;
            if ((secondaryButton = (Button) ViewBindings.findChildViewById(rootView, ViewIds.actionSecondary)) == null) {
                break missingId;
            }

            TwoLineTextView twoLineText;
            id = ViewIds.actionTwoLine;
            if ((twoLineText = (TwoLineTextView) ViewBindings.findChildViewById(rootView, ViewIds.actionTwoLine)) == null) {
                break missingId;
            }

            TextView labelText;
            id = ViewIds.actionLabel;
            if ((labelText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.actionLabel)) == null) {
                break missingId;
            }

            Group group2;
            id = ViewIds.actionGroupSub;
            if ((group2 = (Group) ViewBindings.findChildViewById(rootView, ViewIds.actionGroupSub)) == null) {
                break missingId;
            }

            // The argument order differs from the lookup order, and the Button and Group arguments
            // share types, so a swapped pair would compile but wire the wrong views into the
            // fields.
            return new ActionGroupBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, frameLayout, group, group2, labelText, twoLineText);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
