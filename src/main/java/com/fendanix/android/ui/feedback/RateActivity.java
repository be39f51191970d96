/*
 * Asks the user to rate the app, with Later and Rate buttons that each log the choice and close
 * the screen, and a checkbox backed by the rater preferences. The preferences are injected in
 * onCreate before the checkbox reads them; the checkbox starts from the stored value and writes
 * each change back at once.
 */
package com.fendanix.android.ui.feedback;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.helpers.ServiceRunningCheck;
import app.helpers.ToolbarController;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.RaterPrefs;

import app.ui.base.BaseActivity;

public class RateActivity extends BaseActivity {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    RaterPrefs prefs;

    private void onDontShowAgainChanged(CompoundButton compoundButton, boolean checked) {
        this.prefs.dontShowAgain(checked);
    }

    private void onLaterClicked(View view) {
        AnalyticsTracker.trackRateUs(AnalyticsTracker.RateUsChoice.LATER);
        finish();
    }

    private void onRateClicked(View view) {
        AnalyticsTracker.trackRateUs(AnalyticsTracker.RateUsChoice.RATE_US);
        ServiceRunningCheck.openRatePage(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rate_activity);
        App.from(this).getAppComponent().inject(this);
        new ToolbarController(this).setupToolbar();
        getSupportActionBarOrThrow().setDisplayHomeAsUpEnabled(false);
        // The image's drawable must be Animatable, or the cast that starts the animation throws.
        ImageView imageView = (ImageView) findViewById(R.id.image);
        // Mutate so the running animation does not affect other users of the same drawable.
        imageView.setImageDrawable(imageView.getDrawable().mutate());
        ((Animatable) imageView.getDrawable()).start();
        findViewById(R.id.later).setOnClickListener(view -> onLaterClicked(view));
        findViewById(R.id.rate).setOnClickListener(view -> onRateClicked(view));
        CheckBox checkBox = (CheckBox) findViewById(R.id.do_not_show_again);
        checkBox.setChecked(this.prefs.dontShowAgain());
        checkBox.setOnCheckedChangeListener((compoundButton, checked) -> onDontShowAgainChanged(compoundButton, checked));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked on every destroy, so with the box ticked the DONT_SHOW_AGAIN event is logged
        // after any Later or Rate event already sent.
        if (this.prefs.dontShowAgain()) {
            AnalyticsTracker.trackRateUs(AnalyticsTracker.RateUsChoice.DONT_SHOW_AGAIN);
        }
    }
}
