/*
 * Extends the bank-account editing screen with notifier wiring, a typed launcher and request-code
 * dispatch, using AndroidAnnotations. onCreate makes this activity's notifier current around the
 * base onCreate but registers no listener of its own and reads no extras or saved state. Every
 * setContentView overload still notifies that notifier. onActivityResult forwards request code 18
 * to onBankAccountResult with only the result code; the returned Intent is not passed on.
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

public final class EditBankActivity_
    extends BaseBankActivity
    implements HasViews
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A listener registered during the base onCreate goes to injector while it is current; the
        // previous notifier is put back as soon as super.onCreate returns.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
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

    }

    public static EditBankActivityBuilder intentBuilder(Context context) {
        return new EditBankActivityBuilder(context);
    }

    @Override
    public void onActivityResult(final int requestCode_, final int resultCode, final Intent data) {
        // super runs first so the base class still sees every result; codes other than 18 fall
        // through with no further action.
        super.onActivityResult(requestCode_, resultCode, data);
        switch (requestCode_) {
            case 18:
            // Called for every result code, cancel included, so the handler must tell the cases
            // apart itself.
            this.onBankAccountResult(resultCode);
            break;
        }
    }

    public static class EditBankActivityBuilder
        extends ActivityIntentBuilder<EditBankActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public EditBankActivityBuilder(Context context) {
            super(context, EditBankActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context,
            // then a plain startActivity that loses requestCode and so never delivers a result.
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
