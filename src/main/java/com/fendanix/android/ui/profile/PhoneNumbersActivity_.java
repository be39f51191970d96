/*
 * Extends the phone-number list screen with extra reading, click wiring, result dispatch and a
 * typed launcher, using AndroidAnnotations. Before the base onCreate runs, the activity registers
 * as listener on its own notifier and reads the choosePhone flag from the launch intent. After any
 * setContentView, onViewChanged wires the add-new view to addNewPhone. A result with request code
 * 123 triggers onPhoneNumberAdded. The builder's setChoosePhone writes the same "choosePhone"
 * extra that readChoosePhoneExtra reads.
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

import com.fendanix.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneNumbersActivity_ extends BasePhoneNumbersActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(injector);
        // Extras are read inside setupInjection, before super.onCreate, so choosePhone is already
        // set when the base onCreate runs.
        setupInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void setupInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readChoosePhoneExtra();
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

    public static PhoneNumbersActivity_.PhoneNumbersActivityBuilder intentBuilder(Context context) {
        return new PhoneNumbersActivity_.PhoneNumbersActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Only the view with id add_new_1 is wired; if the layout lacks it, no handler is attached
        // and no error is raised.
        View addNew = finder.internalFindViewById(R.id.add_new_1);
        if (addNew != null) {
            addNew.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    PhoneNumbersActivity_.this.addNewPhone();
                }

            }
            );
        }
    }

    private void readChoosePhoneExtra() {
        Bundle extras_ = getIntent().getExtras();
        // A missing Bundle or key leaves choosePhone as it was, so a launch without extras keeps
        // the default.
        if (extras_ != null) {
            if (extras_.containsKey("choosePhone")) {
                choosePhone = extras_.getBoolean("choosePhone");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps choosePhone in step with an intent replaced through setIntent; an intent without
        // the key keeps the old value.
        readChoosePhoneExtra();
    }

    @Override
    public void onActivityResult(final int requestCode_, final int resultCode, final Intent data) {
        // super runs first so the base class sees all results; only code 123 is handled here.
        super.onActivityResult(requestCode_, resultCode, data);
        switch (requestCode_) {
            case 123:
            // resultCode and data are ignored, so a cancelled add also triggers the handler.
            this.onPhoneNumberAdded();
            break;
        }
    }

    public static class PhoneNumbersActivityBuilder
        extends ActivityIntentBuilder<PhoneNumbersActivityBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public PhoneNumbersActivityBuilder(Context context) {
            super(context, PhoneNumbersActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context
            // via ActivityCompat; a non-Activity Context can only startActivity, so requestCode is
            // lost.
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

        public PhoneNumbersActivity_.PhoneNumbersActivityBuilder setChoosePhone(boolean choosePhone) {
            // Stored under "choosePhone", the key readChoosePhoneExtra checks; returns the builder
            // for chaining.
            return super.extra("choosePhone", choosePhone);
        }

    }

}
