/*
 * Binder interface for the Play Store install referrer service, with a single call that sends a
 * Bundle and gets a Bundle back. asInterface returns null for a null binder, the local object when
 * queryLocalInterface finds one that implements this interface, and otherwise a proxy that sends
 * calls across processes. The proxy builds a request parcel through BaseProxy, writes the argument
 * Bundle into it, runs the transaction and reads the reply Bundle.
 */
package referrer.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BinderStub;
import binder.ParcelUtils;

public interface InstallReferrerService extends IInterface {

    Bundle requestInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class InstallReferrerServiceStub extends BinderStub implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            // The descriptor string must match the one the remote service registers, or the lookup
            // finds no local object and a proxy is used.
            IInterface quService = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if(quService instanceof InstallReferrerService) {
                return (InstallReferrerService)quService;
            }
            return new InstallReferrerServiceProxy(binder);
        }

        public static class InstallReferrerServiceProxy extends BaseProxy implements InstallReferrerService {

            InstallReferrerServiceProxy(IBinder binder) {
                super(binder);
            }

            @Override
            public final Bundle requestInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = newParcelWithToken();
                ParcelUtils.writeBundle(parcel, bundle);
                // The reply parcel replaces the request variable, so the Bundle is read from the
                // reply.
                parcel = transactAndRead(parcel);
                bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                // Only the reply parcel is recycled here, after the Bundle has been read from it.
                parcel.recycle();
                return bundle;
            }
        }
    }
}
