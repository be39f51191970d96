/*
 * Singleton Kotlin function object of arity one that takes the balance out of a
 * BalanceApi.BalanceResponse; BalanceRepository uses it in the map step of getBalance.
 */
package cashback;

import api.BalanceApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BalanceMapper extends Lambda<Double> implements Function1<BalanceApi.BalanceResponse, Double> {

    public static final BalanceMapper instance = new BalanceMapper();

    BalanceMapper() {
        super(1);
    }

    @Override
    public final Double invoke(BalanceApi.BalanceResponse it) {
        return it.getBalance();
    }
}
