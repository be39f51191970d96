/*
 * Binds a reward card layout rooted at a ConstraintLayout with thirteen required children: image
 * views, badge, divider and overlay views, a container, two rows and several text views. bind
 * resolves them one by one in a fixed order and throws a NullPointerException naming the first
 * missing ID. PanelBinding calls it for its included reward card. The private constructor takes
 * fifteen arguments, with the root counted twice, so a binding returned by bind has every field
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R;

public final class RewardCardBinding {
    /**
     * The root layout, private and with no getter; cardLayout receives the same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LinearLayout actionsRow;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final ImageView logoView;
    /**
     * badgeView, dividerView and overlayView are typed as plain View because bind never casts
     * them, so any view type with the matching ID is accepted.
     */
    @NonNull
    public final View badgeView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView separatorView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * The parameter order differs from the field order. bind passes the root as the first and
     * fourth argument, and the text views are interleaved with the rows and image views.
     */
    private RewardCardBinding(@NonNull ConstraintLayout constraintLayout,
                              @NonNull ImageView imageView, @NonNull View view, @NonNull ConstraintLayout constraintLayout2,
                              @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull View view2,
                              @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2,
                              @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull ImageView imageView4,
                              @NonNull View view3) {
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.badgeView = view;
        this.cardLayout = constraintLayout2;
        this.containerLayout = frameLayout;
        this.logoView = imageView2;
        this.dividerView = view2;
        this.actionsRow = linearLayout;
        this.amountText = textView;
        this.footerRow = linearLayout2;
        this.titleText = textView2;
        this.arrowView = imageView3;
        this.subtitleText = textView3;
        this.separatorView = imageView4;
        this.overlayView = view3;
    }

    @NonNull
    public static RewardCardBinding bind(@NonNull View view) {
        // Lookup order is icon, badge, container, logo, divider, actions row, amount, footer row,
        // title, arrow, subtitle, separator, overlay. i is reassigned before each lookup, so the
        // exception names the first one that fails.
        int i = R.id.rewardIcon;
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            i = R.id.rewardBadge;
            View badgeView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (badgeView != null) {
                // The root is cast early, after only the icon and badge are found, so a root of
                // another type throws ClassCastException before the remaining lookups run.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.rewardContainer;
                FrameLayout containerLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (containerLayout != null) {
                    i = R.id.rewardLogo;
                    ImageView logoView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (logoView != null) {
                        i = R.id.rewardDivider;
                        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (dividerView != null) {
                            i = R.id.rewardActions;
                            LinearLayout actionsRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (actionsRow != null) {
                                i = R.id.rewardAmount;
                                TextView amountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (amountText != null) {
                                    i = R.id.rewardFooter;
                                    LinearLayout footerRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (footerRow != null) {
                                        // titleText and subtitleText use generic IDs that other
                                        // layouts also use. The lookup searches only under this
                                        // card's view, so a view with the same ID elsewhere in an
                                        // enclosing panel is not picked up.
                                        i = R.id.titleText;
                                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (titleText != null) {
                                            i = R.id.rewardArrow;
                                            ImageView arrowView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (arrowView != null) {
                                                i = R.id.subtitleText;
                                                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (subtitleText != null) {
                                                    i = R.id.rewardSeparator;
                                                    ImageView separatorView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (separatorView != null) {
                                                        i = R.id.rewardOverlay;
                                                        View overlayView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (overlayView != null) {
                                                            // The arguments must follow the constructor's order
                                                            // exactly. Swapping two views of the same type, such
                                                            // as titleText and subtitleText, would still compile
                                                            // but would bind the wrong widgets.
                                                            return new RewardCardBinding(constraintLayout, iconView, badgeView, constraintLayout, containerLayout, logoView,
                                                                    dividerView, actionsRow, amountText, footerRow, titleText, arrowView, subtitleText,
                                                                    separatorView, overlayView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This throw is reached from any failed null check. For example, if only rewardArrow is
        // missing, the first nine lookups succeed, i equals R.id.rewardArrow and the message names
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
