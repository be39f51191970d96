/*
 * Sets up the application process. A static block registers configuration providers, and onCreate
 * wires logging, analytics, locale, the Dagger component and activity lifecycle callbacks in a
 * fixed order, skipping all of it in Adjoe SDK processes. The package-private fields are filled by
 * AppMembersInjector through appComponent.inject(this), so nothing may read them before that call.
 * A user panel component and a login component are built lazily from the base URL, using
 * double-checked locking on App.class, and the reset methods drop them so the next access rebuilds
 * them. presenterFor hands out an ActivityInjector per activity and relies on the user panel
 * component having been built.
 */
package com.fendanix.android.app;

import playtime.AdjoeManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.refresh.CacheManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fendanix.android.R;
import com.fendanix.android.analytics.ActivityLoggingCallbacks;
import com.fendanix.android.analytics.AdjustActivityCallbacks;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.analytics.ForegroundLaunchCallbacks;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.login.AuthActivity;
import com.fendanix.android.ui.verification.VerificationActivity;
import com.fendanix.android.ui.verification.VerificationErrorHandler;
import app.core.ApplicationHolder;
import com.fendanix.android.util.crashlytics.CrashlyticsTree;
import com.squareup.picasso.Picasso;

import app.helpers.ImagePartFactory;
import app.helpers.OkHttpConfigurer;

import config.ConfigRegistry;
import config.DefaultConfigProvider;
import config.PackageConfigProvider;

import di.AppComponent;
import app.di3.AppComponents;

import featureflag.FeatureFlagManager;

import app.survey4.AppComponentHolder;

import app.di.ActivityInjector;

import app.di2.NetworkProvidersModule;

import io.adjoe.sdk.Adjoe;

import java.util.Set;

import app.lifecycle.AppInitializationUtil;
import app.lifecycle.DynamicShortcuts;
import app.lifecycle.ForceUpdateResumeCallback;
import app.lifecycle.PlayServicesResumeCallback;
import app.lifecycle.StartedActivityTracker;

import locale.LocaleActivityCallbacks;
import locale.LocaleSettings;

import locale.LocaleManager;

import location.LocationProvider;

import analytics.CrashlyticsLogger;
import analytics.FirebaseAnalyticsLogger;

import app.log.Log2;

import app.inject.login.LoginComponent;

import app.ui.ids.MessageHelper;

import install.referrer.InstallReferrerTracker;

import app.resources3.ResIds;

import app.cashout.di.AppScopeAware;

import app.eltatix.AppSettingsAware;

import app.showcase.ShowcaseFlowMigrator;

import sinks.AdjustAnalyticsSink;
import sinks.FirebaseAnalyticsSink;

import startup.StartupInitializer;

import app.support.zendesk.ZendeskHelper;

import androidx.multidex.MultiDexApplication;

import userpanel.UserPanelComponent;
import userpanel.UserPanelProvider;

import rx.functions.Func1;

public class App extends MultiDexApplication implements AppComponentHolder, AppSettingsAware, AppScopeAware {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Runs once when the class loads, before onCreate. The order mode is set before either
        // provider is added, and apply() comes only after both are registered. The package
        // provider is keyed by the package name of ResIds.
        ConfigRegistry.setOrder(ConfigRegistry.Order.PREPEND);
        ConfigRegistry.add(new DefaultConfigProvider());
        ConfigRegistry.add(new PackageConfigProvider(ResIds.class.getPackage().getName()));
        ConfigRegistry.apply();
    }


    ShowcaseFlowMigrator showcaseFlowMigrator;
    /**
     * Set only inside createUserPanelProvider and read by presenterFor. It is volatile so a
     * factory built on one thread is seen by others without taking the lock.
     */
    private volatile Func1<AppCompatActivity, ActivityInjector> presenterFactory;
    private AppComponent appComponent;
    Picasso picasso;
    AppPrefs prefs;
    CacheManager cacheManager;
    InstallReferrerTracker installReferrerTracker;
    AdjoeManager adjoeManager;
    ForceUpdateResumeCallback forceUpdateResumeCallback;
    StartedActivityTracker startedActivityTracker;
    FeatureFlagManager featureFlagManager;
    PlayServicesResumeCallback playServicesResumeCallback;
    AppInitializationUtil appInitializationUtil;
    LocaleManager localeManager;
    ZendeskHelper zendeskHelper;
    /**
     * Built lazily by getUserPanelProvider and cleared by resetUserPanelProvider. It is volatile
     * for the unlocked first check of the double-checked locking.
     */
    private volatile UserPanelProvider userPanelProvider;
    /**
     * Same lazy pattern for the login component, which is built by createCashbackProvider and
     * cleared by resetCashbackProvider.
     */
    private volatile LoginComponent cashbackProvider;


    /**
     * Casts the application context, so it throws ClassCastException if the process's Application
     * is not an App.
     */
    public static App from(Context context) {
        return (App) context.getApplicationContext();

    }

    public static ActivityInjector presenterFor(AppCompatActivity activity) {

        // Called for its side effect: building the user panel component also sets
        // presenterFactory. Without this call the factory would still be null on first use and the
        // next line would throw.
        App.from(activity).getUserPanelProvider();

        return App.from(activity).presenterFactory.call(activity);
    }


    @Override
    public UserPanelProvider getUserPanelProvider() {
        // The unlocked check lets later calls skip the lock. The second check inside the lock
        // stops two threads from building two components. createUserPanelProvider assigns the
        // field itself and takes the same reentrant lock again.
        if (userPanelProvider == null) {
            synchronized (App.class) {
                if (userPanelProvider == null) {
                    userPanelProvider = createUserPanelProvider();
                }
            }
        }
        return userPanelProvider;
    }

    public LoginComponent createCashbackProvider() {
        String baseUrl = getBaseUrl();
        // Builds a fresh login component on every call; getCashbackProvider is the caching entry
        // point.
        return getAppComponent().loginComponentFactory().create(baseUrl);
    }

    public UserPanelProvider createUserPanelProvider() {
        synchronized (App.class) {
            String panelPath = ImagePartFactory.ensureTrailingSlash("user_panel/");
            // The user panel path is appended to the normalized base URL, so the component gets
            // its own URL under the base.
            String urlWithPath = getBaseUrl() + panelPath;
            UserPanelComponent component = getAppComponent().userPanelComponentFactory().create(urlWithPath);
            // The factory captures this component. After a reset and rebuild, new injectors come
            // from the new component, while injectors already handed out keep the old one.
            presenterFactory = userPanel -> createPresenter(component, userPanel);
            // Assigned here as well, so a direct call that bypasses getUserPanelProvider still
            // replaces the cached provider.
            userPanelProvider = component;
            return component;
        }
    }

    private static ActivityInjector createPresenter(UserPanelComponent provider, AppCompatActivity activity) {
        return provider.builder().create(activity);
    }


    public String getBaseUrl() {
        // A base URL stored in prefs overrides the built-in host. TextUtils.isEmpty treats both
        // null and an empty string as unset, which falls back to NetworkProvidersModule.fixedHost.
        String url = prefs.baseUrl();
        if (TextUtils.isEmpty(url)) {
            url = NetworkProvidersModule.fixedHost("https://api-id.app.example/");
        }
        return ImagePartFactory.ensureTrailingSlash(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //skip setup for Adjoe SDK processes
        if (isAdjoeProcess()) return;

        // Reapplies the locale saved in LocaleSettings so the chosen language survives a system
        // configuration change. In Adjoe processes onCreate returns before injection, which leaves
        // localeManager null; the early return above keeps this line from running there.
        localeManager.applyLocale(this, LocaleSettings.getLocale(this));
    }


    public void resetUserPanelProvider() {
        // Does not clear presenterFactory. presenterFor rebuilds the provider first, and the
        // rebuild replaces the factory too.
        userPanelProvider = null;
    }

    public void resetCashbackProvider() {
        cashbackProvider = null;
    }

    public LoginComponent getCashbackProvider() {
        if (cashbackProvider == null) {
            synchronized (App.class) {
                if (cashbackProvider == null) {
                    cashbackProvider = createCashbackProvider();
                }
            }
        }
        return cashbackProvider;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //skip setup for Adjoe SDK processes
        if (isAdjoeProcess()) return;

        // From here on, code runs only outside Adjoe SDK processes, so none of the injected fields
        // are set in those processes.
        OkHttpConfigurer.init(this);

        // Firebase is set up before the component is built, so the logging tree and analytics
        // listeners it registers are in place for every later step.
        initFirebase();

        //initialize default locale change before init the appComponent
        LocaleSettings.init(this);
        LocationProvider.init(this);
        ApplicationHolder.setContext(this);

        // Creating and injecting the component fills every package-private field, and each use of
        // those fields below depends on this order. The LocaleSettings and ApplicationHolder setup
        // above must come before it.
        appComponent = AppComponents.factory().create(this);
        appComponent.inject(this);

        cacheManager.invalidateIfOutdated();

        featureFlagManager.fetchLatestData();

        showcaseFlowMigrator.migrate();

        registerActivityLifecycleCallbacks(new LocaleActivityCallbacks());

        registerActivityLifecycleCallbacks(new ActivityLoggingCallbacks());
        registerActivityLifecycleCallbacks(new ForegroundLaunchCallbacks(AnalyticsTracker::trackAppOpen));

        // These three injected callbacks can only be registered after inject(); registering them
        // earlier would pass null.
        registerActivityLifecycleCallbacks(playServicesResumeCallback);
        registerActivityLifecycleCallbacks(forceUpdateResumeCallback);
        registerActivityLifecycleCallbacks(startedActivityTracker);
        registerActivityLifecycleCallbacks(new app.support.zendesk.ToolbarCustomizer());
        registerActivityLifecycleCallbacks(new app.support.zendesk.ArticleContactCallbacks());

        // Picasso accepts a singleton only once, and only before its default instance is first
        // used. This call must therefore stay ahead of any image loading through Picasso.
        Picasso.setSingletonInstance(picasso);

        DynamicShortcuts.createDynamicShortcuts(this);

        zendeskHelper.initialize(this);

        initAdjust();

        StartupInitializer.initialize(this);

        // Gives the verification error handler two callbacks: one starts the verification screen
        // and the other the login screen, from whichever activity reports the error.
        VerificationErrorHandler.setHandlers(App::showVerification, App::startAuth);


        MessageHelper.showMessage(this, R.drawable.ic_fendanix_logo);

        // Install referrer tracking and the remaining initialization start last, after analytics,
        // Adjust and all callbacks are set up.
        installReferrerTracker.start();
        appInitializationUtil.initialize();
    }


    private void initFirebase() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Crash collection is switched on at runtime, and the two custom keys below are attached
        // to later crash reports.
        crashlytics.setCrashlyticsCollectionEnabled(true);

        Log2.addTree(new CrashlyticsTree());
        crashlytics.setCustomKey("build_time", "2024-02-23 12:41");
        crashlytics.setCustomKey("git_sha", "61932aa");

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // AnalyticsTracker fans events out to listeners. The Firebase sink receives object events,
        // while the Crashlytics and Firebase Analytics loggers receive string events.
        AnalyticsTracker.addObjectListener(new FirebaseAnalyticsSink(analytics));

        AnalyticsTracker.addStringListener(new CrashlyticsLogger(crashlytics));
        AnalyticsTracker.addStringListener(new FirebaseAnalyticsLogger(analytics));
    }

    private void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Uses the production environment with background sending enabled. Adjust.onCreate must
        // get the finished config, so the setters come first.
        config.setSendInBackground(true);
        Adjust.onCreate(config);
        // Registers Adjust's activity callbacks, then adds Adjust as a second object listener next
        // to the Firebase sink.
        registerActivityLifecycleCallbacks(new AdjustActivityCallbacks());

        AnalyticsTracker.addObjectListener(new AdjustAnalyticsSink());
    }

    private static boolean isAdjoeProcess() {
        return Adjoe.isAdjoeProcess();
    }

    private static void showVerification(Activity activity, Set receiptIds) {
        // Request code 17 is what the calling activity receives in onActivityResult for this
        // screen. receiptIds is a raw Set passed through unchanged.
        VerificationActivity.startForResult(activity, 17, receiptIds);
    }

    private static void startAuth(Activity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        // Request code 18 tells the login result apart from the verification result in the
        // caller's onActivityResult.
        activity.startActivityForResult(intent, 18);
    }

    public AppComponent getAppComponent() {
        // Null until onCreate builds the component. It stays null in Adjoe processes, where
        // onCreate returns early.
        return appComponent;
    }

    /**
     * This method and the four overrides below all return the same lazily built user panel
     * provider, each for its own interface.
     */
    @Override
    public UserPanelProvider getComponent() {
        return getUserPanelProvider();
    }

    @Override
    public UserPanelProvider appScope() {
        return getUserPanelProvider();
    }

    @Override
    public UserPanelProvider injector() {
        return getUserPanelProvider();
    }

    @Override
    public UserPanelProvider cashoutInjector() {
        return getUserPanelProvider();
    }

    @Override
    public UserPanelProvider component() {
        return getUserPanelProvider();
    }
}
