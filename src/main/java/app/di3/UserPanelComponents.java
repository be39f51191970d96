/*
 * Builds the object graph for one logged-in user on top of the application component, and injects
 * the user-level screens, services and workers from it. The constructor wires providers in
 * dependency order: one Retrofit client, then API services made from it through a single
 * ApiServiceModule, then repositories that combine those APIs with the application component's
 * preferences and stores, and finally a cashout navigator and a ViewModelFactory that use those
 * repositories. Each inject method reads what its target needs from these providers or from
 * appComponent. It hands the values over through a members injector, a setter or a direct field
 * write. builder() passes this component on to a per-activity graph.
 */
package app.di3;

import androidx.appcompat.app.AppCompatActivity;

import app.cashout.ui.CashoutStarterFactory;
import app.dashboard2.DashboardFragment;
import app.dashboard2.DashboardMembersInjector;
import app.dashboard2.PresenterFactory;
import app.di2.VideoAdsApiProvider;
import app.di2.CashbackApiProvider;
import app.features.FeatureManager;
import com.fendanix.android.ui.scan.ScanCaptureFragment;
import app.balance.CashoutActivityMembersInjector;
import app.di2.NortetroServiceProvider;
import app.di2.ProvinceApiProvider;
import app.navigation.DeepLinkNavigator;
import app.nortetro.ui.MoreCoinsDialog_Factory;
import app.nortetro.ui.NortetroManager_Factory;
import app.search.CashoutSearchFragment;
import app.search3.SearchFragment;
import app.search3.SearchFragment_MembersInjector;
import app.videoads.VideoAdsPresenterFactory;
import app.search.ResultMembersInjector;
import app.survey3.SurveyRedirectInjector;
import cashback.BalanceRepositoryFactory;
import com.fendanix.android.common.cashout.ui.CashoutActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryCurrencyActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryCurrencyActivityMembersInjector;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryFragmentMembersInjector;
import com.fendanix.android.common.cashout.ui.history.StatisticsFragment;
import com.fendanix.android.common.nortetro.ui.game.GameFragment;
import com.fendanix.android.common.surveys.ui.SurveyActivity;
import com.fendanix.android.common.surveys.ui.SurveyActivityMembersInjector;
import com.fendanix.android.common.surveys.ui.SurveyRedirectActivity;
import app.balance.BalanceViewModel;
import app.balance.BalanceViewModelFactory;
import app.coupon.CouponRepository;
import app.coupon.CouponRepositoryFactory;
import app.coupon.root.CouponListFragment;
import app.coupon.root.CouponsFragment_MembersInjector;
import app.coupon.root.CouponsViewModel;
import app.coupon.root.CouponsViewModel_Factory;
import app.coupons.CouponCartFactory;
import app.di2.CouponApiProvider;
import app.expense.list.ExpenseMembersInjector;
import app.helpcenter.FieldInjector;
import app.helpcenter.HelpCenterFragment;
import app.helpcenter.SearchViewModel;
import app.helpcenter.SearchViewModelFactory;
import app.inject.ZendeskArticleCacheFactory;
import app.pager.CouponDetailFragment;
import app.pager.FragmentMembersInjector;
import com.fendanix.android.ui.dashboard.bonus.playtime.PlaytimeActivity;
import com.fendanix.android.ui.settings.SettingsFragment;
import com.fendanix.android.ui.verification.VerifyIdentityActivity;
import connectivity.ConnectivityProvider;
import expense.filter.ExpenseFilterPicker;

import app.config.ConfigsApi;
import app.di.ActivityInjector;
import app.di2.ActivationApiFactory;
import app.di2.ApiServiceModule;
import app.bonus.BonusRepository;
import app.di2.CashoutApiFactory;
import app.di2.BankApiFactory;
import app.balance.AvailableAmountView;
import app.cashout.CashoutDetailFragment;
import app.cashout.CashoutViewModelFactory;
import app.cashout.CashoutViewModelInjector;
import app.cashout.ProviderDetailViewModel;
import app.cashout.currencies.CurrenciesListActivityInjector;
import app.cashout.ui.CashoutDelegateFactory;
import app.coupon.root.CouponsFragment;
import app.coupon.root.FragmentFactoryInjector;
import cashout.catalog.CatalogFragment;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity;
import coupon.onboarding.CouponShowcaseOnboarding;
import rating.AppRater;
import app.di2.AnnouncementsApiFactory;
import app.di2.BonusApiFactory;
import app.di2.BalanceApiFactory;
import app.di2.PanelApiProvider;
import app.di2.BaseUrlServiceProvider;
import app.di2.NotificationsApiProvider;
import app.di2.ConfigsWrapperFactory;
import app.di2.SurveyApiProvider;
import app.di2.UserApiProvider;
import app.di2.ReceiptApiProvider;
import app.di6.DoubleCheck;
import app.coupon.root.CouponsActivity_MembersInjector;
import app.inject.ConfigRefresher;
import app.json.CashoutRepository;
import app.json.CashoutRepositoryFactory;
import app.nortera.PanelRepository;
import app.nortera.PanelRepositoryProvider;
import app.inject.ConfigRefresherFactory;
import app.injection.BonusMembersInjector;
import app.injection.PreAgreementActivityMembersInjector;
import app.injection2.CloudMessageWorkerInjector;
import app.nortetro.NortetroNotVerifiedFragment;
import app.nortetro.NortetroNotVerifiedFragmentInjector;
import app.notifications.AnnouncementsFragment;
import app.notifications.AnnouncementsFragmentMembersInjector;
import app.notifications.NotificationsFragment;
import app.notifications.NotificationsFragmentMembersInjector;
import app.phone.ProfileActivity_MembersInjector;
import app.receipt.ReceiptApi;
import app.receipts2.ImmediateUploadService_MembersInjector;
import app.receipts2.NotificationHelper_Factory;
import app.receipts2.ReceiptHelpService_MembersInjector;
import app.receipts2.ReceiptNotifier;
import app.receipts2.SyncController;
import app.receipts2.SyncController_Factory;
import app.receipts2.Uploader_Factory;
import app.scan.ScanSubmitActivityInjector;
import app.support.zendesk.ZendeskFieldsWorkerInjector;
import app.survey2.DemographicSurveyActivityInjector;
import app.survey2.DemographicSurveyFactory;
import app.survey2.DemographicsIntroActivityInjector;
import app.survey2.DemographicsProxyActivityInjector;
import app.user.data.UserApi;
import app.user.data.UserRepository;
import app.user.data.UserRepositoryFactory;

import cashback.ProfileRepository;
import cashback.ProfileRepositoryFactory;

import com.fendanix.android.fcm.CloudMessageRegistrationWorker;
import com.fendanix.android.service.ImmediateUploadService;
import com.fendanix.android.service.ReceiptHelpService;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.ActivationActivityMembersInjector;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.dashboard.bonus.DashboardBonusFragment;
import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.initial.LoginView;
import com.fendanix.android.ui.initial.LoginViewMembersInjector;
import com.fendanix.android.ui.login.AuthActivity;
import com.fendanix.android.ui.login.AuthActivityMembersInjector;
import com.fendanix.android.ui.profile.EditProfileActivity;
import com.fendanix.android.ui.profile.EditProfileActivityMembersInjector;
import com.fendanix.android.ui.profile.ProfileActivity;
import com.fendanix.android.ui.scan.ScanSubmitActivity;
import com.fendanix.android.ui.survey.demographics.DemographicSurveyActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsProxyActivity;
import com.fendanix.android.util.help.ZendeskFieldsWorker;

import config.ConfigsRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

import survey.SurveyApi;

import userpanel.UserPanelComponent;

/**
 * The logged-in user's component, built on the application component for one user-panel URL. Its
 * APIs go through the shared client, pointed at that URL; the app-wide objects are the
 * application component's.
 */
final class UserPanelComponents implements UserPanelComponent {
    /**
     * Source of the app-wide providers (preferences, stores, context, navigator, help-center
     * helpers) that every method here mixes with its own user-level providers.
     */
    final AppComponents appComponent;
    /**
     * Only module instance used by the API factories in this component. Every API provider below
     * is created from it together with retrofitProvider.
     */
    private final ApiServiceModule apiServiceModule = new ApiServiceModule();

    /**
     * Root of every API provider here. Each API factory is created with this provider, so all of
     * this user's requests go through whichever client it returns.
     */
    final Provider<Retrofit> retrofitProvider;
    final Provider<UserApi> userApiProvider;
    final Provider<SurveyApi> surveyApiProvider;
    final Provider<ReceiptApi> receiptApiProvider;
    /**
     * Needs userApiProvider, and userRepositoryProvider needs this one. The constructor assigns
     * them in that order, and the compiler rejects reading a blank final field before it is
     * assigned.
     */
    final Provider<ProfileRepository> profileRepositoryProvider;
    final Provider<UserRepository> userRepositoryProvider;
    final Provider<ConfigRefresher> configRefresherProvider;
    final Provider<DemographicsHelper> demographicsHelperProvider;
    final Provider<ReceiptNotifier> receiptNotifierProvider;
    final Provider<SyncController> syncControllerProvider;
    final Provider<PanelRepository> panelRepositoryProvider;
    final Provider<CashoutRepository> cashoutRepositoryProvider;
    final Provider<BonusRepository> bonusRepositoryProvider;
    final Provider<CouponRepository> couponRepositoryProvider;
    /**
     * Receipt history for the expense lists, built on the user's ReceiptApi. The app component's
     * receiptRepositoryProvider is a separate object and feeds the scanner, the uploader and the
     * help service.
     */
    final Provider<app.receipt.ReceiptRepository> receiptHistoryProvider;
    final Provider<ViewModelFactory> viewModelFactoryProvider;
    final Provider<CashoutNavigator> cashoutNavigatorProvider;

    /**
     * Points the graph at one user-panel URL. The lambda supplies the same url string on every
     * call, and BaseUrlServiceProvider combines it with the application's own client provider. The
     * module passed here is a fresh instance, not the apiServiceModule field.
     */
    UserPanelComponents(AppComponents appComponent, String url) {
        this(appComponent, BaseUrlServiceProvider.create(new ApiServiceModule(), () -> url, appComponent.retrofitProvider));
    }

    /**
     * The same graph on any client: the application component builds one on the client that
     * follows the stored base URL, for the workers it injects.
     */
    UserPanelComponents(AppComponents appComponent, Provider<Retrofit> retrofit) {
        this.appComponent = appComponent;
        // Assigned first because every API provider below reads this field. Moving a factory call
        // above this line would not compile.
        retrofitProvider = DoubleCheck.create(retrofit);
        userApiProvider = DoubleCheck.create(UserApiProvider.create(apiServiceModule, retrofitProvider));
        surveyApiProvider = DoubleCheck.create(SurveyApiProvider.create(apiServiceModule, retrofitProvider));
        receiptApiProvider = DoubleCheck.create(ReceiptApiProvider.create(apiServiceModule, retrofitProvider));
        profileRepositoryProvider = DoubleCheck.create(ProfileRepositoryFactory.create(appComponent.userPrefsProvider, userApiProvider));
        userRepositoryProvider = DoubleCheck.create(UserRepositoryFactory.create(userApiProvider, appComponent.contextProvider,
                appComponent.userPrefsProvider, appComponent.appPrefsProvider, appComponent.userStoreProvider,
                appComponent.cachePrefsProvider, profileRepositoryProvider));
        // Local provider: each get() creates a new ConfigsApi. It calls
        // ConfigsWrapperFactory.create again and reads the current user preferences at that
        // moment, not at construction.
        Provider<ConfigsApi> configsApiProvider = () -> new ConfigsApi(
                ConfigsWrapperFactory.create(apiServiceModule, retrofitProvider).get(), appComponent.userPrefsProvider.get());
        // Not wrapped in DoubleCheck. The LoginView injection and createCashbackProvider each call
        // get() on this factory result, so whether they share one refresher depends on
        // ConfigRefresherFactory.
        configRefresherProvider = ConfigRefresherFactory.create(configsApiProvider, userRepositoryProvider,
                appComponent.coreDataRefreshPrefsProvider, appComponent.versionProvider);
        // Only user preferences go in. The same provider serves the demographic screens, the
        // dashboard, the bonus tab, the pre-agreement screen and the not-verified screen.
        demographicsHelperProvider = DemographicSurveyFactory.create(appComponent.userPrefsProvider);
        // The uploader, the sync controller and ReceiptHelpService all draw their notifier from
        // this one provider.
        receiptNotifierProvider = NotificationHelper_Factory.create(appComponent.contextProvider);
        // One sync controller per user, shared by the upload service and the worker.
        syncControllerProvider = DoubleCheck.create(SyncController_Factory.create(appComponent.receiptRepositoryProvider,
                Uploader_Factory.create(appComponent.contextProvider, receiptApiProvider, appComponent.receiptRepositoryProvider,
                        appComponent.userStoreProvider, receiptNotifierProvider),
                receiptNotifierProvider));
        // Feeds the dashboard's rewards repository. It reads the panel API through this user's
        // client and caches in the app-wide cache preferences.
        panelRepositoryProvider = PanelRepositoryProvider.create(
                PanelApiProvider.create(apiServiceModule, retrofitProvider), appComponent.cachePrefsProvider);
        // Cashout and balance APIs come from the same client, so both follow the user-panel URL.
        // The registered ViewModel factories, the search fragment and the currency screens all
        // draw on this provider.
        cashoutRepositoryProvider = CashoutRepositoryFactory.create(
                CashoutApiFactory.create(apiServiceModule, retrofitProvider),
                BalanceApiFactory.create(apiServiceModule, retrofitProvider), appComponent.cashoutPrefsProvider);
        // Lambda provider: each get() constructs a new BonusRepository. The dashboard and the
        // bonus tab therefore each receive their own instance, though both use the same cache
        // preferences.
        bonusRepositoryProvider = () -> new BonusRepository(
                BonusApiFactory.create(apiServiceModule, retrofitProvider).get(), appComponent.cachePrefsProvider.get());
        // Wrapped the same way as the API and user repositories. CouponDetailFragment and the
        // CouponsViewModel factory both take their repository from this field.
        couponRepositoryProvider = DoubleCheck.create(CouponRepositoryFactory.create(
                CouponApiProvider.create(apiServiceModule, retrofitProvider), CouponCartFactory.instance(),
                appComponent.locationStoreProvider));
        receiptHistoryProvider = app.receipt.ReceiptRepositoryFactory.create(receiptApiProvider,
                appComponent.categoryLabelProvider, appComponent.userPrefsProvider);
        // Method reference to get() of a factory created once here. Every call to this provider
        // asks that same factory, which receives a lambda building a new AppRater from the app
        // context and rater preferences whenever it is asked.
        cashoutNavigatorProvider = CashoutDelegateFactory.create(
                () -> new AppRater(appComponent.contextProvider.get(), appComponent.raterPrefsProvider.get()),
                appComponent.userPrefsProvider, userApiProvider, appComponent.userStoreProvider,
                appComponent.zendeskHelperProvider, appComponent.zendeskHelpServiceProvider, appComponent.navigatorProvider)::get;
        // Each get() builds a fresh ViewModelFactory holding four entries. ViewModelFactory.create
        // first looks up the exact requested class; failing that, it takes the first registered
        // class, in this insertion order, that is a subtype of the request; otherwise it throws
        // IllegalArgumentException. Example: a request for BalanceViewModel hits its entry
        // directly, while a ViewModel not listed here fails at creation time, not at injection.
        viewModelFactoryProvider = () -> new ViewModelFactory()
                .with(ProviderDetailViewModel.class, CashoutViewModelFactory.create(cashoutNavigatorProvider,
                        cashoutRepositoryProvider, BankApiFactory.create(apiServiceModule, retrofitProvider),
                        appComponent.locationStoreProvider))
                .with(BalanceViewModel.class, BalanceViewModelFactory.create(cashoutRepositoryProvider))
                .with(CouponsViewModel.class, CouponsViewModel_Factory.create(couponRepositoryProvider))
                .with(SearchViewModel.class, SearchViewModelFactory.create(appComponent.zendeskHelpServiceProvider,
                        ZendeskArticleCacheFactory.create(appComponent.cachePrefsProvider, appComponent.zendeskHelpServiceProvider)));
    }

    @Override
    public ActivityInjectorFactory builder() {
        // Each call returns a factory that makes a new ActivityComponents tied to this user
        // component and the given activity. No activity graph is cached here.
        return activity -> new ActivityComponents(this, activity);
    }

    @Override
    public void inject(LoginView view) {
        // The login view's presenter is the config refresher, which needs the user repository and
        // the configs API from this user's client.
        LoginViewMembersInjector.injectPresenter(view, configRefresherProvider.get());
    }

    @Override
    public void inject(AuthActivity activity) {
        AuthActivityMembersInjector.injectPrefs(activity, appComponent.appPrefsProvider.get());
        AuthActivityMembersInjector.injectApiHelper(activity, appComponent.deviceInfoProvider.get());
        AuthActivityMembersInjector.injectSessionHelper(activity, appComponent.advertisingIdFetcherProvider.get());
        // The same user repository that the settings, verification and cloud-messaging worker
        // injections receive.
        AuthActivityMembersInjector.injectAuthService(activity, userRepositoryProvider.get());
    }

    @Override
    public void inject(ActivationActivity activity) {
        // Creates a new activation API factory and service on each injection; no field keeps it.
        ActivationActivityMembersInjector.injectActivationRepository(activity, ActivationApiFactory.create(apiServiceModule, retrofitProvider).get());
    }

    @Override
    public void inject(ProfileActivity activity) {
        // Takes only app-wide objects, so this injection would behave the same under any
        // user-panel URL.
        ProfileActivity_MembersInjector.injectLogoutNavigator(activity, appComponent.logoutDialogProvider.get());
        ProfileActivity_MembersInjector.injectUserManager(activity, appComponent.userStoreProvider.get());
    }

    @Override
    public void inject(EditProfileActivity activity) {
        EditProfileActivityMembersInjector.injectAppPrefs(activity, appComponent.appPrefsProvider.get());
        // Receives the raw UserApi rather than the repository that wraps it.
        EditProfileActivityMembersInjector.injectProfileApi(activity, userApiProvider.get());
        EditProfileActivityMembersInjector.injectUserManager(activity, appComponent.userStoreProvider.get());
    }

    @Override
    public void inject(DemographicsIntroActivity activity) {
        DemographicsIntroActivityInjector.injectSurveyNavigator(activity, demographicsHelperProvider.get());
        // The analytics tracker slot is filled with the survey API from this user's client.
        DemographicsIntroActivityInjector.injectAnalyticsTracker(activity, surveyApiProvider.get());
    }

    @Override
    public void inject(DemographicSurveyActivity activity) {
        DemographicSurveyActivityInjector.injectSurveyPresenter(activity, demographicsHelperProvider.get());
    }

    @Override
    public void inject(DemographicsProxyActivity activity) {
        // The router slot also receives the survey API.
        DemographicsProxyActivityInjector.injectRouter(activity, surveyApiProvider.get());
    }

    @Override
    public void inject(PreAgreementActivity activity) {
        PreAgreementActivityMembersInjector.injectHelper(activity, demographicsHelperProvider.get());
    }

    @Override
    public void inject(CouponsActivity activity) {
        CouponsActivity_MembersInjector.injectZendesk(activity, appComponent.zendeskHelperProvider.get());
    }

    @Override
    public void inject(ScanSubmitActivity activity) {
        ScanSubmitActivityInjector.injectDb(activity, appComponent.receiptRepositoryProvider.get());
    }

    /**
     * Empty body: the scan capture fragment receives nothing from this graph.
     */
    @Override
    public void inject(ScanCaptureFragment view) {
    }

    @Override
    public void inject(DashboardFragment fragment) {
        // Each call hands the dashboard a new BonusRepository from the lambda provider.
        DashboardMembersInjector.injectBonusRepository(fragment, bonusRepositoryProvider.get());
        // Builds a cashout starter factory on each injection and takes one object from it.
        DashboardMembersInjector.injectCashoutHelper(fragment,
                CashoutStarterFactory.create(appComponent.userStoreProvider, demographicsHelperProvider).get());
        // Uses requireContext(), so this injection must run while the fragment is attached; on a
        // detached fragment Android throws IllegalStateException.
        DashboardMembersInjector.injectConnectivityProvider(fragment, new ConnectivityProvider(fragment.requireContext()));
        DashboardMembersInjector.injectDemographicsHelper(fragment, demographicsHelperProvider.get());
        DashboardMembersInjector.injectFeatureFlagManager(fragment, appComponent.featureFlagManagerProvider.get());
        // The presenter is assembled per injection: a video-ads repository on this client, the app
        // feature flags, and a provider that makes a new FeatureManager whose flows request the
        // feature list again on each collection.
        DashboardMembersInjector.injectViewModel(fragment, PresenterFactory.create(
                app.bonus.RepositoryFactory.create(VideoAdsApiProvider.create(apiServiceModule, retrofitProvider),
                        appComponent.cachePrefsProvider),
                appComponent.featureFlagManagerProvider,
                () -> new FeatureManager(CashbackApiProvider.create(apiServiceModule, retrofitProvider).get())).get());
        DashboardMembersInjector.injectNavigator(fragment, appComponent.navigatorProvider.get());
        DashboardMembersInjector.injectRewardsRepository(fragment, panelRepositoryProvider.get());
        DashboardMembersInjector.injectUserPrefs(fragment, appComponent.userPrefsProvider.get());
        DashboardMembersInjector.injectZendesk(fragment, appComponent.zendeskHelperProvider.get());
    }

    @Override
    public void inject(DashboardBonusFragment fragment) {
        // A separate BonusRepository from the one the dashboard received, because the provider is
        // a lambda.
        BonusMembersInjector.injectBonusRepository(fragment, bonusRepositoryProvider.get());
        // A new ConfigsRepository per injection, built only from the app-wide user store.
        BonusMembersInjector.injectConfigsRepository(fragment, new ConfigsRepository(appComponent.userStoreProvider.get()));
        BonusMembersInjector.injectDemographicsHelper(fragment, demographicsHelperProvider.get());
        BonusMembersInjector.injectFeatureFlagManager(fragment, appComponent.featureFlagManagerProvider.get());
        // This fragment receives a FeatureManager instance directly. The dashboard instead gets a
        // provider of them inside its presenter.
        BonusMembersInjector.injectFeatureManager(fragment, new FeatureManager(CashbackApiProvider.create(apiServiceModule, retrofitProvider).get()));
        BonusMembersInjector.injectUserPrefs(fragment, appComponent.userPrefsProvider.get());
        // Builds its own video-ads repository rather than sharing the presenter's one from the
        // dashboard injection.
        BonusMembersInjector.injectVideoAdsRepository(fragment, app.bonus.RepositoryFactory.create(
                VideoAdsApiProvider.create(apiServiceModule, retrofitProvider), appComponent.cachePrefsProvider).get());
    }

    @Override
    public void inject(NortetroNotVerifiedFragment fragment) {
        NortetroNotVerifiedFragmentInjector.injectHelper(fragment, demographicsHelperProvider.get());
        NortetroNotVerifiedFragmentInjector.injectZendesk(fragment, appComponent.zendeskHelperProvider.get());
    }

    @Override
    public void inject(NotificationsFragment fragment) {
        // Creates a notifications API factory and service per injection on this user's client.
        NotificationsFragmentMembersInjector.injectNotificationsApi(fragment, NotificationsApiProvider.create(apiServiceModule, retrofitProvider).get());
        NotificationsFragmentMembersInjector.injectZendeskHelper(fragment, appComponent.zendeskHelperProvider.get());
    }

    @Override
    public void inject(AnnouncementsFragment fragment) {
        // The repository slot receives the announcements API service itself.
        AnnouncementsFragmentMembersInjector.injectRepository(fragment, AnnouncementsApiFactory.create(apiServiceModule, retrofitProvider).get());
    }

    @Override
    public void inject(ImmediateUploadService service) {
        // Gets its controller from the DoubleCheck-wrapped syncControllerProvider rather than
        // building one.
        ImmediateUploadService_MembersInjector.injectWork(service, syncControllerProvider.get());
    }

    @Override
    public void inject(ReceiptHelpService service) {
        // The receipt database comes from the app component, while the notifier comes from this
        // component's provider.
        ReceiptHelpService_MembersInjector.injectDb(service, appComponent.receiptRepositoryProvider.get());
        ReceiptHelpService_MembersInjector.injectNotificationHelper(service, receiptNotifierProvider.get());
    }

    @Override
    public void inject(ZendeskFieldsWorker worker) {
        // All three values come from the app component; nothing here depends on the user-panel
        // URL.
        ZendeskFieldsWorkerInjector.injectAccountSettings(worker, appComponent.userStoreProvider.get());
        ZendeskFieldsWorkerInjector.injectUserPrefs(worker, appComponent.userPrefsProvider.get());
        ZendeskFieldsWorkerInjector.injectHelpService(worker, appComponent.zendeskHelpServiceProvider.get());
    }

    @Override
    public void injectCloudMessageRegistrationWorker(CloudMessageRegistrationWorker worker) {
        // The profile slot is the user repository, so token registration goes through whatever
        // client this component was built on.
        CloudMessageWorkerInjector.injectProfileApi(worker, userRepositoryProvider.get());
        CloudMessageWorkerInjector.injectZendesk(worker, appComponent.zendeskHelpServiceProvider.get());
        CloudMessageWorkerInjector.injectAppPrefs(worker, appComponent.appPrefsProvider.get());
        CloudMessageWorkerInjector.injectUserPrefs(worker, appComponent.userPrefsProvider.get());
    }

    @Override
    public void inject(app.expense.list.ExpenseListFragment fragment) {
        // The filter picker needs the fragment's context, so this must run after attach. A new
        // picker is made per injection.
        ExpenseMembersInjector.injectFilterHelper(fragment, new ExpenseFilterPicker(fragment.requireContext()));
        ExpenseMembersInjector.injectReceiptRepository(fragment, receiptHistoryProvider.get());
    }

    @Override
    public void inject(ui.expenses.list.ExpenseListFragment fragment) {
        // The same two dependencies as the other expense list, set through setters; neither step
        // reads the other's result, so their order does not matter.
        fragment.setReceiptRepository(receiptHistoryProvider.get());
        fragment.setFilterHelper(new ExpenseFilterPicker(fragment.requireContext()));
    }

    @Override
    public void inject(CouponDetailFragment fragment) {
        // Shares the coupon repository with the CouponsViewModel registered in the ViewModel
        // factory.
        FragmentMembersInjector.injectCouponRepository(fragment, couponRepositoryProvider.get());
    }

    @Override
    public void inject(CouponListFragment fragment) {
        // Receives a new ViewModelFactory; the CouponsViewModel it makes reads the shared coupon
        // repository.
        CouponsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }

    @Override
    public void inject(HelpCenterFragment fragment) {
        // Needs an attached fragment for requireContext(). The ViewModel factory it receives makes
        // the help-center SearchViewModel.
        FieldInjector.injectConnectivityProvider(fragment, new ConnectivityProvider(fragment.requireContext()));
        FieldInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        FieldInjector.injectZendesk(fragment, appComponent.zendeskHelperProvider.get());
    }

    @Override
    public void inject(SettingsFragment fragment) {
        fragment.setUserPrefs(appComponent.userPrefsProvider.get());
        // The profile setter receives the user repository, the same provider used by AuthActivity
        // and the verification screen.
        fragment.setProfileApi(userRepositoryProvider.get());
        fragment.setLanguageChanger(appComponent.languageChangerProvider.get());
        fragment.setCloudMessagesManager(appComponent.cloudMessagesManagerProvider.get());
    }

    @Override
    public void inject(VerifyIdentityActivity activity) {
        activity.setProfileApi(userRepositoryProvider.get());
    }

    @Override
    public void inject(PlaytimeActivity activity) {
        // Needs only the app-wide manager.
        activity.setAdjoeManager(appComponent.adjoeManagerProvider.get());
    }

    @Override
    public void inject(CashoutActivity activity) {
        // Receives a fresh ViewModelFactory that makes, among others, ProviderDetailViewModel and
        // BalanceViewModel.
        CashoutActivityMembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
    }

    @Override
    public void inject(CashoutSearchFragment fragment) {
        ResultMembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        // Besides the factory, the fragment takes a cashout repository straight from the provider.
        ResultMembersInjector.injectRepository(fragment, cashoutRepositoryProvider.get());
    }

    @Override
    public void inject(SearchFragment fragment) {
        // Creates its own article cache per injection, separate from the one built inside the
        // SearchViewModel entry.
        SearchFragment_MembersInjector.injectArticleCache(fragment, ZendeskArticleCacheFactory.create(appComponent.cachePrefsProvider, appComponent.zendeskHelpServiceProvider).get());
        // Casts the host activity to AppCompatActivity, so a host of any other type throws
        // ClassCastException. requireActivity() also throws if the fragment is not attached.
        SearchFragment_MembersInjector.injectAnalytics(fragment, VideoAdsPresenterFactory.provideVideoAdsPresenter((AppCompatActivity) fragment.requireActivity()));
        SearchFragment_MembersInjector.injectSettings(fragment, appComponent.zendeskHelperProvider.get());
    }

    @Override
    public void inject(CatalogFragment fragment) {
        // Fields are assigned directly instead of through a generated injector.
        fragment.factory = viewModelFactoryProvider.get();
        // The header wraps a navigator taken from cashoutNavigatorProvider.
        fragment.headerManager = new AvailableAmountView(cashoutNavigatorProvider.get());
    }

    @Override
    public void inject(CashoutDetailFragment fragment) {
        // Calls cashoutNavigatorProvider.get() twice, here and for the balance holder. Whether
        // both get the same navigator is up to CashoutDelegateFactory.
        CashoutViewModelInjector.injectCashoutRunner(fragment, cashoutNavigatorProvider.get());
        CashoutViewModelInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        CashoutViewModelInjector.injectBalanceHolder(fragment, new AvailableAmountView(cashoutNavigatorProvider.get()));
    }

    @Override
    public void inject(CurrenciesListActivity activity) {
        // The cashout API slot is filled with the cashout repository.
        CurrenciesListActivityInjector.injectCashoutApi(activity, cashoutRepositoryProvider.get());
        CurrenciesListActivityInjector.injectCashoutRunner(activity, cashoutNavigatorProvider.get());
    }

    @Override
    public void inject(CashoutHistoryDetailActivity activity) {
        activity.cashoutRunner = cashoutNavigatorProvider.get();
        // Gets the raw cashout API service, built per injection, not the repository.
        activity.cashoutApi = CashoutApiFactory.create(apiServiceModule, retrofitProvider).get();
    }

    @Override
    public void inject(CouponsFragment fragment) {
        // A new onboarding showcase for each injection; nothing from the graph is needed.
        FragmentFactoryInjector.injectShowcase(fragment, new CouponShowcaseOnboarding());
    }

    @Override
    public void inject(CashoutHistoryCurrencyActivity activity) {
        CashoutHistoryCurrencyActivityMembersInjector.injectRepository(activity, cashoutRepositoryProvider.get());
    }

    @Override
    public void inject(StatisticsFragment fragment) {
        // The interactor slot receives a newly created cashout API service.
        CashoutHistoryFragmentMembersInjector.injectInteractor(fragment,
                CashoutApiFactory.create(apiServiceModule, retrofitProvider).get());
    }

    @Override
    public void inject(GameFragment fragment) {
        // Builds a NortetroManager factory directly from providers, then takes one manager from
        // it. The balance repository inside follows this user's client and the app user
        // preferences.
        fragment.setGameRunner(new NortetroManager_Factory(appComponent.userPrefsProvider,
                NortetroServiceProvider.create(apiServiceModule, retrofitProvider),
                BalanceRepositoryFactory.create(BalanceApiFactory.create(apiServiceModule, retrofitProvider),
                        appComponent.userPrefsProvider),
                appComponent.zendeskHelperProvider, MoreCoinsDialog_Factory.getInstance()).get());
    }

    @Override
    public void inject(SurveyActivity activity) {
        // The analytics slot receives the province API from this user's client.
        SurveyActivityMembersInjector.injectAnalytics(activity, ProvinceApiProvider.create(apiServiceModule, retrofitProvider).get());
        SurveyActivityMembersInjector.injectPendingRequests(activity, appComponent.locationStoreProvider.get());
        SurveyActivityMembersInjector.injectSurveyRepository(activity, surveyApiProvider.get());
    }

    @Override
    public void inject(SurveyRedirectActivity activity) {
        // A new DeepLinkNavigator per injection; nothing from the graph is needed.
        SurveyRedirectInjector.inject(activity, new DeepLinkNavigator());
    }

    @Override
    public ConfigRefresher createCashbackProvider() {
        // Returns whatever configRefresherProvider yields on this call; no field keeps the result.
        return configRefresherProvider.get();
    }

    @Override
    public void showUserPanel(AppCompatActivity activity) {
        // Opens the bonus dashboard through the app-wide navigator, with the given activity as the
        // starting point.
        appComponent.navigatorProvider.get().openBonusDashboard(activity);
    }
}
