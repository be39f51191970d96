/*
 * Collects the views of a main content screen rooted in a ConstraintLayout. Plain views are found
 * directly by ID. Three included layouts (header grid, empty state, footer) have their root views
 * found by ID and then wrapped in their own bindings. bind is the only way to construct an
 * instance and throws a NullPointerException naming the first missing ID. The empty-state wrapper
 * is TabbedContentBinding, whose own bind can throw with an ID from inside that include.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import resources.ViewIds;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarProgressViewBinding;

public final class MainContentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final DetailGridBinding header;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TabbedContentBinding emptyState;

    @NonNull
    public final ToolbarProgressViewBinding footer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    private MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull DetailGridBinding header, @NonNull LinearLayout buttonContainer,
            @NonNull Button primaryButton, @NonNull Button secondaryButton,
            @NonNull TabbedContentBinding emptyState, @NonNull ToolbarProgressViewBinding footer,
            @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.divider = divider;
        this.header = header;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyState = emptyState;
        this.footer = footer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so the message after a break names the
        // missing view. The lookup order is title, divider, scroll view, header, progress bar,
        // empty state, primary button, button container, secondary button, footer.
        int id;
        missingId: {
            TextView titleText;
            id = ViewIds.mainTitle;
            if ((titleText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.mainTitle)) == null) {
                break missingId;
            }

            View divider;
            id = ViewIds.mainDivider;
            // The divider is kept as a plain View, so no cast is made and a view of any type with
            // this ID is accepted.
            if ((divider = ViewBindings.findChildViewById(rootView, ViewIds.mainDivider)) == null) {
                break missingId;
            }

            NestedScrollView scrollView;
            id = ViewIds.mainScroll;
            if ((scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, ViewIds.mainScroll)) == null) {
                break missingId;
            }

            View header;
            id = ViewIds.mainHeader;
            if ((header = ViewBindings.findChildViewById(rootView, ViewIds.mainHeader)) == null) {
                break missingId;
            }
            // Any exception from DetailGridBinding.bind propagates from here, before the remaining
            // lookups run.
            DetailGridBinding headerBinding = DetailGridBinding.bind(header);

            ProgressBar progressBar;
            id = ViewIds.mainProgress;
            if ((progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, ViewIds.mainProgress)) == null) {
                break missingId;
            }

            View emptyState;
            id = ViewIds.mainEmpty;
            if ((emptyState = ViewBindings.findChildViewById(rootView, ViewIds.mainEmpty)) == null) {
                break missingId;
            }
            // TabbedContentBinding.bind casts emptyState to LinearLayout, so the included layout's
            // root must be one. A missing view inside it raises that method's own
            // NullPointerException, naming the inner ID.
            TabbedContentBinding emptyStateBinding = TabbedContentBinding.bind(emptyState);

            Button primaryButton;
            id = ViewIds.mainPrimary;
            if ((primaryButton = (Button) ViewBindings.findChildViewById(rootView, ViewIds.mainPrimary)) == null) {
                break missingId;
            }

            LinearLayout buttonContainer;
            id = ViewIds.mainButtons;
            if ((buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.mainButtons)) == null) {
                break missingId;
            }

            Button secondaryButton;
            id = ViewIds.mainSecondary;
            if ((secondaryButton = (Button) ViewBindings.findChildViewById(rootView, ViewIds.mainSecondary)) == null) {
                break missingId;
            }

            View footer;
            id = ViewIds.mainFooter;
            if ((footer = ViewBindings.findChildViewById(rootView, ViewIds.mainFooter)) == null) {
                break missingId;
            }
            ToolbarProgressViewBinding footerBinding = ToolbarProgressViewBinding.bind(footer);

            // The constructor order differs from the lookup order, and several arguments share the
            // Button and View types, so positions must be matched by hand when editing.
            return new MainContentBinding((ConstraintLayout) rootView, divider, headerBinding,
                    buttonContainer, primaryButton, secondaryButton, emptyStateBinding,
                    footerBinding, scrollView, titleText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
