/*
 * Binds the activity_playtime layout, whose LinearLayout root holds an app bar, an empty-state
 * panel with a button and text, a progress bar, a tutorial banner and an included toolbar. inflate
 * builds the view tree and delegates to bind. bind resolves each child by id in a fixed order and
 * stops at the first missing one with a NullPointerException that names it. The included toolbar
 * is not kept as a raw view but wrapped in its own ToolbarPinWithProgressBinding, so its children
 * are reached through toolbarActionbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityPlaytimeBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final Button emptyViewButton;

    @NonNull
    public final TextView emptyViewText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Nested binding for the included toolbar layout, built in bind from the view found under
     * R.id.toolbar_actionbar.
     */
    @NonNull
    public final ToolbarPinWithProgressBinding toolbarActionbar;

    @NonNull
    public final ImageView tutorialBanner;

    private final LinearLayout rootLayout;

    private ActivityPlaytimeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout emptyView, @NonNull Button emptyViewButton,
            @NonNull TextView emptyViewText, @NonNull ProgressBar progressBar,
            @NonNull ToolbarPinWithProgressBinding toolbarActionbar, @NonNull ImageView tutorialBanner) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.emptyViewButton = emptyViewButton;
        this.emptyViewText = emptyViewText;
        this.progressBar = progressBar;
        this.toolbarActionbar = toolbarActionbar;
        this.tutorialBanner = tutorialBanner;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPlaytimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaytimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_playtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityPlaytimeBinding.bind(root);
    }

    @NonNull
    public static ActivityPlaytimeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id set to that view's id.
        // Later views are not searched, so at most one missing view is reported per call.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.emptyViewButton;
            Button emptyViewButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewButton == null) {
                break missingId;
            }

            id = R.id.emptyViewText;
            TextView emptyViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewText == null) {
                break missingId;
            }

            // The progress bar is looked up under R.id.progress, not under an id named after the
            // field.
            id = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar_actionbar;
            View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar == null) {
                break missingId;
            }
            // The include root found above, not this layout's root, is handed to the nested
            // binding.
            ToolbarPinWithProgressBinding binding_toolbarActionbar = ToolbarPinWithProgressBinding.bind(toolbarActionbar);

            id = R.id.tutorial_banner;
            ImageView tutorialBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tutorialBanner == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ActivityPlaytimeBinding((LinearLayout) rootView, appBar, emptyView, emptyViewButton,
                    emptyViewText, progressBar, binding_toolbarActionbar, tutorialBanner);
        }
        // The message carries the resource name of whichever lookup failed last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
