/*
 * Closed set of cashout outcomes: an error, a boolean flag, a raw Retrofit response, or the single
 * Empty value. The private constructor means only the nested classes can extend it, so a consumer
 * branching on these four covers every case.
 */
package app.cashout;

import app.json.CashoutApi.Cashout;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public abstract class CashoutState {

  private CashoutState() {}

  public static final class Error extends CashoutState {
    private final Throwable error;

    public Error(Throwable e) {
      super();
      Intrinsics.checkNotNullParameter(e, "e");
      this.error = e;
    }

    public final Throwable getError() {
      return this.error;
    }
  }

  public static final class Flagged extends CashoutState {
    private final boolean flag;

    public Flagged(boolean flag) {
      super();
      this.flag = flag;
    }

    public final boolean getFlag() {
      return this.flag;
    }
  }

  public static final class Response2 extends CashoutState {
    private final Response<Cashout> response;

    /**
     * Holds the Retrofit response as given, so a consumer such as CashoutResultHandler can check
     * success and read the body itself.
     */
    public Response2(Response<Cashout> cashout) {
      super();
      Intrinsics.checkNotNullParameter(cashout, "cashout");
      this.response = cashout;
    }

    public final Response<Cashout> getResponse() {
      return this.response;
    }
  }

  public static final class Empty extends CashoutState {

    /**
     * Empty has one shared instance, so it can be recognised by identity.
     */
    public static final Empty INSTANCE = new Empty();

    private Empty() {
      super();
    }
  }
}
