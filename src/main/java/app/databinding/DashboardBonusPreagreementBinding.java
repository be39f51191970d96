/*
 * Resolves and holds the views of the bonus pre-agreement screen: agree and disagree buttons, an
 * image, body text and a title under a ConstraintLayout root. Each inflate overload inflates the
 * layout detached and passes it to bind. bind finds each child by id in a fixed order and throws
 * at the first one that is absent, naming it by resource name. Once built, the object only returns
 * these references.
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

public final class DashboardBonusPreagreementBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final Button agreeBtn;
    @NonNull
    public final Button disagreeBtn;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView titleText;

    private DashboardBonusPreagreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeBtn, @NonNull Button disagreeBtn, @NonNull ImageView image, @NonNull TextView text, @NonNull TextView title) {
        this.root = rootView;
        this.agreeBtn = agreeBtn;
        this.disagreeBtn = disagreeBtn;
        this.imageView = image;
        this.bodyText = text;
        this.titleText = title;
    }

    @NonNull
    public static DashboardBonusPreagreementBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup for the error message. For example, if disagreeBtn is
        // missing, agreeBtn has been found, the image, text and title lookups never run, and the
        // reported name is that of disagreeBtn.
        int id;
        // Each missing view jumps out of this block to report its resource name.
        missingId: {
            id = R.id.agreeBtn;
            Button agreeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }
            id = R.id.disagreeBtn;
            Button disagreeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (disagreeBtn == null) {
                break missingId;
            }
            // The image, text and title ids use the fully qualified R class, which is the same
            // class imported at the top.
            id = com.fendanix.android.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = com.fendanix.android.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = com.fendanix.android.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all children were found.
            return new DashboardBonusPreagreementBinding((ConstraintLayout)rootView, agreeBtn, disagreeBtn, image, text, title);
        }
        // The resource name, not the integer id, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DashboardBonusPreagreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBonusPreagreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload always inflates detached and calls addView only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dashboard_bonus_preagreement_activity, parent, false);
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
