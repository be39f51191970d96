/*
 * Binds the receipt_history_list_activity_detail layout: a CoordinatorLayout with an app bar and
 * collapsing toolbar, a nested scroll view, a fragment container, a guideline, a help button, an
 * image and a label. The inflate overloads create that tree and hand it to bind. bind fetches
 * eight children by id in field order and throws a NullPointerException naming the first missing
 * one, so every public field of a returned binding is non-null. Several fields are found under ids
 * whose names differ from the field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fendanix.android.R;
import androidx.viewbinding.ViewBindings;

public final class ReceiptHistoryListDetailBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final ImageView detailImage;

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Root of the tree, returned by getRoot; bind requires it to be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    private ReceiptHistoryListDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull NestedScrollView scrollView, @NonNull FrameLayout fragmentContainer,
            @NonNull Guideline guideline, @NonNull Button helpButton, @NonNull ImageView detailImage,
            @NonNull TextView detailLabel, @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.fragmentContainer = fragmentContainer;
        this.guideline = guideline;
        this.helpButton = helpButton;
        this.detailImage = detailImage;
        this.detailLabel = detailLabel;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptHistoryListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptHistoryListDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.receipt_history_list_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ReceiptHistoryListDetailBinding.bind(root);
    }

    @NonNull
    public static ReceiptHistoryListDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left at the id just searched, so the
        // error reports exactly that view and skips the rest.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The scroll view is found under the id content.
            id = com.fendanix.android.R.id.content;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The Guideline is required like any other child: a layout without it fails here.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.help_button;
            Button helpButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            // The image and label fields use the ids image and label.
            id = com.fendanix.android.R.id.image;
            ImageView detailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (detailImage == null) {
                break missingId;
            }

            id = R.id.label;
            TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            return new ReceiptHistoryListDetailBinding((CoordinatorLayout) rootView, appBar, scrollView,
                    fragmentContainer, guideline, helpButton, detailImage, detailLabel, toolbarLayout);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
