/*
 * Dagger members injector that sets CoreDataRefreshWorker's api field from a ConfigRefresher
 * provider on every injectMembers call.
 */
package app.workers.inject;

import javax.inject.Provider;

import app.inject.ConfigRefresher;

import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;

import dagger.MembersInjector;

public final class CoreDataRefreshWorkerInjector implements MembersInjector<CoreDataRefreshWorker> {
    private final Provider<ConfigRefresher> configRefresherProvider;

    public CoreDataRefreshWorkerInjector(Provider<ConfigRefresher> configRefresherProvider) {
        this.configRefresherProvider = configRefresherProvider;
    }

    @Override
    public void injectMembers(CoreDataRefreshWorker instance) {
        injectDataStore(instance, configRefresherProvider.get());
    }

    /**
     * Assigns the ConfigRefresher to the worker's api field, with no null check.
     */
    public static void injectDataStore(final CoreDataRefreshWorker coreDataRefreshWorker, final ConfigRefresher api) {
        coreDataRefreshWorker.api = api;
    }
}
