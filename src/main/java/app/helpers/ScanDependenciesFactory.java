/*
 * Dagger factory that produces LoginLogoutManager instances from eleven injected providers. create
 * and the constructor only store the providers. get resolves each one and passes the results to
 * newInstance, which calls the LoginLogoutManager constructor with the same eleven values in the
 * same order. Whether two managers share a dependency depends on how that provider is scoped, not
 * on this class.
 */
package app.helpers;

import android.content.Context;

import app.refresh.CacheManager;
import app.refresh.CoreDataRefreshChecker;
import app.receipts.ReceiptRepository;
import app.support.zendesk.ZendeskHelpService;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.cashback.data.prefs.CouponShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.fcm.CloudMessagesManager;

import dagger.internal.Factory;

import playtime.AdjoeManager;

import javax.inject.Provider;

/**
 * Although named for scanning, this factory's type argument and every product it builds are
 * LoginLogoutManager.
 */
public final class ScanDependenciesFactory implements Factory<LoginLogoutManager> {
    /**
     * Each field keeps the provider, not the value, so nothing is resolved until get runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ZendeskHelpService> zendeskHelpServiceProvider;
    private final Provider<ReceiptRepository> receiptRepositoryProvider;
    private final Provider<CloudMessagesManager> cloudMessagesManagerProvider;
    private final Provider<ZendeskHelper> zendeskHelperProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<CoreDataRefreshChecker> coreDataRefreshCheckerProvider;
    private final Provider<DashboardShowcasePrefs> dashboardPrefsProvider;
    private final Provider<CouponShowcasePrefs> couponPrefsProvider;
    private final Provider<AdjoeManager> adjoeManagerProvider;

    /**
     * The parameter order here sets the argument order used by create. Adding a dependency means
     * adding a field, a parameter here and in create, a parameter in newInstance, and a get()
     * call, all at the same position.
     */
    public ScanDependenciesFactory(Provider<Context> contextProvider,
                                   Provider<ZendeskHelpService> zendeskHelpServiceProvider,
                                   Provider<ReceiptRepository> receiptRepositoryProvider,
                                   Provider<CloudMessagesManager> cloudMessagesManagerProvider,
                                   Provider<ZendeskHelper> zendeskHelperProvider,
                                   Provider<UserPrefs> userPrefsProvider,
                                   Provider<CacheManager> cacheManagerProvider,
                                   Provider<CoreDataRefreshChecker> coreDataRefreshCheckerProvider,
                                   Provider<DashboardShowcasePrefs> dashboardPrefsProvider,
                                   Provider<CouponShowcasePrefs> couponPrefsProvider,
                                   Provider<AdjoeManager> adjoeManagerProvider) {
        this.contextProvider = contextProvider;
        this.zendeskHelpServiceProvider = zendeskHelpServiceProvider;
        this.receiptRepositoryProvider = receiptRepositoryProvider;
        this.cloudMessagesManagerProvider = cloudMessagesManagerProvider;
        this.zendeskHelperProvider = zendeskHelperProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.coreDataRefreshCheckerProvider = coreDataRefreshCheckerProvider;
        this.dashboardPrefsProvider = dashboardPrefsProvider;
        this.couponPrefsProvider = couponPrefsProvider;
        this.adjoeManagerProvider = adjoeManagerProvider;
    }

    /**
     * Static entry point that just forwards to the constructor; it does no validation or caching.
     */
    public static ScanDependenciesFactory create(Provider<Context> contextProvider,
                                                 Provider<ZendeskHelpService> zendeskHelpServiceProvider,
                                                 Provider<ReceiptRepository> receiptRepositoryProvider,
                                                 Provider<CloudMessagesManager> cloudMessagesManagerProvider,
                                                 Provider<ZendeskHelper> zendeskHelperProvider,
                                                 Provider<UserPrefs> userPrefsProvider,
                                                 Provider<CacheManager> cacheManagerProvider,
                                                 Provider<CoreDataRefreshChecker> coreDataRefreshCheckerProvider,
                                                 Provider<DashboardShowcasePrefs> dashboardPrefsProvider,
                                                 Provider<CouponShowcasePrefs> couponPrefsProvider,
                                                 Provider<AdjoeManager> adjoeManagerProvider) {
        return new ScanDependenciesFactory(contextProvider, zendeskHelpServiceProvider, receiptRepositoryProvider, cloudMessagesManagerProvider, zendeskHelperProvider, userPrefsProvider, cacheManagerProvider,
                coreDataRefreshCheckerProvider, dashboardPrefsProvider, couponPrefsProvider, adjoeManagerProvider);
    }

    /**
     * Arguments go to the LoginLogoutManager constructor by position, so this list must follow
     * that constructor's order. Since all eleven types differ, a mismatch shows up as a compile
     * error rather than a silent swap.
     */
    public static LoginLogoutManager newInstance(Context context, ZendeskHelpService zendeskHelpService,
                                                 ReceiptRepository receiptRepository,
                                                 CloudMessagesManager cloudMessagesManager, ZendeskHelper zendeskHelper,
                                                 UserPrefs userPrefs, CacheManager cacheManager,
                                                 CoreDataRefreshChecker coreDataRefreshChecker,
                                                 DashboardShowcasePrefs dashboardShowcasePrefs,
                                                 CouponShowcasePrefs couponShowcasePrefs, AdjoeManager adjoeManager) {
        return new LoginLogoutManager(context, zendeskHelpService, receiptRepository, cloudMessagesManager,
                zendeskHelper, userPrefs, cacheManager, coreDataRefreshChecker, dashboardShowcasePrefs, couponShowcasePrefs, adjoeManager);
    }

    @Override // sj.Provider
    public LoginLogoutManager get() {
        // Each provider's get() runs once per call, from left to right. Any exception a provider
        // throws stops construction before the manager is created.
        return newInstance(this.contextProvider.get(), this.zendeskHelpServiceProvider.get(), this.receiptRepositoryProvider.get(),
                this.cloudMessagesManagerProvider.get(), this.zendeskHelperProvider.get(), this.userPrefsProvider.get(), this.cacheManagerProvider.get(),
                this.coreDataRefreshCheckerProvider.get(), this.dashboardPrefsProvider.get(), this.couponPrefsProvider.get(), this.adjoeManagerProvider.get());
    }
}
