package app.workers.inject;

import app.inject.ConfigRefresher;

import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;

import dagger.MembersInjector;

public final class CoreDataRefreshWorkerInjector implements MembersInjector<CoreDataRefreshWorker> {
    /**
     * Assigns the ConfigRefresher to the worker's api field, with no null check.
     */
    public static void injectDataStore(final CoreDataRefreshWorker coreDataRefreshWorker, final ConfigRefresher api) {
        coreDataRefreshWorker.api = api;
    }
}
