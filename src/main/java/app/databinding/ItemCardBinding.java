/*
 * Binds a card layout with a button, an image, a message and a title inside a ConstraintLayout
 * root. Only bind is offered, so the view must be inflated elsewhere. bind resolves the four
 * children in order and reports the first absent one, by resource name, in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView cardTitle;

    private final ConstraintLayout rootLayout;

    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ImageView cardImage, @NonNull TextView message, @NonNull TextView cardTitle) {
        this.rootLayout = rootView;
        this.button = button;
        this.cardImage = cardImage;
        this.message = message;
        this.cardTitle = cardTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that after a break it names the view that was not
        // found. For example, with the button and image present but no message view, the error
        // names R.id.message.
        missingId: {
            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The image and title fields are looked up under the ids image and title, not ids
            // matching their field names.
            id = com.fendanix.android.R.id.image;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = com.fendanix.android.R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = com.fendanix.android.R.id.title;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new ItemCardBinding((ConstraintLayout) rootView, button, cardImage, message, cardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
