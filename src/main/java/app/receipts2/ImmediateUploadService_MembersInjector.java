package app.receipts2;

import com.fendanix.android.service.ImmediateUploadService;

import oj.MembersInjector;

/**
 * Writes the work field directly, so that field cannot be private.
 */
public final class ImmediateUploadService_MembersInjector implements MembersInjector<ImmediateUploadService> {
    public static void injectSyncController(ImmediateUploadService imInstance, SyncController work) {
        imInstance.work = work;
    }
}
