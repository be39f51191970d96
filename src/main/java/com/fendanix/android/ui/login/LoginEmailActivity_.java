/*
 * Subclass of LoginEmailBaseActivity that shows login_email_activity and stores the email and
 * password fields, their TextInputLayout wrappers, the forgot and login buttons, the
 * FendanixLoadingView and the content group. Clicks on button_forgot call forgotPassword(), clicks
 * on button_login call login(), and setupViews() runs after all of these assignments. onCreate
 * registers this activity with the static OnViewChangedNotifier.a before super.onCreate and
 * restores the previous notifier after it. It sets the layout last, and each setContentView
 * overload then calls injector.a. The builder starts the activity without extras.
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
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

public final class LoginEmailActivity_
    extends LoginEmailBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
        // Comes after super.onCreate, so the layout does not exist while the base onCreate runs.
        setContentView(R.layout.login_email_activity);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked cast to the caller's T. A wrong view type shows up as a ClassCastException at
        // the use site.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Done before super.onCreate while the swapped-in injector is active, and before any
        // content view is set here.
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

    public static LoginEmailActivity_.LoginEmailActivityBuilder builder(Context context) {
        return new LoginEmailActivity_.LoginEmailActivityBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        // Ids missing from the layout give null fields. Only the two buttons are checked before
        // listeners are attached.
        this.email = ((EditText) viewFinder.a(R.id.email));
        this.emailWrapper = ((TextInputLayout) viewFinder.a(R.id.emailWrapper));
        this.passwordWrapper = ((TextInputLayout) viewFinder.a(R.id.passwordWrapper));
        this.password = ((EditText) viewFinder.a(R.id.password));
        this.forgotButton = ((Button) viewFinder.a(R.id.button_forgot));
        this.loginButton = ((Button) viewFinder.a(R.id.button_login));
        this.loadingView = ((FendanixLoadingView) viewFinder.a(R.id.loading_layout));
        this.content = ((ViewGroup) viewFinder.a(R.id.content));
        // Each button is wired on its own, so a layout with only one of them still gets that one
        // listener.
        if (forgotButton!= null) {
            forgotButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Opens the forgot-password path by calling forgotPassword() on the outer
                    // activity.
                    LoginEmailActivity_.this.forgotPassword();
                }

            }
            );
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Calls login() on the outer activity at click time.
                    LoginEmailActivity_.this.login();
                }

            }
            );
        }
        // Placed last so setupViews sees all eight fields already assigned.
        setupViews();
    }

    public static class LoginEmailActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginEmailActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public LoginEmailActivityBuilder(Context context) {
            super(context, LoginEmailActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Fragment launchers come first, then b when it is an Activity. The final
            // startActivity branch drops requestCode, so no result returns on that path.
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
