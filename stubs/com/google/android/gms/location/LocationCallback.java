// Stand-in for Google Play services location (com.google.android.gms:play-services-location), which
// is not rebuilt here: receives location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
