/*
 * Extends the profile screen with view binding, click wiring and a typed launcher, using
 * AndroidAnnotations. onCreate registers the activity on its own notifier, runs the base onCreate,
 * restores the previous notifier and then sets the profile layout, which fires onViewChanged. That
 * method binds the picture and two text views and attaches a handler to each action row present.
 * It gathers those rows into editButtons and only then calls initViews.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.profilepicture.CircleView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class ProfileActivity_ extends BaseProfileActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
        // Registration lands on injector because it is the current notifier at this point.
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
        // Set after base onCreate has finished, so the base onCreate runs before any of the bound
        // fields is assigned.
        setContentView(R.layout.profile_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for ids not in the layout; the casts in onViewChanged pass null through,
        // but a view of another type raises ClassCastException.
        return findViewById(id);
    }

    private void setupInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static ProfileActivityBuilder intentBuilder(Context context) {
        return new ProfileActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // These three fields are assigned even when the lookup returns null, unlike the action
        // rows below, which are skipped when missing.
        profilePicture = (CircleView) finder.internalFindViewById(R.id.profile_picture);
        userIdView = (TextView) finder.internalFindViewById(R.id.userId);
        nameView = (TextView) finder.internalFindViewById(R.id.name);
        // Collects only the rows found in the layout, in the order edit profile, email, password,
        // phone, bank account, logout. With all six present the list has six entries; with the
        // password row missing it has five, and logout moves from index 5 to index 4.
        ArrayList<TextView> buttons = new ArrayList<TextView>();
        TextView editProfile = (TextView) finder.internalFindViewById(R.id.edit_profile);
        TextView editEmail = (TextView) finder.internalFindViewById(R.id.edit_email);
        TextView editPassword = (TextView) finder.internalFindViewById(R.id.edit_password);
        TextView editPhoneNumber = (TextView) finder.internalFindViewById(R.id.edit_phone_number);
        TextView editBankAccount = (TextView) finder.internalFindViewById(R.id.edit_bank_account);
        TextView logoutButton = (TextView) finder.internalFindViewById(R.id.logout_button);
        // The header gets a click handler but is never added to buttons.
        View profileHeader = finder.internalFindViewById(R.id.profile_header);
        if (editProfile != null) {
            buttons.add(editProfile);
            editProfile.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.openEditProfile();
                }

            }
            );
        }
        if (editEmail != null) {
            buttons.add(editEmail);
            editEmail.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.openEditEmail();
                }

            }
            );
        }
        if (editPassword != null) {
            buttons.add(editPassword);
            editPassword.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.openEditPassword();
                }

            }
            );
        }
        if (editPhoneNumber != null) {
            buttons.add(editPhoneNumber);
            editPhoneNumber.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.openEditPhoneNumber();
                }

            }
            );
        }
        if (editBankAccount != null) {
            buttons.add(editBankAccount);
            editBankAccount.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.openEditBankAccount();
                }

            }
            );
        }
        if (logoutButton != null) {
            buttons.add(logoutButton);
            logoutButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.logout();
                }

            }
            );
        }
        // Calls openEditProfile, the same method as the edit profile row, so tapping either has
        // the same effect.
        if (profileHeader != null) {
            profileHeader.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ProfileActivity_.this.openEditProfile();
                }

            }
            );
        }
        // Replaced with a new list on each setContentView, so editButtons matches the most recent
        // layout.
        editButtons = buttons;
        
        // Runs last, after the fields and editButtons are set; every further setContentView calls
        // it again.
        initViews();
    }

    public static class ProfileActivityBuilder
        extends ActivityIntentBuilder<ProfileActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public ProfileActivityBuilder(Context context) {
            super(context, ProfileActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context,
            // then plain startActivity, where requestCode is dropped and no result returns.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
