/*
 * Subclass of IntroBaseActivity that loads a Serializable IntroModel from the "model" extra into
 * the model field, and makes the next_arrow view call next() when clicked. onCreate registers this
 * activity with the static OnViewChangedNotifier.a and loads the extras before super.onCreate. It
 * also restores the previous notifier afterwards. Each setContentView overload then calls
 * injector.a, and a(HasViews) finds next_arrow and attaches its click listener. The builder
 * carries the model under the same key that loadExtras reads.
 */
package com.fendanix.android.ui.intro;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

import org.androidannotations.api.builder.PostActivityStarter;

public final class IntroActivity_
    extends com.fendanix.android.ui.intro.IntroBaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(injector);
        // Both the registration and the extras load happen before the base onCreate. The model
        // field is therefore set before base code that runs in onCreate.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Called while injector is the value handed to the static a in onCreate, and before any
        // content view is set.
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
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

    public static IntroActivity_.IntroActivityBuilder builder(Context context) {
        return new IntroActivity_.IntroActivityBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewFinder) {
        View view;
        view = viewFinder.a(R.id.next_arrow);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(
                    View view) {
                    // Forwards the click to the outer activity's next(), which runs with whatever
                    // state it reads at click time.
                    IntroActivity_.this.next();
                }

            }
            );
        }
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("model")) {
                // A value under "model" that is not an IntroModel throws ClassCastException here.
                // A missing key leaves model unchanged.
                this.model = (((IntroModel) extras_.getSerializable("model")));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads extras from the new Intent, so model follows the most recent Intent that carries
        // the key.
        loadExtras();
    }

    public static class IntroActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<IntroActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntroActivityBuilder(Context context) {
            super(context, IntroActivity_.class);
        }

        @Override
        public PostActivityStarter a(int requestCode) {
            // Picks the first available launcher: the androidx fragment, the platform fragment, or
            // b when it is an Activity. Only the plain startActivity fallback does not pass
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
            return new PostActivityStarter(b);
        }

        public IntroActivity_.IntroActivityBuilder setModel(IntroModel model) {
            // Stores the model under "model", which loadExtras reads back with getSerializable.
            return super.a("model", model);
        }

    }

}
