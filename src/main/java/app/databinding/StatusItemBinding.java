/*
 * Plain view binding for a status item, without data variables or dirty flags. bind looks up each
 * required child by id in a fixed order. The checks are nested, so the first missing view ends the
 * search with its id still in the id variable. That id is turned into a resource name for the
 * NullPointerException message. When every view is found, the root is cast to LinearLayout and all
 * references are stored in the new binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import binding.ContentBinding;
import com.fendanix.android.R;
import com.fendanix.android.ui.widget.TwoLineTextView;
import androidx.viewbinding.ViewBindings;

public final class StatusItemBinding {

    /**
     * The root is kept private; the child views are exposed as public fields.
     */
    private final LinearLayout rootLayout;
    public final TextView disclaimerView;
    public final ContentBinding dividerBinding;
    public final ProgressBar progressBar;
    public final Button removeButton;
    public final Button sendAgainButton;
    public final FrameLayout sendContainer;
    public final TwoLineTextView statusView;

    private StatusItemBinding(LinearLayout rootLayout,
            TextView disclaimerView, ContentBinding dividerBinding, ProgressBar progressBar,
            Button removeButton, Button sendAgainButton, FrameLayout sendContainer,
            TwoLineTextView statusView) {
        this.rootLayout = rootLayout;
        this.disclaimerView = disclaimerView;
        this.dividerBinding = dividerBinding;
        this.progressBar = progressBar;
        this.removeButton = removeButton;
        this.sendAgainButton = sendAgainButton;
        this.sendContainer = sendContainer;
        this.statusView = statusView;
    }

    public static StatusItemBinding bind(View rootView) {
        // The id variable is reassigned before each lookup, so after a failure it names the view
        // that was missing.
        int id;
        id = R.id.disclaimer;
        TextView disclaimerView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (disclaimerView != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // The divider view is wrapped in its own ContentBinding, so its children are
                // reached through that binding.
                ContentBinding dividerBinding = ContentBinding.bind(divider);
                id = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.remove;
                    Button removeButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (removeButton != null) {
                        id = R.id.sendAgain;
                        Button sendAgainButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (sendAgainButton != null) {
                            id = R.id.send_container;
                            FrameLayout sendContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (sendContainer != null) {
                                id = R.id.status;
                                TwoLineTextView statusView = (TwoLineTextView) ViewBindings.findChildViewById(rootView, id);
                                if (statusView != null) {
                                    // rootView is cast without a check, so the layout root must be
                                    // a LinearLayout or this cast throws ClassCastException.
                                    return new StatusItemBinding((LinearLayout) rootView, disclaimerView, dividerBinding, progressBar, removeButton, sendAgainButton, sendContainer, statusView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: when every view up to the progress bar is found but the remove button is not,
        // id still holds R.id.remove. The message then ends with the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
