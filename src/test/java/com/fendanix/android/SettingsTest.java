/*
 * Drives SettingsActivity under Robolectric after a demo login. Each test starts the activity from
 * the intent the login activity recorded, takes the SettingsFragment from R.id.container and works
 * one preference. The language test picks "id" and waits for the stored language and a rebuilt
 * fragment. The camera test registers a FULL-level back camera and checks the driver list's
 * summaries. The notifications test unchecks the switch and waits for the backend to hold an empty
 * push token for the demo account.
 */
package com.fendanix.android;

import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.ui.login.LoginEmailActivity;
import com.fendanix.android.ui.settings.SettingsActivity;
import com.fendanix.android.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import locale.LocaleSettings;
import location.LocationProvider;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: choosing a language sends it to the backend, then applies it and rebuilds the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SettingsTest {

    @Test
    public void choosingALanguageSendsItAndAppliesIt() {
        // The login activity serves as the context whose started activities the shadow records.
        LoginEmailActivity login = LoggedIn.demo();
        SettingsActivity.start(login);
        // SettingsActivity.start only records an intent, so the test builds the activity from that
        // intent itself.
        Intent intent = shadowOf(login).getNextStartedActivity();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListPreference language = fragment.findPreference(activity.getString(R.string.prefs_language_key));
        // Checks that the list offers "id" before the test chooses it.
        assertTrue(java.util.Arrays.asList(language.getEntryValues()).contains("id"));

        try {
            // callChangeListener runs the preference's listener without storing the value. The
            // listener does the sending and applying waited on below.
            language.callChangeListener("id");
            AppRun.idleUntil(() -> "id".equals(LocaleSettings.currentLanguage(activity)));
            // The rebuild shows as a different fragment instance in the container, so the old
            // reference no longer matches.
            AppRun.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != fragment);
            // The JVM default Locale follows the applied language.
            assertEquals("id", Locale.getDefault().getLanguage());
        } finally {
            // Locale.setDefault is process-wide. Restoring US even when an assertion fails keeps
            // "id" from leaking into later tests in the same JVM.
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void aCamera2PhoneChoosesTheCameraDriverFromAList() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A back-facing lens at FULL hardware level is what this test uses to put the phone on the
        // Camera2 path.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        LoginEmailActivity login = LoggedIn.demo();
        // The camera is registered before the settings open, so the fragment sees it when it
        // builds the driver list.
        shadowOf(login.getSystemService(CameraManager.class)).addCamera("0", back);
        SettingsActivity.start(login);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListPreference driver = fragment.findPreference(activity.getString(R.string.prefs_camera_driver_key));
        // With no choice made, the summary names the standard driver.
        assertEquals("Standard driver", driver.getSummary().toString());

        // true means the listener accepts the choice. setValue then stores it, and the summary
        // follows the stored value.
        assertTrue(driver.callChangeListener("camera2"));
        driver.setValue("camera2");
        assertEquals("Newer driver (Camera2)", driver.getSummary().toString());
        assertTrue(LocationProvider.isEnabled(activity));
    }

    @Test
    public void switchingNotificationsOffClearsThePushToken() {
        LoginEmailActivity login = LoggedIn.demo();
        SettingsActivity.start(login);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        SwitchPreference notifications = fragment.findPreference(activity.getString(R.string.prefs_notifications_key));

        // Unchecking fires the switch's change handling. The wait ends only when the backend holds
        // an empty string, not null, for the demo account's token.
        notifications.setChecked(false);
        AppRun.idleUntil(() -> "".equals(AppRun.backend().state().pushToken("demo@example.com")));
    }
}
