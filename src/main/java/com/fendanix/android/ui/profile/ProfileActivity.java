/*
 * Shows the current user's name, id and picture and leads to the separate edit screens for name,
 * email, password, phone numbers and bank account, plus logout. onCreate tints six row labels and
 * attaches single-click listeners; each goes through a static helper to a private method that
 * starts the target screen and records an AnalyticsTracker event. onResume rebinds the user from
 * UserStore every time, so edits made in the child screens show when the user comes back.
 * Injection in onCreate must run before any click or onResume touches userManager or
 * logoutNavigator.
 */
package com.fendanix.android.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helpers.LogoutDialog;
import app.helpers.ToolbarController;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;

import app.databinding.ProfileBinding2;

import app.util.ContextExtensionsKt;
import app.util.UiExtensionsKt;
import app.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;

import app.user.UserStore;

import kotlin.Unit;

import entity.User;

import kotlin.collections.CollectionsKt;

import app.ui.base.BaseActivity;

public final class ProfileActivity extends BaseActivity {

    /**
     * Set by injection in onCreate; read in onResume through getUserManager.
     */
    public UserStore userManager;
    /**
     * Shows the logout prompt; read through getLogoutNavigator.
     */
    public LogoutDialog logoutNavigator;
    private ProfileBinding2 binding;

    private final void bindUser(User user) {
        binding.nameView.setText(user.getFullName());
        // The user id is formatted into the profile_user_id string resource.
        binding.userId.setText(getString(R.string.profile_user_id, user.id));
        binding.profilePicture.setImageUrl(user.getImageUrl());
    }

    private final void openBankAccount() {
        // With a negative request code Android delivers no result back, so this acts as a plain
        // start; the analytics event is sent after the launch.
        startActivityForResult(new Intent(this, EditBankActivity.class), -1);
        AnalyticsTracker.trackEditProfile(AnalyticsTracker.ScreenDestination.BANK_ACCOUNT);
    }

    private final void openEmail() {
        startActivityForResult(new Intent(this, EditEmailActivity.class), -1);
        AnalyticsTracker.trackEditProfile(AnalyticsTracker.ScreenDestination.EMAIL);
    }

    private final void openPassword() {
        startActivityForResult(new Intent(this, EditPasswordActivity.class), -1);
        AnalyticsTracker.trackEditProfile(AnalyticsTracker.ScreenDestination.PASSWORD);
    }

    private final void openPhoneNumbers() {
        startActivityForResult(new Intent(this, PhoneNumbersActivity.class), -1);
        AnalyticsTracker.trackEditProfile(AnalyticsTracker.ScreenDestination.PHONE_NUMBER);
    }

    private final void openEditName() {
        startActivityForResult(new Intent(this, EditProfileActivity.class), -1);
        AnalyticsTracker.trackEditProfile(AnalyticsTracker.ScreenDestination.NAME);
    }

    private final void logout() {
        // The prompt is shown and the LOG_OUT event tracked at once, whether or not the user then
        // confirms.
        getLogoutNavigator().showLogoutPrompt(this);
        AnalyticsTracker.trackEditProfile(AnalyticsTracker.ScreenDestination.LOG_OUT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before injection and listener setup, so binding is non-null for
        // the rest of onCreate.
        ProfileBinding2 inflated = ProfileBinding2.inflate(this.getLayoutInflater());
        binding = inflated;
        setContentView(inflated.getRoot());
        App.from(ProfileActivity.this).getUserPanelProvider().inject(ProfileActivity.this);
        (new ToolbarController(ProfileActivity.this)).setupToolbar();
        // Resolved once and applied to all six row labels.
        int color = ContextExtensionsKt.getColorCompat(this, R.color.warm_grey);

        for (TextView textView : CollectionsKt.listOf(new TextView[]{
                binding.editProfile, binding.editEmail, binding.editPassword,
                binding.editPhoneNumber, binding.editBankAccount, binding.logoutButton
        })) {
            textView.setTextColor(color);
        }

        TextView editProfile = binding.editProfile;
        // Kotlin's Function1 needs invoke to return a value, so each listener casts the argument
        // to View, runs its action and returns Unit.INSTANCE.
        ViewExtensionsKt.setOnSingleClickListener(editProfile, new Function1() {
            public final void onClick(View it) {
                nameClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
        LinearLayout profileHeader = binding.profileHeader;
        // The header and the edit-profile row both open the name editor.
        ViewExtensionsKt.setOnSingleClickListener(profileHeader, new Function1() {
            public final void onClick(View it) {
                nameClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
        TextView editEmail = binding.editEmail;
        ViewExtensionsKt.setOnSingleClickListener(editEmail, new Function1() {
            public final void onClick(View it) {
                emailClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
        TextView editPassword = binding.editPassword;
        ViewExtensionsKt.setOnSingleClickListener(editPassword, new Function1() {
            public final void onClick(View it) {
                passwordClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
        TextView editBankAccount = binding.editBankAccount;
        ViewExtensionsKt.setOnSingleClickListener(editBankAccount, new Function1() {
            public final void onClick(View it) {
                bankClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
        TextView editPhoneNumber = binding.editPhoneNumber;
        ViewExtensionsKt.setOnSingleClickListener(editPhoneNumber, new Function1() {
            public final void onClick(View it) {
                phoneClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
        TextView logoutButton = binding.logoutButton;
        ViewExtensionsKt.setOnSingleClickListener(logoutButton, new Function1() {
            public final void onClick(View it) {
                logoutClicked(ProfileActivity.this);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate picks up name and picture changes made in
        // EditProfileActivity.
        bindUser(getUserManager().requireUser());
    }

    /**
     * Each static helper forwards to one private open method of the given activity.
     */
    public static final void bankClicked(ProfileActivity activity) {
        activity.openBankAccount();
    }

    public static final void emailClicked(ProfileActivity activity) {
        activity.openEmail();
    }

    public static final void passwordClicked(ProfileActivity activity) {
        activity.openPassword();
    }

    public static final void phoneClicked(ProfileActivity activity) {
        activity.openPhoneNumbers();
    }

    public static final void nameClicked(ProfileActivity activity) {
        activity.openEditName();
    }

    public static final void logoutClicked(ProfileActivity activity) {
        activity.logout();
    }

    /**
     * The accessors return the injected fields as they stand, which are null before injection.
     */
    public final LogoutDialog getLogoutNavigator() {
        return logoutNavigator;
    }

    public final UserStore getUserManager() {
        return userManager;
    }
}
