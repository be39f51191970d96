/*
 * Entry screen that decides where a launch goes and hosts the first-run views in a single
 * container. onCreate routes by state: with no stored base URL it shows the location chooser, when
 * core data needs a refresh it goes straight to home, and otherwise it shows the intro, the login
 * view or the splash. The hosted views call back through the three listener interfaces. Choosing a
 * location stores the server and language, then returns to the intro-or-login step. Logins and a
 * finished splash end in proceedAfterVerification, which either starts email verification for a
 * result or opens the main screen and finishes.
 */
package com.fendanix.android.ui.initial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ExtraProperty;
import app.ui.base.BaseActivity;

import app.databinding.FrameBinding;

import app.helpers.AdvertisingIdFetcher;
import app.helpers.BlockedUserDialogs;
import app.helpers.LoginLogoutManager;

import app.intro.IntroFragmentDelegate;

import app.log.Log2;

import app.refresh.CoreDataRefreshChecker;

import app.support.zendesk.HelpCenterSection;
import app.support.zendesk.UserFlag;
import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.common.intro.IntroActivity;
import com.fendanix.android.fcm.CloudMessagesManager;
import com.fendanix.android.service.workmanager.CoreDataRefreshWorker;
import com.fendanix.android.service.workmanager.DataPrefetchWorker;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.login.RegisterActivity;
import com.fendanix.android.ui.login.RegisterFacebookActivity;
import com.fendanix.android.ui.verification.VerificationManager;

import api.CountryApi;

import entity.LocalizationInfo;
import entity.SettingsEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import com.trello.rxlifecycle.android.ActivityEvent;

import locale.LocaleManager;

import location.LocationProvider;

import navigation.Navigator;

public final class InitialActivity extends BaseActivity implements LocationChooserView.LocationSelectListener, SplashView.SplashListener, LoginView.LoginListener {
    /**
     * Single descriptor for the logout extra, used by getLogout.
     */
    static final KProperty<?>[] properties = {Reflection.property1(new PropertyReference1Impl(InitialActivity.class, "logout", "getLogout()Z", 0))};
    public static final Companion companion = new Companion(null);
    private FrameBinding binding;
    /**
     * These fields are filled by the app component injection in onCreate; each getter below throws
     * if its field is still null.
     */
    public AppPrefs appPrefs;
    public ZendeskHelper zendesk;
    public CoreDataRefreshChecker dataVerifier;
    public LocaleManager languageChanger;
    public AdvertisingIdFetcher playServicesUtils;
    public LoginLogoutManager loginLogoutManager;
    public CloudMessagesManager cloudMessagesManager;
    public VerificationManager verificationManager;
    public Navigator navigator;
    /**
     * Boolean extra read through ExtraProperty with a default of false. startWithLogout puts the
     * extra under the key logout.
     */
    private final ExtraProperty logout = new ExtraProperty<Boolean>(new InitialActivity$BooleanExtraGetter(false), InitialActivity$BooleanExtraSetter.instance);

    public static final void start(Context context) {
        companion.start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding inflate = DataBindingUtil.setContentView(this, R.layout.initial_activity);
        Intrinsics.checkNotNullExpressionValue(inflate, "setContentView(...)");
        this.binding = (FrameBinding) inflate;
        // Injection must run before any of the getters used below.
        App.from(this).getAppComponent().inject(this);
        // If the Play services check fails, none of the routing below runs and the container stays
        // empty.
        if (getPlayServicesUtils().checkPlayServices(this)) {
            // Periodic work is queued only on a fresh creation, not on recreation, and only when
            // LocationProvider reports that it is available.
            if (savedInstanceState == null && LocationProvider.isAvailable()) {
                CoreDataRefreshWorker.Companion.enqueuePeriodic(this);
                DataPrefetchWorker.Companion.enqueuePeriodic(this);
            }
            checkPlayServices();
            String baseUrl = getAppPrefs().baseUrl();
            // A null or blank base URL means no country has been chosen yet, so the chooser is
            // shown with its intro animation.
            if (baseUrl == null || StringsKt.isBlank(baseUrl)) {
                showContent(new LocationChooserView(this, this, true));
            } else if (getDataVerifier().needsRefresh(this)) {
                // The refresh runs as background work while the launch intent is passed on to home
                // and this screen finishes.
                CoreDataRefreshWorker.Companion.enqueueOneTime(this);
                Navigator navigator2 = getNavigator();
                Intent intent = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                navigator2.goToHome(this, intent);
                finish();
            } else {
                showIntroOrLogin(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FrameBinding frameBinding = this.binding;
        LoginView loginView = null;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            frameBinding = null;
        }
        // showContent keeps exactly one child in the container, so child 0 is the shown view.
        // Results reach the login view only while it is shown.
        View childAt = frameBinding.container.getChildAt(0);
        if (childAt instanceof LoginView) {
            loginView = (LoginView) childAt;
        }
        if (loginView != null) {
            loginView.onActivityResult(requestCode, resultCode, data);
        }
        // Result of the verification screen started in proceedAfterVerification()
        if (requestCode == 123778) {
            // Any outcome other than RESULT_OK, including back, ends the flow.
            if (resultCode == RESULT_OK) {
                // This re-checks whether verification is enabled before the main screen is opened.
                proceedAfterVerification();
            } else {
                getNavigator().finishFlow(this);
            }
        }
    }

    @Override
    public void onSignUpRequested() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onLoggedIn(SettingsEntity user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Passes the returned settings to the Facebook registration screen and leaves this one.
        RegisterFacebookActivity.start(this, user);
        finish();
    }

    @Override
    public void onLoginComplete() {
        // Pending sync work is cancelled before the flow moves on.
        getLoginLogoutManager().cancelSyncWork();
        proceedAfterVerification();
    }

    @Override
    public void onSplashFinished() {
        // When LocationProvider is not available, the login view is shown instead of continuing.
        if (LocationProvider.isAvailable()) {
            proceedAfterVerification();
        } else {
            showContent(new LoginView(this, this));
        }
    }

    @Override
    public void onEmailLoginRequested() {
        startActivity(new Intent(this, LoginEmailActivity.class));
    }

    @Override
    public void onLocationChosen(Pair<CountryApi.CountryInfo, CountryApi.Language> location) {
        Intrinsics.checkNotNullParameter(location, "location");
        CountryApi.CountryInfo countryInfo = location.first;
        Intrinsics.checkNotNull(countryInfo);
        Log2.debugFormat(countryInfo.url);
        // Saving the base URL makes later launches skip the chooser, since onCreate shows it only
        // for a null or blank URL.
        getAppPrefs().baseUrl(countryInfo.url);
        CountryApi.Language language = location.second;
        Intrinsics.checkNotNull(language);
        Log2.debugFormat(language.code);
        LocaleManager localeManager = getLanguageChanger();
        String languageCode = language.code;
        Intrinsics.checkNotNullExpressionValue(languageCode, "code");
        localeManager.changeLanguage(this, languageCode);
        AnalyticsTracker.trackCountry(countryInfo.code);
        AnalyticsTracker.trackLanguage(language.code);
        // The localization is built from the chosen country and language code and stored alongside
        // the base URL.
        getAppPrefs().localization(LocalizationInfo.create(countryInfo, language.code));
        // Passes false as isAlreadyLaunched, unlike the true passed from onCreate.
        showIntroOrLogin(false);
    }

    @Override
    public void onServerError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        InitialActivity activity = this;
        // The dialog's action opens the blocked-user help article. dismissOnMatch closes the
        // dialog when the activity reaches DESTROY.
        Dialog dialog = BlockedUserDialogs.createBlockedUserDialog(this, message, () -> openBlockedFaq(activity));
        dialog.show();
        BlockedUserDialogs.dismissOnMatch(this, dialog, ActivityEvent.DESTROY);
    }

    private static final void openBlockedFaq(InitialActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getZendesk().showArticleWithFields(activity, HelpCenterSection.USER_BLOCKED_FAQ, UserFlag.USER_BLOCKED);
    }

    private final void showContent(View contentView) {
        FrameBinding frameBinding = this.binding;
        FrameBinding frameBinding2 = null;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            frameBinding = null;
        }
        // Clearing before adding keeps exactly one hosted view in the container.
        frameBinding.container.removeAllViews();
        FrameBinding frameBinding3 = this.binding;
        if (frameBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        } else {
            frameBinding2 = frameBinding3;
        }
        frameBinding2.container.addView(contentView);
    }

    private final boolean getLogout() {
        return ((Boolean) this.logout.getValue(this, properties[0])).booleanValue();
    }


    private final void proceedAfterVerification() {
        // When verification is enabled, it is started for a result and this screen stays open;
        // onActivityResult continues the flow.
        if (getVerificationManager().isEmailVerificationEnabled()) {
            getVerificationManager().startVerification(this, 123778);
            return;
        }
        Navigator navigator2 = getNavigator();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        navigator2.goToMain(this, intent);
        finish();
    }

    private final void showIntroOrLogin(boolean isAlreadyLaunched) {
        // Until the intro has been shown, the intro screen replaces this one.
        if (!getAppPrefs().isIntroShown()) {
            IntroActivity.launcher.launch(this, new IntroFragmentDelegate());
            finish();
            return;
        }
        // A logout launch goes straight to the login view; any other launch runs the splash first.
        showContent(getLogout() ? new LoginView(this, this) : new SplashView(this, this, isAlreadyLaunched));
    }

    private final void checkPlayServices() {
        // Runs on every creation that passes the Play services check.
        getPlayServicesUtils().fetchAdvertisingId();
    }

    public final AdvertisingIdFetcher getPlayServicesUtils() {
        AdvertisingIdFetcher advertisingIdFetcher = this.playServicesUtils;
        if (advertisingIdFetcher != null) {
            return advertisingIdFetcher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playServicesUtils");
        return null;
    }

    public final AppPrefs getAppPrefs() {
        AppPrefs appPrefs2 = this.appPrefs;
        if (appPrefs2 != null) {
            return appPrefs2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appPrefs");
        return null;
    }

    public final CoreDataRefreshChecker getDataVerifier() {
        CoreDataRefreshChecker coreDataRefreshChecker = this.dataVerifier;
        if (coreDataRefreshChecker != null) {
            return coreDataRefreshChecker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataVerifier");
        return null;
    }

    public final LocaleManager getLanguageChanger() {
        LocaleManager localeManager = this.languageChanger;
        if (localeManager != null) {
            return localeManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("languageChanger");
        return null;
    }

    public final LoginLogoutManager getLoginLogoutManager() {
        LoginLogoutManager loginLogoutManager2 = this.loginLogoutManager;
        if (loginLogoutManager2 != null) {
            return loginLogoutManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginLogoutManager");
        return null;
    }

    public final Navigator getNavigator() {
        Navigator navigator2 = this.navigator;
        if (navigator2 != null) {
            return navigator2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        return null;
    }

    public final VerificationManager getVerificationManager() {
        VerificationManager verificationManager2 = this.verificationManager;
        if (verificationManager2 != null) {
            return verificationManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verificationManager");
        return null;
    }

    public final ZendeskHelper getZendesk() {
        ZendeskHelper zendeskHelper = this.zendesk;
        if (zendeskHelper != null) {
            return zendeskHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("zendesk");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, Intent src) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(src, "src");
            // The new task replaces the existing one. All extras of src are copied along.
            Intent putExtras = new Intent(context, InitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtras(src);
            Intrinsics.checkNotNullExpressionValue(putExtras, "putExtras(...)");
            return putExtras;
        }

        public static void startWithLogout$default(Companion companion, Context context, boolean logout, int mask, Object unused) {
            // Bit 2 of mask marks logout as omitted, which makes it false. start always sets this
            // bit.
            if ((mask & 2) != 0) {
                logout = false;
            }
            companion.startWithLogout(context, logout);
        }

        /**
         * Starts without logout by passing mask 2, which makes the helper force logout to false.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            startWithLogout$default(this, context, false, 2, null);
        }

        public final void startWithLogout(Context context, boolean logout) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, InitialActivity.class);
            // Clears the task so this screen becomes the only one. The logout extra later decides
            // between the login view and the splash in showIntroOrLogin.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("logout", logout);
            context.startActivity(intent);
        }
    }
}
