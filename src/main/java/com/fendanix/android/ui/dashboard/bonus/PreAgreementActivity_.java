/*
 * Subclass of PreAgreementActivity that reads the "challenge" extra, binds title, text and image,
 * wires agreeBtn and disagreeBtn to onAgreeClicked and onDisagreeClicked, then calls initViews. It
 * registers as a view-changed listener while its own notifier is current during onCreate, and
 * setting the layout afterwards triggers onViewChanged. The intent builder can only be created
 * from a support fragment, which it keeps so that the launch goes through that fragment.
 */
package com.fendanix.android.ui.dashboard.bonus;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreAgreementActivity_ extends PreAgreementActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing injector first makes the registration in restoreState attach to it.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
        // Views are bound only after this call, since setContentView notifies injector and that
        // runs onViewChanged.
        setContentView(R.layout.dashboard_bonus_preagreement_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void restoreState(Bundle savedInstanceState) {
        // The listener goes to the current notifier, which is injector at this point.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so listeners and view bindings are redone on every content
        // change.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * Takes a support fragment rather than a Context, so the activity is launched from that
     * fragment.
     */
    public static PreAgreementIntentBuilder intentBuilder(androidx.fragment.app.Fragment supportFragment) {
        return new PreAgreementIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        title = (TextView) viewFinder.internalFindViewById(R.id.title);
        text = (TextView) viewFinder.internalFindViewById(R.id.text);
        image = (ImageView) viewFinder.internalFindViewById(R.id.image);
        {
            // Click wiring is skipped when the button is absent from the layout, so a missing id
            // does not crash.
            View view = viewFinder.internalFindViewById(R.id.agreeBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The outer activity's handler is called because inside the anonymous
                        // listener a bare this would mean the listener.
                        PreAgreementActivity_.this.onAgreeClicked();
                    }
                });
            }
        }
        {
            View view = viewFinder.internalFindViewById(R.id.disagreeBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PreAgreementActivity_.this.onDisagreeClicked();
                    }
                });
            }
        }
        // Runs after all bindings and listeners are in place.
        initViews();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, challenge keeps its default.
        if (extras == null) return;
        if (extras.containsKey("challenge")) {
            // Stored by withChallenge under the same key.
            challenge = (PreAgreementActivity.Challenge) extras.getSerializable("challenge");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    public static class PreAgreementIntentBuilder extends ActivityIntentBuilder<PreAgreementIntentBuilder> {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public PreAgreementIntentBuilder(androidx.fragment.app.Fragment supportFragment) {
            // The context comes from the fragment's activity, so the fragment must already be
            // attached when the builder is created.
            super(supportFragment.getActivity(), PreAgreementActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Because the constructor stores the fragment, this branch is taken and the fragment's
            // startActivityForResult receives the result; lastOptions is not passed on this path.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under "challenge", the key that readExtras checks for.
         */
        public PreAgreementIntentBuilder withChallenge(PreAgreementActivity.Challenge param) {
            return super.extra("challenge", param);
        }
    }
}
