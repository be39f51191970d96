/*
 * Binds a ConstraintLayout-rooted list layout to its empty-state text, progress bar and
 * RecyclerView; it offers only bind, so the caller inflates or already holds the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    @NonNull
    public final TextView empty;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.empty = empty;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // The three lookups are nested, so the first missing id stops the chain and resourceId
        // carries it to the exception; e.g. a missing progress bar leaves resourceId at progress
        // after two lookups.
        int resourceId = R.id.empty;
        TextView resourceView = (TextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (resourceView != null) {
            resourceId = R.id.progress;
            ProgressBar resourceView2 = (ProgressBar) ViewBindings.findChildViewById(rootView, resourceId);
            if (resourceView2 != null) {
                resourceId = R.id.recyclerView;
                RecyclerView resourceView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, resourceId);
                if (resourceView3 != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here even
                    // when all three children exist.
                    return new RecyclerListBinding((ConstraintLayout) rootView, resourceView, resourceView2, resourceView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
