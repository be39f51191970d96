/*
 * Subclass of InitialBaseActivity that reads the boolean "logout" extra from the launching Intent
 * into the logout field, and offers a builder that starts this activity with that extra. The extra
 * is read once in onCreate before super.onCreate runs, and again each time setIntent replaces the
 * Intent. Each setContentView overload calls injector.a right after the content is set. onCreate
 * passes the injector to the static OnViewChangedNotifier.a only for the span of super.onCreate.
 */
package com.fendanix.android.ui.initial;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

public final class InitialActivity_
    extends InitialBaseActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * One notifier per activity instance. It is handed to the static a during onCreate, and its
     * own a is called after every setContentView overload.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is kept so the same static call can hand it back after
        // super.onCreate, which limits the swap to the base class's onCreate.
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        // Runs before super.onCreate, so logout already holds the Intent's value when the base
        // onCreate runs.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        // This is an unchecked cast, so the caller's T picks the type. A wrong type shows up as a
        // ClassCastException where the result is used, and an id that is not in the layout gives
        // null.
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        loadExtras();
    }

    /**
     * All implementations of setContentView are overridden, because we can
     * inject the views right after the "setContentView".
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    public static InitialActivity_.InitialActivityBuilder builder(Context context) {
        return new InitialActivity_.InitialActivityBuilder(context);
    }

    private void loadExtras() {
        // If the Intent has no extras or no "logout" key, logout keeps its current value. A later
        // Intent without the key therefore does not reset it to false.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("logout")) {
                this.logout = (extras_.getBoolean("logout"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super goes first so that getIntent inside loadExtras returns newIntent. For example,
        // setIntent with logout=true sets the field to true.
        super.setIntent(newIntent);
        loadExtras();
    }

    public static class InitialActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<InitialActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public InitialActivityBuilder(Context context) {
            super(context, InitialActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            // Launch route in priority order: the androidx fragment, then the platform fragment,
            // then b when it is an Activity. Only the final startActivity fallback ignores
            // requestCode.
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

        public InitialActivityBuilder setLogout(boolean logout) {
            // Writes under the same "logout" key that loadExtras checks, so the flag reaches the
            // field on the other side.
            return super.a("logout", logout);
        }

    }

}
