/*
 * Extends the phone-number editing screen with intent-extra reading, saved-state restore, result
 * dispatch and a typed launcher, using AndroidAnnotations. Before the base onCreate, it reads the
 * phone extra from the launch intent and restores the primary flag from saved state.
 * onSaveInstanceState writes primary back under "setPrimary". The builder's setPhone fills the
 * same "phone" extra. onActivityResult turns request code 7422 into an onPhoneEdited call carrying
 * the phone found in the result intent.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import core.model.user.contact.PhoneNumber;

public final class EditPhoneNumberActivity_
    extends BasePhoneNumberActivity
    implements HasViews
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
        // Both reads happen before super.onCreate, so the base class starts with phone and primary
        // already set; the extra is read first, then saved state.
        initFromState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initFromState(Bundle savedInstanceState) {
        readPhoneExtra();
        restorePrimary(savedInstanceState);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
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

    public static EditPhoneNumberActivityBuilder intentBuilder(Context context) {
        return new EditPhoneNumberActivityBuilder(context);
    }

    private void readPhoneExtra() {
        // With no extras or no "phone" key, phone keeps its current value; a value of another type
        // under that key makes the cast throw ClassCastException.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("phone")) {
                phone = ((PhoneNumber) extras_.getSerializable("phone"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Lets an intent replaced through setIntent supply a new phone; an intent without the key
        // leaves the old one.
        readPhoneExtra();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "setPrimary" differs from the field name, and restorePrimary must read exactly
        // this key.
        outState.putBoolean("setPrimary", primary);
    }

    private void restorePrimary(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // getBoolean yields false when the key is absent, so an older saved state restores primary
        // as false.
        primary = savedInstanceState.getBoolean("setPrimary");
    }

    @Override
    public void onActivityResult(final int requestCode_, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode_, resultCode, data);
        switch (requestCode_) {
            case 7422:
            PhoneNumber phone_ = null;
            // A null result intent, or one without extras, is replaced by an empty Bundle, so
            // getSerializable returns null and onPhoneEdited receives a null phone rather than
            // failing.
            Bundle extras_ = (data == null) ? (null) : (data.getExtras());
            if (extras_ == null) {
                extras_ = new Bundle();
            }
            phone_ = ((PhoneNumber) extras_.getSerializable("phone"));
            // Called for every result code, cancel included.
            this.onPhoneEdited(resultCode, phone_);
            break;
        }
    }

    public static class EditPhoneNumberActivityBuilder
        extends ActivityIntentBuilder<EditPhoneNumberActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public EditPhoneNumberActivityBuilder(Context context) {
            super(context, EditPhoneNumberActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, framework fragment, Activity context, then plain
            // startActivity, which drops requestCode so no result returns.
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

        public EditPhoneNumberActivity_.EditPhoneNumberActivityBuilder setPhone(PhoneNumber phone) {
            // Stored under "phone", the key readPhoneExtra looks for.
            return super.extra("phone", phone);
        }

    }

}
