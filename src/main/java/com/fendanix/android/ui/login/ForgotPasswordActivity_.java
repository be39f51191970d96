/*
 * Subclass of ForgotPasswordBaseActivity that shows forgot_password_activity and stores the email
 * field, the forgot button and the FendanixLoadingView. It makes button_forgot call
 * resetPassword() and finishes with setupViews(). onCreate registers this activity with the static
 * OnViewChangedNotifier.a before super.onCreate and restores the previous notifier after it. It
 * sets the layout only at the end, and each setContentView overload then calls injector.a. The
 * builder starts the activity without extras.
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

import com.fendanix.android.R;
import com.fendanix.android.ui.widget.loadingindicator.FendanixLoadingView;

public final class ForgotPasswordActivity_
    extends ForgotPasswordBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
        // Set after super.onCreate returns, so base-class code in onCreate runs before this layout
        // exists.
        setContentView(R.layout.forgot_password_activity);
    }

    @Override
    public <T extends View> T a(int id) {
        // The caller's T decides the cast. A missing id returns null instead of throwing.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers this activity before the base onCreate, while injector is the value given to
        // the static a.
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

    public static ForgotPasswordActivity_.ForgotPasswordActivityBuilder builder(Context context) {
        return new ForgotPasswordActivity_.ForgotPasswordActivityBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        // Lookups for ids absent from the layout store null. email and loadingView are kept as
        // returned, without a check.
        this.email = ((EditText) viewFinder.a(R.id.email));
        this.forgotButton = ((Button) viewFinder.a(R.id.button_forgot));
        this.loadingView = ((FendanixLoadingView) viewFinder.a(R.id.loading_layout));
        // The null check means a layout without button_forgot simply gets no reset action.
        if (forgotButton!= null) {
            forgotButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Runs resetPassword() on the outer activity at click time.
                    ForgotPasswordActivity_.this.resetPassword();
                }

            }
            );
        }
        // Called after every assignment above, so setupViews can use all three fields.
        setupViews();
    }

    public static class ForgotPasswordActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ForgotPasswordActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public ForgotPasswordActivityBuilder(Context context) {
            super(context, ForgotPasswordActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Launch precedence: androidx fragment, platform fragment, b when it is an Activity,
            // and otherwise startActivity without requestCode.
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
