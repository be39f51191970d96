/*
 * Concrete survey activity built on BaseSurveyActivity with the AndroidAnnotations runtime. On
 * creation, and again whenever setIntent is called, it copies survey extras from the intent into
 * the inherited fields: the id, the name, the editable flag, the success title and message values,
 * and a serialized interceptor. Each setContentView variant calls viewFinder with the activity
 * after the content is set, and a result for request code 19 is forwarded to onSurveyResult. The
 * nested builder puts extras into its request and its a(int) starts this activity from a support
 * fragment, a framework fragment or b, in that order of preference.
 */
package com.fendanix.android.common_surveys.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fendanix.android.common_surveys.interceptor.SurveyInterceptor;

import org.androidannotations.api.builder.PostActivityStarter;

public final class SurveyActivity_
    extends BaseSurveyActivity
    implements org.androidannotations.api.view.HasViews
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewFinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to the same call after super.onCreate, so the
        // swap spans only the base creation.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.a(viewFinder);
        // Extras are read before super.onCreate, so the base class already sees surveyId and the
        // other fields during its own onCreate.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void restoreState(Bundle savedInstanceState) {
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewFinder.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewFinder.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewFinder.a(this);
    }

    public static SurveyIntentBuilder builder(Context context) {
        return new SurveyIntentBuilder(context);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        // With no extras every field keeps its inherited value; each key is also checked on its
        // own, so a missing key never overwrites a field with a default.
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("surveyId")) {
            surveyId = (extras_.getLong("surveyId"));
        }
        if (extras_.containsKey("surveyName")) {
            surveyName = (extras_.getString("surveyName"));
        }
        if (extras_.containsKey("editable")) {
            editable = (extras_.getBoolean("editable"));
        }
        if (extras_.containsKey("successTitle")) {
            successTitle = (extras_.getInt("successTitle"));
        }
        if (extras_.containsKey("successMessage")) {
            successMessage = (extras_.getInt("successMessage"));
        }
        if (extras_.containsKey("interceptor")) {
            interceptor = ((SurveyInterceptor) extras_.getSerializable("interceptor"));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, so the fields follow the new intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 19 is handled here; every other code goes to the superclass alone.
        switch (requestCode) {
            case 19:
                onSurveyResult(resultCode);
                break;
        }
    }

    public static class SurveyIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SurveyIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SurveyIntentBuilder(Context context) {
            super(context, SurveyActivity_.class);
        }

        @Override
        public PostActivityStarter a(int requestCode) {
            // The support fragment is preferred, then the framework fragment, so the result goes
            // back to the fragment that started the request; otherwise b starts it, through
            // ActivityCompat when b is an Activity and through startActivity, which takes no
            // request code, when it is not.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        Activity activity = ((Activity) b);
                        androidx.core.app.ActivityCompat.a(activity, c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new PostActivityStarter(b);
        }

        /**
         * Each with-method stores its value under the same key that readIntentExtras looks for.
         */
        public SurveyIntentBuilder withSurveyId(long surveyId) {
            return super.a("surveyId", surveyId);
        }

        public SurveyIntentBuilder withSurveyName(String surveyName) {
            return super.a("surveyName", surveyName);
        }

        public SurveyIntentBuilder withEditable(boolean editable) {
            return super.a("editable", editable);
        }

    }

}
