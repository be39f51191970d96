/*
 * Fills the fields of one activity's screens when the activity passes itself to the matching
 * inject or on... method. Each method takes shared objects from two sources: userPanel, which
 * holds the user-panel component's Retrofit, repositories and APIs, and root, the application
 * component read from userPanel.appComponent. Objects that need the activity are built from
 * activityProvider, which returns the activity given to the constructor. API services that the
 * user-panel component does not hold are assembled on demand from apiServiceModule over
 * userPanel.retrofitProvider. Because the captured activity is fixed, a new instance of this class
 * is needed for each activity.
 */
package app.di3;

import androidx.appcompat.app.AppCompatActivity;

import app.cashout.ui.CashoutStarterFactory;
import app.config.RefreshSession;
import app.coupon.CouponRepository;
import app.coupon.CouponRepositoryFactory;
import app.coupons.CouponCartFactory;
import app.dashboard.DashboardActivityInjector;
import app.dashboard.NotificationBadgeController;
import app.features.FeatureManager;
import app.navigation.SurveyListActivity_MembersInjector;
import app.survey.SurveyLinkBuilder;
import app.util.CustomTabsConnector;
import app.dashboard.ReceiptNotificationHandlerFactory;
import app.di.ActivityInjector;
import app.di6.DoubleCheck;
import app.di.CameraShowcaseFactory;
import app.di.CameraShowcaseModule;
import app.di2.ApiServiceModule;
import app.di2.AnnouncementsApiFactory;
import app.di2.CouponApiProvider;
import app.di2.DataSourceFactory;
import app.di2.BankApiFactory;
import app.di2.NotificationsApiProvider;
import app.di2.VideoAdsApiProvider;
import app.di2.CashbackApiProvider;
import app.flags.FlagChecker;
import app.flags.FlagCheckerProvider;
import app.helpers.LocationTracker;
import app.helpers.LocationTrackerFactory;
import app.helpers.TermsLinkifier;
import app.helpers.ToolbarController;
import app.nortetro.NortetroActivityInjector;
import app.scan.LocationFetcherFactory;
import app.showcase.CameraShowcaseController;
import app.showcase.DashboardNortetroControllerFactory;
import app.showcase.DashboardShowcaseControllerFactory;
import app.terms.DashboardDialogManager;
import app.terms.TargetedCouponsDialogManager;
import app.terms.TermsDialog;
import app.ui.navigation.NavigationMenuController;
import app.videoads.VideoAdsActivity_MembersInjector;
import app.videoads.VideoAdsPresenterFactory;

import cache.CacheClient;

import com.fendanix.android.ui.EarningsActivity;
import com.fendanix.android.ui.EarningsActivityMembersInjector;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.dashboard.bonus.video.VideoAdsActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsActivityInjector;
import com.fendanix.android.ui.dashboard.reward.RankingsHistoryActivity;
import com.fendanix.android.ui.dashboard.reward.RankingsHistoryActivityInjector;
import com.fendanix.android.ui.deeplink.DeepLinkActivity;
import com.fendanix.android.ui.deeplink.DeepLinkActivityInjector;
import com.fendanix.android.ui.deeplink.DeepLinkRouterFactory;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivityMembersInjector;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivity;
import com.fendanix.android.ui.history.list.ReceiptHistoryActivityMembersInjector;
import com.fendanix.android.ui.history.list.ReceiptHistoryListActivity;
import com.fendanix.android.ui.history.list.ReceiptMapper;
import com.fendanix.android.ui.location.ForceLocationActivity;
import com.fendanix.android.ui.location.ForceLocationHelper;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.login.LoginEmailActivityMembersInjector;
import com.fendanix.android.ui.login.RegisterActivity;
import com.fendanix.android.ui.login.RegisterActivityMembersInjector;
import com.fendanix.android.ui.login.RegisterFacebookActivity;
import com.fendanix.android.ui.login.RegisterFacebookActivityMembersInjector;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.notification.NotificationsActivity;
import com.fendanix.android.ui.notification.NotificationsActivityInjector;
import com.fendanix.android.ui.profile.EditBankActivity;
import com.fendanix.android.ui.profile.EditBankActivityMembersInjector;
import com.fendanix.android.ui.profile.EditEmailActivity;
import com.fendanix.android.ui.profile.EditEmailActivityMembersInjector;
import com.fendanix.android.ui.profile.EditPasswordActivity;
import com.fendanix.android.ui.profile.EditPasswordActivityMembersInjector;
import com.fendanix.android.ui.profile.EditPhoneNumberActivity;
import com.fendanix.android.ui.profile.EditPhoneNumberActivityMembersInjector;
import com.fendanix.android.ui.profile.PhoneNumbersActivity;
import com.fendanix.android.ui.profile.PhoneNumbersActivityInjector;
import com.fendanix.android.ui.scan.ScanActivity;
import com.fendanix.android.ui.scan.ScanActivityInjector;
import com.fendanix.android.ui.settings.SettingsActivity;
import com.fendanix.android.ui.showcase.ShowcaseCameraActivity;
import com.fendanix.android.ui.showcase.ShowcaseCameraActivityMembersInjector;
import com.fendanix.android.ui.showcase.ShowcaseNortetroActivity;
import com.fendanix.android.ui.survey.SurveyListActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;
import com.fendanix.android.ui.verification.VerificationActivity;

import connectivity.ConnectivityProvider;

import drawer.DrawerNavigator;

import javax.inject.Provider;

import navigation.Navigator;

/**
 * The per-activity injector, built on the user-panel component for one activity. The objects that
 * need the activity (toolbar, location tracker, showcases, dialogs) are made for it here; the rest
 * come from the user-panel and application components.
 */
final class ActivityComponents implements ActivityInjector {
    /**
     * Source of the user-panel Retrofit. Every API factory created in this class is built on it,
     * as are the user, receipt, survey and repository objects read from it.
     */
    private final UserPanelComponents userPanel;
    /**
     * This is the same object as userPanel.appComponent. Application-wide providers such as
     * navigator, prefs and receipt storage are read from here.
     */
    private final AppComponents root;
    /**
     * A new module for each activity component. Every API factory created in this class
     * (notifications, coupon, cashback, bank, announcements, video ads) is given this one module.
     */
    private final ApiServiceModule apiServiceModule = new ApiServiceModule();

    /**
     * This provider returns the constructor's activity on every get. Activity-bound factories such
     * as the location tracker, showcase, receipt-notification and video-ads presenter factories
     * take the activity in this Provider form.
     */
    private final Provider<AppCompatActivity> activityProvider;
    /**
     * Taken from FlagCheckerProvider.getInstance(). It is passed unchanged to the camera showcase
     * factory and to both dashboard showcase factories.
     */
    private final Provider<FlagChecker> flagCheckerProvider = FlagCheckerProvider.getInstance();
    private final Provider<LocationTracker> locationTrackerProvider;
    /**
     * Not wrapped in DoubleCheck. Each get builds a new RefreshSession, and each of the three
     * login and registration callbacks takes its own.
     */
    private final Provider<RefreshSession> refreshSessionProvider;

    ActivityComponents(UserPanelComponents userPanel, AppCompatActivity activity) {
        this.userPanel = userPanel;
        this.root = userPanel.appComponent;
        // The lambda holds a strong reference to the activity for as long as this component stays
        // reachable.
        activityProvider = () -> activity;
        // One tracker per activity: the dashboard's showcases and dialogs share it.
        locationTrackerProvider = DoubleCheck.create(LocationTrackerFactory.create(activityProvider));
        // Nothing is fetched here. The config refresher, navigator and login-logout manager are
        // read from their providers each time get runs, so their current instances are used.
        refreshSessionProvider = () -> new RefreshSession(userPanel.configRefresherProvider.get(),
                root.navigatorProvider.get(), root.loginLogoutManagerProvider.get());
    }

    /**
     * Returns a new ToolbarController bound to this component's activity on every call. Each
     * screen that takes one receives its own, even when two screens share this component.
     */
    private ToolbarController toolbar() {
        return new ToolbarController(activityProvider.get());
    }

    /**
     * Each call creates a fresh CameraShowcaseModule and a fresh factory over the activity, root's
     * camera showcase prefs and the flag checker, then takes one controller from that factory.
     */
    private CameraShowcaseController cameraShowcase() {
        return CameraShowcaseFactory.create(new CameraShowcaseModule(), activityProvider,
                root.cameraShowcasePrefsProvider, flagCheckerProvider).get();
    }

    @Override
    public Navigator getDispatcher() {
        // The navigator from root, which root wraps in single. Every activity component therefore
        // hands out the same navigator instance.
        return root.navigatorProvider.get();
    }

    @Override
    public void inject(ReceiptHistoryActivity activity) {
        // Receipt storage comes from root, while the receipt API comes from the user-panel
        // component. The ReceiptMapper is built anew on root's user prefs for each injection.
        ReceiptHistoryActivityMembersInjector.injectReceiptRepository(activity, root.receiptRepositoryProvider.get());
        ReceiptHistoryActivityMembersInjector.injectReceiptApi(activity, userPanel.receiptApiProvider.get());
        ReceiptHistoryActivityMembersInjector.injectReceiptMapper(activity, new ReceiptMapper(root.userPrefsProvider.get()));
        ReceiptHistoryActivityMembersInjector.injectToolbarHelper(activity, toolbar());
    }

    @Override
    public void inject(DashboardActivity activity) {
        // Kept as a provider rather than an instance. Both the nortetro showcase factory and the
        // TargetedCouponsDialogManager below draw from this same user-panel source.
        Provider<com.fendanix.android.ui.survey.demographics.DemographicsHelper> demographics = userPanel.demographicsHelperProvider;
        // Created once per dashboard injection and asked twice below: once inside the
        // targeted-coupons dialog manager and once for injectCoupons.
        Provider<app.showcase.DashboardNortetroController> nortetroShowcase = DashboardNortetroControllerFactory.create(
                activityProvider, root.dashboardShowcasePrefsProvider, flagCheckerProvider, demographics);
        DashboardActivityInjector.injectSettings(activity, root.adjoeManagerProvider.get());
        DashboardActivityInjector.injectPreferences(activity, cameraShowcase());
        DashboardActivityInjector.injectAnalytics(activity, userPanel.cashoutRepositoryProvider.get());
        // The ConnectivityProvider is built on the activity itself, new for each injection, not
        // taken from any component.
        DashboardActivityInjector.injectRewards(activity, new ConnectivityProvider(activity));
        // The dialog manager nests a TermsDialog, a TermsLinkifier and a
        // TargetedCouponsDialogManager. The helper provider from root is read twice and
        // userPrefsProvider twice; both are single in root, so each pair is the same object.
        DashboardActivityInjector.injectNotifications(activity, new DashboardDialogManager(activity,
                new TermsDialog(activity, new TermsLinkifier(root.zendeskHelperProvider.get()),
                        userPanel.userRepositoryProvider.get()),
                root.userPrefsProvider.get(), root.zendeskHelperProvider.get(),
                new TargetedCouponsDialogManager(activity, root.userPrefsProvider.get(), root.appPrefsProvider.get(),
                        demographics.get(), nortetroShowcase.get(), locationTrackerProvider.get())));
        // A fresh ReceiptNotificationHandlerFactory is built over the activity provider and root's
        // helper provider, and one handler is taken from it.
        DashboardActivityInjector.injectReceiptHandler(activity,
                ReceiptNotificationHandlerFactory.create(activityProvider, root.zendeskHelperProvider).get());
        DashboardActivityInjector.injectCoupons(activity, nortetroShowcase.get());
        // DrawerNavigator receives one LogoutDialog from root. root does not wrap
        // logoutDialogProvider in single, so this get goes back to its factory.
        DashboardActivityInjector.injectLocation(activity,
                new NavigationMenuController(activity, new DrawerNavigator(activity, root.logoutDialogProvider.get())));
        DashboardActivityInjector.injectCamera(activity, root.featureFlagManagerProvider.get());
        DashboardActivityInjector.injectZendesk(activity, locationTrackerProvider.get());
        // A notifications API on the user-panel Retrofit, wrapped in a badge controller bound to
        // this activity. SurveyListActivity builds the same pair separately, so the two screens do
        // not share it.
        DashboardActivityInjector.injectDashboardPresenter(activity, new NotificationBadgeController(activity,
                NotificationsApiProvider.create(apiServiceModule, userPanel.retrofitProvider).get()));
        DashboardActivityInjector.injectMetadata(activity, userPanel.userRepositoryProvider.get());
        DashboardActivityInjector.injectVerification(activity, root.userStoreProvider.get());
    }

    @Override
    public void inject(PhoneNumbersActivity activity) {
        // The user-panel user API goes in as the profile API, and a new toolbar controller goes in
        // as the screen tracker.
        PhoneNumbersActivityInjector.injectProfileApi(activity, userPanel.userApiProvider.get());
        PhoneNumbersActivityInjector.injectScreenTracker(activity, toolbar());
    }

    @Override
    public void inject(ReceiptHistoryDetailActivity activity) {
        // The fields are assigned directly across packages, so they must stay public on the
        // activity. The coupon field receives a full CouponRepository from couponRepository().
        activity.receiptApi = userPanel.receiptApiProvider.get();
        activity.couponApi = couponRepository();
        activity.toolbarHelper = toolbar();
        activity.zendesk = root.zendeskHelperProvider.get();
        activity.helpCenterRepository = root.zendeskHelpServiceProvider.get();
    }

    /**
     * Assembled on each call from a coupon API factory on the user-panel Retrofit, the
     * CouponCartFactory instance and root's location store provider. This method keeps nothing
     * between calls.
     */
    private CouponRepository couponRepository() {
        return CouponRepositoryFactory.create(CouponApiProvider.create(apiServiceModule, userPanel.retrofitProvider),
                CouponCartFactory.instance(), root.locationStoreProvider).get();
    }

    @Override
    public void inject(EditPhoneNumberActivity activity) {
        EditPhoneNumberActivityMembersInjector.injectUserPrefs(activity, root.userPrefsProvider.get());
        EditPhoneNumberActivityMembersInjector.injectUserApi(activity, userPanel.userApiProvider.get());
        // The cashback API is built here on the user-panel Retrofit rather than taken from a
        // user-panel provider, so each injection creates its own factory.
        EditPhoneNumberActivityMembersInjector.injectCashbackApi(activity,
                CashbackApiProvider.create(apiServiceModule, userPanel.retrofitProvider).get());
    }

    @Override
    public void inject(EditEmailActivity activity) {
        EditEmailActivityMembersInjector.injectAppPrefs(activity, root.appPrefsProvider.get());
        // The user-panel user API fills the email use-case slot. The user repository also comes
        // from the user-panel component, while both prefs come from root.
        EditEmailActivityMembersInjector.injectEmailUseCase(activity, userPanel.userApiProvider.get());
        EditEmailActivityMembersInjector.injectUserRepository(activity, userPanel.userRepositoryProvider.get());
        EditEmailActivityMembersInjector.injectUserPrefs(activity, root.userPrefsProvider.get());
    }

    @Override
    public void inject(EditPasswordActivity activity) {
        EditPasswordActivityMembersInjector.injectChangePassword(activity, userPanel.userApiProvider.get());
    }

    @Override
    public void inject(SettingsActivity activity) {
        activity.navigator = root.navigatorProvider.get();
        activity.toolbarHelper = toolbar();
    }

    @Override
    public void onUserLoggedIn(LoginEmailActivity activity) {
        // Receives a RefreshSession built at this moment from the current config refresher,
        // navigator and login-logout manager.
        LoginEmailActivityMembersInjector.injectAuthService(activity, refreshSessionProvider.get());
    }

    @Override
    public void inject(EditBankActivity activity) {
        // Both the bank API and the data source sit on the user-panel Retrofit. DataSourceFactory
        // is handed the cashback API factory itself, not an instance, together with this
        // component's module.
        EditBankActivityMembersInjector.injectBankRepository(activity, BankApiFactory.create(apiServiceModule, userPanel.retrofitProvider).get());
        EditBankActivityMembersInjector.injectBankEvents(activity, DataSourceFactory.create(apiServiceModule,
                CashbackApiProvider.create(apiServiceModule, userPanel.retrofitProvider)).get());
        // configs() is called once, at injection time, on root's single user prefs.
        EditBankActivityMembersInjector.injectBankConfig(activity, root.userPrefsProvider.get().configs());
    }

    @Override
    public void onEmailRegistered(RegisterActivity activity) {
        // Email and social registration each take a separate RefreshSession from the same unscoped
        // provider.
        RegisterActivityMembersInjector.injectAuthApi(activity, refreshSessionProvider.get());
    }

    @Override
    public void onFacebookRegistered(RegisterFacebookActivity activity) {
        RegisterFacebookActivityMembersInjector.injectAuthApi(activity, refreshSessionProvider.get());
    }

    @Override
    public void inject(PendingReceiptHistoryDetailActivity activity) {
        PendingReceiptHistoryDetailActivityMembersInjector.injectToolbarHelper(activity, toolbar());
        PendingReceiptHistoryDetailActivityMembersInjector.injectRepository(activity, root.receiptRepositoryProvider.get());
    }

    @Override
    public void inject(RankingsActivity activity) {
        // The rankings screens and EarningsActivity all read the user-panel component's panel
        // repository.
        RankingsActivityInjector.injectRankingsRepository(activity, userPanel.panelRepositoryProvider.get());
        RankingsActivityInjector.injectUserRepository(activity, userPanel.userRepositoryProvider.get());
        RankingsActivityInjector.injectSurveyProfile(activity, userPanel.demographicsHelperProvider.get());
    }

    @Override
    public void inject(RankingsHistoryActivity activity) {
        RankingsHistoryActivityInjector.injectRankingsRepository(activity, userPanel.panelRepositoryProvider.get());
        RankingsHistoryActivityInjector.injectAnalyticsNavigator(activity, root.zendeskHelperProvider.get());
    }

    @Override
    public void inject(ForceLocationActivity activity) {
        // The helper is built new for each injection from the activity, root's app prefs and the
        // location tracker kept by this component.
        activity.locationHelper = new ForceLocationHelper(activity, root.appPrefsProvider.get(), locationTrackerProvider.get());
    }

    @Override
    public void inject(EarningsActivity activity) {
        EarningsActivityMembersInjector.injectEarningsRepository(activity, userPanel.panelRepositoryProvider.get());
        EarningsActivityMembersInjector.injectUserPrefs(activity, root.userPrefsProvider.get());
    }

    @Override
    public void inject(NotificationsActivity activity) {
        // Announcements and notifications APIs each come from a new factory on the user-panel
        // Retrofit. A new toolbar controller fills the tracker slot.
        NotificationsActivityInjector.injectAnnouncements(activity, AnnouncementsApiFactory.create(apiServiceModule, userPanel.retrofitProvider).get());
        NotificationsActivityInjector.injectViewModel(activity, NotificationsApiProvider.create(apiServiceModule, userPanel.retrofitProvider).get());
        NotificationsActivityInjector.injectTracker(activity, toolbar());
    }

    @Override
    public void inject(ShowcaseNortetroActivity activity) {
        // Uses the same factory arguments as inject(NortetroActivity). Each injection creates its
        // own DashboardShowcaseControllerFactory and takes one controller from it.
        activity.showcase = DashboardShowcaseControllerFactory.create(activityProvider, userPanel.demographicsHelperProvider,
                root.dashboardShowcasePrefsProvider, flagCheckerProvider, root.navigatorProvider).get();
        activity.userPrefs = root.userPrefsProvider.get();
    }

    @Override
    public void inject(ShowcaseCameraActivity activity) {
        // The user-panel user API is what this injector receives as the receipt repository. The
        // showcase flow comes from cameraShowcase(), which builds a new factory each time.
        ShowcaseCameraActivityMembersInjector.injectReceiptRepository(activity, userPanel.userApiProvider.get());
        ShowcaseCameraActivityMembersInjector.injectShowcaseFlow(activity, cameraShowcase());
    }

    @Override
    public void inject(ReceiptHistoryListActivity activity) {
        // Direct field writes, as in the detail screen. The mapper is built on root's user prefs,
        // the same way as in ReceiptHistoryActivity.
        activity.receiptApi = userPanel.receiptApiProvider.get();
        activity.toolbarHelper = toolbar();
        activity.receiptMapper = new ReceiptMapper(root.userPrefsProvider.get());
    }

    @Override
    public void inject(ScanActivity activity) {
        // root's navigator fills the draft-cleaner slot, and root's single receipt repository
        // serves as the receipt store.
        ScanActivityInjector.injectDraftCleaner(activity, root.navigatorProvider.get());
        ScanActivityInjector.injectReceiptStore(activity, root.receiptRepositoryProvider.get());
        // The location fetcher factory receives this component's tracker provider and root's
        // receipt repository provider, not instances, and one fetcher is taken from it.
        ScanActivityInjector.injectLocationProvider(activity,
                LocationFetcherFactory.create(locationTrackerProvider, root.receiptRepositoryProvider).get());
    }

    @Override
    public void inject(SpecificVerificationActivity activity) {
        // Both values come from long-lived sources: the user repository from the user-panel
        // component, and the verification manager from root, where it is single.
        activity.profileApi = userPanel.userRepositoryProvider.get();
        activity.verificationManager = root.verificationManagerProvider.get();
    }

    @Override
    public void injectMembers(DeepLinkActivity activity) {
        // The router factory is given providers rather than objects. Its CacheClient lambda builds
        // a new client on this activity each time it is asked, and the cashout starter factory
        // works over root's user store and the user-panel demographics helper.
        DeepLinkActivityInjector.injectRouter(activity, new DeepLinkRouterFactory(
                CashoutStarterFactory.create(root.userStoreProvider, userPanel.demographicsHelperProvider),
                root.navigatorProvider, root.zendeskHelperProvider, () -> new CacheClient(activity),
                userPanel.demographicsHelperProvider, root.verificationManagerProvider).get());
    }

    @Override
    public void inject(NortetroActivity activity) {
        // The cashout repository and demographics helper both come from the user-panel component.
        // The showcase controller is built below from a fresh factory.
        NortetroActivityInjector.injectCashoutRepository(activity, userPanel.cashoutRepositoryProvider.get());
        NortetroActivityInjector.injectHelper(activity, userPanel.demographicsHelperProvider.get());
        NortetroActivityInjector.injectNortetroShowcase(activity, DashboardShowcaseControllerFactory.create(activityProvider,
                userPanel.demographicsHelperProvider, root.dashboardShowcasePrefsProvider, flagCheckerProvider,
                root.navigatorProvider).get());
    }

    @Override
    public void inject(VerificationActivity activity) {
        activity.profileApi = userPanel.userApiProvider.get();
    }

    @Override
    public void inject(VideoAdsActivity activity) {
        // The presenter factory receives the activity provider, and its one result is passed in as
        // the first field.
        VideoAdsActivity_MembersInjector.injectPlaywireManager(activity, VideoAdsPresenterFactory.create(activityProvider).get());
        VideoAdsActivity_MembersInjector.injectUserPrefs(activity, root.userPrefsProvider.get());
        VideoAdsActivity_MembersInjector.injectProfileApi(activity, userPanel.userRepositoryProvider.get());
        // A new repository over a video-ads API factory on the user-panel Retrofit and root's
        // cache prefs. root's inject(DeepLinkProxyActivity) builds the same pair on its own worker
        // graph.
        VideoAdsActivity_MembersInjector.injectVideoAdsRepository(activity, app.bonus.RepositoryFactory.create(
                VideoAdsApiProvider.create(apiServiceModule, userPanel.retrofitProvider), root.cachePrefsProvider).get());
    }

    @Override
    public void inject(SurveyListActivity activity) {
        // The survey API is read from the user-panel component's provider, not built here from
        // apiServiceModule.
        SurveyListActivity_MembersInjector.injectSurveyApi(activity, userPanel.surveyApiProvider.get());
        SurveyListActivity_MembersInjector.injectToolbarHelper(activity, toolbar());
        SurveyListActivity_MembersInjector.injectFeatureFlagManager(activity, root.featureFlagManagerProvider.get());
        // The SurveyLinkBuilder is created on root's app prefs, which are fetched once at
        // injection.
        SurveyListActivity_MembersInjector.injectGmoManager(activity, new SurveyLinkBuilder(root.appPrefsProvider.get()));
        // The FeatureManager wraps a cashback API built here on the user-panel Retrofit.
        SurveyListActivity_MembersInjector.injectUtilRepository(activity,
                new FeatureManager(CashbackApiProvider.create(apiServiceModule, userPanel.retrofitProvider).get()));
        // This badge controller is separate from the dashboard's, with its own notifications API
        // factory.
        SurveyListActivity_MembersInjector.injectNotificationsHandler(activity, new NotificationBadgeController(activity,
                NotificationsApiProvider.create(apiServiceModule, userPanel.retrofitProvider).get()));
        SurveyListActivity_MembersInjector.injectCustomTabsPrefetchManager(activity, new CustomTabsConnector());
    }
}
