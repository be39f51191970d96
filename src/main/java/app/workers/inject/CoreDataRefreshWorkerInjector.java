package app.workers.inject;

import app.inject.ConfigRefresher;

import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;

import oj.a_2;

public final class CoreDataRefreshWorkerInjector implements a_2<CoreDataRefreshWorker> {
    /**
     * Assigns the ConfigRefresher to the worker's api field, with no null check.
     */
    public static void injectDataStore(final CoreDataRefreshWorker coreDataRefreshWorker, final ConfigRefresher api) {
        coreDataRefreshWorker.api = api;
    }
}
