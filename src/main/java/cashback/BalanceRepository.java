/*
 * Fetches the account balance from BalanceApi for the account id held in UserPrefs. Each response
 * is turned into a Double through BalanceMapper. Every emitted value is written back to UserPrefs
 * through nortetroBalance before subscribers receive it. The local BalanceSaver class and the
 * static helpers are the Kotlin-style function plumbing that ties these steps together.
 */
package cashback;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import api.BalanceApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import rx.Observable;

public final class BalanceRepository {

    private final BalanceApi balanceApi;
    private final UserPrefs userPrefs;

    public BalanceRepository(BalanceApi balanceApi, UserPrefs userPrefs) {
        Intrinsics.checkNotNullParameter(balanceApi, "balanceApi");
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        this.balanceApi = balanceApi;
        this.userPrefs = userPrefs;
    }

    public final Observable<Double> getBalance() {
        // The account id is read at the moment getBalance is called, not at subscription, so after
        // an account change a new getBalance call is needed.
        Observable<BalanceApi.BalanceResponse> observable = this.balanceApi.fetchBalance(this.userPrefs.configs().account.id);
        final Function1 instance = BalanceMapper.instance;
        Observable<Double> mapped = observable.map(o -> mapResult(instance, o));
        // Keep the user preference value updated
        final class BalanceSaver extends Lambda implements Function1 {
            BalanceSaver() {
                super(1);
            }

            public final void accept(Double it) {
                BalanceRepository.getUserPrefs(BalanceRepository.this).nortetroBalance(it);
            }

            @Override
            public Object invoke(Object o) {
                accept((Double) o);
                return Unit.INSTANCE;
            }
        }
        final Function1 consumer = new BalanceSaver();
        // doOnNext runs the saver for each value ahead of the downstream onNext, so the preference
        // is updated even if the subscriber ignores the value; an error from the fetch skips the
        // save.
        Observable<Double> result = mapped.doOnNext(o -> invokeConsumer(consumer, o));
        Intrinsics.checkNotNullExpressionValue(result, "doOnNext(...)");
        return result;
    }

    /**
     * Static accessor that lets the local BalanceSaver class reach the private userPrefs field.
     */
    public static final UserPrefs getUserPrefs(BalanceRepository repository) {
        return repository.userPrefs;
    }

    /**
     * Checks that the function is non-null and casts its result to Double; a result of another
     * type throws ClassCastException.
     */
    private static final Double mapResult(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (Double) $tmp0.invoke(p0);
    }

    private static final void invokeConsumer(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

}
