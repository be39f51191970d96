/*
 * Walks the cashout against the test backend under Robolectric: the link and dashboard entry
 * points, the currency list, the catalog with its categories, search and provider detail,
 * submitting, refusals, the history screens, and a required phone number. Each test logs in a
 * fresh user through FreshUser and then builds the screens one at a time, giving each the intent
 * the previous one started, because Robolectric does not launch started activities itself. The
 * helpers share these steps: openCatalog and catalog reach the catalog, voucherSubmit opens the
 * voucher detail past the location check, and clickRow and findText find list rows by their text.
 */
package com.fendanix.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardLauncher;
import app.dashboard.DashboardScreen;
import app.dashboard2.DashboardFragment;
import app.databinding.DashboardFragmentBinding;

import com.fendanix.android.app.HostApp;
import com.fendanix.android.common.cashout.ui.CashoutActivity;
import com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryCurrencyActivity;
import com.fendanix.android.common.cashout.ui.history.CashoutHistoryDetailActivity;
import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.ValidActivity;
import com.fendanix.android.ui.location.ForceLocationActivity;
import com.fendanix.android.ui.profile.PhoneNumbersActivity;
import com.fendanix.android.ui.dashboard.DashboardActivity;
import com.fendanix.android.ui.deeplink.DeepLinkActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsIntroActivity;
import com.fendanix.android.ui.verification.VerificationActivity;

import backend.Seeds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashout: its start, the currency list, the catalog, confirming and the history, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CashoutTest {

    @Test
    public void theCashoutLinkOpensTheCurrencyListOnceTheDemographicsAreDoneAndABlockedUserTheHelp() {
        FreshUser.logIn("WELCOME", true);
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("receiptapp://cashout"))).setup().get();
        // With the demographics done, the cashout link goes straight to the currency list.
        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(CurrenciesListActivity.class.getName(), next.getComponent().getClassName());

        // The UserStore is built over the same UserPrefs the app reads, so marking the stored user
        // warned takes effect on the next link.
        new app.user.UserStore(new com.google.gson.Gson(), de.devland.esperandro.Esperandro.getPreferences(
                com.fendanix.android.cashback.data.prefs.UserPrefs.class, RuntimeEnvironment.getApplication())).updateUser(u -> u.warned = true);
        link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("receiptapp://cashout"))).setup().get();
        // A warned user is sent to the help screen instead of the currencies.
        assertEquals(com.fendanix.android.ui.ValidHelpActivity.class.getName(),
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDashboardsCashoutSendsAUserWithoutDemographicsToThemAndAReadyOneToTheCurrencies() {
        FreshUser.logIn("WELCOME");
        // Logged in without the second argument, the user is sent to the demographics intro; after
        // logging in again with true, the same click reaches the currencies.
        assertEquals(DemographicsIntroActivity.class.getName(), cashoutFromTheDashboard().getComponent().getClassName());
        FreshUser.logIn("WELCOME", true);
        assertEquals(CurrenciesListActivity.class.getName(), cashoutFromTheDashboard().getComponent().getClassName());
    }

    /** Clicks the cashout button of the dashboard's home tab; returns the screen it starts. */
    private static Intent cashoutFromTheDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, DashboardLauncher.createIntent(
                RuntimeEnvironment.getApplication(), DashboardScreen.REWARD, null, null)).setup().get();
        // A condition that is already true idles the main looper exactly once, which runs the
        // fragment work posted during setup.
        AppRun.idleUntil(() -> true);
        Fragment home = dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardFragment).findFirst().get();
        // The home fragment's button is reached through its data binding rather than by id.
        DashboardFragmentBinding binding = DataBindingUtil.getBinding(home.requireView());
        // Draining the queue makes the getNextStartedActivity after the click return only what the
        // click started.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // what the log-in started
        }
        binding.actionButton.performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void theCurrencyListShowsTheGameBalanceAndOpensTheCatalogOfACurrency() {
        FreshUser.logIn("WELCOME", true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CurrenciesListActivity.class);
        CurrenciesListActivity list = Robolectric.buildActivity(CurrenciesListActivity.class, open).setup().get();
        View screen = list.getWindow().getDecorView();
        // screenText puts each shown TextView on its own line, so once "Cash" appears the exact
        // sequence checks the labels and balances in order: Coins 30, Cash 50.000.
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Cash\n"));
        assertTrue(AppRun.screenText(screen), AppRun.screenText(screen).contains("Coins\n30\nPlay\nCash\n50.000\nCash out\n"));

        list.findViewById(R.id.play).performClick();
        assertEquals(NortetroActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.cashout).performClick();
        Intent catalog = shadowOf(list).getNextStartedActivity();
        // The cashout button starts the catalog, which is the same step the catalog helper takes.
        assertEquals(CashoutActivity.class.getName(), catalog.getComponent().getClassName());
    }

    @Test
    public void theCatalogListsTheCatalogsWithTheAvailableAmountAndACatalogItsProviders() {
        CashoutActivity catalog = openCatalog();
        View screen = catalog.getWindow().getDecorView();
        // The catalog loads over the network; "Vouchers" appearing means the category list is
        // shown, with 50.000 available.
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Vouchers"));
        String shown = AppRun.screenText(screen);
        assertTrue(shown, shown.contains("Wallets") && shown.contains("Banks") && shown.contains("50.000"));

        // Choosing a category shows its providers on the same screen, so the same decor view is
        // read again.
        clickRow(screen, "Vouchers");
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Shopping Voucher"));
        assertTrue(AppRun.screenText(screen).contains("25.000"));
    }

    @Test
    public void theProviderSearchFindsTheProvidersWhoseNameHasTheQuery() {
        CashoutActivity catalog = openCatalog();
        View screen = catalog.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Vouchers"));
        Toolbar toolbar = catalog.findViewById(R.id.screenToolbar);
        // The toolbar's R.id.x action is run through the menu, and the search view is waited for
        // before use.
        toolbar.getMenu().performIdentifierAction(R.id.x, 0);
        AppRun.idleUntil(() -> catalog.findViewById(R.id.searchView) != null);
        SearchView search = catalog.findViewById(R.id.searchView);
        // The query is not submitted, so the filtering has to happen as the text changes.
        search.setQuery("wallet", false);
        // Only the list's text is read, so the query typed in the search box cannot match itself.
        AppRun.idleUntil(() -> AppRun.screenText(catalog.findViewById(R.id.recyclerView)).contains("E-Wallet"));
        String found = AppRun.screenText(catalog.findViewById(R.id.recyclerView));
        // The lowercase "wallet" has to find "E-Wallet" while leaving out the voucher.
        assertTrue(found, !found.contains("Shopping Voucher"));
    }

    @Test
    public void confirmingADenominationSubmitsTheCashoutAndShowsItsResult() {
        CashoutActivity catalog = openCatalog();
        voucherSubmit(catalog).performClick();
        // The submit's answer comes from the backend, so the test waits for the result screen to
        // be started.
        AppRun.idleUntil(() -> shadowOf(catalog).peekNextStartedActivity() != null);
        Intent result = shadowOf(catalog).getNextStartedActivity();
        assertEquals(ValidActivity.class.getName(), result.getComponent().getClassName());
        // The completed message names the amount cashed out.
        assertTrue(result.getStringExtra("message"), result.getStringExtra("message").contains("50.000 Cash"));
    }

    @Test
    public void aRefusedCashoutOpensTheVerificationOrSaysWhy() {
        // The demographic stages are completed on the backend directly, while the email is left
        // unverified for now.
        String email = FreshUser.logIn("WELCOME", false);
        for (String stage : new String[]{"essential", "basic", "supplementary"}) {
            Seeds.completeStage(AppRun.backend(), email, stage);
        }
        // catalog() skips the log-in, so the same user is kept.
        CashoutActivity unverified = catalog();
        voucherSubmit(unverified).performClick();
        // For an unverified user, the submit closes the catalog and starts VerificationActivity
        // for a result.
        AppRun.idleUntil(() -> shadowOf(unverified).peekNextStartedActivityForResult() != null);
        assertTrue(unverified.isFinishing());
        assertEquals(VerificationActivity.class.getName(),
                shadowOf(unverified).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The email is verified with the latest code the backend generated for it, so the next
        // attempt gets past verification.
        FreshUser.call("PATCH", AppRun.backend().baseUrl() + "id/me/email/verify", "verification_code=" + AppRun.backend().state().lastCode(email), FreshUser.token);
        CashoutActivity soldOut = catalog();
        View submit = voucherSubmit(soldOut);
        // Seeds.stock runs only after the detail has loaded, so the detail still shows the voucher
        // and the out-of-stock refusal answers the submit.
        Seeds.stock(AppRun.backend(), 13, 0);
        submit.performClick();
        AppRun.idleUntil(soldOut::isFinishing);
        assertEquals("Shopping Voucher is out of stock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHistoryListsTheCashoutsOfACurrencyShowsOneInDetailAndFiltersByStatus() {
        FreshUser.logIn("WELCOME", true);
        // One cashout is made directly over HTTP, so the history has a single entry.
        FreshUser.call("POST", AppRun.backend().baseUrl() + "id/me/cashout/init",
                "provider_id=13&currency_id=1&denomination_id=131", FreshUser.token);
        CashoutHistoryCurrencyActivity currencies = Robolectric.buildActivity(CashoutHistoryCurrencyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashoutHistoryCurrencyActivity.class)).setup().get();
        View screen = currencies.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Cash\n"));
        // The Cash row is followed by its History button.
        assertTrue(AppRun.screenText(screen), AppRun.screenText(screen).contains("Cash\nHistory\n"));
        // The first button on the screen is that History button.
        AppRun.find(screen, Button.class).performClick();
        Intent open = shadowOf(currencies).getNextStartedActivity();
        assertEquals(CashoutHistoryActivity.class.getName(), open.getComponent().getClassName());

        CashoutHistoryActivity history = Robolectric.buildActivity(CashoutHistoryActivity.class, open).setup().get();
        View list = history.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(list).contains("Shopping Voucher"));
        assertTrue(AppRun.screenText(list), AppRun.screenText(list).contains("Shopping Voucher\n25.000\n"));
        String counts = AppRun.screenText(history.findViewById(R.id.buttonsFooter));
        // The footer counts read processing 0, rejected 0 and completed 1, so the single cashout
        // is already completed.
        assertEquals("0\n" + history.getString(R.string.processing) + "\n0\n" + history.getString(R.string.rejected)
                + "\n1\n" + history.getString(R.string.completed) + "\n", counts);
        clickRow(list, "Shopping Voucher");
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(CashoutHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        CashoutHistoryDetailActivity shown = Robolectric.buildActivity(CashoutHistoryDetailActivity.class, detail).setup().get();
        // The help button shows once its help-center category is found (the stand-in seeds one).
        AppRun.idleUntil(shown.findViewById(R.id.actionButton)::isShown);
        // The voucher code is the second of the cashout's data rows, after the email.
        RecyclerView extras = shown.findViewById(R.id.list);
        // The list holds the email row and the voucher row; scrolling to position 1 gets the
        // second one bound before its text is read.
        AppRun.idleUntil(() -> extras.getAdapter() != null && extras.getAdapter().getItemCount() == 2);
        extras.scrollToPosition(1);
        AppRun.idleUntil(() -> AppRun.screenText(shown.getWindow().getDecorView()).contains("voucher"));
        assertTrue(AppRun.screenText(shown.getWindow().getDecorView()).contains("Shopping Voucher"));
        // Clicking the voucher row copies its code, which is expected to be V13- followed by eight
        // uppercase hex digits.
        clickRow(shown.getWindow().getDecorView(), "voucher");
        android.content.ClipboardManager clipboard = shown.getSystemService(android.content.ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().matches("V13-[0-9A-F]{8}"));

        // The review time is saved and set to 0 for the filter checks, then put back at the end.
        int review = AppRun.backend().state().reviewSeconds;
        AppRun.backend().state().reviewSeconds = 0;
        // The footer's buttons are reached through the binding of the content view's first child.
        app.binding.SquareButtonsBinding buttons = DataBindingUtil.getBinding(((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0));
        buttons.complete.performClick();
        Intent completed = shadowOf(history).getNextStartedActivity();
        // The complete button starts the history again with a COMPLETED status extra.
        assertEquals("COMPLETED", String.valueOf(completed.getSerializableExtra("status")));
        CashoutHistoryActivity filtered = Robolectric.buildActivity(CashoutHistoryActivity.class, completed).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(filtered.getWindow().getDecorView()).contains("Shopping Voucher"));
        // Waiting for "Rejected" makes sure the filtered screen has rendered before the voucher's
        // absence is checked.
        buttons.rejected.performClick();
        CashoutHistoryActivity none = Robolectric.buildActivity(CashoutHistoryActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(none.getWindow().getDecorView()).contains("Rejected"));
        assertTrue(!AppRun.screenText(none.getWindow().getDecorView()).contains("Shopping Voucher"));
        AppRun.backend().state().reviewSeconds = review;
    }

    @Test
    public void aRequiredPhoneKeepsTheSubmitOffUntilOneIsChosenInThePhoneList() {
        CashoutActivity catalog = openCatalog();
        View screen = catalog.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Wallets"));
        clickRow(screen, "Wallets");
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("E-Wallet"));
        // Picking the 25.000 denomination starts the location check first.
        clickRow(screen, "25.000");
        Intent location = shadowOf(catalog).getNextStartedActivity();
        // Reporting RESULT_OK from the location screen lets the provider's detail load.
        shadowOf(catalog).receiveResult(location, Activity.RESULT_OK, null);
        // The state is shown once the detail's amount header is; the phone row once the phone was looked up.
        AppRun.idleUntil(() -> catalog.findViewById(R.id.header) != null && catalog.findViewById(R.id.header).findViewById(R.id.detailGrid).isShown()
                && catalog.findViewById(R.id.phone_row).isShown());
        // No phone has been chosen yet, so submit stays disabled.
        assertTrue(!catalog.findViewById(R.id.submit_button).isEnabled());

        String base = AppRun.backend().baseUrl() + "id/phonenumbers";
        // The phone is added over HTTP; %2B encodes the leading + of +628123456789.
        String phone = FreshUser.call("POST", base, "phone_number=%2B628123456789&telco_id=71", FreshUser.token);
        long id = com.google.gson.JsonParser.parseString(phone).getAsJsonObject().get("id").getAsLong();
        // Verifying the number with the last code the backend sent to it makes it available to
        // choose.
        FreshUser.call("PATCH", base + "/" + id + "/verify", "verification_code=" + AppRun.backend().state().lastCode("+628123456789"), FreshUser.token);
        catalog.findViewById(R.id.phone_row).performClick();
        Intent choose = shadowOf(catalog).getNextStartedActivity();
        assertEquals(PhoneNumbersActivity.class.getName(), choose.getComponent().getClassName());
        PhoneNumbersActivity phones = Robolectric.buildActivity(PhoneNumbersActivity.class, choose).setup().get();
        AppRun.idleUntil(() -> AppRun.screenText(phones.getWindow().getDecorView()).contains("628123456789"));
        View number = findText(phones.getWindow().getDecorView(), "+628123456789");
        // The walk climbs to the RecyclerView's direct child so that the whole row is measured,
        // not just its label.
        while (!(number.getParent() instanceof RecyclerView)) {
            number = (View) number.getParent();
        }
        int rowHeight = number.getHeight(), screenHeight = phones.getWindow().getDecorView().getHeight();
        // A row shorter than a quarter of the screen shows that the rows do not stretch to fill
        // the list.
        assertTrue(rowHeight + " of " + screenHeight, rowHeight > 0 && rowHeight < screenHeight / 4);
        clickRow(phones.getWindow().getDecorView(), "+628123456789");
        assertTrue(phones.isFinishing());
        // The phone list's result code and intent are passed back by hand, and the detail should
        // then enable submit.
        shadowOf(catalog).receiveResult(choose, shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());
        AppRun.idleUntil(() -> catalog.findViewById(R.id.submit_button).isEnabled());
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(View screen, String text) {
        View row = findText(screen, text);
        // The walk climbs from the matching TextView to the recycler's direct child, because the
        // row is what gets clicked, not its label.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // One looper pass runs the work the click posted.
        AppRun.idleUntil(() -> true);
    }

    private static View findText(View view, String text) {
        // Only shown TextViews whose text equals the given string character for character count.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so when a text repeats, the one drawn on
            // top is found.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the shopping voucher's detail from the catalog (past the location check); gives its enabled submit button. */
    private static View voucherSubmit(CashoutActivity catalog) {
        View screen = catalog.getWindow().getDecorView();
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Vouchers"));
        clickRow(screen, "Vouchers");
        AppRun.idleUntil(() -> AppRun.screenText(screen).contains("Shopping Voucher"));
        clickRow(screen, "Shopping Voucher");
        // The location is asked for first; the detail opens once that screen reports success.
        Intent location = shadowOf(catalog).getNextStartedActivity();
        assertEquals(ForceLocationActivity.class.getName(), location.getComponent().getClassName());
        // Holding the server state's monitor keeps the backend from answering for the length of
        // this block, so the detail can be checked while it is still loading.
        synchronized (AppRun.backend().state()) {
            // While the backend can't answer, the detail shows no field, no missing mark and no submit.
            shadowOf(catalog).receiveResult(location, Activity.RESULT_OK, null);
            AppRun.idleUntil(() -> catalog.findViewById(R.id.submit_button) != null);
            assertTrue(!catalog.findViewById(R.id.submit_button).isEnabled());
            for (int row : new int[]{R.id.email_row, R.id.phone_row, R.id.bank_row}) {
                View field = catalog.findViewById(row);
                assertTrue(field.getVisibility() == View.GONE && field.findViewById(R.id.field_missing).getVisibility() == View.GONE);
            }
        }

        // Once the monitor is released, the backend answers and submit becomes enabled.
        AppRun.idleUntil(() -> catalog.findViewById(R.id.submit_button) != null && catalog.findViewById(R.id.submit_button).isEnabled());
        // The provider's disclaimer (an instant one), not its terms, stands under the detail.
        assertEquals("Paid at once", ((TextView) catalog.findViewById(R.id.disclaimer_text)).getText().toString());
        // Both queues are drained, so callers see only what their own click starts.
        while (shadowOf(catalog).getNextStartedActivity() != null || shadowOf(catalog).getNextStartedActivityForResult() != null) {
            // screens started before the submit (the dashboard after the log-in) are not asserted here
        }
        return catalog.findViewById(R.id.submit_button);
    }

    /** Logs in a ready user with a cash balance and opens the cash catalog from the currency list. */
    private static CashoutActivity openCatalog() {
        FreshUser.logIn("WELCOME", true);
        return catalog();
    }

    private static CashoutActivity catalog() {
        // The list is built without an intent, and the test waits for its cashout button to appear
        // before clicking it.
        CurrenciesListActivity list = Robolectric.buildActivity(CurrenciesListActivity.class).setup().get();
        AppRun.idleUntil(() -> list.findViewById(R.id.cashout) != null);
        list.findViewById(R.id.cashout).performClick();
        // The intent the click started is given to a new CashoutActivity.
        return Robolectric.buildActivity(CashoutActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }
}
