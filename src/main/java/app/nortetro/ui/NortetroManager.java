/*
 * Implements NortetroPresenter by delegation. State reads go to UserPrefs, the balance stream to
 * BalanceRepository, and the fee and play streams to NortetroService, each returned as the
 * service's Observable with no extra operators. Screen actions only record analytics events. The
 * dialog and help actions hand off to MoreCoinsDialog and the support helper. No field changes
 * after construction.
 */
package app.nortetro.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.cashback.data.prefs.UserPrefs;

import app.nortetro.api.Fee;
import app.nortetro.api.PlayResponse;
import app.nortetro.api.PlayResult;
import app.nortetro.api.NortetroService;
import app.eltatix.NortetroPresenter;
import app.support.zendesk.ZendeskFormId;
import app.support.zendesk.ZendeskHelper;

import app.model.Currency;
import app.model.Position;

import cashback.BalanceRepository;

import java.util.List;

import rx.Observable;

public final class NortetroManager implements NortetroPresenter {
    private final BalanceRepository balanceRepository;
    private final UserPrefs prefs;
    private final Handler mainHandler;
    private final MoreCoinsDialog moreCoinsDialogHelper;
    private final NortetroService api;
    private final ZendeskHelper zendesk;

    public NortetroManager(UserPrefs userPrefs, NortetroService api, BalanceRepository balanceRepository, ZendeskHelper zendesk, MoreCoinsDialog moreCoinsDialogHelper) {
        this.prefs = userPrefs;
        this.api = api;
        this.balanceRepository = balanceRepository;
        this.zendesk = zendesk;
        this.moreCoinsDialogHelper = moreCoinsDialogHelper;
        // Bound to the main looper, so anything posted to it runs on the UI thread, whichever
        // thread built the manager.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Currency getFlowState() {
        // Calls configs() on every read rather than caching the currency.
        return this.prefs.configs().nortetroCurrency;
    }

    @Override
    public double nortetroBalance() {
        // Passes 0.0 to nortetroBalance$Default and widens the returned Number to double.
        Number balance = this.prefs.nortetroBalance$Default(0.0d);
        return balance.doubleValue();
    }

    @Override
    public Observable<Double> observeBalance() {
        return this.balanceRepository.getBalance();
    }

    @Override
    public Observable<List<PlayResult>> observeEntries() {
        // Returns the playMultiple stream. Likewise, observeGames maps to fetchMultiFee,
        // observeOffers to fetchFee and observeSummary to play.
        return this.api.playMultiple();
    }

    @Override
    public Observable<Fee> observeGames() {
        return this.api.fetchMultiFee();
    }

    @Override
    public Observable<Fee> observeOffers() {
        return this.api.fetchFee();
    }

    @Override
    public Observable<PlayResponse> observeSummary() {
        return this.api.play();
    }

    @Override
    public void onStart() {
        AnalyticsTracker.trackNortetroAction(AnalyticsTracker.ScreenDestination.START);
    }

    @Override
    public void refresh() {
        // A refresh is recorded as the SPIN destination; nothing is reloaded here.
        AnalyticsTracker.trackNortetroAction(AnalyticsTracker.ScreenDestination.SPIN);
    }

    @Override
    public void requestRedemption(Position reward, double amount) {
        // Records the reward's currency name and value with the requested amount; no API call is
        // made here.
        AnalyticsTracker.trackNortetroReward(reward.currency.name, reward.value, amount);
    }

    @Override
    public void showDialog(AppCompatActivity activity) {
        // The dialog helper is one shared instance, so its dialog field tracks the most recent
        // call.
        this.moreCoinsDialogHelper.show(activity);
    }

    @Override
    public void showGame(Activity activity) {
        AnalyticsTracker.trackNortetroAction(AnalyticsTracker.ScreenDestination.HELP);
        // Records HELP, then opens the NORTETRO support section for the given activity.
        this.zendesk.showSection(activity, ZendeskFormId.NORTETRO);
    }
}
