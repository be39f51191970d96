/*
 * Subclass of RegisterFacebookBaseActivity that shows register_facebook_activity and receives a
 * Serializable FacebookUser through the "facebookUser" extra. It stores the name, email and
 * activation-code fields with their wrappers, the register button, the loading view and the
 * agreement text and checkbox. It makes button_register call register() and then runs
 * setupViews(). onCreate registers this activity and loads the extras before super.onCreate, so
 * facebookUser is set first. It restores the previous notifier after super.onCreate and then sets
 * the layout, and each setContentView overload calls injector.a. setIntent reloads the extra, and
 * the builder writes it under the same key.
 */
package com.fendanix.android.ui.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;
import com.fendanix.android.cashback_data.model.facebook.FacebookUser;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

public final class RegisterFacebookActivity_
    extends RegisterFacebookBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        // Loads facebookUser before the base onCreate, so base code in onCreate can already read
        // it.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
        // Set after super.onCreate, so the form views are not in place while the base onCreate
        // runs.
        setContentView(R.layout.register_facebook_activity);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast to the caller's T. A missing id returns null.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
        // Runs after registration, still before super.onCreate.
        loadExtras();
    }

    /**
     * All implementations of setContentView are overridden, because we can
     * inject the views right after the "setContentView".
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((org.androidannotations.api.view.HasViews) this);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((org.androidannotations.api.view.HasViews) this);
    }

    public static RegisterFacebookActivity_.RegisterFacebookActivityBuilder builder(Context context) {
        return new RegisterFacebookActivity_.RegisterFacebookActivityBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        // Each lookup stores null if its id is absent. Only registerButton is checked before a
        // listener is attached.
        this.firstName = ((EditText) viewFinder.a(R.id.firstName));
        this.firstNameWrapper = ((TextInputLayout) viewFinder.a(R.id.firstNameWrapper));
        this.email = ((EditText) viewFinder.a(R.id.email));
        this.emailWrapper = ((TextInputLayout) viewFinder.a(R.id.emailWrapper));
        this.lastName = ((EditText) viewFinder.a(R.id.lastName));
        this.lastNameWrapper = ((TextInputLayout) viewFinder.a(R.id.lastNameWrapper));
        this.registerButton = ((Button) viewFinder.a(R.id.button_register));
        this.loadingView = ((FendanixLoadingView) viewFinder.a(R.id.loading_layout));
        // The agreement text and checkbox are stored without any listener here.
        this.agreementText = ((TextView) viewFinder.a(R.id.agreement_text));
        this.agreementCheckbox = ((CheckBox) viewFinder.a(R.id.agreement_checkbox));
        this.activationCode = ((EditText) viewFinder.a(R.id.activationCode));
        this.activationCodeWrapper = ((TextInputLayout) viewFinder.a(R.id.activationCodeWrapper));
        // A layout lacking button_register gets no submit action.
        if (registerButton!= null) {
            registerButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Forwards the tap to register() on the outer activity.
                    RegisterFacebookActivity_.this.register();
                }

            }
            );
        }
        // Called after all twelve assignments, so setupViews sees every field.
        setupViews();
    }

    public static class RegisterFacebookActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RegisterFacebookActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public RegisterFacebookActivityBuilder(Context context) {
            super(context, RegisterFacebookActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Picks the androidx fragment, then the platform fragment, then b when it is an
            // Activity. Only the startActivity fallback drops requestCode.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        public RegisterFacebookActivityBuilder setFacebookUser(FacebookUser facebookUser) {
            // The key must match the one loadExtras reads back with getSerializable.
            return super.a("facebookUser", facebookUser);
        }

    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("facebookUser")) {
                // A value that is not a FacebookUser throws ClassCastException. A missing key
                // leaves facebookUser at its previous value.
                this.facebookUser = (((FacebookUser) extras_.getSerializable("facebookUser")));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super goes first so that loadExtras reads newIntent. A new Intent with the key replaces
        // facebookUser, and one without it keeps the old user.
        super.setIntent(newIntent);
        loadExtras();
    }

}
