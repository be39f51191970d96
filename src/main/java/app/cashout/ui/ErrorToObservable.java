/*
 * Singleton error handler for CashoutDelegate.getEvents. It turns a throwable into the replacement
 * Observable returned by VerificationErrorHandler.ignoreNotFound.
 */
package app.cashout.ui;

import app.model.Email;

import com.fendanix.android.ui.verification.VerificationErrorHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

final class ErrorToObservable extends Lambda<Observable<? extends Email>> implements Function1<Throwable, Observable<? extends Email>> {
  public static final ErrorToObservable INSTANCE;

  ErrorToObservable() {
    super(1);
  }

  @Override
  public final Observable<? extends Email> invoke(Throwable t) {
    return VerificationErrorHandler.ignoreNotFound(t);
  }

  static {
    INSTANCE = new ErrorToObservable();
  }
}
