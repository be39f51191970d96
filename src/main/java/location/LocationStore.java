package location;

import android.location.Location;

/**
 * The last location the device reported during this session, as LocationProvider keeps it. Never
 * null: while no location is known it is an empty one at 0.0, 0.0, which the callers send as no
 * coordinates.
 */
public class LocationStore {

    public Location getLocation() {
        Location last = LocationProvider.lastLocation();
        return last != null ? last : new Location("");
    }

    public Location getLastKnownLocation() {
        return getLocation();
    }
}
