package com.fendanix.android;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import api.CountryApi;

import java.util.ArrayList;
import java.util.List;

import com.fendanix.android.ui.initial.InitialActivity;
import com.fendanix.android.ui.initial.LocationChooserView;

import android.content.Intent;

import androidx.core.util.Pair;

import com.fendanix.android.common.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.fendanix.android.app.HostApp;

import static org.junit.Assert.assertEquals;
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
        assertTrue("the country chooser is the first screen", chooser != null);
        Spinner countrySpinner = AppRun.find(chooser, Spinner.class);
        AppRun.idleUntil(() -> countrySpinner.getAdapter() != null && countrySpinner.getAdapter().getCount() > 1);
        // The backend stand-in serves two countries; the chooser lists them after its hint row.
        SpinnerAdapter adapter = countrySpinner.getAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CountryApi.CountryInfo) {
                codes.add(((CountryApi.CountryInfo) adapter.getItem(i)).code);
            }
        }
        assertEquals(List.of("ID", "PH"), codes);
    }

    @Test
    public void choosingACountryStoresItsUrlAndGoesOnToTheIntro() {
        AppRun.backend();
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Spinner countrySpinner = AppRun.find(AppRun.find(activity.getWindow().getDecorView(), LocationChooserView.class), Spinner.class);
        AppRun.idleUntil(() -> countrySpinner.getAdapter() != null && countrySpinner.getAdapter().getCount() > 1);
        CountryApi.CountryInfo country = (CountryApi.CountryInfo) countrySpinner.getAdapter().getItem(1);

        activity.onLocationChosen(Pair.create(country, country.languages.get(0)));

        assertEquals(country.url, activity.getAppPrefs().baseUrl());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
