/*
 * Turns the server's answer to a cashout request into the next screen. Before branching, it reads
 * three values: the selected denomination amount, the provider's field set and the balance
 * currency. A successful response is branched on the body's status to build a ValidActivity
 * intent, and completed and processing cashouts also report the fields and amount to the
 * navigator. When an intent is built, the navigator's dialog is shown before that screen is
 * started. An unsuccessful response finishes the activity and hands an HttpException wrapping the
 * response to the verification error handler.
 */
package app.cashout;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.balance.BalanceModel;
import app.balance.ProviderDenomination;
import app.helpers.NumberFormatter;
import app.json.CashoutApi.Cashout;
import app.json.CashoutApi.CashoutStatus;
import app.json.FieldType;
import app.model.Currency;
import com.fendanix.android.common.cashout.ui.CashoutNavigator;
import com.fendanix.android.ui.ValidActivity;
import com.fendanix.android.ui.verification.VerificationErrorHandler;
import errors.DefaultErrorHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;
import retrofit2.Response;
import resources.DrawableIds;
import res.StringIds;
import retrofit2.HttpException;

public final class CashoutResultHandler {
  private final AppCompatActivity activity;
  private final ProviderDenomination provider;
  private final BalanceModel balance;
  /**
   * Navigator told about the fields and amount of accepted cashouts, and asked to show its dialog
   * before a result screen opens.
   */
  private final CashoutNavigator cashoutRunner;

  public CashoutResultHandler(
      AppCompatActivity activity,
      ProviderDenomination provider,
      BalanceModel balance,
      CashoutNavigator cashoutRunner
  ) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(provider, "provider");
    Intrinsics.checkNotNullParameter(balance, "balance");
    Intrinsics.checkNotNullParameter(cashoutRunner, "cashoutRunner");
    this.activity = activity;
    this.provider = provider;
    this.balance = balance;
    this.cashoutRunner = cashoutRunner;
  }

  public final void onCashoutResponse(Response<Cashout> response) {
    Intrinsics.checkNotNullParameter(response, "response");
    // The amount comes from the provider's selected denomination, not from the response, and feeds
    // both the navigator call and the completed message.
    double selectedAmount = provider.getDenomination().getValue();
    Set<FieldType> fields = provider
        .getProvider()
        .getFields();
    Currency currency = balance.getCurrency();
    if (response.isSuccessful()) {
      CashoutStatus status = response.body()
          .status;
      Activity context = activity;
      final ValidActivity.Companion companion = ValidActivity.Companion;
      Object resultIntent = null;
      if (status != null) {
        switch (status) {
        case COMPLETED:
          cashoutRunner.onFieldsChanged(fields, selectedAmount);
          // The completed message embeds the formatted amount followed by a space, the currency
          // name and a trailing space, all built from the values read before the branch.
          resultIntent = ValidActivity.Companion.createIntentDefaults(
              companion, context, context.getString(StringIds.cashout_completed_title),
              activity.getString(StringIds.cashout_completed_message, NumberFormatter.format(currency, selectedAmount) + " " + currency.name + " "),
              0, false, false, 56, null);
          break;
        case PROCESSING:
          cashoutRunner.onFieldsChanged(fields, selectedAmount);
          // Unlike the completed screen, which passes 0 for the drawable argument, the processing
          // screen passes the processing icon.
          resultIntent = ValidActivity.Companion.createIntentDefaults(
              companion, context, context.getString(StringIds.cashout_processing_title),
              activity.getString(StringIds.cashout_processing_message),
              DrawableIds.ic_processing, false, false, 48, null);
          break;
        case REJECTED:
        case FAILED:
          // Rejected and failed share one screen, the only one passing true as the first boolean,
          // and they skip onFieldsChanged, so the navigator hears only of cashouts that completed
          // or are still processing.
          resultIntent = ValidActivity.Companion.createIntentDefaults(
              companion, context, context.getString(StringIds.cashout_failed_title),
              activity.getString(StringIds.cashout_failed_message),
              0, true, false, 40, null);
          break;
        }
      }
      // A null status, or one no case handles, leaves resultIntent null. An IllegalStateException is
      // then reported and no screen is shown.
      if (resultIntent == null) {
        // The handler is built from the activity at call time, and the return that follows keeps
        // showDialog and startActivity from running without an intent.
        new Function1() {
          @Override
          public Object invoke(Object o) {
            Throwable it = (Throwable) o;
            Intrinsics.checkNotNullParameter(it, "it");
            DefaultErrorHandler.create(activity)
                .call(it);
            return kotlin.Unit.INSTANCE;
          }
        }.invoke(new IllegalStateException("Unknown cashout status"));
        return;
      }
      // The dialog is requested before the result activity starts, on every path that reaches
      // here.
      cashoutRunner.showDialog(activity);
      activity.startActivity((Intent) resultIntent);
    } else {
      // The activity finishes first, and the error handler is then created from it and called:
      // 423 and 424 open their screens, other errors are shown through the application.
      activity.finish();
      // Wrapping the response in HttpException passes its status code to the verification handler,
      // which branches on it.
      new Function1() {
        @Override
        public Object invoke(Object o) {
          Throwable it = (Throwable) o;
          Intrinsics.checkNotNullParameter(it, "it");
          VerificationErrorHandler.errorHandler(activity)
              .call(it);
          return kotlin.Unit.INSTANCE;
        }
      }.invoke(new HttpException(response));
    }
  }
}
