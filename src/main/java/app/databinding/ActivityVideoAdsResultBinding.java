/*
 * Resolves and holds the views of the video-ads result screen: a title, a message, an image and
 * two buttons under a ConstraintLayout root. Each inflate overload hands the detached root to
 * bind. bind searches for each required child in turn and throws, naming the first one it cannot
 * find. On success the references stay fixed for the object's lifetime.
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

public final class ActivityVideoAdsResultBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button showAnotherAdButton;
    @NonNull
    public final TextView titleText;

    private ActivityVideoAdsResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton, @NonNull ImageView image, @NonNull TextView message, @NonNull Button showAnotherAdButton, @NonNull TextView title) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.imageView = image;
        this.messageText = message;
        this.showAnotherAdButton = showAnotherAdButton;
        this.titleText = title;
    }

    @NonNull
    public static ActivityVideoAdsResultBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup for the error path. For example, if message is
        // missing, closeButton and image have already been found, and id still holds the message
        // id when control lands after the block.
        int id;
        // Each missing view jumps out of this block to report its resource name.
        missingId: {
            id = R.id.closeButton;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The image, message and title ids are written with the fully qualified R class, which
            // is the same class as the imported R.
            id = com.fendanix.android.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = com.fendanix.android.R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.showAnotherAdButton;
            Button showAnotherAdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (showAnotherAdButton == null) {
                break missingId;
            }
            id = com.fendanix.android.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityVideoAdsResultBinding((ConstraintLayout)rootView, closeButton, image, message, showAnotherAdButton, title);
        }
        // Reports the missing view by resource name, not by raw integer, inside a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVideoAdsResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoAdsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached manually only when asked; a null parent
        // combined with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_video_ads_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
