/*
 * Checks whether Google Play services are usable and fetches the device advertising id in the
 * background, saving it through AppPrefs. checkPlayServices works against a given Activity and may
 * show the library's resolution dialog. isPlayServicesAvailable and fetchAdvertisingId use the
 * context passed at construction.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.fendanix.android.cashback.data.prefs.AppPrefs;

import app.log.Log2;
import errors.DefaultErrorHandler;

/**
 * Checks Google Play Services and stores the advertising id in the app preferences.
 */
public final class AdvertisingIdFetcher {
    private final Context context;
    private final AppPrefs appPrefs;

    public AdvertisingIdFetcher(Context context, AppPrefs appPrefs) {
        this.context = context;
        this.appPrefs = appPrefs;
    }

    /**
     * Returns true only when Play services report SUCCESS. For a user-resolvable error it shows
     * the library's error dialog, and cancelling that dialog finishes the activity. Any
     * non-success result returns false, whether or not a dialog was shown.
     */
    public final boolean checkPlayServices(final Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                Dialog dialog = googleApiAvailability.getErrorDialog(activity, resultCode, 0, di -> activity.finish());
                // No dialog is shown on an activity that is already finishing, or when the library
                // returned no dialog.
                if (!activity.isFinishing() && dialog != null) {
                    dialog.show();
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isPlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public final void fetchAdvertisingId() {
        // getAdvertisingIdInfo runs inside fromCallable, on the schedulers set by
        // DefaultErrorHandler.applySchedulers(). A failure in the lookup or the mapping becomes a
        // null id through onErrorReturn, so appPrefs.advertisingId receives null and the Log2
        // error callback is not reached.
        rx.Observable.fromCallable(() -> AdvertisingIdClient.getAdvertisingIdInfo(context))
                .map(info -> AdvertisingIdMapper.INSTANCE.invoke(info))
                .compose(DefaultErrorHandler.applySchedulers())
                .onErrorReturn(error -> ErrorToNullMapper.INSTANCE.invoke(error))
                .subscribe(id -> appPrefs.advertisingId(id), error -> Log2.warnThrowable(error));
    }
}
