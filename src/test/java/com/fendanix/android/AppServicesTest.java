/*
 * Exercises what App sets up at its start, under Robolectric: retrying a call after its access
 * token is rejected and logging out when the refresh is rejected, sending resumed screens back to
 * the start on a forced update, the dynamic launcher shortcuts, and storing the activation code
 * from the install referrer and from the referrer broadcast. Two tests point AppPrefs.baseUrl at
 * the test backend's id/ path, mark the intro shown and reset the cashback provider before logging
 * in. The referrer test swaps in a nested HostApp subclass that plants a referrer before
 * App.onCreate runs.
 */
package com.fendanix.android;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.AuthToken;

import com.android.installreferrer.api.InstallReferrerClient;
import com.fendanix.android.app.App;
import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.ActivationActivity;
import com.fendanix.android.ui.coupon.root.CouponsActivity;
import com.fendanix.android.ui.deeplink.DeepLinkActivity;
import com.fendanix.android.ui.deeplink.DeepLinkProxyActivity;
import com.fendanix.android.ui.initial.InitialActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import de.devland.esperandro.Esperandro;

import location.LocationProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What App sets up at its start: token refresh, launcher shortcuts, the install referrer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AppServicesTest {

    @Test
    public void aRejectedAccessTokenIsRefreshedAndTheCallRepeatedAndARejectedRefreshLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        // The base URL is stored before resetCashbackProvider is called, and the test relies on
        // that order for the provider to use this address.
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        prefs.isIntroShown(true);
        App.from(app).resetCashbackProvider();
        LoginTest.logIn();
        UserPrefs userPrefs = Esperandro.getPreferences(UserPrefs.class, app);
        // Only the access token is spoiled and the refresh token stays valid, so the first fetch
        // should be rejected, refreshed and repeated.
        AuthToken stale = userPrefs.security();
        stale.accessToken = "expired";
        userPrefs.security(stale);

        DeepLinkTest.completeDemographics(app);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("receiptapp://coupon/31")).setClass(app, DeepLinkActivity.class);
        DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // The link screen only hands off: the intent it starts is fed to DeepLinkProxyActivity,
        // which does the coupon fetch with the stale token.
        DeepLinkProxyActivity fetch = Robolectric.buildActivity(DeepLinkProxyActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(fetch::isFinishing);
        // Reaching the coupon list while the stored access token has changed shows that the
        // rejected call was refreshed and repeated.
        assertEquals(CouponsActivity.class.getName(), shadowOf(fetch).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals("expired", userPrefs.security().accessToken);

        AuthToken revoked = userPrefs.security();
        revoked.accessToken = "expired";
        // With the refresh token rejected as well, the refresh itself fails, and this is the case
        // that should log the user out.
        revoked.refreshToken = "revoked";
        userPrefs.security(revoked);
        DeepLinkActivity reopened = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Robolectric.buildActivity(DeepLinkProxyActivity.class, shadowOf(reopened).getNextStartedActivity()).setup();
        // The failed fetch still opens the coupon list; the logout opens the login.
        List<Intent> started = new ArrayList<>();
        AppRun.idleUntil(() -> {
            // Each looper pass drains and keeps every intent started on the application, because
            // the coupon list and the login can arrive in either order.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(next);
            }
            // The wait ends only when the user is logged out and an InitialActivity start has been
            // seen.
            return !LocationProvider.isLoggedIn() && started.stream().anyMatch(i -> i.getComponent().getClassName().equals(InitialActivity.class.getName()));
        });
        Intent login = started.stream().filter(i -> i.getComponent().getClassName().equals(InitialActivity.class.getName())).findFirst().get();
        // The logout extra tells a forced logout apart from an ordinary launch of the start
        // screen.
        assertTrue(login.getBooleanExtra("logout", false));
    }

    @Test
    public void aForcedUpdateSendsAnyResumedScreenBackToTheStartWhichOffersOnlyTheUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        prefs.isIntroShown(true);
        App.from(app).resetCashbackProvider();
        LoginTest.logIn();
        // The finally block puts 14.8.0 back even when an assertion fails.
        AppRun.backend().state().latestVersion = "15.0.0";
        try {
            // What the core-data refresh stores when the release it finds is a forced one.
            Esperandro.getPreferences(CoreDataRefreshPrefs.class, app).forceUpdateDialog(true);
            // With the forced-update flag stored, any screen that resumes, here the activation
            // screen, starts InitialActivity right away.
            ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class).setup().get();
            Intent restart = shadowOf(screen).getNextStartedActivity();
            assertEquals(InitialActivity.class.getName(), restart.getComponent().getClassName());

            InitialActivity launch = Robolectric.buildActivity(InitialActivity.class, restart).setup().get();
            // The dialog may follow a network round trip, so the looper is pumped until an
            // AlertDialog is the latest dialog.
            AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            assertEquals(launch.getString(R.string.update_message_forced), message.getText().toString());
            // A forced update hides the negative button, so updating is the only choice left.
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Tapping update starts a view intent and finishes the start screen.
            assertEquals(Intent.ACTION_VIEW, shadowOf(launch).getNextStartedActivity().getAction());
            assertTrue(launch.isFinishing());
        } finally {
            AppRun.backend().state().latestVersion = "14.8.0";
        }
    }

    @Test
    public void theLauncherShortcutsOpenLinksTheRouterKnows() {
        Application app = RuntimeEnvironment.getApplication();
        // No setup happens in this test, so these shortcuts are registered during the
        // application's own start.
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcut : shortcuts) {
            ids.add(shortcut.getId());
            // The copy gets the class of the activity that the package manager resolves for the
            // shortcut's intent; the shortcut's own intent is not changed.
            Intent link = new Intent(shortcut.getIntent()).setClassName(app,
                    app.getPackageManager().resolveActivity(shortcut.getIntent(), 0).activityInfo.name);
            DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
            // Logged out, every routed link leads to the start screen; an unknown one to nothing.
            assertNotNull(shortcut.getId(), shadowOf(activity).getNextStartedActivity());
        }
        // Comparing as sets ignores the shortcuts' order but still fails on any extra or missing
        // id.
        assertEquals(Set.of("snap", "help_center", "nortetro"), new HashSet<>(ids));
    }

    @Test
    @Config(application = InstalledFromACampaign.class)
    public void theInstallReferrerAndTheReferrerBroadcastStoreTheActivationCode() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        // Idling runs what App posted to the main looper during its start, before the planted
        // referrer is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // The referrer is cleared before the check, so passing shows that the code was stored in
        // prefs earlier, not read again now.
        InstallReferrerClient.setInstallReferrer(null, 0, 0);
        assertEquals("WELCOME", prefs.activationCode());
        assertTrue(prefs.referrer());

        // The referrer is URL-encoded: %5B and %5D are the square brackets around COINS100, so the
        // code is taken from the decoded utm_content.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=friend&utm_content=%5BCOINS100%5D"));
        shadowOf(Looper.getMainLooper()).idle();
        // A later referrer replaces the code stored from the install.
        assertEquals("COINS100", prefs.activationCode());
    }

    /** The host's part for an install from a campaign link: the store holds its referrer before App starts. */
    public static class InstalledFromACampaign extends HostApp {
        @Override
        public void onCreate() {
            // The referrer has to be planted before super.onCreate, where App reads it; planting
            // it afterwards would leave the first assertion with no WELCOME.
            InstallReferrerClient.setInstallReferrer("utm_source=campaign&utm_content=%5BWELCOME%5D", 0, 0);
            super.onCreate();
        }
    }
}
