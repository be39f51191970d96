package app.workers.inject;

import javax.inject.Provider;

import app.bonus.BonusRepository;
import app.inject.ZendeskArticleCache;
import app.json.CashoutRepository;
import app.nortera.PanelRepository;
import app.user.data.UserRepository;

import com.fendanix.android.service.workmanager.DataPrefetchWorker;

import dagger.MembersInjector;

/**
 * Each method assigns one worker field. The method names do not match the fields, so go by the
 * parameter type.
 */
public final class DataPrefetchWorkerInjector implements MembersInjector<DataPrefetchWorker> {
    private final Provider<BonusRepository> productCacheProvider;
    private final Provider<CashoutRepository> prefetchSettingsProvider;
    private final Provider<ZendeskArticleCache> categoryRepositoryProvider;
    private final Provider<PanelRepository> prefetchApiProvider;
    private final Provider<UserRepository> configStoreProvider;

    public DataPrefetchWorkerInjector(Provider<BonusRepository> productCacheProvider, Provider<CashoutRepository> prefetchSettingsProvider, Provider<ZendeskArticleCache> categoryRepositoryProvider, Provider<PanelRepository> prefetchApiProvider, Provider<UserRepository> configStoreProvider) {
        this.productCacheProvider = productCacheProvider;
        this.prefetchSettingsProvider = prefetchSettingsProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.prefetchApiProvider = prefetchApiProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public void injectMembers(DataPrefetchWorker instance) {
        injectProductCache(instance, productCacheProvider.get());
        injectPrefetchSettings(instance, prefetchSettingsProvider.get());
        injectCategoryRepository(instance, categoryRepositoryProvider.get());
        injectPrefetchApi(instance, prefetchApiProvider.get());
        injectConfigStore(instance, configStoreProvider.get());
    }

    public static void injectProductCache(final DataPrefetchWorker dataPrefetchWorker, final BonusRepository bonusRepository) {
        dataPrefetchWorker.bonusRepository = bonusRepository;
    }
    
    /**
     * Sets cashoutApi from a CashoutRepository.
     */
    public static void injectPrefetchSettings(final DataPrefetchWorker dataPrefetchWorker, final CashoutRepository cashoutApi) {
        dataPrefetchWorker.cashoutApi = cashoutApi;
    }
    
    /**
     * Sets helpSearchRepository from a ZendeskArticleCache.
     */
    public static void injectCategoryRepository(final DataPrefetchWorker dataPrefetchWorker, final ZendeskArticleCache helpSearchRepository) {
        dataPrefetchWorker.helpSearchRepository = helpSearchRepository;
    }
    
    public static void injectPrefetchApi(final DataPrefetchWorker dataPrefetchWorker, final PanelRepository panelRepository) {
        dataPrefetchWorker.panelRepository = panelRepository;
    }
    
    /**
     * Sets profileApiAdapter from a UserRepository.
     */
    public static void injectConfigStore(final DataPrefetchWorker dataPrefetchWorker, final UserRepository profileApiAdapter) {
        dataPrefetchWorker.profileApiAdapter = profileApiAdapter;
    }
}
