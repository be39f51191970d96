/*
 * Longitude and latitude pair for Gson, built from an Android Location or from two boxed values;
 * each constructor stores both coordinates or neither, treating a missing point as null fields.
 */
package app.model;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class GeoPoint {

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("latitude")
    public Double latitude;

    // A position of exactly (0, 0) is treated as no location.
    public GeoPoint(Location location) {
        boolean isLocationOk = location.getLongitude() != 0 || location.getLatitude() != 0;
        this.longitude = isLocationOk ? location.getLongitude() : null;
        this.latitude = isLocationOk ? location.getLatitude() : null;
    }

    public GeoPoint(Double latitude, Double longitude) {
        // Latitude 0.0 with longitude 12.5 is kept; a null in either argument, or both exactly
        // zero, leaves both fields null.
        boolean isLocationOk = !(longitude == null || latitude == null) && !(latitude == 0 && longitude == 0);
        this.latitude = isLocationOk ? latitude : null;
        this.longitude = isLocationOk ? longitude : null;
    }
}
