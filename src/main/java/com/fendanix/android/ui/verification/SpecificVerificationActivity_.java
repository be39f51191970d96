/*
 * Subclass of SpecificVerificationActivity that wires its buttons and intent extras through the
 * AndroidAnnotations helpers. onCreate installs its own OnViewChangedNotifier, registers itself as
 * the listener and reads the extras, all before the parent's onCreate runs. Each setContentView
 * call then notifies the listener, and onViewChanged binds the resend and verify buttons.
 * IntentBuilder writes the type, requestSendVerification and phone extras under the same keys that
 * readExtras reads, and starts the activity from a support fragment, a platform fragment or a
 * context.
 */
package com.fendanix.android.ui.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.R;
import app.model.Phone;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecificVerificationActivity_ extends SpecificVerificationActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this instance's notifier and returns the one it replaced, so
        // the registration made in init lands on injectionHelper; the old notifier is put back
        // once onCreate is done.
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // init runs before super.onCreate so that the fields from the extras are already filled,
        // and the listener registered, by the time the parent's onCreate runs and any
        // setContentView it makes triggers onViewChanged.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    }

    @Override
    public <T extends android.view.View>T internalFindViewById(int id) {
        // The cast is unchecked: the caller's T decides the view type, so a mismatch only fails
        // with ClassCastException where the result is used.
        return ((T) findViewById(id));
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set lets onViewChanged find the buttons; notifying before
        // would find no views.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static SpecificVerificationActivity_.IntentBuilder intentBuilder(Context context) {
        return new SpecificVerificationActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View _resend_ = finder.internalFindViewById(R.id.resend);
        View _verify_ = finder.internalFindViewById(R.id.verify);
        // Either button may be missing from the layout; a null lookup just leaves that click
        // handler unset instead of failing.
        if (_resend_!= null) {
            _resend_ .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    resend();
                }

            }
            );
        }
        if (_verify_!= null) {
            _verify_ .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    verify();
                }

            }
            );
        }
    }

    private void readExtras() {
        // Keys missing from the extras leave their fields at the values they already hold instead
        // of resetting them.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("type")) {
                type = ((VerificationErrorHandler.VerificationType) extras_.getSerializable("type"));
            }
            if (extras_.containsKey("requestSendVerification")) {
                // The containsKey guard matters because getBoolean returns false for an absent key
                // and would overwrite the field.
                requestSendVerification = ((boolean) extras_.getBoolean("requestSendVerification"));
            }
            if (extras_.containsKey("phone")) {
                phone = ((Phone) extras_.getSerializable("phone"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Rereading the extras lets a replacement intent update the fields; keys it lacks keep
        // their previous values.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SpecificVerificationActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context.
            // A context that is not an Activity falls back to startActivity, which returns no
            // result, so requestCode is not used on that path.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter's key must match the key readExtras checks, or the value is never read back.
         */
        public IntentBuilder setType(VerificationErrorHandler.VerificationType type) {
            return super.extra("type", type);
        }

        public IntentBuilder setRequestSendVerification(boolean requestSendVerification) {
            return super.extra("requestSendVerification", requestSendVerification);
        }

        public IntentBuilder setPhone(Phone phone) {
            return super.extra("phone", phone);
        }

    }

}
