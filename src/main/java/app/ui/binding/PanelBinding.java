/*
 * Binds a panel layout rooted at a ConstraintLayout that combines three buttons, an included
 * reward card, an info row, a title, an icon, an opt-in checkbox, a description, an included
 * slider panel and an image switcher. bind walks these children in a fixed order and hands the two
 * included layouts to RewardCardBinding.bind and SeekBarPanelBinding.bind. It throws a
 * NullPointerException naming the first ID whose lookup fails here, and the nested binds can also
 * throw for their own missing children, which stops the walk at that point. The constructor is
 * private and reached only from bind, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources2.R;

public final class PanelBinding {
    @NonNull
    public final LinearLayout infoRow;
    /**
     * Typed binding for the included slider layout, built by SeekBarPanelBinding.bind rather than
     * by looking up the slider's children here.
     */
    @NonNull
    public final SeekBarPanelBinding sliderPanel;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final TextView descriptionText;
    /**
     * Binding for the included reward card; its thirteen children are resolved inside
     * RewardCardBinding.bind.
     */
    @NonNull
    public final RewardCardBinding rewardCard;
    /**
     * The root layout; contentLayout is assigned the same ConstraintLayout, and no getter exposes
     * this field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CheckBox optInCheckBox;
    @NonNull
    public final ImageSwitcher imageSwitcher;

    /**
     * The parameter order differs from the field declaration order. bind must pass the views in
     * exactly this order, with the root given twice, as the first and the twelfth argument.
     */
    private PanelBinding(@NonNull ConstraintLayout constraintLayout,
                         @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2,
                         @NonNull MaterialButton materialButton3, @NonNull RewardCardBinding rewardCardBinding,
                         @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull CheckBox checkBox,
                         @NonNull TextView textView2, @NonNull SeekBarPanelBinding seekBarPanelBinding, @NonNull ConstraintLayout constraintLayout2,
                         @NonNull ImageSwitcher imageSwitcher) {
        this.rootLayout = constraintLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.tertiaryButton = materialButton3;
        this.rewardCard = rewardCardBinding;
        this.infoRow = linearLayout;
        this.titleText = textView;
        this.iconView = imageView;
        this.optInCheckBox = checkBox;
        this.descriptionText = textView2;
        this.sliderPanel = seekBarPanelBinding;
        this.contentLayout = constraintLayout2;
        this.imageSwitcher = imageSwitcher;
    }

    @NonNull
    public static PanelBinding bind(@NonNull View view) {
        // i holds the ID being looked up at each step. Every failed branch falls through to the
        // single throw, so the message names the ID of the lookup that failed in this method.
        int i = R.id.primaryButton;
        MaterialButton primaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (primaryButton != null) {
            i = R.id.secondaryButton;
            MaterialButton secondaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (secondaryButton != null) {
                i = R.id.tertiaryButton;
                MaterialButton tertiaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (tertiaryButton != null) {
                    i = R.id.rewardCard;
                    // The reward card is fetched as a plain View, and RewardCardBinding.bind then
                    // casts it to ConstraintLayout and checks its own children.
                    View rewardCardView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (rewardCardView != null) {
                        RewardCardBinding rewardCard = RewardCardBinding.bind(rewardCardView);
                        i = R.id.infoRow;
                        LinearLayout infoRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (infoRow != null) {
                            // The title and icon use panel-specific IDs, panelTitle and panelIcon,
                            // rather than the generic titleText ID that RewardCardBinding looks up
                            // inside the card.
                            i = R.id.panelTitle;
                            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (titleText != null) {
                                i = R.id.panelIcon;
                                ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (iconView != null) {
                                    i = R.id.optInCheckBox;
                                    CheckBox optInCheckBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (optInCheckBox != null) {
                                        i = R.id.panelDescription;
                                        TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (descriptionText != null) {
                                            i = R.id.sliderPanel;
                                            // Like the reward card, the slider panel is found as a
                                            // View and passed to SeekBarPanelBinding.bind, which
                                            // throws if any of its four required children is
                                            // missing.
                                            View sliderPanelView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (sliderPanelView != null) {
                                                SeekBarPanelBinding sliderPanel = SeekBarPanelBinding.bind(sliderPanelView);
                                                // The root is cast before the image switcher lookup,
                                                // so a root of the wrong type throws
                                                // ClassCastException even when the switcher would be
                                                // missing.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                i = R.id.imageSwitcher;
                                                ImageSwitcher imageSwitcher = (ImageSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (imageSwitcher != null) {
                                                    return new PanelBinding(constraintLayout, primaryButton, secondaryButton,
                                                            tertiaryButton, rewardCard, infoRow, titleText, iconView, optInCheckBox, descriptionText, sliderPanel, constraintLayout, imageSwitcher);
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
        // The message is built from the resource name of i. For example, if the checkbox lookup
        // failed, i equals R.id.optInCheckBox and getResourceName returns that ID in
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
