/*
 * Binds a list item layout rooted at a ConstraintLayout with an icon, a title and a subtitle. bind
 * checks the three children in that order and throws a NullPointerException naming the first
 * missing ID. Otherwise it returns a binding with all fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;

public final class ItemCardBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The root layout; contentLayout holds the same instance.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    private ItemCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
                            @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentLayout = constraintLayout2;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View view) {
        int i = R.id.icon;
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            // The title is resolved from R.id.itemTitle, while the subtitle uses
            // R.id.subtitleText, an ID that GameOverBinding and RewardCardBinding also look up.
            i = R.id.itemTitle;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = R.id.subtitleText;
                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (subtitleText != null) {
                    // This cast runs only after all three children exist, so a missing child is
                    // reported before any type mismatch of the root.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ItemCardBinding(constraintLayout, iconView, titleText, subtitleText, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
