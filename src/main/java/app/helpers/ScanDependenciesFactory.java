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
 * Factory for LoginLogoutManager built from eleven providers. Each get() queries every provider
 * once and builds a new instance, so nothing is shared between calls here.
 */
public final class ScanDependenciesFactory implements Factory<LoginLogoutManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ZendeskHelpService> sessionProvider;
    private final Provider<ReceiptRepository> dbProvider;
    private final Provider<CloudMessagesManager> fcmProvider;
    private final Provider<ZendeskHelper> receiptsProvider;
    private final Provider<UserPrefs> userPrefsProvider;
    private final Provider<CacheManager> analyticsProvider;
    private final Provider<CoreDataRefreshChecker> trackerProvider;
    private final Provider<DashboardShowcasePrefs> dashboardPrefsProvider;
    private final Provider<CouponShowcasePrefs> couponPrefsProvider;
    private final Provider<AdjoeManager> pushProvider;

    /**
     * Providers are stored and passed on by position. All eleven types differ, so a misordered
     * argument fails to compile rather than silently swapping dependencies.
     */
    public ScanDependenciesFactory(Provider<Context> provider,
                                   Provider<ZendeskHelpService> provider2,
                                   Provider<ReceiptRepository> provider3,
                                   Provider<CloudMessagesManager> provider4,
                                   Provider<ZendeskHelper> provider5,
                                   Provider<UserPrefs> provider6,
                                   Provider<CacheManager> provider7,
                                   Provider<CoreDataRefreshChecker> provider8,
                                   Provider<DashboardShowcasePrefs> provider9,
                                   Provider<CouponShowcasePrefs> provider10,
                                   Provider<AdjoeManager> provider11) {
        // Each field is tied to its dependency by its type, not its name. For example,
        // sessionProvider supplies the ZendeskHelpService.
        this.contextProvider = provider;
        this.sessionProvider = provider2;
        this.dbProvider = provider3;
        this.fcmProvider = provider4;
        this.receiptsProvider = provider5;
        this.userPrefsProvider = provider6;
        this.analyticsProvider = provider7;
        this.trackerProvider = provider8;
        this.dashboardPrefsProvider = provider9;
        this.couponPrefsProvider = provider10;
        this.pushProvider = provider11;
    }

    public static ScanDependenciesFactory create(Provider<Context> provider,
                                                 Provider<ZendeskHelpService> provider2,
                                                 Provider<ReceiptRepository> provider3,
                                                 Provider<CloudMessagesManager> provider4,
                                                 Provider<ZendeskHelper> provider5,
                                                 Provider<UserPrefs> provider6,
                                                 Provider<CacheManager> provider7,
                                                 Provider<CoreDataRefreshChecker> provider8,
                                                 Provider<DashboardShowcasePrefs> provider9,
                                                 Provider<CouponShowcasePrefs> provider10,
                                                 Provider<AdjoeManager> provider11) {
        return new ScanDependenciesFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7,
                provider8, provider9, provider10, provider11);
    }

    /**
     * Builds the manager directly from ready dependencies. The order must match the
     * LoginLogoutManager constructor.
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
        // Providers are called in declaration order on every get(). Any creation work they do
        // happens again for each instance.
        return newInstance(this.contextProvider.get(), this.sessionProvider.get(), this.dbProvider.get(),
                this.fcmProvider.get(), this.receiptsProvider.get(), this.userPrefsProvider.get(), this.analyticsProvider.get(),
                this.trackerProvider.get(), this.dashboardPrefsProvider.get(), this.couponPrefsProvider.get(), this.pushProvider.get());
    }
}
