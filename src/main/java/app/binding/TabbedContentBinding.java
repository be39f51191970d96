/*
 * Holds the views of a LinearLayout-rooted layout made of text rows, three dividers, a tab strip
 * with a pager, a status image include and three action group includes. bind looks up every view
 * by ID and hands each include's root to ImageOnlyBinding.bind or ActionGroupBinding.bind. It
 * throws a NullPointerException naming the first ID not found, and the nested binds throw the same
 * way with an ID from inside the include. All fields of the result are final and non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fendanix.android.common_cashout.ui.new_cashout.detail.WrapContentViewPager;

public final class TabbedContentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    /**
     * The three action groups are separate ActionGroupBinding instances over separate include
     * roots, so each exposes its own buttons, groups and texts.
     */
    @NonNull
    public final ActionGroupBinding actionGroupOne;

    @NonNull
    public final ActionGroupBinding actionGroupThree;

    @NonNull
    public final ActionGroupBinding actionGroupTwo;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView detailsText;

    /**
     * Dividers are held as plain View, so a view of any type with these IDs is accepted without a
     * cast.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Binding of the status include; its image is reached through statusBinding.imageView.
     */
    @NonNull
    public final ImageOnlyBinding statusBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final WrapContentViewPager viewPager;

    private TabbedContentBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
            @NonNull ActionGroupBinding actionGroupOne,
            @NonNull ActionGroupBinding actionGroupThree,
            @NonNull ActionGroupBinding actionGroupTwo,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView detailsText,
            @NonNull View firstDivider, @NonNull TextView firstText,
            @NonNull TextView fourthText, @NonNull TabLayout tabLayout,
            @NonNull ImageOnlyBinding statusBinding, @NonNull TextView titleText,
            @NonNull View secondDivider, @NonNull TextView secondText,
            @NonNull TextView subtitleText, @NonNull View thirdDivider,
            @NonNull TextView thirdText, @NonNull WrapContentViewPager viewPager) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.actionGroupOne = actionGroupOne;
        this.actionGroupThree = actionGroupThree;
        this.actionGroupTwo = actionGroupTwo;
        this.contentLayout = contentLayout;
        this.detailsText = detailsText;
        this.firstDivider = firstDivider;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.tabLayout = tabLayout;
        this.statusBinding = statusBinding;
        this.titleText = titleText;
        this.secondDivider = secondDivider;
        this.secondText = secondText;
        this.subtitleText = subtitleText;
        this.thirdDivider = thirdDivider;
        this.thirdText = thirdText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabbedContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing, and
        // that name becomes the exception message.
        int id;
        missingId: {
            ConstraintLayout contentLayout;
            id = ViewIds.tabbedContent;
            if ((contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.tabbedContent)) == null) {
                break missingId;
            }

            TextView amountText;
            id = ViewIds.tabbedAmount;
            if ((amountText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedAmount)) == null) {
                break missingId;
            }

            TextView detailsText;
            id = ViewIds.tabbedDetails;
            if ((detailsText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedDetails)) == null) {
                break missingId;
            }

            TextView subtitleText;
            id = ViewIds.tabbedSubtitle;
            if ((subtitleText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedSubtitle)) == null) {
                break missingId;
            }

            View statusInclude;
            id = ViewIds.statusInclude;
            if ((statusInclude = ViewBindings.findChildViewById(rootView, ViewIds.statusInclude)) == null) {
                break missingId;
            }
            // The include's root must be a ConstraintLayout holding a view with ViewIds.cardIcon,
            // because ImageOnlyBinding.bind casts the root and looks up exactly that ID.
            ImageOnlyBinding statusBinding = ImageOnlyBinding.bind(statusInclude);

            TextView firstText;
            // ViewIds.firstText is also the ID that CardItemBinding uses for its title, so the two
            // layouts share this resource ID.
            id = ViewIds.firstText;
            if ((firstText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.firstText)) == null) {
                break missingId;
            }

            TextView secondText;
            id = ViewIds.tabbedSecondText;
            if ((secondText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedSecondText)) == null) {
                break missingId;
            }

            TextView thirdText;
            id = ViewIds.tabbedThirdText;
            if ((thirdText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedThirdText)) == null) {
                break missingId;
            }

            TextView fourthText;
            id = ViewIds.tabbedFourthText;
            if ((fourthText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedFourthText)) == null) {
                break missingId;
            }

            View firstDivider;
            id = ViewIds.tabbedFirstDivider;
            if ((firstDivider = ViewBindings.findChildViewById(rootView, ViewIds.tabbedFirstDivider)) == null) {
                break missingId;
            }

            View secondDivider;
            id = ViewIds.tabbedSecondDivider;
            if ((secondDivider = ViewBindings.findChildViewById(rootView, ViewIds.tabbedSecondDivider)) == null) {
                break missingId;
            }

            View thirdDivider;
            id = ViewIds.tabbedThirdDivider;
            if ((thirdDivider = ViewBindings.findChildViewById(rootView, ViewIds.tabbedThirdDivider)) == null) {
                break missingId;
            }

            View actionGroupOne;
            id = ViewIds.actionGroupOne;
            if ((actionGroupOne = ViewBindings.findChildViewById(rootView, ViewIds.actionGroupOne)) == null) {
                break missingId;
            }
            // ActionGroupBinding.bind searches the include root for its own seven IDs. If one is
            // missing, its exception names that inner ID, not actionGroupOne.
            ActionGroupBinding actionGroupOneBinding = ActionGroupBinding.bind(actionGroupOne);

            View actionGroupTwo;
            id = ViewIds.actionGroupTwo;
            if ((actionGroupTwo = ViewBindings.findChildViewById(rootView, ViewIds.actionGroupTwo)) == null) {
                break missingId;
            }
            // Each include is bound right after its root is found, so an error in the first group
            // is reported before the second and third groups are even looked up.
            ActionGroupBinding actionGroupTwoBinding = ActionGroupBinding.bind(actionGroupTwo);

            View actionGroupThree;
            id = ViewIds.actionGroupThree;
            if ((actionGroupThree = ViewBindings.findChildViewById(rootView, ViewIds.actionGroupThree)) == null) {
                break missingId;
            }
            ActionGroupBinding actionGroupThreeBinding = ActionGroupBinding.bind(actionGroupThree);

            // The pager must be a WrapContentViewPager; a view of another type under this ID fails
            // the cast with ClassCastException rather than the NullPointerException below.
            WrapContentViewPager viewPager;
            id = ViewIds.viewPager;
            if ((viewPager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, ViewIds.viewPager)) == null) {
                break missingId;
            }

            TabLayout tabLayout;
            id = ViewIds.tabLayout;
            if ((tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, ViewIds.tabLayout)) == null) {
                break missingId;
            }

            TextView titleText;
            id = ViewIds.tabbedTitle;
            if ((titleText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tabbedTitle)) == null) {
                break missingId;
            }

            // The argument order follows the constructor, not the lookups, and group three comes
            // before group two here. The three ActionGroupBinding arguments and the many TextView
            // arguments share types, so a swap would compile and mismatch the fields.
            return new TabbedContentBinding((LinearLayout) rootView, amountText, actionGroupOneBinding, actionGroupThreeBinding, actionGroupTwoBinding, contentLayout, detailsText, firstDivider, firstText, fourthText, tabLayout, statusBinding, titleText, secondDivider, secondText, subtitleText, thirdDivider, thirdText, viewPager);
        }
        // Reached only through a break, so id holds the first missing ID. getResourceName renders
        // it in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
