/*
 * Exercises InitialActivity's launch decisions against the backend reached through
 * AppRun.backend(). With no base URL stored, it shows the country chooser filled from the server,
 * and choosing a country stores its url and starts IntroActivity. With a base URL set, it shows
 * the intro until that is marked shown, the login after a logout, and, after a login, either goes
 * straight on or, with the refresh time zeroed, goes through the splash. Further tests cover the
 * intro slides, an update prompt whose refusal is stored, the maintenance card and the offline
 * error that clears on reconnect. Tests that change server state restore it in finally blocks.
 */
package com.fendanix.android;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.Priority;
import app.update.UpdateRecord;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.fendanix.android.ui.initial.SplashView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;

import androidx.viewpager.widget.ViewPager;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import api.CountryApi;

import java.util.ArrayList;
import java.util.List;

import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.initial.LocationChooserView;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.util.Pair;

import com.fendanix.android.common.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.fendanix.android.app.HostApp;

import android.app.Application;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;
import com.fendanix.android.ui.initial.LoginView;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.verification.SpecificVerificationActivity;

import org.robolectric.RuntimeEnvironment;

import de.devland.esperandro.Esperandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: App and the launcher activity, as the manifest names them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StartTest {

    @Test
    public void freshInstallShowsCountryChooserWithTheServersCountries() {
        AppRun.backend();
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        LocationChooserView chooser = AppRun.find(root, LocationChooserView.class);
        // The message names what failed if no chooser is found.
        assertTrue("the country chooser is the first screen", chooser != null);
        Spinner countrySpinner = AppRun.find(chooser, Spinner.class);
        // More than one row means countries have arrived in addition to the hint row.
        AppRun.idleUntil(() -> countrySpinner.getAdapter() != null && countrySpinner.getAdapter().getCount() > 1);
        // The backend stand-in serves two countries; the chooser lists them after its hint row.
        SpinnerAdapter adapter = countrySpinner.getAdapter();
        List<String> codes = new ArrayList<>();
        // Only CountryInfo rows are collected, in adapter order, so rows of any other type are
        // skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CountryApi.CountryInfo) {
                codes.add(((CountryApi.CountryInfo) adapter.getItem(i)).code);
            }
        }
        // List.of compares order as well as content: ID first, then PH.
        assertEquals(List.of("ID", "PH"), codes);
        // Only the country step shows: the error and maintenance panels stay hidden.
        String shown = AppRun.screenText(root);
        // The message is the whole screen text, so a failure shows what was visible.
        assertFalse(shown, shown.contains(activity.getString(R.string.splash_maintenance_description)) || shown.contains(activity.getString(R.string.initial_retry)));

        // A chosen country shows its flag from the server, then its languages; a chosen language the confirm button.
        countrySpinner.setSelection(1);
        // The flag counts as loaded once an ImageView inside the spinner has a drawable.
        AppRun.idleUntil(() -> AppRun.find(countrySpinner, ImageView.class) != null && AppRun.find(countrySpinner, ImageView.class).getDrawable() != null);
        // Takes the Spinner at index 1 among those under the country spinner's parent.
        Spinner languageSpinner = AppRun.find((ViewGroup) countrySpinner.getParent(), Spinner.class, 1);
        AppRun.idleUntil(languageSpinner::isShown);
        languageSpinner.setSelection(1);
        AppRun.idleUntil(() -> AppRun.screenText(root).contains(activity.getString(R.string.initial_location_confirm)));
    }

    @Test
    public void choosingACountryStoresItsUrlAndGoesOnToTheIntro() {
        AppRun.backend();
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Spinner countrySpinner = AppRun.find(AppRun.find(activity.getWindow().getDecorView(), LocationChooserView.class), Spinner.class);
        AppRun.idleUntil(() -> countrySpinner.getAdapter() != null && countrySpinner.getAdapter().getCount() > 1);
        CountryApi.CountryInfo country = (CountryApi.CountryInfo) countrySpinner.getAdapter().getItem(1);

        // Calls the chooser's callback directly with the country and its first language, without
        // using the spinners.
        activity.onLocationChosen(Pair.create(country, country.languages.get(0)));

        // The stored base URL must be exactly the chosen country's url.
        assertEquals(country.url, activity.getAppPrefs().baseUrl());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withACountryTheLaunchShowsTheIntroOnceThenOnLogoutTheLoginElseAfterLoginTheNextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        // Storing a base URL skips the country chooser. The "id/" path follows the server's base
        // URL.
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        App.from(app).resetCashbackProvider();

        InitialActivity first = Robolectric.buildActivity(InitialActivity.class).setup().get();
        // The intro is not yet marked shown, so the first launch goes to it.
        assertEquals(IntroActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        prefs.isIntroShown(true);
        // startWithLogout records its intent on the application, and the next line builds the
        // activity from it.
        InitialActivity.companion.startWithLogout(app, true);
        InitialActivity loggedOut = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotNull(AppRun.find(loggedOut.getWindow().getDecorView(), LoginView.class));

        // After a real login, a plain start must not show the login again.
        LoginTest.logIn();
        InitialActivity.start(app);
        InitialActivity launched = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Data refreshed at the login is recent: straight on, without the splash.
        assertEquals(DashboardActivity.class.getName(), shadowOf(launched).getNextStartedActivity().getComponent().getClassName());

        // Zeroing the refresh time makes the stored data look stale, so the next launch goes
        // through the splash.
        Esperandro.getPreferences(CoreDataRefreshPrefs.class, app).latestRefreshTime(0);
        InitialActivity.start(app);
        InitialActivity later = Robolectric.buildActivity(InitialActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNotNull(AppRun.find(later.getWindow().getDecorView(), SplashView.class));
        // peek waits without taking the intent, so get below still returns it.
        AppRun.idleUntil(() -> shadowOf(later).peekNextStartedActivity() != null);
        String next = shadowOf(later).getNextStartedActivity().getComponent().getClassName();
        // Either target is accepted. The message shows the class that was actually started.
        assertTrue(next, next.equals(SpecificVerificationActivity.class.getName()) || next.equals(DashboardActivity.class.getName()));
        // The splash refreshed the data, so the time is no longer 0.
        assertTrue(Esperandro.getPreferences(CoreDataRefreshPrefs.class, app).latestRefreshTime() > 0);
    }

    @Test
    public void finishingTheIntroSlidesMarksThemShownAndRestartsTheLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        // With no intro shown, the launch's first started activity is the intro, and the intro is
        // built from that intent.
        InitialActivity launch = Robolectric.buildActivity(InitialActivity.class).setup().get();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        View root = intro.getWindow().getDecorView();
        ViewPager pager = AppRun.find(root, ViewPager.class);
        // The pager holds three slides.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(AppRun.screenText(root), AppRun.screenText(root).contains(intro.getString(R.string.intro_1_title)));

        View next = intro.findViewById(R.id.secondText);
        // The first slide shows "next", not the end text.
        assertEquals(intro.getString(R.string.intro_next), ((TextView) next).getText().toString());
        assertFalse(intro.findViewById(R.id.firstText).isShown());
        // This intro offers no skip: the skip view keeps the layout's hidden state.
        assertFalse(intro.findViewById(R.id.thirdText).isShown());
        // The index is checked before each click, as 0, 1 and 2. The third click goes past the
        // last slide and ends the intro.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            next.performClick();
        }

        // Ending the slides stores the shown flag, restarts InitialActivity and finishes the
        // intro.
        assertTrue(prefs.isIntroShown());
        assertEquals(InitialActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aNewerMinorReleaseAsksToUpdateAndARefusalIsKeptThenTheSplashGoesOnToTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        prefs.isIntroShown(true);
        App.from(app).resetCashbackProvider();
        // A latestVersion above the app's own triggers the update prompt, and the finally block
        // sets it back to "14.8.0".
        AppRun.backend().state().latestVersion = "14.9.0";
        try {
            InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
            assertNotNull(AppRun.find(activity.getWindow().getDecorView(), SplashView.class));
            // The dialog comes after the splash's check, so the test waits until the latest dialog
            // is an AlertDialog.
            AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            // The medium-priority message shows this is a medium update, not a forced one.
            assertEquals(activity.getString(R.string.update_message_medium), message.getText().toString());

            // The negative button is the refusal.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

            AppRun.idleUntil(() -> AppRun.find(activity.getWindow().getDecorView(), LoginView.class) != null);
            // The stored record keeps the priority and the refusal, read back through UserPrefs.
            UpdateRecord record = Esperandro.getPreferences(UserPrefs.class, app).lastUpdateInfo();
            assertEquals(Priority.MEDIUM, record.getPriority());
            assertTrue(record.isRefused());
        } finally {
            // Restored in finally, so a failure above does not leave the newer version on the
            // server.
            AppRun.backend().state().latestVersion = "14.8.0";
        }
    }

    @Test
    public void underMaintenanceTheSplashShowsTheMaintenanceCardAndNoError() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        prefs.isIntroShown(true);
        App.from(app).resetCashbackProvider();
        // The flag is set on the server before the launch and cleared in finally.
        AppRun.backend().state().maintenance = true;
        try {
            InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            AppRun.idleUntil(() -> AppRun.screenText(root).contains(activity.getString(R.string.splash_maintenance_description)));
            // Under maintenance, only the card shows and the network error text does not.
            assertFalse(AppRun.screenText(root).contains(activity.getString(R.string.error_message_system_or_network)));
        } finally {
            AppRun.backend().state().maintenance = false;
        }
    }

    @Test
    public void offlineTheSplashShowsTheErrorAndOnReconnectLoadsAgainAndGoesOnToTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = Esperandro.getPreferences(AppPrefs.class, app);
        prefs.baseUrl(AppRun.backend().baseUrl() + "id/");
        prefs.isIntroShown(true);
        App.from(app).resetCashbackProvider();
        // The port is read before stopping, so the server can restart on the same port and the
        // stored base URL still reaches it.
        int port = java.net.URI.create(AppRun.backend().baseUrl()).getPort();
        AppRun.backend().stop();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network together with a stopped server makes the launch fail as if
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(root).contains(activity.getString(R.string.error_message_system_or_network)));
        // While offline, the splash shows the error and no login.
        assertNull(AppRun.find(root, LoginView.class));
        assertFalse(AppRun.screenText(root).contains(activity.getString(R.string.splash_maintenance_description)));

        // The device gets its connection back, and the server answers again.
        BackendServer again = BackendServer.start(port);
        try {
            // The network info comes back first, so code that checks connectivity on the callback
            // sees a connected network.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // The test calls onAvailable on each registered callback directly, passing the
            // now-active network, to start the reload.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(connectivity.getActiveNetwork());
            }
            AppRun.idleUntil(() -> AppRun.find(root, LoginView.class) != null);
        } finally {
            // The restarted server is stopped in finally, even if the login never appears.
            again.stop();
        }
    }
}
