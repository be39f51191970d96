/*
 * Kotlin-style function object that returns its list argument as an Iterable.
 * observeCashoutCurrencies passes it to flatMapIterable so each CurrencyBalance is emitted
 * separately.
 */
package app.json;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

final class CurrencyIterableMapper extends Lambda<Iterable<? extends CurrencyBalance>> implements Function1<List<CurrencyBalance>, Iterable<? extends CurrencyBalance>> {
    public static final CurrencyIterableMapper INSTANCE = new CurrencyIterableMapper();

    CurrencyIterableMapper() {
        super(1);
    }

    @Override
    public final Iterable<CurrencyBalance> invoke(List<CurrencyBalance> mappings) {
        // Returns the same list instance; nothing is copied or filtered.
        return mappings;
    }
}
