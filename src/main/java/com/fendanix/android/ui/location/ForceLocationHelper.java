/*
 * Drives a location permission request for an activity and reports READY, or calls the onCancel
 * callback on a decline. requestLocation stores the callback and picks a path. The host activity
 * must then forward permission results (code 30), activity results (code 20), onStart and
 * onSaveInstanceState, because the outcomes arrive there. settingsPending carries a return from
 * app settings across onStart and activity recreation. A denial that Android would still explain
 * is recorded in AppPrefs, which later makes requestLocation show the settings dialog instead.
 */
package com.fendanix.android.ui.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fendanix.android.R;
import com.fendanix.android.cashback.data.prefs.AppPrefs;

import events.LocationResult;

import kotlin.jvm.functions.Function0;

import app.helpers.LocationTracker;
import app.helpers.PermissionHelper;

import rx.Observable;
import rx.subjects.PublishSubject;

import app.log.Log2;

import kotlin.Unit;

public final class ForceLocationHelper {

    public static final Companion companion = new Companion();
    /**
     * Set by the dialog's OK action or restored from saved state; onActivityStarted reads it once
     * and clears it.
     */
    private boolean settingsPending;
    /**
     * Replaced on each requestLocation call; the callbacks invoke it without a null check, so
     * requestLocation must run first.
     */
    private Function0<Unit> onCancel;
    private final Context context;
    private final AppPrefs appPrefs;
    private final LocationTracker locationHelper;
    /**
     * A PublishSubject keeps no value, so a READY emitted before anyone subscribes is not seen;
     * requestLocation returns it for immediate subscription.
     */
    private final PublishSubject<LocationResult> resultSubject;

    public ForceLocationHelper(Context context, AppPrefs appPrefs, LocationTracker locationHelper) {
        this.context = context;
        this.appPrefs = appPrefs;
        this.locationHelper = locationHelper;
        this.resultSubject = PublishSubject.create();
    }

    /**
     * Example: RESULT_OK emits READY; RESULT_CANCELED logs a LocationNotAvailableException naming
     * the returned intent and calls onCancel.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 20 is handled here.
        if (requestCode == 20) {
            boolean resolved = true;
            if (resultCode != Activity.RESULT_OK) {
                resolved = false;
            }
            if (resolved) {
                emitLocationReady();
                return;
            }
            Throwable throwable = new LocationNotAvailableException("Can't resolve location request " + data);
            Log2.warnThrowable(throwable);
            this.onCancel.invoke();
        }
    }


    public final void onRequestPermissionsResult(FragmentActivity activity, int requestCode, int[] grantResults) {
        // Every result must be PackageManager.PERMISSION_GRANTED. An empty grantResults array
        // counts as declined.
        if (requestCode == 30) {
            // Example: {GRANTED, DENIED} stops at index 1 with allGranted false, while {GRANTED}
            // leaves it true.
            boolean allGranted = grantResults.length > 0;
            int length = grantResults.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                int grantResult = grantResults[index];
                index++;
                if (!(grantResult == PackageManager.PERMISSION_GRANTED)) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                emitLocationReady();
            } else {
                // The denial is recorded only while a rationale would still be shown; together
                // with a later false rationale, this sends requestLocation to the settings dialog.
                if (PermissionHelper.INSTANCE.shouldShowLocationRationale(activity)) {
                    markPermissionDeniedOnce();
                }
                Log2.debugFormat("Location permission is declined");
                this.onCancel.invoke();
            }
        }
    }

    /**
     * Example: pending with permission now granted emits READY; pending without it calls onCancel;
     * not pending does nothing. The flag is cleared in every case.
     */
    public final void onActivityStarted(Activity activity) {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (permissionHelper.hasLocationPermission(activity) && this.settingsPending) {
            emitLocationReady();
        } else if (this.settingsPending) {
            Log2.debugFormat("Location permission from settings is declined");
            this.onCancel.invoke();
        }
        this.settingsPending = false;
    }

    /**
     * Starts the flow for activity. With the permission granted READY comes at once. Otherwise the
     * permission is requested under code 30, or, once it was denied and Android no longer asks, a
     * dialog offers the app settings (its OK marks the return pending, which onActivityStarted acts
     * on; its cancel cancels). A recreated activity
     * passes its saved state, which only restores a pending return from settings. Every decline
     * calls onCancel.
     */
    public final Observable<LocationResult> requestLocation(FragmentActivity activity, Bundle savedState, Function0<Unit> onCancel) {
        this.onCancel = onCancel;
        // A restored activity gets the subject back without a new request or dialog.
        if (savedState != null) {
            this.settingsPending = savedState.getBoolean("settings_intent");
            return this.resultSubject.asObservable();
        }
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (permissionHelper.hasLocationPermission(activity)) {
            // This path emits READY directly and never uses resultSubject.
            return Observable.just(LocationResult.READY);
        }
        if (this.appPrefs.locationPermissionDeniedAtLeastOnce() && !permissionHelper.shouldShowLocationRationale(activity)) {
            PermissionHelper.createPermissionDialog(activity, R.string.location_permission_title, R.string.location_permission_message,
                    () -> this.settingsPending = true, () -> this.onCancel.invoke()).show();
        } else {
            PermissionHelper.requestLocationPermissions(activity, 30);
        }
        return this.resultSubject.asObservable();
    }

    private final void emitLocationReady() {
        this.resultSubject.onNext(LocationResult.READY);
    }

    private final void markPermissionDeniedOnce() {
        this.appPrefs.locationPermissionDeniedAtLeastOnce(true);
    }

    /**
     * Writes the same key that requestLocation reads back on recreation.
     */
    public final void saveState(Bundle bundle) {
        bundle.putBoolean("settings_intent", this.settingsPending);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Built only to be logged in onActivityResult; this class never throws it.
     */
    public static final class LocationNotAvailableException extends RuntimeException {
        public LocationNotAvailableException(String message) {
            super(message);
        }
    }
}
