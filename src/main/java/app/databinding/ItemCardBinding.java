package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendanix.android.R;
import views.ViewFinder;

/**
 * View binding for a card with a button, image, message and title. All four are required, and only
 * bind() is offered, no inflate.
 */
public final class ItemCardBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardMessage;

    @NonNull
    public final TextView cardTitle;

    private final ConstraintLayout rootLayout;

    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView cardImage, @NonNull TextView cardMessage, @NonNull TextView cardTitle) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.cardImage = cardImage;
        this.cardMessage = cardMessage;
        this.cardTitle = cardTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the exception names the first missing view. Later
        // lookups do not run.
        missingId: {
            id = R.id.button;
            Button actionButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = com.applovin.sdk.R.id.image;
            ImageView cardImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = com.applovin.sdk.R.id.message;
            TextView cardMessage = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cardMessage == null) {
                break missingId;
            }

            id = com.inmobi.ads.R.id.title;
            TextView cardTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws.
            return new ItemCardBinding((ConstraintLayout) rootView, actionButton, cardImage, cardMessage, cardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
