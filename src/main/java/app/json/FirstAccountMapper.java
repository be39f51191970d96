/*
 * Function object that reduces a list of CashoutAmount to its first element. getProvider maps
 * available amounts through it.
 */
package app.json;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

final class FirstAccountMapper extends Lambda<CashoutAmount> implements Function1<List<CashoutAmount>, CashoutAmount> {
    public static final FirstAccountMapper INSTANCE = new FirstAccountMapper();

    FirstAccountMapper() {
        super(1);
    }

    @Override
    public final CashoutAmount invoke(List<CashoutAmount> amounts) {
        // An empty list makes get(0) throw an IndexOutOfBoundsException.
        return amounts.get(0);
    }
}
