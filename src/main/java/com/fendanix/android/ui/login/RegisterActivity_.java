/*
 * Subclass of RegisterBaseActivity that connects two clickable views. button_register calls
 * register() and activation_about calls showAbout(). onCreate registers this activity with the
 * static OnViewChangedNotifier.a before super.onCreate and restores the previous notifier after
 * it. Unlike the other login screens, it sets no layout itself, reads no extras and calls no
 * setupViews. Each setContentView overload calls injector.a right after the content is set. The
 * builder starts the activity without extras.
 */
package com.fendanix.android.ui.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

public final class RegisterActivity_
    extends RegisterBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is restored after super.onCreate, which limits the swap to the
        // base onCreate.
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // onCreate ends here without its own setContentView, so any layout comes from the base
        // onCreate or a later call.
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        // The caller's T picks the cast, and an absent id yields null.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers this activity before the base onCreate runs.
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

    public static RegisterActivity_.RegisterActivityBuilder builder(Context context) {
        return new RegisterActivity_.RegisterActivityBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        View view;
        // Neither view is stored in a field; each is only looked up to attach its listener, and
        // the local view variable is reused for both.
        view = viewFinder.a(R.id.button_register);
        // If button_register is not in the layout, the lookup is null and no register action is
        // wired.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Delegates the tap to register() on the outer activity.
                    RegisterActivity_.this.register();
                }

            }
            );
        }
        view = viewFinder.a(R.id.activation_about);
        // Checked separately, so a missing activation_about does not affect the register button.
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Calls showAbout() on the outer activity when the about view is tapped.
                    RegisterActivity_.this.showAbout();
                }

            }
            );
        }
    }

    public static class RegisterActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RegisterActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public RegisterActivityBuilder(Context context) {
            super(context, RegisterActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // androidx fragment first, then platform fragment, then b when it is an Activity. Only
            // the startActivity fallback ignores requestCode.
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
