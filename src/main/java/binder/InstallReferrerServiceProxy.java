/*
 * Client-side binder proxy that sends requests to the wrapped IBinder as transaction code 1. Each
 * request starts with the interface descriptor token. A subclass is expected to call
 * newParcelWithToken, write its arguments, then pass that parcel to transactAndRead, which takes
 * over and recycles it.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    /**
     * The descriptor token must be written first so the receiving side's interface check matches;
     * arguments are written after it.
     */
    protected final Parcel newParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // Sends transaction code 1; the request parcel is always recycled, the reply only on failure
    protected final Parcel transactAndRead(Parcel params) throws RemoteException {
        // On success the caller owns the returned reply and must recycle it; readException
        // rethrows any exception the remote side wrote into the reply.
        Parcel response = Parcel.obtain();
        try {
            this.binder.transact(1, params, response, 0);
            response.readException();
        } catch (RuntimeException | RemoteException e) {
            response.recycle();
            throw e;
        } finally {
            params.recycle();
        }
        return response;
    }

    protected InstallReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
