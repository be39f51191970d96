// Stand-in for the User Messaging Platform (com.google.android.ump), which can't run here (the
// consent form comes from Google's servers): no consent is required here, so the update reports
// NOT_REQUIRED and no form is available.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
