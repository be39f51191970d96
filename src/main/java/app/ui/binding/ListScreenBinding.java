/*
 * Binds the list_screen layout: a FrameLayout root with a back icon, header text, action button,
 * RecyclerView and a text bound as emptyText. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the five children in a fixed order and throws a NullPointerException
 * naming the first one missing. getRoot exposes the FrameLayout so callers can add it to their
 * view hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources2.R;

public final class ListScreenBinding {
    /**
     * This view is located through R.id.icon, the same ID that ItemCardBinding uses for its
     * iconView.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * This field is resolved from R.id.hintText, so the field name and the layout ID differ.
     */
    @NonNull
    public final TextView emptyText;
    /**
     * Kept private and reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView headerText;

    private ListScreenBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
                              @NonNull TextView textView, @NonNull MaterialButton materialButton, @NonNull RecyclerView recyclerView,
                              @NonNull TextView textView2) {
        this.rootLayout = frameLayout;
        this.backIcon = imageView;
        this.headerText = textView;
        this.actionButton = materialButton;
        this.recyclerView = recyclerView;
        this.emptyText = textView2;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View view) {
        // The lookups run in the order icon, header, action button, list, hint text. i is updated
        // before each one, so the thrown message names the view whose lookup returned null.
        int i = R.id.icon;
        ImageView backIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (backIcon != null) {
            i = R.id.headerText;
            TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (headerText != null) {
                i = R.id.actionButton;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (materialButton != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.hintText;
                        TextView emptyText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (emptyText != null) {
                            // The root is cast to FrameLayout last, so a root of a different type
                            // fails with ClassCastException rather than the missing-view error.
                            return new ListScreenBinding((FrameLayout) view, backIcon, headerText, materialButton, recyclerView, emptyText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while still returning the inflated view, which bind requires as its root.
        View inflate = layoutInflater.inflate(R.layout.list_screen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params until the view is added to a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
