/*
 * Puts ForceLocationActivity in front of a scan. onCreate launches it under request code 1122, and
 * a RESULT_OK reply passes control to ScanNavigator.onScanRequested, whose callback finishes this
 * activity without animation. Any other reply finishes at once, showing a toast when the returned
 * intent carries the error extra. Once the scan is requested, pendingFinish also finishes the
 * activity in onStop.
 */
package com.fendanix.android.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import app.helpers.ScanNavigator;

import app.util.ContextExtensionsKt;

public final class SnapForceLocationActivity extends BaseActivity {
    public static final Companion companion = new Companion();
    public ScanNavigator snapHelper;
    private boolean pendingFinish;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match; a cancel from ForceLocationActivity takes the
        // else branch and finishes.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            this.pendingFinish = true;
            getSnapHelper().onScanRequested(this, () -> ContextExtensionsKt.finishWithoutAnimation(SnapForceLocationActivity.this));
        } else {
            boolean hasError = false;
            if (data != null && data.hasExtra("error_key")) {
                hasError = true;
            }
            if (hasError) {
                ContextExtensionsKt.showToast(this, R.string.permission_cant_get_location, false);
            }
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.from(this).getAppComponent().inject(this);
        // Skipped on recreation, since the activity launched earlier still delivers its result
        // here.
        if (savedInstanceState == null) {
            ForceLocationActivity.companion.start(this, 1122);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.pendingFinish) {
            ContextExtensionsKt.finishWithoutAnimation(this);
        }
    }

    public static final void start(Activity activity) {
        companion.start(activity);
    }

    public final ScanNavigator getSnapHelper() {
        return this.snapHelper;
    }


    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity) {
            // A negative request code makes startActivityForResult behave like startActivity, so
            // the caller gets no result back.
            activity.startActivityForResult(new Intent(activity, SnapForceLocationActivity.class), -1);
            activity.overridePendingTransition(0, 0);
        }
    }
}
