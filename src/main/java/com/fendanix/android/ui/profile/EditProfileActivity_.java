/*
 * Extends the profile editing screen with click wiring and a typed launcher, using
 * AndroidAnnotations. onCreate makes this activity's notifier current, registers the activity as
 * its listener, runs the base onCreate and then restores the previous notifier. This class sets no
 * layout itself. Whenever a setContentView overload runs, the notifier calls onViewChanged, which
 * attaches click handlers to the header, the change-picture view and the submit button.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditProfileActivity_ extends BaseEditProfileActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to the current notifier, so injector has to be installed before
        // setupInjection and the old one restored afterwards; otherwise the listener would land on
        // whichever notifier was current.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for ids absent from the current content view, which onViewChanged checks
        // before wiring.
        return findViewById(id);
    }

    private void setupInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the new content is in place, so onViewChanged finds the new views;
        // each call attaches fresh listeners.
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

    public static EditProfileActivityBuilder intentBuilder(Context context) {
        return new EditProfileActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View profileHeader = finder.internalFindViewById(R.id.profile_header);
        View changeProfilePicture = finder.internalFindViewById(R.id.change_profile_picture);
        View submitButton = finder.internalFindViewById(R.id.submit_button);
        // Each view is wired only if the layout has it, so a layout missing one of these ids still
        // loads.
        if (profileHeader != null) {
            profileHeader.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.changeProfilePicture();
                }

            }
            );
        }
        // The header and this view both call changeProfilePicture, giving two tap targets for the
        // same action.
        if (changeProfilePicture != null) {
            changeProfilePicture.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.changeProfilePicture();
                }

            }
            );
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    EditProfileActivity_.this.submit();
                }

            }
            );
        }
    }

    public static class EditProfileActivityBuilder
        extends ActivityIntentBuilder<EditProfileActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public EditProfileActivityBuilder(Context context) {
            super(context, EditProfileActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context;
            // any other Context uses startActivity, losing requestCode so no result is delivered.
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
