// Stand-in for Google Play services location (com.google.android.gms:play-services-location), which
// is not rebuilt here: the client for location settings checks (the app only creates it).
package com.google.android.gms.location;

import android.content.Context;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }
}
