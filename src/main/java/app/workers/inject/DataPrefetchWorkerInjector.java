/*
 * Dagger members injector for DataPrefetchWorker that fills five fields, each from its own
 * provider: bonusRepository, cashoutApi, helpSearchRepository, panelRepository and
 * profileApiAdapter. The static methods set the same fields one at a time without providers, and
 * each assigns its field without checks.
 */
package app.workers.inject;

import javax.inject.Provider;

import app.bonus.BonusRepository;
import app.inject.ZendeskArticleCache;
import app.json.CashoutRepository;
import app.nortera.PanelRepository;
import app.user.data.UserRepository;

import com.fendanix.android.service.workmanager.DataPrefetchWorker;

import dagger.MembersInjector;

public final class DataPrefetchWorkerInjector implements MembersInjector<DataPrefetchWorker> {
    private final Provider<BonusRepository> bonusRepositoryProvider;
    private final Provider<CashoutRepository> cashoutRepositoryProvider;
    private final Provider<ZendeskArticleCache> articleCacheProvider;
    private final Provider<PanelRepository> panelRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public DataPrefetchWorkerInjector(Provider<BonusRepository> bonusRepositoryProvider, Provider<CashoutRepository> cashoutRepositoryProvider, Provider<ZendeskArticleCache> articleCacheProvider, Provider<PanelRepository> panelRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.bonusRepositoryProvider = bonusRepositoryProvider;
        this.cashoutRepositoryProvider = cashoutRepositoryProvider;
        this.articleCacheProvider = articleCacheProvider;
        this.panelRepositoryProvider = panelRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(DataPrefetchWorker instance) {
        // Providers are queried one at a time in this order. If one throws, the earlier fields are
        // already set and the later ones are left untouched.
        injectProductCache(instance, bonusRepositoryProvider.get());
        injectPrefetchSettings(instance, cashoutRepositoryProvider.get());
        injectCategoryRepository(instance, articleCacheProvider.get());
        injectPrefetchApi(instance, panelRepositoryProvider.get());
        injectConfigStore(instance, userRepositoryProvider.get());
    }

    /**
     * Stores the BonusRepository in the bonusRepository field.
     */
    public static void injectProductCache(final DataPrefetchWorker dataPrefetchWorker, final BonusRepository bonusRepository) {
        dataPrefetchWorker.bonusRepository = bonusRepository;
    }
    
    /**
     * Stores the CashoutRepository in the cashoutApi field.
     */
    public static void injectPrefetchSettings(final DataPrefetchWorker dataPrefetchWorker, final CashoutRepository cashoutApi) {
        dataPrefetchWorker.cashoutApi = cashoutApi;
    }
    
    /**
     * Stores the article cache in the helpSearchRepository field.
     */
    public static void injectCategoryRepository(final DataPrefetchWorker dataPrefetchWorker, final ZendeskArticleCache helpSearchRepository) {
        dataPrefetchWorker.helpSearchRepository = helpSearchRepository;
    }
    
    /**
     * Stores the PanelRepository in the panelRepository field.
     */
    public static void injectPrefetchApi(final DataPrefetchWorker dataPrefetchWorker, final PanelRepository panelRepository) {
        dataPrefetchWorker.panelRepository = panelRepository;
    }
    
    /**
     * Stores the UserRepository in the profileApiAdapter field.
     */
    public static void injectConfigStore(final DataPrefetchWorker dataPrefetchWorker, final UserRepository profileApiAdapter) {
        dataPrefetchWorker.profileApiAdapter = profileApiAdapter;
    }
}
