/*
 * Obtains one fresh device location for a receipt and writes it to that receipt in the repository.
 * The last known location is stored first, when the chain is subscribed. It is then overwritten by
 * the new fix once the tracker delivers one.
 */
package app.scan;

import android.location.Location;

import app.helpers.LocationTracker;
import location.LocationProvider;
import app.log.Log2;
import app.receipts.Receipt;
import app.receipts.ReceiptRepository;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import rx.Observable;

public class LocationFetcher {

    private final LocationTracker locationClient;
    private final ReceiptRepository locationStore;

    public LocationFetcher(LocationTracker locationClient, ReceiptRepository locationStore) {
        this.locationClient = locationClient;
        this.locationStore = locationStore;
    }

    public Observable<Location> fetchLocation(long id) {
        // Asks for high-accuracy updates at a 400 ms interval, but setMaxUpdates(1) ends the
        // request after the first fix.
        LocationRequest request = new LocationRequest.Builder(400L)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setMaxUpdates(1)
                .build();
        // Read when fetchLocation is called, not at subscription, so a late subscriber stores a
        // location that may be older.
        var location = LocationProvider.lastLocation();
        // take(1) lets only the first receipt emission start a location request, so later updates
        // to the receipt start no more.
        return locationStore.observeReceipt(id)
                .take(1)
                .doOnSubscribe(() -> cacheLocation(id, location))
                .flatMap(receipt -> observeLocation(request, receipt))
                .doOnNext(l -> persistLocation(id, l))
                .doOnNext(Log2::error);
    }

    private void cacheLocation(long id, Location location) {
        locationStore.updateLocation(id, location);
    }

    private Observable<Location> observeLocation(LocationRequest request, Receipt receipt) {
        return locationClient.observeLocation(request);
    }

    private void persistLocation(long id, Location location) {
        locationStore.updateLocation(id, location);
    }
}
