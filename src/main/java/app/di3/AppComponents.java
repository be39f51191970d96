/*
 * Builds the process-wide object graph and fills the fields of app-level screens, views, workers,
 * services and fragments. The constructor assigns every provider field in dependency order:
 * modules and prefs first, then stores, receipt storage and the login-logout manager, then the
 * HTTP stack ending in the shared OkHttpClient, Retrofit and Picasso. Providers passed through
 * single keep one instance for this object's life, while the others go back to their factory on
 * each get. Workers and DeepLinkProxyActivity get a fresh UserPanelComponents from workerGraph,
 * while ActivityComponents and the inner login component read these fields directly.
 */
package app.di3;

import android.content.Context;

import app.config.AppDependencies;
import app.di2.ApiServiceModule;
import app.di2.BaseUrlProvider;
import app.di2.BaseUrlServiceProvider;
import app.di2.CashoutApiFactory;
import app.di2.AnnouncementsApiFactory;
import app.di2.CacheProvider;
import app.di2.CouponApiProvider;
import app.di2.BalanceApiFactory;
import app.di2.VideoAdsApiProvider;
import app.di2.ConfigProviderFactory;
import app.di2.HttpClientProviderFactory;
import app.di2.HttpLoggingProvider;
import app.di2.LoggingInterceptorProvider;
import app.di2.LoggingInterceptorFactory;
import app.di2.NetworkProvidersModule;
import app.di2.OkHttpClientBuilderFactory;
import app.di2.OkHttpClientFactory;
import app.di2.PicassoFactory;
import app.di2.RetrofitBuilderFactory;
import app.di2.RetrofitFactory;
import app.di2.SecurityInterceptorProvider;
import app.di2.SdkInfoInterceptorFactory;
import app.di2.UserAgentInterceptorFactory;
import app.di2.RetentionSettingsFactory;
import app.di2.TokenRefreshInterceptorProvider;
import app.di6.DoubleCheck;
import app.helpers.AdvertisingIdFetcher;
import app.helpers.AdvertisingIdFetcherFactory;
import app.helpers.LoginLogoutManager;
import app.helpers.LogoutDialog;
import app.helpers.LogoutDialogFactory;
import app.helpers.ScanDependenciesFactory;
import app.helpers.ScanNavigator;
import app.helpers.ScanNavigatorFactory;
import app.helpers.TermsLinkifier;
import app.inject.login.AuthServiceFactory;
import app.inject.login.LoginComponent;
import app.inject.login.ProfileServiceFactory;
import app.injection2.FcmHelperFactory;
import app.json.CashoutPrefs;
import app.injection2.FcmListenerServiceInjector;
import app.injection2.PushDispatchActivityInjector;
import app.inject.ZendeskArticleCacheFactory;
import app.workers.inject.AgreementUpdateWorkerInjector;
import app.workers.inject.CoreDataRefreshWorkerInjector;
import app.workers.inject.DataPrefetchWorkerInjector;
import app.workers.inject.ReceiptUploadWorkerInjector;
import app.lifecycle.DataSourceProviderFactory;
import app.lifecycle.ForceUpdateResumeCallbackFactory;
import app.lifecycle.PlayServicesResumeCallbackFactory;
import app.lifecycle.StartedActivityTracker;
import app.lifecycle.StartedActivityTrackerFactory;
import app.feedback.di.FeedbackActivityInjector;
import app.model.AuthToken;
import app.receipt.CategoryLabelProvider;
import app.receipt.CategoryLabelProviderFactory;
import app.receipts.ImageDaoFactory;
import app.receipts.ReceiptDaoFactory;
import app.receipts.ReceiptDatabaseFactory;
import app.receipts.ReceiptModule;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptRepositoryFactory;
import app.receipts.UrlDaoFactory;
import app.refresh.CacheManager;
import app.refresh.CacheManagerFactory;
import app.refresh.CoreDataRefreshChecker;
import app.refresh.CoreDataRefreshCheckerFactory;
import app.showcase.ShowcaseFlowMigratorFactory;
import app.support.zendesk.ZendeskHelpService;
import app.support.zendesk.ZendeskHelpServiceFactory;
import app.support.zendesk.ZendeskHelper;
import app.support.zendesk.ZendeskIdentityManager;
import app.update.InitialActivity_MembersInjector;
import app.update.UpdateController;
import app.update.UpdateStore;
import app.update.UserPrefsUpdateStoreFactory;
import app.update.VersionCheckerFactory;
import app.update.VersionSource;
import app.user.UserStore;
import app.user.UserStoreProvider;

import api.CountryApi;

import cache.CacheClient;

import cashback.DeviceInfoProvider;
import cashback.ReleasesApi;

import com.fendanix.android.app.App;
import com.fendanix.android.app.AppMembersInjector;
import com.fendanix.android.cashback.data.network.auth.AuthApi;
import com.fendanix.android.cashback.data.network.auth.AuthRepository;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CachePrefs;
import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.cashback.data.prefs.CouponShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.DashboardShowcasePrefs;
import com.fendanix.android.cashback.data.prefs.RaterPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.fcm.CloudMessagesManager;
import com.fendanix.android.fcm.FendanixFcmListenerService;
import com.fendanix.android.fcm.PushDispatchActivity;
import com.fendanix.android.service.workmanager.AgreementUpdateWorker;
import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;
import com.fendanix.android.service.workmanager.DataPrefetchWorker;
import com.fendanix.android.service.workmanager.ReceiptUploadWorker;
import com.fendanix.android.ui.ValidHelpActivity;
import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;
import com.fendanix.android.ui.feedback.FeedbackActivity;
import com.fendanix.android.ui.feedback.RateActivity;
import com.fendanix.android.ui.feedback.RateActivityMembersInjector;
import com.fendanix.android.ui.history.detail.ReceiptRejectedFragment;
import com.fendanix.android.ui.history.detail.ReceiptValidFragment;
import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.initial.LocationChooserView;
import com.fendanix.android.ui.initial.LocationChooserViewInjector;
import com.fendanix.android.ui.initial.SplashView;
import com.fendanix.android.ui.initial.SplashViewMembersInjector;
import com.fendanix.android.ui.location.SnapForceLocationActivity;
import com.fendanix.android.ui.login.ForgotPasswordActivity;
import com.fendanix.android.ui.login.ForgotPasswordActivityMembersInjector;
import com.fendanix.android.ui.scan.NotInHouseholdActivity;
import com.fendanix.android.ui.scan.NotInHouseholdActivityInjector;
import com.fendanix.android.ui.verification.VerificationManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.devland.esperandro.Esperandro;

import di.AppComponent;

import featureflag.FeatureFlagManager;

import interceptors.ErrorInterceptor;
import interceptors.HeaderInterceptor;
import interceptors.HttpLogInterceptor;
import interceptors.MetricsInterceptor;
import interceptors.SdkInfoInterceptor;
import interceptors.UserAgentInterceptor;

import javax.inject.Provider;

import locale.LocaleManager;

import location.LocationStore;

import navigation.Navigator;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import playtime.AdjoeManager;

import retrofit2.Retrofit;

import userpanel.UserPanelComponent;

import app.version.VersionProvider;

/**
 * The application component, written by hand on the generated-style factories and modules. One
 * instance per process; the objects that must exist once per component are wrapped in DoubleCheck.
 * The login and user-panel components are built on it per base URL and share its objects.
 */
public final class AppComponents implements AppComponent {
    /**
     * The App this component was built for. It is also the Context returned by every
     * contextProvider get, and the object that prefs(...) binds preferences to.
     */
    private final App application;
    /**
     * Each module is created once per component. Every factory below that takes a module is handed
     * these same instances.
     */
    private final AppModule appModule = new AppModule();
    private final NetworkProvidersModule networkModule = new NetworkProvidersModule();
    private final ApiServiceModule apiServiceModule = new ApiServiceModule();
    private final ReceiptModule receiptModule = new ReceiptModule();

    /**
     * Always returns the application, never an activity. Objects built on it here are not tied to
     * any single screen.
     */
    final Provider<Context> contextProvider;
    final Provider<Gson> gsonProvider;
    final Provider<AppPrefs> appPrefsProvider;
    final Provider<UserPrefs> userPrefsProvider;
    final Provider<RaterPrefs> raterPrefsProvider;
    final Provider<CachePrefs> cachePrefsProvider;
    final Provider<CoreDataRefreshPrefs> coreDataRefreshPrefsProvider;
    final Provider<CashoutPrefs> cashoutPrefsProvider;
    final Provider<CameraShowcasePrefs> cameraShowcasePrefsProvider;
    final Provider<DashboardShowcasePrefs> dashboardShowcasePrefsProvider;
    final Provider<CouponShowcasePrefs> couponShowcasePrefsProvider;
    /**
     * Not wrapped in single, so each get asks the module again with the current user prefs.
     * HeaderInterceptor and the token-refresh interceptor receive this provider rather than one
     * token.
     */
    final Provider<AuthToken> authTokenProvider;
    final Provider<Navigator> navigatorProvider;
    final Provider<LocationStore> locationStoreProvider;
    /**
     * Not wrapped in single. Each get, such as the one in authRepository(), goes back to the
     * module.
     */
    final Provider<VersionProvider> versionProvider;
    final Provider<UserStore> userStoreProvider;
    final Provider<FeatureFlagManager> featureFlagManagerProvider;
    final Provider<AdjoeManager> adjoeManagerProvider;
    final Provider<AdvertisingIdFetcher> advertisingIdFetcherProvider;
    final Provider<ZendeskHelper> zendeskHelperProvider;
    final Provider<LocaleManager> languageChangerProvider;
    final Provider<CloudMessagesManager> cloudMessagesManagerProvider;
    final Provider<VerificationManager> verificationManagerProvider;
    /**
     * Neither the refresh checker nor the cache manager is wrapped in single. Each get, including
     * the ones made through the login-logout manager, goes back to its factory.
     */
    final Provider<CoreDataRefreshChecker> coreDataRefreshCheckerProvider;
    final Provider<CacheManager> cacheManagerProvider;
    final Provider<StartedActivityTracker> startedActivityTrackerProvider;
    final Provider<ZendeskIdentityManager> zendeskIdentityManagerProvider;
    final Provider<ZendeskHelpService> zendeskHelpServiceProvider;
    /**
     * Single for the component. The scan navigator, logout dialog, login-logout manager and
     * ActivityComponents all read this one repository.
     */
    final Provider<ReceiptRepository> receiptRepositoryProvider;
    final Provider<LoginLogoutManager> loginLogoutManagerProvider;
    final Provider<LogoutDialog> logoutDialogProvider;
    final Provider<ScanNavigator> scanNavigatorProvider;
    final Provider<DeviceInfoProvider> deviceInfoProvider;
    final Provider<CategoryLabelProvider> categoryLabelProvider;

    /**
     * Not single: each get goes back to BaseUrlProvider with the app prefs. The token-refresh
     * interceptor and apiRetrofitProvider hold this provider, not a fixed URL.
     */
    final Provider<String> baseUrlProvider;
    final Provider<Cache> cacheProvider;
    final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    /**
     * One client per component. retrofitProvider and picassoProvider both build on this one
     * instance.
     */
    final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Unscoped builder provider. retrofitProvider and countryApiProvider each take builders from
     * it.
     */
    final Provider<Retrofit.Builder> retrofitBuilderProvider;
    /**
     * The single Retrofit that each login session's Retrofit and apiRetrofitProvider are derived
     * from.
     */
    final Provider<Retrofit> retrofitProvider;
    /**
     * The shared Retrofit pointed at the stored base URL, read again on every get.
     */
    final Provider<Retrofit> apiRetrofitProvider;
    final Provider<Picasso> picassoProvider;
    /**
     * Built from the builder providers, not from the shared OkHttpClient or Retrofit.
     */
    final Provider<CountryApi> countryApiProvider;

    /**
     * Only factory() calls this constructor. The assignments must stay in dependency order,
     * because each create call reads the provider fields passed to it at that moment, and a final
     * field cannot be read before it is assigned.
     */
    private AppComponents(App application) {
        this.application = application;
        contextProvider = () -> application;
        // The method reference adapts provideGson to Provider. single keeps the first Gson for
        // this component's life.
        gsonProvider = single(appModule::provideGson);
        appPrefsProvider = single(AppPrefsFactory.create(appModule, contextProvider, gsonProvider));
        userPrefsProvider = single(UserPrefsFactory.create(appModule, contextProvider));
        raterPrefsProvider = single(RaterPrefsFactory.create(appModule, contextProvider));
        // Each prefs type gets its own single provider, so Esperandro is asked at most once per
        // type.
        cachePrefsProvider = prefs(CachePrefs.class);
        coreDataRefreshPrefsProvider = prefs(CoreDataRefreshPrefs.class);
        // Not a separate store: every get returns the single CachePrefs instance, so both types
        // refer to one object.
        cashoutPrefsProvider = cachePrefsProvider::get;
        cameraShowcasePrefsProvider = prefs(CameraShowcasePrefs.class);
        dashboardShowcasePrefsProvider = prefs(DashboardShowcasePrefs.class);
        couponShowcasePrefsProvider = prefs(CouponShowcasePrefs.class);
        authTokenProvider = AuthTokenFactory.create(appModule, userPrefsProvider);
        navigatorProvider = single(NavigatorFactory.create(appModule, contextProvider));
        locationStoreProvider = single(LocationStoreFactory.create(appModule));
        versionProvider = VersionProviderFactory.create(appModule);
        userStoreProvider = single(UserStoreProvider.create(gsonProvider, userPrefsProvider));
        // Reads FirebaseRemoteConfig's default instance once, on the first get.
        featureFlagManagerProvider = single(() -> new FeatureFlagManager(FirebaseRemoteConfig.getInstance()));
        // Built on the first get with the application, the user store and the app prefs current at
        // that moment.
        adjoeManagerProvider = single(() -> new AdjoeManager(application, userStoreProvider.get(), appPrefsProvider.get()));
        advertisingIdFetcherProvider = single(AdvertisingIdFetcherFactory.create(contextProvider, appPrefsProvider));
        languageChangerProvider = single(LocaleManager::new);
        cloudMessagesManagerProvider = single(FcmHelperFactory.create(contextProvider, advertisingIdFetcherProvider));
        verificationManagerProvider = single(() -> new VerificationManager(userStoreProvider.get(), featureFlagManagerProvider.get()));
        // The checker is not single. It reads verificationManagerProvider, which is single.
        coreDataRefreshCheckerProvider = CoreDataRefreshCheckerFactory.create(coreDataRefreshPrefsProvider, verificationManagerProvider);
        cacheManagerProvider = CacheManagerFactory.create(contextProvider, cachePrefsProvider);
        // App registers this tracker for the activity callbacks; PushDispatchActivity asks the same
        // instance.
        startedActivityTrackerProvider = single(StartedActivityTrackerFactory.create());
        zendeskIdentityManagerProvider = single(() -> new ZendeskIdentityManager(userStoreProvider.get()));
        zendeskHelperProvider = single(() -> new ZendeskHelper(zendeskIdentityManagerProvider.get()));
        zendeskHelpServiceProvider = single(ZendeskHelpServiceFactory.create(zendeskIdentityManagerProvider, cachePrefsProvider));
        // The database is single. The repository and all three DAO factories are handed this same
        // database provider.
        Provider<com.fendanix.android.cashback.data.local.ReceiptDatabase> databaseProvider =
                single(ReceiptDatabaseFactory.create(receiptModule, contextProvider));
        receiptRepositoryProvider = single(ReceiptRepositoryFactory.create(databaseProvider,
                ReceiptDaoFactory.create(receiptModule, databaseProvider),
                ImageDaoFactory.create(receiptModule, databaseProvider),
                UrlDaoFactory.create(receiptModule, databaseProvider)));
        // The LoginLogoutManager comes from ScanDependenciesFactory, which is fed eleven
        // providers, and single keeps one for this component.
        loginLogoutManagerProvider = single(ScanDependenciesFactory.create(contextProvider, zendeskHelpServiceProvider,
                receiptRepositoryProvider, cloudMessagesManagerProvider, zendeskHelperProvider, userPrefsProvider,
                cacheManagerProvider, coreDataRefreshCheckerProvider, dashboardShowcasePrefsProvider,
                couponShowcasePrefsProvider, adjoeManagerProvider));
        // Unscoped. It must be assigned before the OkHttp builder below, which passes it into the
        // token-refresh interceptor.
        logoutDialogProvider = LogoutDialogFactory.create(receiptRepositoryProvider, loginLogoutManagerProvider);
        scanNavigatorProvider = ScanNavigatorFactory.create(userPrefsProvider, userStoreProvider, receiptRepositoryProvider);
        // Builds a new DeviceInfoProvider on each get, from the application and the single app
        // prefs.
        deviceInfoProvider = () -> new DeviceInfoProvider(application, appPrefsProvider.get());
        categoryLabelProvider = CategoryLabelProviderFactory.create(contextProvider);

        baseUrlProvider = BaseUrlProvider.create(networkModule, appPrefsProvider);
        // One Cache per directory, so one per process.
        cacheProvider = single(CacheProvider.create(networkModule, contextProvider));
        // These interceptor providers are local to the constructor. The OkHttp builder factory is
        // the only place that receives them.
        Provider<UserAgentInterceptor> userAgentProvider = UserAgentInterceptorFactory.create(networkModule);
        Provider<SdkInfoInterceptor> sdkInfoProvider = SdkInfoInterceptorFactory.create(networkModule);
        Provider<HeaderInterceptor> headerInterceptorProvider = () -> new HeaderInterceptor(authTokenProvider);
        // The error and metrics interceptors are created new on each get.
        Provider<ErrorInterceptor> errorInterceptorProvider = ErrorInterceptor::new;
        Provider<MetricsInterceptor> metricsInterceptorProvider = MetricsInterceptor::new;
        Provider<HttpLogInterceptor> httpLoggingProvider =
                HttpLoggingProvider.create(networkModule, LoggingInterceptorFactory.create(networkModule));
        // A second HttpLogInterceptor provider, from ConfigProviderFactory. The builder factory
        // takes it in a slot separate from httpLoggingProvider.
        Provider<HttpLogInterceptor> crashLogProvider = ConfigProviderFactory.create(networkModule);
        Provider<app.logging.LoggingInterceptor> loggingInterceptorProvider = LoggingInterceptorProvider.create(networkModule,
                contextProvider, RetentionSettingsFactory.create(networkModule, contextProvider));
        // Unscoped: every client gets its own builder, since createDiscoveryService changes the
        // timeouts of the builder it is given.
        okHttpClientBuilderProvider = OkHttpClientBuilderFactory.create(networkModule, cacheProvider,
                userAgentProvider, sdkInfoProvider, headerInterceptorProvider,
                TokenRefreshInterceptorProvider.create(authTokenProvider, userPrefsProvider, gsonProvider,
                        logoutDialogProvider, baseUrlProvider),
                errorInterceptorProvider, metricsInterceptorProvider, httpLoggingProvider, crashLogProvider,
                loggingInterceptorProvider, SecurityInterceptorProvider.create(contextProvider));
        // single, so okHttpClientBuilderProvider is asked only once for this client.
        // countryApiProvider still gets builders of its own.
        okHttpClientProvider = single(OkHttpClientFactory.create(networkModule, okHttpClientBuilderProvider));
        retrofitBuilderProvider = RetrofitBuilderFactory.create(networkModule, gsonProvider);
        retrofitProvider = single(RetrofitFactory.create(networkModule, retrofitBuilderProvider, okHttpClientProvider));
        apiRetrofitProvider = BaseUrlServiceProvider.create(apiServiceModule, baseUrlProvider, retrofitProvider);
        // Shares the same OkHttpClient instance as retrofitProvider.
        picassoProvider = single(PicassoFactory.create(networkModule, okHttpClientProvider, contextProvider));
        countryApiProvider = HttpClientProviderFactory.create(networkModule, retrofitBuilderProvider, okHttpClientBuilderProvider);
    }

    /**
     * Returns the private constructor as the factory. Each create call builds a new graph with its
     * own single instances.
     */
    public static AppComponent.Factory factory() {
        return AppComponents::new;
    }

    /**
     * Anything wrapped here is single for one AppComponents instance, not for the whole process.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.create(provider);
    }

    /**
     * Binds the preference type to the application. The Esperandro call runs on the first get of
     * the returned provider.
     */
    private <T> Provider<T> prefs(Class<T> type) {
        return single(() -> Esperandro.getPreferences(type, application));
    }

    /**
     * Each call returns a new AppDependencies with a new TermsLinkifier. The other ten arguments
     * are fetched from their providers at that moment.
     */
    private AppDependencies newAppDependencies() {
        return new AppDependencies(advertisingIdFetcherProvider.get(), zendeskHelperProvider.get(),
                appPrefsProvider.get(), userPrefsProvider.get(), dashboardShowcasePrefsProvider.get(),
                cameraShowcasePrefsProvider.get(), couponShowcasePrefsProvider.get(),
                new TermsLinkifier(zendeskHelperProvider.get()), deviceInfoProvider.get(),
                verificationManagerProvider.get(), navigatorProvider.get());
    }

    @Override
    public void inject(App instance) {
        // The objects from DataSourceProviderFactory and from the resume-callback,
        // install-referrer and showcase-migrator factories are built here, and only App receives
        // them.
        AppMembersInjector.injectAdjoeManager(instance, adjoeManagerProvider.get());
        AppMembersInjector.injectPrefs(instance, appPrefsProvider.get());
        AppMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
        AppMembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
        AppMembersInjector.injectAppInitializationUtil(instance, DataSourceProviderFactory.create(adjoeManagerProvider).get());
        AppMembersInjector.injectLocaleManager(instance, languageChangerProvider.get());
        AppMembersInjector.injectPicasso(instance, picassoProvider.get());
        AppMembersInjector.injectPlayServicesResumeCallback(instance, PlayServicesResumeCallbackFactory.create(advertisingIdFetcherProvider).get());
        AppMembersInjector.injectInstallReferrerTracker(instance, install.referrer.InstallReferrerTrackerFactory.create(contextProvider, appPrefsProvider).get());
        AppMembersInjector.injectShowcaseFlowMigrator(instance, ShowcaseFlowMigratorFactory.create(appPrefsProvider,
                cameraShowcasePrefsProvider, dashboardShowcasePrefsProvider).get());
        AppMembersInjector.injectStartedActivityTracker(instance, startedActivityTrackerProvider.get());
        AppMembersInjector.injectForceUpdateResumeCallback(instance, ForceUpdateResumeCallbackFactory.create(coreDataRefreshPrefsProvider).get());
        AppMembersInjector.injectZendeskHelper(instance, zendeskHelperProvider.get());
    }

    @Override
    public void inject(InitialActivity activity) {
        // All values come from root-level providers. No user-panel graph is built for this screen.
        InitialActivity_MembersInjector.injectAppPrefs(activity, appPrefsProvider.get());
        InitialActivity_MembersInjector.injectZendesk(activity, zendeskHelperProvider.get());
        InitialActivity_MembersInjector.injectDataVerifier(activity, coreDataRefreshCheckerProvider.get());
        InitialActivity_MembersInjector.injectLanguageChanger(activity, languageChangerProvider.get());
        InitialActivity_MembersInjector.injectPlayServicesUtils(activity, advertisingIdFetcherProvider.get());
        InitialActivity_MembersInjector.injectLoginLogoutManager(activity, loginLogoutManagerProvider.get());
        InitialActivity_MembersInjector.injectCloudMessagesManager(activity, cloudMessagesManagerProvider.get());
        InitialActivity_MembersInjector.injectVerificationManager(activity, verificationManagerProvider.get());
        InitialActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
    }

    @Override
    public void inject(LocationChooserView view) {
        LocationChooserViewInjector.injectLocationService(view, countryApiProvider.get());
    }

    @Override
    public void inject(SnapForceLocationActivity activity) {
        // scanNavigatorProvider is unscoped, so each injection goes back to ScanNavigatorFactory.
        activity.snapHelper = scanNavigatorProvider.get();
    }

    @Override
    public void inject(ValidHelpActivity activity) {
        activity.zendesk = zendeskHelperProvider.get();
    }

    @Override
    public void inject(FeedbackActivity activity) {
        FeedbackActivityInjector.injectZendesk(activity, zendeskHelperProvider.get());
    }

    @Override
    public void inject(RateActivity activity) {
        RateActivityMembersInjector.injectPrefs(activity, raterPrefsProvider.get());
    }

    @Override
    public void inject(NotInHouseholdActivity activity) {
        NotInHouseholdActivityInjector.injectZendeskHelper(activity, zendeskHelperProvider.get());
    }

    @Override
    public void inject(DeepLinkProxyActivity activity) {
        // One graph, built on apiRetrofitProvider, serves every API set below.
        UserPanelComponents graph = workerGraph();
        activity.setSurveyApi(graph.surveyApiProvider.get());
        activity.setAnnouncementsApi(AnnouncementsApiFactory.create(apiServiceModule, graph.retrofitProvider).get());
        activity.setCashoutApi(CashoutApiFactory.create(apiServiceModule, graph.retrofitProvider).get());
        activity.setBalanceApi(BalanceApiFactory.create(apiServiceModule, graph.retrofitProvider).get());
        activity.setCouponApi(CouponApiProvider.create(apiServiceModule, graph.retrofitProvider).get());
        activity.setFeatureFlagManager(featureFlagManagerProvider.get());
        // The CacheClient is built on the activity itself, new for each injection.
        activity.setCacheClient(new CacheClient(activity));
        activity.setVideoAdsRepository(app.bonus.RepositoryFactory.create(
                VideoAdsApiProvider.create(apiServiceModule, graph.retrofitProvider), cachePrefsProvider).get());
    }

    /**
     * The user's graph on the client that follows the stored base URL, built for each worker run
     * so that a changed country applies.
     */
    private UserPanelComponents workerGraph() {
        // Each call returns a new UserPanelComponents, so objects it scopes are not shared between
        // two calls.
        return new UserPanelComponents(this, apiRetrofitProvider);
    }

    @Override
    public void inject(DataPrefetchWorker worker) {
        // One graph serves all four repositories set here; another injection builds a separate
        // graph.
        UserPanelComponents graph = workerGraph();
        DataPrefetchWorkerInjector.injectProductCache(worker, graph.bonusRepositoryProvider.get());
        DataPrefetchWorkerInjector.injectPrefetchSettings(worker, graph.cashoutRepositoryProvider.get());
        DataPrefetchWorkerInjector.injectCategoryRepository(worker,
                ZendeskArticleCacheFactory.create(cachePrefsProvider, zendeskHelpServiceProvider).get());
        DataPrefetchWorkerInjector.injectPrefetchApi(worker, graph.panelRepositoryProvider.get());
        DataPrefetchWorkerInjector.injectConfigStore(worker, graph.userRepositoryProvider.get());
    }

    @Override
    public void inject(CoreDataRefreshWorker worker) {
        // A whole graph is built just to take its config refresher.
        CoreDataRefreshWorkerInjector.injectDataStore(worker, workerGraph().configRefresherProvider.get());
    }

    @Override
    public void inject(ReceiptUploadWorker worker) {
        ReceiptUploadWorkerInjector.injectUploader(worker, workerGraph().syncControllerProvider.get());
    }

    @Override
    public void inject(AgreementUpdateWorker worker) {
        AgreementUpdateWorkerInjector.injectAgreementHandler(worker, workerGraph().userRepositoryProvider.get());
        // The user prefs come from root, not from the worker graph.
        AgreementUpdateWorkerInjector.injectUserPrefs(worker, userPrefsProvider.get());
    }

    @Override
    public void injectFcmListenerService(FendanixFcmListenerService service) {
        FcmListenerServiceInjector.injectCloudMessagesManager(service, cloudMessagesManagerProvider.get());
    }

    @Override
    public void injectPushDispatchActivity(PushDispatchActivity activity) {
        PushDispatchActivityInjector.injectLifecycleCallback(activity, startedActivityTrackerProvider.get());
        PushDispatchActivityInjector.injectNavigator(activity, navigatorProvider.get());
    }

    @Override
    public void injectValidFragment(ReceiptValidFragment fragment) {
        // The valid and rejected fragments receive the same single user prefs.
        // categoryLabelProvider is unscoped, so each fragment's label provider comes from a
        // separate get.
        fragment.setUserPrefs(userPrefsProvider.get());
        fragment.setMapper(categoryLabelProvider.get());
    }

    @Override
    public void injectRejectedFragment(ReceiptRejectedFragment fragment) {
        fragment.setMapper(categoryLabelProvider.get());
        fragment.setUserPrefs(userPrefsProvider.get());
    }

    @Override
    public AppPrefs getPrefs() {
        return appPrefsProvider.get();
    }

    @Override
    public AppDependencies dependencies() {
        return newAppDependencies();
    }

    @Override
    public AppDependencies appDependencies() {
        return newAppDependencies();
    }

    @Override
    public LoginComponent.Builder loginComponentFactory() {
        // The builder is the constructor reference. Each call with a session string yields a new
        // login component with its own single Retrofit and APIs.
        return LoginComponentImpl::new;
    }

    @Override
    public UserPanelComponent.Factory userPanelComponentFactory() {
        // Each call builds a separate user-panel component bound to the given argument; nothing is
        // cached here.
        return url -> new UserPanelComponents(this, url);
    }

    /**
     * The login-side component: the backend under the given base URL, reached without a logged-in
     * user.
     */
    private final class LoginComponentImpl implements LoginComponent {
        private final Provider<AuthApi> authApiProvider;
        private final Provider<ReleasesApi> releasesApiProvider;
        private final Provider<VersionSource> versionSourceProvider;
        private final Provider<UpdateStore> updateStoreProvider;

        LoginComponentImpl(String session) {
            // single scopes this Retrofit to one login component. It is derived from the process
            // Retrofit and the session string captured by the lambda.
            Provider<Retrofit> sessionRetrofitProvider = single(app.inject.login.SessionFactory.create(retrofitProvider, () -> session));
            authApiProvider = single(AuthServiceFactory.create(sessionRetrofitProvider));
            releasesApiProvider = single(ProfileServiceFactory.create(sessionRetrofitProvider));
            // Neither the version checker nor the update store is single. The method references
            // adapt their providers to VersionSource and UpdateStore, so each get goes back to the
            // factory.
            Provider<app.update.VersionChecker> versionCheckerProvider = VersionCheckerFactory.create(releasesApiProvider);
            versionSourceProvider = versionCheckerProvider::get;
            Provider<app.update.UserPrefsUpdateStore> userPrefsUpdateStoreProvider = UserPrefsUpdateStoreFactory.create(userPrefsProvider);
            updateStoreProvider = userPrefsUpdateStoreProvider::get;
        }

        @Override
        public VersionSource getSessionService() {
            return versionSourceProvider.get();
        }

        @Override
        public AuthRepository authRepository() {
            // A new AuthRepository on each call, built from values read from root's providers at
            // that moment. Only the AuthApi is kept by this login component.
            return new AuthRepository(authApiProvider.get(), appPrefsProvider.get(), userPrefsProvider.get(),
                    userStoreProvider.get(), versionProvider.get(), deviceInfoProvider.get());
        }

        @Override
        public UpdateStore getAccountService() {
            return updateStoreProvider.get();
        }

        @Override
        public AuthApi getAuthApi() {
            return authApiProvider.get();
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            ForgotPasswordActivityMembersInjector.injectAuthApi(activity, authApiProvider.get());
        }

        @Override
        public void inject(SplashView splashView) {
            SplashViewMembersInjector.injectPrefs(splashView, coreDataRefreshPrefsProvider.get());
            // The UpdateController is built here from a version source and an update store, both
            // fetched for this view.
            SplashViewMembersInjector.injectNavigator(splashView,
                    new UpdateController(versionSourceProvider.get(), updateStoreProvider.get()));
        }
    }
}
