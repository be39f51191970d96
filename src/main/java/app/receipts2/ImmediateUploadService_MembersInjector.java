/*
 * Dagger members injector that gives an ImmediateUploadService its SyncController, stored in the
 * field named work.
 */
package app.receipts2;

import javax.inject.Provider;

import com.fendanix.android.service.ImmediateUploadService;

import dagger.MembersInjector;

public final class ImmediateUploadService_MembersInjector implements MembersInjector<ImmediateUploadService> {
    private final Provider<SyncController> syncControllerProvider;

    public ImmediateUploadService_MembersInjector(Provider<SyncController> syncControllerProvider) {
        this.syncControllerProvider = syncControllerProvider;
    }

    @Override
    public void injectMembers(ImmediateUploadService instance) {
        // The provider is resolved on every injection.
        injectWork(instance, syncControllerProvider.get());
    }

    public static void injectWork(ImmediateUploadService instance, SyncController work) {
        instance.work = work;
    }
}
