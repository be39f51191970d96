/*
 * Looks up the views of the video-ads screen layout and keeps them as typed final fields, with the
 * LinearLayout root reachable through getRoot(). Both inflate overloads inflate the layout
 * detached and pass the root to bind. bind resolves each child by id and stops at the first one
 * that is absent. The nested toolbar view is wrapped in its own binding class before the object is
 * built. After construction the object only hands out these references and never looks views up
 * again.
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

public final class ActivityVideoAdsBinding {

    @NonNull
    private final LinearLayout root;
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
    @NonNull
    public final ToolbarPinWithProgressBinding toolbar;
    @NonNull
    public final ImageView tutorialBanner;

    private ActivityVideoAdsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull LinearLayout emptyView, @NonNull Button emptyViewButton, @NonNull TextView emptyViewText, @NonNull ProgressBar progress, @NonNull ToolbarPinWithProgressBinding toolbar, @NonNull ImageView tutorialBanner) {
        this.root = rootView;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.emptyViewButton = emptyViewButton;
        this.emptyViewText = emptyViewText;
        this.progressBar = progress;
        this.toolbar = toolbar;
        this.tutorialBanner = tutorialBanner;
    }

    @NonNull
    public static ActivityVideoAdsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, and it is the id reported when a step breaks
        // out. For example, if emptyViewButton is absent, id still equals R.id.emptyViewButton at
        // the break, so the message names that view and the later views are never searched.
        int id;
        // Each missing view jumps out of this block to report its resource name.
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
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.toolbar_actionbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is wrapped here, before the banner lookup, so a failure inside
            // ToolbarPinWithProgressBinding.bind surfaces ahead of a missing banner.
            ToolbarPinWithProgressBinding toolbarPinWithProgressBinding = ToolbarPinWithProgressBinding.bind(toolbar);
            id = R.id.tutorial_banner;
            ImageView tutorialBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tutorialBanner == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so binding a view tree whose root is another type
            // fails with ClassCastException even when every child is found.
            return new ActivityVideoAdsBinding((LinearLayout)rootView, appBar, emptyView, emptyViewButton, emptyViewText, progress, toolbarPinWithProgressBinding, tutorialBanner);
        }
        // Turns the numeric id into its full resource name for the exception text; the failure is
        // raised as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVideoAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout_* attributes on the XML root have no container to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asks for attachment, so the
        // parent still supplies layout params and the root is then added by hand. With
        // attachToParent true and a null parent, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_video_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
