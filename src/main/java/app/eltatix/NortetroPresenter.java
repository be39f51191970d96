package app.eltatix;

import android.app.Activity;

import app.model.Currency;
import app.model.Position;
import app.nortetro.api.Fee;
import app.nortetro.api.PlayResponse;
import app.nortetro.api.PlayResult;

import java.util.List;

import rx.Observable;

/**
 * Contract for the nortetro screens. Games, offers, entries, summary and balance come as
 * Observable streams, while nortetroBalance gives a value at call time.
 */
public interface NortetroPresenter {

    Observable<Fee> observeGames();

    Observable<Fee> observeOffers();

    Observable<List<PlayResult>> observeEntries();

    Observable<PlayResponse> observeSummary();

    void showGame(Activity activity);

    Currency getFlowState();

    void showDialog(androidx.appcompat.app.AppCompatActivity dialogFragment);

    void refresh();

    void requestRedemption(Position selectedPosition, double amount);


    Observable<Double> observeBalance();

    void onStart();

    double nortetroBalance();
}
