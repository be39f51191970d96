package cache;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import location.LocationProvider;

/**
 * Tells whether a location of the device is at hand: the one kept for this session, else the
 * last one a location provider of the system cached.
 */
public class CacheClient {
    private final Context context;

    public CacheClient(Context context) {
        this.context = context;
    }

    public boolean hasCachedLocation() {
        if (LocationProvider.lastLocation() != null) {
            return true;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission nothing is cached for us.
        }
        return false;
    }
}
