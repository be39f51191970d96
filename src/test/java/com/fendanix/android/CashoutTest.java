package com.fendanix.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.cashout.ui.CashoutActivity;
import com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashout: its start, the currency list, the catalog, confirming and the history, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CashoutTest {

    @Test
    public void theCashoutLinkOpensTheCurrencyListOnceTheDemographicsAreDone() {
        FreshUser.logIn("WELCOME", true);
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("receiptapp://cashout"))).setup().get();
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(CurrenciesListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theCurrencyListShowsTheGameBalanceAndOpensTheCatalogOfACurrency() {
        FreshUser.logIn("WELCOME", true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CurrenciesListActivity.class);
        CurrenciesListActivity list = Robolectric.buildActivity(CurrenciesListActivity.class, open).setup().get();
        View screen = list.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Cash\n"));
        assertTrue(AppRun.screenText(screen), AppRun.screenText(screen).contains("Coins\n30\nCash\n50.000\n"));

        list.findViewById(R.id.play).performClick();
        assertEquals(NortetroActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.cashout).performClick();
        Intent catalog = shadowOf(list).getNextStartedActivity();
        assertEquals(CashoutActivity.class.getName(), catalog.getComponent().getClassName());
    }
}
