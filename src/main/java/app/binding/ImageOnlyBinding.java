/*
 * Binds a ConstraintLayout-rooted layout that holds a single ImageView found by ViewIds.cardIcon,
 * and throws a NullPointerException naming that ID when the view is missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageOnlyBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView imageView;
            id = ViewIds.cardIcon;
            if ((imageView = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.cardIcon)) == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout. TabbedContentBinding passes its status include
            // here, so that include's root must be one too.
            return new ImageOnlyBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
