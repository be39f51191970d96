/*
 * Activity that copies its launch extras into fields, inflates the survey_valid_activity layout,
 * then binds the message TextView and calls initViews. In onCreate, initialize registers this
 * activity as the view-change listener and loads extras while the notifier from the first static
 * call is swapped in. The layout is set only after super.onCreate runs and that swap is undone.
 * Each setContentView overload passes this activity on to delegate. The nested builder writes
 * extras under the same key strings that loadExtras looks up, so renaming a key on one side leaves
 * the field unset.
 */
package com.fendanix.android.common_surveys.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.fendanix.android.common_surveys.R;

import java.util.ArrayList;

import k.e.b.k_2;

public final class SurveyValidActivity_ extends BaseActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier delegate = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here goes back to the same static call right after super.onCreate, so
        // the swap covers only initialize and super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.a(delegate);
        initialize(savedInstanceState);
        // Extras are loaded before this call, so the fields already hold the intent's values when
        // super.onCreate runs.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.a(previous);
        // The layout is set last; messageView cannot be bound before this line.
        setContentView(R.layout.survey_valid_activity);
    }

    @Override
    public <T extends View> T a(int id) {
        // Unchecked generic cast: the caller's T decides the type, so a wrong T fails with
        // ClassCastException only where the result is used.
        return ((T) findViewById(id));
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        delegate.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        delegate.a((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        delegate.a((org.androidannotations.api.view.HasViews) this);
    }

    public static SurveyValidActivityIntentBuilder intentBuilder(Context context) {
        return new SurveyValidActivityIntentBuilder(context);
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews finder) {
        // initViews runs after the assignment, so it can use messageView, which is null if the
        // layout has no R.id.message.
        messageView = ((TextView) finder.a(R.id.message));
        initViews();
    }

    /**
     * A field is assigned only when its key is present, so a missing key keeps the field's
     * previous value, while a key mapped to null sets it to null.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }
            if (bundle.containsKey("message")) {
                message = bundle.getString("message");
            }
            if (bundle.containsKey("imageRes")) {
                // The extra is read as Serializable and cast, so a value of another type under
                // this key throws ClassCastException here.
                imageRes = ((Integer) bundle.getSerializable("imageRes"));
            }
            if (bundle.containsKey("colorRes")) {
                colorRes = ((Integer) bundle.getSerializable("colorRes"));
            }
            if (bundle.containsKey("isInvalid")) {
                isInvalid = bundle.getBoolean("isInvalid");
            }
            if (bundle.containsKey("isAffinity")) {
                isAffinity = bundle.getBoolean("isAffinity");
            }
            if (bundle.containsKey("reward")) {
                reward = ((k_2) bundle.getSerializable("reward"));
            }
            if (bundle.containsKey("rewardMessageRes")) {
                rewardMessageRes = ((Integer) bundle.getSerializable("rewardMessageRes"));
            }
            if (bundle.containsKey("buttonText")) {
                buttonText = bundle.getString("buttonText");
            }
            if (bundle.containsKey("rewards")) {
                // Raw ArrayList cast: element types are not checked, so a wrong element type shows
                // up only when the list is read.
                rewards = ((ArrayList) bundle.getSerializable("rewards"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloading after setIntent keeps the fields in step with the newest intent, but only for
        // the keys that intent carries.
        loadExtras();
    }

    public static class SurveyValidActivityIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SurveyValidActivityIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SurveyValidActivityIntentBuilder(Context context) {
            super(context, SurveyValidActivity_.class);
        }

        /**
         * The launch target is chosen in order: support fragment, then platform fragment, then an
         * Activity context for a result. Any other context gets a plain startActivity, where
         * requestCode is ignored.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if ((b instanceof Activity)) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(b);
        }

        /**
         * Each setter passes its value with the same literal key that loadExtras checks.
         */
        public SurveyValidActivityIntentBuilder setTitle(String title) {
            return super.a("title", title);
        }

        public SurveyValidActivityIntentBuilder setMessage(String message) {
            return super.a("message", message);
        }

        public SurveyValidActivityIntentBuilder setImageRes(Integer imageRes) {
            return super.a("imageRes", imageRes);
        }

        public SurveyValidActivityIntentBuilder setColorRes(Integer colorRes) {
            return super.a("colorRes", colorRes);
        }

        public SurveyValidActivityIntentBuilder setInvalid(boolean isInvalid) {
            return super.a("isInvalid", isInvalid);
        }

        public SurveyValidActivityIntentBuilder setReward(k_2 reward) {
            return super.a("reward", reward);
        }

        public SurveyValidActivityIntentBuilder setRewardMessageRes(Integer rewardMessageRes) {
            return super.a("rewardMessageRes", rewardMessageRes);
        }

        public SurveyValidActivityIntentBuilder setButtonText(String buttonText) {
            return super.a("buttonText", buttonText);
        }

        public SurveyValidActivityIntentBuilder setRewards(ArrayList<k_2> rewards) {
            return super.a("rewards", rewards);
        }

    }

}
