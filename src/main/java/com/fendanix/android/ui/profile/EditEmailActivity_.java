/*
 * Extends the email editing screen so its email value survives activity recreation, and adds a
 * typed launcher, using AndroidAnnotations. onSaveInstanceState writes email as a Serializable
 * under "email". On the next onCreate, restoreEmail reads it back before the base onCreate runs.
 * The notifier is made current around the base onCreate, and each setContentView overload notifies
 * it, though this class registers no listener.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import core.model.user.contact.EmailAddress;

public final class EditEmailActivity_
    extends BaseEmailActivity
    implements HasViews
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs before super.onCreate, so the base onCreate already works with the restored email.
        setupState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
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

    private void setupState(Bundle savedInstanceState) {
        restoreEmail(savedInstanceState);
    }

    public static EditEmailActivityBuilder intentBuilder(Context context) {
        return new EditEmailActivityBuilder(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one restoreEmail reads; putSerializable requires EmailAddress to
        // be Serializable.
        outState.putSerializable("email", email);
    }

    private void restoreEmail(Bundle savedInstanceState) {
        // A fresh launch has no saved state, so email keeps its initial value.
        if (savedInstanceState == null) {
            return ;
        }
        // If the bundle lacks "email" or stored null, getSerializable returns null and email
        // becomes null.
        email = ((EmailAddress) savedInstanceState.getSerializable("email"));
    }

    public static class EditEmailActivityBuilder
        extends ActivityIntentBuilder<EditEmailActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public EditEmailActivityBuilder(Context context) {
            super(context, EditEmailActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context;
            // any other Context falls back to startActivity, where requestCode is lost and no
            // result is delivered.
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

    }

}
