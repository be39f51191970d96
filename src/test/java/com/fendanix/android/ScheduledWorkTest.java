/*
 * Checks that the one-time unique work "zendesk_fields_one_time" stays queued while the active
 * network lacks validated internet, and runs once the network gains both INTERNET and VALIDATED.
 * The test gives Robolectric's connectivity shadow a connected Wi-Fi network with empty
 * capabilities, logs in and zeroes the core-data refresh time. It then swaps in validated
 * capabilities and idles until the work has succeeded and the refresh time has moved. Last, it
 * reads the stored user's id and expects Zendesk's user provider to report it under "user_id".
 */
package com.fendanix.android;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.cashback.data.prefs.UserPrefs;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;

import app.user.UserStore;
import de.devland.esperandro.Esperandro;
import zendesk.core.Zendesk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Work the login queues behind a network constraint, run by WorkManager once the device reports a working network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScheduledWorkTest.InItsDefaultProcess.class)
public class ScheduledWorkTest {

    @Test
    public void onceTheNetworkIsValidatedTheHelpCenterGetsTheUserIdAndCoreDataIsRefreshed() {
        Application app = RuntimeEnvironment.getApplication();
        // The device is connected, its network not yet validated as reaching the internet.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A CONNECTED Wi-Fi NetworkInfo makes the device look online to checks that only ask
        // whether a network is connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Empty capabilities carry neither INTERNET nor VALIDATED, so a constraint that asks for a
        // working network is not yet met.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        DashboardTest.logIn();
        CoreDataRefreshPrefs refresh = Esperandro.getPreferences(CoreDataRefreshPrefs.class, app);
        // Zeroing the time makes any later refresh show up as a value above 0 in the wait below.
        refresh.latestRefreshTime(0);
        // ENQUEUED rather than RUNNING or SUCCEEDED shows that the work exists but is held back by
        // its constraint.
        assertEquals(WorkInfo.State.ENQUEUED, state("zendesk_fields_one_time"));

        // The host tells the app's network callbacks that the active network reaches the internet.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The new object replaces the capabilities of the same active network. Both capabilities
        // are needed, because validated alone without internet is not a usable network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);

        // Both conditions must hold, so the test fails if the work finishes but the refresh never
        // runs, or the reverse.
        AppRun.idleUntil(() -> state("zendesk_fields_one_time") == WorkInfo.State.SUCCEEDED && refresh.latestRefreshTime() > 0);
        // Reads the user through the same UserStore and prefs the app uses, so the expected id is
        // the one stored at login.
        long userId = new UserStore(new Gson(), Esperandro.getPreferences(UserPrefs.class, app)).getUser().id;
        Map<String, String> fields = new HashMap<>();
        // The callback copies the fields into a local map. onError does nothing, so an error
        // leaves the map empty and the wait below never sees it filled.
        Zendesk.INSTANCE.provider().userProvider().getUserFields(new com.zendesk.service.ZendeskCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                fields.putAll(result);
            }

            @Override
            public void onError(com.zendesk.service.ErrorResponse error) {
            }
        });
        AppRun.idleUntil(() -> !fields.isEmpty());
        // The field is compared as a string, because the provider's map holds strings and the id
        // is a long.
        assertEquals(String.valueOf(userId), fields.get("user_id"));
    }

    /**
     * Blocks on WorkManager's future for the unique name and returns the state of the first
     * WorkInfo. An empty list throws, and so does a failed query. Each exception is rethrown as an
     * AssertionError, so the calling test fails instead of having to declare checked exceptions.
     */
    private static WorkInfo.State state(String uniqueName) {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(uniqueName).get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The host's part as on a device, where the application runs in its default process, named
     * after the package (Robolectric leaves the name unset), and WorkManager runs queued work there.
     */
    public static class InItsDefaultProcess extends HostApp {
        @Override
        public void onCreate() {
            // The name is set before super.onCreate, so HostApp's startup already sees it.
            getApplicationInfo().processName = getPackageName();
            super.onCreate();
        }
    }
}
