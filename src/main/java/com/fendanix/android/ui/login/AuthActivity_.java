/*
 * Subclass of AuthBaseActivity that shows auth_activity and stores its email and password fields,
 * their TextInputLayout wrappers, the login and auth buttons and the content group. It wires
 * button_login to login() and then calls setupViews(). onCreate registers this activity with the
 * static OnViewChangedNotifier.a before super.onCreate and restores the previous notifier after
 * it. It sets the layout last, and the setContentView override then calls injector.a. The builder
 * starts the activity without extras.
 */
package com.fendanix.android.ui.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.fendanix.android.R;

public final class AuthActivity_
    extends AuthBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        // Registration runs before super.onCreate, while the swapped-in injector is active.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
        // Runs after super.onCreate and after the previous notifier is restored, so the layout is
        // not in place while the base onCreate executes.
        setContentView(R.layout.auth_activity);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast decided by the caller's T. A mismatched view type fails with a
        // ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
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

    public static AuthActivity_.AuthActivityBuilder builder(Context context) {
        return new AuthActivity_.AuthActivityBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        // Each lookup gives null for an id missing from the layout. Only loginButton is checked
        // before use; the other fields are stored as returned.
        this.email = ((EditText) viewFinder.a(R.id.email));
        this.emailWrapper = ((TextInputLayout) viewFinder.a(R.id.emailWrapper));
        this.passwordWrapper = ((TextInputLayout) viewFinder.a(R.id.passwordWrapper));
        this.password = ((EditText) viewFinder.a(R.id.password));
        this.loginButton = ((Button) viewFinder.a(R.id.button_login));
        // authButton is only stored here, and this method attaches no listener to it.
        this.authButton = ((Button) viewFinder.a(R.id.button_auth));
        this.content = ((ViewGroup) viewFinder.a(R.id.content));
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Calls login() on the outer activity when the button is tapped.
                    AuthActivity_.this.login();
                }

            }
            );
        }
        // Runs last, so setupViews sees every field assigned above.
        setupViews();
    }

    public static class AuthActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<AuthActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public AuthActivityBuilder(Context context) {
            super(context, AuthActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Tries the androidx fragment, then the platform fragment, then b as an Activity. Only
            // the final startActivity branch leaves requestCode unused.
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

    }

}
