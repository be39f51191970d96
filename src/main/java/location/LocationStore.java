package location;

import android.location.Location;

/**
 * The last location the device reported during this session, as LocationProvider keeps it.
 */
public class LocationStore {

    public Location getLocation() {
        return LocationProvider.lastLocation();
    }

    public Location getLastKnownLocation() {
        return getLocation();
    }
}
