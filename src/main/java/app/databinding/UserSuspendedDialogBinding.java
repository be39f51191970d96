/*
 * Binds the user-suspended dialog layout, a ConstraintLayout root with a button, an image and a
 * message text. inflate loads the layout, attaches it only on request and passes the root to bind,
 * which resolves the three views by id or throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class UserSuspendedDialogBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView message;
    @NonNull
    private final ConstraintLayout rootView;

    private UserSuspendedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull ImageView image, @NonNull TextView message) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.message = message;
    }

    @NonNull
    public static UserSuspendedDialogBinding bind(@NonNull View rootView) {
        // Lookups run button, image, message; e.g. with the image missing, resourceId stays at
        // image and the exception reports that name.
        int resourceId = R.id.button;
        Button resourceView = (Button) ViewBindings.findChildViewById(rootView, resourceId);
        if (resourceView != null) {
            resourceId = com.fendanix.android.R.id.image;
            ImageView resourceView2 = (ImageView) ViewBindings.findChildViewById(rootView, resourceId);
            if (resourceView2 != null) {
                resourceId = com.fendanix.android.R.id.message;
                TextView resourceView3 = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
                if (resourceView3 != null) {
                    return new UserSuspendedDialogBinding((ConstraintLayout) rootView, resourceView, resourceView2, resourceView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }

    @NonNull
    public static UserSuspendedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the dialog's own root, which bind needs;
        // the parent only supplies layout params.
        View root = inflater.inflate(R.layout.user_suspended_dialog, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserSuspendedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
