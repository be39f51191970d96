/*
 * Links this module's layout resources to the binding classes built over their inflated views, and
 * links view tags back to layout ids. layoutIndexByResId first turns a layout resource id into a
 * small index from 1 to 56. The single-view getDataBinder routes that index to one of two factory
 * methods, which check the root view's tag string before constructing the matching binding. The
 * view-array getDataBinder covers the six layouts whose bindings are built from several root
 * views. getLayoutId maps a tag string back to a resource id through a map that is built lazily,
 * convertBrIdToString names binding variable ids the same way, and collectDependencies lists
 * mapper instances from other packages.
 */
package com.fendanix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityRegistrationBinding;
import app.databinding.ActivityVerificationBinding;
import app.databinding.AddPictureBinding;
import app.databinding.AdContainerBinding;
import app.databinding.BalanceBinding;
import app.databinding.BannerBindingImpl;
import app.databinding.CameraControlsBindingImpl;
import app.databinding.CardBinding2;
import app.databinding.ChooseCountryBinding;
import app.databinding.CountDownBinding;
import app.databinding.DashboardBinding;
import app.databinding.DashboardBonusBinding;
import app.databinding.DividerLayoutBinding;
import app.databinding.EarningsActivityBindingImpl;
import app.databinding.EarningsBinding;
import app.databinding.EditEmailBinding2;
import app.databinding.EditImageAddBinding;
import app.databinding.EditImageItemBinding;
import app.databinding.EditPasswordBinding2;
import app.databinding.EditPhoneNumberBinding2;
import app.databinding.EditProfileBinding;
import app.databinding.EmptyRecyclerBinding;
import app.databinding.FeedbackFragmentBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.GroupBinding;
import app.databinding.HistoryBindingImpl;
import app.databinding.HistoryItemBinding;
import app.databinding.HistoryItemBinding2;
import app.databinding.HistoryItemBinding5;
import app.databinding.HistoryRowBinding;
import app.databinding.InitialBinding;
import app.databinding.InitialStatusBinding;
import app.databinding.ItemIconBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MaintenanceBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileItemBindingImpl;
import app.databinding.RankingsFragmentBinding;
import app.databinding.ReceiptBinding;
import app.databinding.ReceiptHistoryBinding;
import app.databinding.ReceiptHistoryBinding2;
import app.databinding.ReceiptItemBinding;
import app.databinding.ReceiptPictureBinding;
import app.databinding.RewardItemBindingImpl;
import app.databinding.ScanCaptureFragmentBindingImpl;
import app.databinding.ScanFragmentBindingImpl;
import app.databinding.SelectorBinding;
import app.databinding.SurveyCardBinding;
import app.databinding.TextItemBinding;
import app.databinding.ToggleVisibilityBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarHistoryBinding;
import app.databinding.ToolbarPinWithProgressBindingImpl;
import app.databinding.ToolbarScrollBinding;
import app.databinding.VerifyIdentityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step: the index table, the tag strings checked in the factory
 * switches, and the tag-to-id map. A layout present in the index table but missing from a switch
 * gives null, and a tag string that differs from the one inflated onto the view makes the factory
 * throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to the layout's 1-based index. SparseIntArray.get returns 0 for an id
     * that was never put, so an index of 0 means the layout is not one of this mapper's, and both
     * getDataBinder methods then return null.
     */
    private static final SparseIntArray layoutIndexByResId;
    static {
        // The constructor argument only sets the starting capacity. The array grows as entries are
        // put, so all the entries below are stored.
        SparseIntArray sparseIntArray = new SparseIntArray(54);
        layoutIndexByResId = sparseIntArray;
        // Indices start at 1 because 0 is the not-found value of get. Each index here must equal
        // the case label that constructs the binding for the same layout, or the wrong binding
        // class is built.
        sparseIntArray.put(R.layout.alerts_announcement_list_item, 1);
        layoutIndexByResId.put(R.layout.choose_location_view, 2);
        layoutIndexByResId.put(R.layout.dashboard_balance_listitem, 3);
        layoutIndexByResId.put(R.layout.dashboard_banner_layout, 4);
        layoutIndexByResId.put(R.layout.dashboard_bonus_fragment, 5);
        layoutIndexByResId.put(R.layout.dashboard_bonus_header, 6);
        layoutIndexByResId.put(R.layout.dashboard_bonus_locked, 7);
        layoutIndexByResId.put(R.layout.dashboard_fragment, 8);
        layoutIndexByResId.put(R.layout.dashboard_help_card, 9);
        layoutIndexByResId.put(R.layout.earning_activity, 10);
        layoutIndexByResId.put(R.layout.earnings_listitem, 11);
        layoutIndexByResId.put(R.layout.feedback_activity, 12);
        layoutIndexByResId.put(R.layout.history_layout_list, 13);
        layoutIndexByResId.put(R.layout.initial_activity, 14);
        layoutIndexByResId.put(R.layout.initial_error, 15);
        layoutIndexByResId.put(R.layout.initial_location, 16);
        layoutIndexByResId.put(R.layout.initial_maintenance, 17);
        layoutIndexByResId.put(R.layout.initial_no_error, 18);
        layoutIndexByResId.put(R.layout.list_item_history_header_with_button, 19);
        layoutIndexByResId.put(R.layout.login_activity, 20);
        layoutIndexByResId.put(R.layout.login_choose_country_listitem, 21);
        layoutIndexByResId.put(R.layout.login_choose_language_listitem, 22);
        layoutIndexByResId.put(R.layout.profile_edit_activity, 23);
        layoutIndexByResId.put(R.layout.profile_edit_bank_activity, 24);
        layoutIndexByResId.put(R.layout.profile_edit_email_activity, 25);
        layoutIndexByResId.put(R.layout.profile_edit_password_activity, 26);
        layoutIndexByResId.put(R.layout.profile_edit_phone_number_activity, 27);
        layoutIndexByResId.put(R.layout.profile_phone_number_list_item, 28);
        layoutIndexByResId.put(R.layout.profile_phone_numbers_activity, 29);
        layoutIndexByResId.put(R.layout.rankings_activity, 30);
        layoutIndexByResId.put(R.layout.rankings_history_activity, 31);
        layoutIndexByResId.put(R.layout.rankings_history_evaluation_period_item, 32);
        layoutIndexByResId.put(R.layout.rankings_listitem, 33);
        layoutIndexByResId.put(R.layout.receipt_history_activity, 34);
        layoutIndexByResId.put(R.layout.receipt_history_list_activity, 35);
        layoutIndexByResId.put(R.layout.receipt_history_list_item, 36);
        layoutIndexByResId.put(R.layout.receipt_history_list_item_header_text, 37);
        layoutIndexByResId.put(R.layout.receipt_history_list_network_item, 38);
        layoutIndexByResId.put(R.layout.register_activity, 39);
        layoutIndexByResId.put(R.layout.scan_activity, 40);
        layoutIndexByResId.put(R.layout.scan_activity_settings, 41);
        layoutIndexByResId.put(R.layout.scan_activity_sliding_previous_picture, 42);
        layoutIndexByResId.put(R.layout.scan_capture_fragment, 43);
        layoutIndexByResId.put(R.layout.scan_padding_layout, 44);
        layoutIndexByResId.put(R.layout.scan_preview_fragment, 45);
        layoutIndexByResId.put(R.layout.scan_submit_dialog, 46);
        layoutIndexByResId.put(R.layout.scan_submit_dialog_listitem_decision_maker, 47);
        layoutIndexByResId.put(R.layout.scan_submit_dialog_listitem_purchase_tag, 48);
        layoutIndexByResId.put(R.layout.specific_verification_activity, 49);
        // Index 50 is the last one routed to createBindingPartOne, because (50-1)/50 truncates to
        // 0.
        layoutIndexByResId.put(R.layout.splash_view, 50);
        // Index 51 opens the second group: (51-1)/50 is 1, so getDataBinder sends it to
        // createBindingPartTwo.
        layoutIndexByResId.put(R.layout.toolbar_pin_with_progress, 51);
        layoutIndexByResId.put(R.layout.verification_activity, 52);
        layoutIndexByResId.put(R.layout.verification_identity_owner_listitem, 53);
        layoutIndexByResId.put(R.layout.widget_drawer_menu_header, 54);
        // Indices are positional, not alphabetical: item_edit_image sits at 55, after
        // widget_drawer_menu_header. Because 54/50 and 55/50 both truncate to 1, its case and the
        // next one live in createBindingPartTwo.
        layoutIndexByResId.put(R.layout.item_edit_image, 55);
        layoutIndexByResId.put(R.layout.item_edit_image_add, 56);
    }
    /**
     * Builds the binding for one root view. It resolves layoutId to an index, requires the view to
     * carry a tag, and then routes by index group. An unknown layoutId gives null without reading
     * the tag. A known layout with no tag throws RuntimeException, and one with an unexpected tag
     * throws IllegalArgumentException from the factory method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns 0 for any layout id that is not in the table, which sends control straight to
        // the null return.
        int localizedLayoutId = layoutIndexByResId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The factory methods compare this object with equals against strings such as
            // layout/dashboard_fragment_0. Only the root view's own tag is consulted.
            final Object tag = view.getTag();
            if(tag == null) {
                // Checking before dispatch gives an untagged view its own message. Otherwise the
                // equals checks would match no case and report an invalid tag with Received: null.
                throw new RuntimeException("view must have a tag");
            }
            // Layout indices are split into groups of 50 per factory method
            switch((localizedLayoutId-1) / 50) {
                // Group 0 holds indices 1 to 50. For example, index 8 gives (8-1)/50 = 0 and is
                // built by createBindingPartOne.
                case 0:
                    return createBindingPartOne(component, view, localizedLayoutId, tag);
                // Group 1 holds indices 51 to 56. For example, index 56 gives 55/50 = 1.
                case 1:
                    return createBindingPartTwo(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when layoutId is not in the table, and for any index whose group has no case in
        // the switch above.
        return null;
    }

    /**
     * Handles indices 1 to 50. Each case accepts one tag string ending in _0 (two for index 34)
     * and constructs the binding from the component and the view. Any other tag throws
     * IllegalArgumentException naming the expected layout and the tag received.
     */
    private final ViewDataBinding createBindingPartOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Every case calls equals on the constant string, so a tag of any type is accepted as
            // an argument; a non-string tag simply fails to match and reaches the throw.
            case 1: {
                if ("layout/alerts_announcement_list_item_0".equals(tag)) {
                    return new NotificationItemBinding(component, view);
                }
                // The message names the layout and the tag. For example, a view tagged
                // layout/dashboard_fragment_0 passed with the alerts_announcement_list_item id
                // reports Received: layout/dashboard_fragment_0.
                throw new IllegalArgumentException("The tag for alerts_announcement_list_item is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/choose_location_view_0".equals(tag)) {
                    return new InitialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_location_view is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/dashboard_balance_listitem_0".equals(tag)) {
                    return new BalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_balance_listitem is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/dashboard_banner_layout_0".equals(tag)) {
                    return new PagerIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_banner_layout is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/dashboard_bonus_fragment_0".equals(tag)) {
                    return new DashboardBonusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_bonus_fragment is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/dashboard_bonus_header_0".equals(tag)) {
                    return new BannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_bonus_header is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/dashboard_bonus_locked_0".equals(tag)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_bonus_locked is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/dashboard_fragment_0".equals(tag)) {
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/dashboard_help_card_0".equals(tag)) {
                    return new CardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_help_card is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/earning_activity_0".equals(tag)) {
                    return new EarningsActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for earning_activity is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/earnings_listitem_0".equals(tag)) {
                    return new EarningsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for earnings_listitem is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/feedback_activity_0".equals(tag)) {
                    return new FeedbackFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/history_layout_list_0".equals(tag)) {
                    // This binding is constructed from a View array, here one of length one. The
                    // view-array getDataBinder builds the same class from the caller's whole array
                    // under the same index, 13.
                    return new EmptyRecyclerBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for history_layout_list is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/initial_activity_0".equals(tag)) {
                    return new FrameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for initial_activity is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/initial_error_0".equals(tag)) {
                    // Built from a one-element array as well. Index 15 also has a case in the
                    // view-array getDataBinder that passes the caller's full array.
                    return new ToggleVisibilityBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for initial_error is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/initial_location_0".equals(tag)) {
                    // Same array form as index 15; the view-array getDataBinder handles index 16
                    // with several views.
                    return new ChooseCountryBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for initial_location is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/initial_maintenance_0".equals(tag)) {
                    // One-element array again, matching the index 17 case of the view-array
                    // getDataBinder.
                    return new MaintenanceBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for initial_maintenance is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/initial_no_error_0".equals(tag)) {
                    // One-element array, matching the index 18 case of the view-array
                    // getDataBinder.
                    return new GroupBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for initial_no_error is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/list_item_history_header_with_button_0".equals(tag)) {
                    return new HistoryItemBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_history_header_with_button is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/login_activity_0".equals(tag)) {
                    // LoginBindingImpl also takes an array here, and index 20 is the last of the
                    // six layouts the view-array getDataBinder supports.
                    return new LoginBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/login_choose_country_listitem_0".equals(tag)) {
                    return new ItemIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for login_choose_country_listitem is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/login_choose_language_listitem_0".equals(tag)) {
                    return new ReceiptItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for login_choose_language_listitem is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/profile_edit_activity_0".equals(tag)) {
                    return new EditProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_activity is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/profile_edit_bank_activity_0".equals(tag)) {
                    return new ToolbarScrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_bank_activity is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/profile_edit_email_activity_0".equals(tag)) {
                    return new EditEmailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_email_activity is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/profile_edit_password_activity_0".equals(tag)) {
                    return new EditPasswordBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_password_activity is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/profile_edit_phone_number_activity_0".equals(tag)) {
                    return new EditPhoneNumberBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_phone_number_activity is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/profile_phone_number_list_item_0".equals(tag)) {
                    return new SurveyCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_phone_number_list_item is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/profile_phone_numbers_activity_0".equals(tag)) {
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_phone_numbers_activity is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/rankings_activity_0".equals(tag)) {
                    return new RankingsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rankings_activity is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/rankings_history_activity_0".equals(tag)) {
                    return new HistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rankings_history_activity is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/rankings_history_evaluation_period_item_0".equals(tag)) {
                    return new RewardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rankings_history_evaluation_period_item is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/rankings_listitem_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rankings_listitem is invalid. Received: " + tag);
            }
            // The only layout with two accepted tags. The default variant builds
            // ReceiptHistoryBinding, and the tag of the layout-sw480dp resource variant builds
            // ReceiptHistoryBinding2. Both tags map to one resource id in InnerLayoutIdLookup, so
            // the tag on the inflated view, not layoutId, decides which class is created.
            case 34: {
                if ("layout/receipt_history_activity_0".equals(tag)) {
                    return new ReceiptHistoryBinding(component, view);
                }
                // Tested only after the default tag fails. A tag matching neither string falls
                // through to the throw, whose message names only receipt_history_activity.
                if ("layout-sw480dp/receipt_history_activity_0".equals(tag)) {
                    return new ReceiptHistoryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for receipt_history_activity is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/receipt_history_list_activity_0".equals(tag)) {
                    return new ToolbarHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for receipt_history_list_activity is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/receipt_history_list_item_0".equals(tag)) {
                    return new HistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for receipt_history_list_item is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/receipt_history_list_item_header_text_0".equals(tag)) {
                    return new HistoryItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for receipt_history_list_item_header_text is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/receipt_history_list_network_item_0".equals(tag)) {
                    return new HistoryRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for receipt_history_list_network_item is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/register_activity_0".equals(tag)) {
                    return new ActivityRegistrationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/scan_activity_0".equals(tag)) {
                    return new ScanFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_activity is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/scan_activity_settings_0".equals(tag)) {
                    return new CameraControlsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_activity_settings is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/scan_activity_sliding_previous_picture_0".equals(tag)) {
                    return new ReceiptPictureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_activity_sliding_previous_picture is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/scan_capture_fragment_0".equals(tag)) {
                    return new ScanCaptureFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_capture_fragment is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/scan_padding_layout_0".equals(tag)) {
                    return new DividerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_padding_layout is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/scan_preview_fragment_0".equals(tag)) {
                    return new AddPictureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_preview_fragment is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/scan_submit_dialog_0".equals(tag)) {
                    return new ReceiptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_submit_dialog is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/scan_submit_dialog_listitem_decision_maker_0".equals(tag)) {
                    return new SelectorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_submit_dialog_listitem_decision_maker is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/scan_submit_dialog_listitem_purchase_tag_0".equals(tag)) {
                    return new AdContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for scan_submit_dialog_listitem_purchase_tag is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/specific_verification_activity_0".equals(tag)) {
                    return new CountDownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for specific_verification_activity is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/splash_view_0".equals(tag)) {
                    return new InitialStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for splash_view is invalid. Received: " + tag);
            }
        }
        // Not reached for indices 1 to 50, since every case above either returns or throws.
        return null;
    }

    /**
     * Handles indices 51 to 56 in the same way as createBindingPartOne: an exact tag match
     * constructs the binding, and a mismatch throws IllegalArgumentException.
     */
    private final ViewDataBinding createBindingPartTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case 51: {
                if ("layout/toolbar_pin_with_progress_0".equals(tag)) {
                    return new ToolbarPinWithProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_pin_with_progress is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/verification_activity_0".equals(tag)) {
                    return new ActivityVerificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for verification_activity is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/verification_identity_owner_listitem_0".equals(tag)) {
                    return new VerifyIdentityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for verification_identity_owner_listitem is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/widget_drawer_menu_header_0".equals(tag)) {
                    return new ProfileItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for widget_drawer_menu_header is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/item_edit_image_0".equals(tag)) {
                    return new EditImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_image is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/item_edit_image_add_0".equals(tag)) {
                    return new EditImageAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_image_add is invalid. Received: " + tag);
            }
        }
        // Not reached for indices 51 to 56, since each case above returns or throws.
        return null;
    }

    /**
     * Builds a binding that spans several root views. Only indices 13, 15, 16, 17, 18 and 20 have
     * cases. Any other index returns null, even for a layout the single-view method handles, and
     * so does an unknown layoutId.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views,
            final int layoutId) {
        // Protects the views[0] access below: a null or empty array yields null rather than an
        // exception.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexByResId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read and checked. The remaining views reach the binding
            // constructor without any tag check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Uses the same message as the single-view path, so an untagged root view fails
                // the same way in both.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // The whole array goes to the constructor, whereas the single-view path builds
                // this class from an array holding only one view.
                case 13: {
                    if ("layout/history_layout_list_0".equals(tag)) {
                        return new EmptyRecyclerBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for history_layout_list is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/initial_error_0".equals(tag)) {
                        return new ToggleVisibilityBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for initial_error is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/initial_location_0".equals(tag)) {
                        return new ChooseCountryBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for initial_location is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/initial_maintenance_0".equals(tag)) {
                        return new MaintenanceBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for initial_maintenance is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/initial_no_error_0".equals(tag)) {
                        return new GroupBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for initial_no_error is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/login_activity_0".equals(tag)) {
                        return new LoginBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                }
            }
        }
        // For example, index 8 (dashboard_fragment) has no case in this switch, so a view array
        // for that layout gives null.
        return null;
    }

    /**
     * Reverses the tag checks: turns a tag string into the resource id of its layout. It returns 0
     * when the tag is null or is not one of the keys in InnerLayoutIdLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys loads InnerLayoutIdLookup, which runs its static block and
        // fills the map. Because the null check above returns early, a null tag never causes that
        // load.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss returns a null Integer, and unboxing it would throw NullPointerException, so the
        // explicit test turns a miss into 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Each call builds a new list holding a new instance of each of the seven mappers, in the
     * order added. Nothing is cached or shared between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The first entry is the androidx data binding library's own mapper. The other six are
        // DataBinderMapperImpl classes from other packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fendanix.android.common.cashout.DataBinderMapperImpl());
        result.add(new com.fendanix.android.common.intro.DataBinderMapperImpl());
        result.add(new com.fendanix.android.common.nortetro.DataBinderMapperImpl());
        result.add(new com.fendanix.android.common.surveys.DataBinderMapperImpl());
        result.add(new com.fendanix.android.utils.DataBinderMapperImpl());
        result.add(new fendanix.common.profile.bank.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keeps the tag-to-id map in its own nested class, so Java class initialisation builds it only
     * when getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the same tag strings the factory methods compare against. There are 57 entries:
         * one per layout in layoutIndexByResId, plus the sw480dp variant of
         * receipt_history_activity.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

        static {
            // Values are resource ids, not the 1-based indices of layoutIndexByResId. Passing a
            // returned id to getDataBinder maps it back to its index through that table.
            sKeys.put("layout/alerts_announcement_list_item_0", R.layout.alerts_announcement_list_item);
            sKeys.put("layout/choose_location_view_0", R.layout.choose_location_view);
            sKeys.put("layout/dashboard_balance_listitem_0", R.layout.dashboard_balance_listitem);
            sKeys.put("layout/dashboard_banner_layout_0", R.layout.dashboard_banner_layout);
            sKeys.put("layout/dashboard_bonus_fragment_0", R.layout.dashboard_bonus_fragment);
            sKeys.put("layout/dashboard_bonus_header_0", R.layout.dashboard_bonus_header);
            sKeys.put("layout/dashboard_bonus_locked_0", R.layout.dashboard_bonus_locked);
            sKeys.put("layout/dashboard_fragment_0", R.layout.dashboard_fragment);
            sKeys.put("layout/dashboard_help_card_0", R.layout.dashboard_help_card);
            sKeys.put("layout/earning_activity_0", R.layout.earning_activity);
            sKeys.put("layout/earnings_listitem_0", R.layout.earnings_listitem);
            sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
            sKeys.put("layout/history_layout_list_0", R.layout.history_layout_list);
            sKeys.put("layout/initial_activity_0", R.layout.initial_activity);
            sKeys.put("layout/initial_error_0", R.layout.initial_error);
            sKeys.put("layout/initial_location_0", R.layout.initial_location);
            sKeys.put("layout/initial_maintenance_0", R.layout.initial_maintenance);
            sKeys.put("layout/initial_no_error_0", R.layout.initial_no_error);
            sKeys.put("layout/list_item_history_header_with_button_0", R.layout.list_item_history_header_with_button);
            sKeys.put("layout/login_activity_0", R.layout.login_activity);
            sKeys.put("layout/login_choose_country_listitem_0", R.layout.login_choose_country_listitem);
            sKeys.put("layout/login_choose_language_listitem_0", R.layout.login_choose_language_listitem);
            sKeys.put("layout/profile_edit_activity_0", R.layout.profile_edit_activity);
            sKeys.put("layout/profile_edit_bank_activity_0", R.layout.profile_edit_bank_activity);
            sKeys.put("layout/profile_edit_email_activity_0", R.layout.profile_edit_email_activity);
            sKeys.put("layout/profile_edit_password_activity_0", R.layout.profile_edit_password_activity);
            sKeys.put("layout/profile_edit_phone_number_activity_0", R.layout.profile_edit_phone_number_activity);
            sKeys.put("layout/profile_phone_number_list_item_0", R.layout.profile_phone_number_list_item);
            sKeys.put("layout/profile_phone_numbers_activity_0", R.layout.profile_phone_numbers_activity);
            sKeys.put("layout/rankings_activity_0", R.layout.rankings_activity);
            sKeys.put("layout/rankings_history_activity_0", R.layout.rankings_history_activity);
            sKeys.put("layout/rankings_history_evaluation_period_item_0", R.layout.rankings_history_evaluation_period_item);
            sKeys.put("layout/rankings_listitem_0", R.layout.rankings_listitem);
            sKeys.put("layout/receipt_history_activity_0", R.layout.receipt_history_activity);
            // A second key for the same layout. Both tag variants resolve to one resource id, and
            // the index 34 case in createBindingPartOne tells them apart by tag.
            sKeys.put("layout-sw480dp/receipt_history_activity_0", R.layout.receipt_history_activity);
            sKeys.put("layout/receipt_history_list_activity_0", R.layout.receipt_history_list_activity);
            sKeys.put("layout/receipt_history_list_item_0", R.layout.receipt_history_list_item);
            sKeys.put("layout/receipt_history_list_item_header_text_0", R.layout.receipt_history_list_item_header_text);
            sKeys.put("layout/receipt_history_list_network_item_0", R.layout.receipt_history_list_network_item);
            sKeys.put("layout/register_activity_0", R.layout.register_activity);
            sKeys.put("layout/scan_activity_0", R.layout.scan_activity);
            sKeys.put("layout/scan_activity_settings_0", R.layout.scan_activity_settings);
            sKeys.put("layout/scan_activity_sliding_previous_picture_0", R.layout.scan_activity_sliding_previous_picture);
            sKeys.put("layout/scan_capture_fragment_0", R.layout.scan_capture_fragment);
            sKeys.put("layout/scan_padding_layout_0", R.layout.scan_padding_layout);
            sKeys.put("layout/scan_preview_fragment_0", R.layout.scan_preview_fragment);
            sKeys.put("layout/scan_submit_dialog_0", R.layout.scan_submit_dialog);
            sKeys.put("layout/scan_submit_dialog_listitem_decision_maker_0", R.layout.scan_submit_dialog_listitem_decision_maker);
            sKeys.put("layout/scan_submit_dialog_listitem_purchase_tag_0", R.layout.scan_submit_dialog_listitem_purchase_tag);
            sKeys.put("layout/specific_verification_activity_0", R.layout.specific_verification_activity);
            sKeys.put("layout/splash_view_0", R.layout.splash_view);
            sKeys.put("layout/toolbar_pin_with_progress_0", R.layout.toolbar_pin_with_progress);
            sKeys.put("layout/verification_activity_0", R.layout.verification_activity);
            sKeys.put("layout/verification_identity_owner_listitem_0", R.layout.verification_identity_owner_listitem);
            sKeys.put("layout/widget_drawer_menu_header_0", R.layout.widget_drawer_menu_header);
            sKeys.put("layout/item_edit_image_0", R.layout.item_edit_image);
            sKeys.put("layout/item_edit_image_add_0", R.layout.item_edit_image_add);
        }
    }

    /**
     * Looks up a variable name by its integer id through InnerBrLookup, which is loaded on the
     * first call. The ids are not contiguous: 1, 9, 14 and 17 have no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // An id this module does not declare gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Names of the binding variable ids this module uses, built on first use.
     */
    private static class InnerBrLookup {
        /**
         * Fifteen entries with keys from 0 to 18 and gaps between them. SparseArray keeps its keys
         * sorted and finds them by binary search, so the gaps cost no extra space.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            // Key 0 maps to _all and key 1 is skipped, so convertBrIdToString(0) and (2) return
            // names while (1) returns null.
            sKeys.put(0, "_all");
            sKeys.put(2, "color");
            sKeys.put(3, "firstViewModel");
            sKeys.put(4, "loading");
            sKeys.put(5, "secondViewModel");
            sKeys.put(6, "image");
            sKeys.put(7, "item");
            sKeys.put(8, "items");
            sKeys.put(10, "firstVisible");
            sKeys.put(11, "viewModel");
            sKeys.put(12, "thirdViewModel");
            sKeys.put(13, "state");
            sKeys.put(15, "text");
            sKeys.put(16, "enabled");
            sKeys.put(18, "visible");
        }
    }
}
