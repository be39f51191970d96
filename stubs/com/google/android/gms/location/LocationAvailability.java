// Stand-in for Google Play services location (com.google.android.gms:play-services-location), which
// is not rebuilt here: whether locations can be had.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
