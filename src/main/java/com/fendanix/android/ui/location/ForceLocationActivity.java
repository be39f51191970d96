/*
 * Runs ForceLocationHelper's location request inside its own activity and forwards the matching
 * lifecycle and result callbacks to it. onCreate injects the helper and then calls requestLocation
 * with the saved state, so a recreated activity can resume a pending return from settings.
 * onStart, onActivityResult, permission results and onSaveInstanceState each forward to the
 * helper.
 */
package com.fendanix.android.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.fendanix.android.app.App;

import app.util.ContextExtensionsKt;

import com.trello.rxlifecycle.android.ActivityEvent;

import kotlin.Unit;

/**
 * Asks for location through ForceLocationHelper and finishes without animation: with RESULT_OK
 * once location is ready, with RESULT_CANCELED when the user declines.
 */
public final class ForceLocationActivity extends BaseActivity {
    /**
     * Used by callers to launch this activity for a result under their own request code, with the
     * transition animation turned off.
     */
    public static final Companion companion = new Companion();
    public ForceLocationHelper locationHelper;

    /**
     * The result is set before finishing so the caller receives RESULT_OK; cancel sets no result
     * and leaves the activity's default.
     */
    private final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        ContextExtensionsKt.finishWithoutAnimation(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getLocationHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede getLocationHelper, which returns the injected field.
        App.presenterFor(this).inject(this);
        // The subscription is bound to the DESTROY event, so a READY that arrives after
        // destruction does not finish the activity.
        getLocationHelper().requestLocation(this, savedInstanceState, this::cancel)
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(result -> finishWithResult());
    }

    /**
     * Returns Unit so the method fits the Kotlin Function0 that the helper invokes on a decline.
     */
    private Unit cancel() {
        ContextExtensionsKt.finishWithoutAnimation(this);
        return Unit.INSTANCE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getLocationHelper().onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getLocationHelper().saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getLocationHelper().onActivityStarted(this);
    }

    public final ForceLocationHelper getLocationHelper() {
        return this.locationHelper;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ForceLocationActivity.class), requestCode);
            activity.overridePendingTransition(0, 0);
        }
    }
}
