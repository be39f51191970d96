/*
 * Immutable display row for one category total: the category, its localized label, the amount and
 * its currency.
 */
package app.receipt;

import app.model.Currency;

import java.io.Serializable;

public final class TagReward implements Serializable {
    private final double amount;
    private final Currency currency;
    /**
     * Localized label produced by CategoryLabelProvider, which differs from the category slug.
     */
    private final String name;
    private final MerchantCategory tag;

    /**
     * All object arguments must be non-null. The amount is stored as given, with no rounding or
     * currency conversion.
     */
    public TagReward(MerchantCategory tag, String name, double amount, Currency currency) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currency, "currency");
        this.tag = tag;
        this.name = name;
        this.amount = amount;
        this.currency = currency;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final String getName() {
        return this.name;
    }

    public final MerchantCategory getTag() {
        return this.tag;
    }

    public final double getAmount() {
        return this.amount;
    }
}
