/*
 * Ties one provider and one of its denominations to the currency the denomination is priced in, as
 * built by CatalogMapper.mapDenomination. It is serializable and compared by all three parts, so
 * lists of these compare element by element.
 */
package app.balance;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.model.Currency;

public final class ProviderDenomination implements Serializable {
    /**
     * CatalogMapper sets this to its own currency, the one the denomination's value was picked in.
     */
    private final Currency currency;

    private final ProviderModel provider;

    private final DenominationModel denomination;

    public ProviderDenomination(Currency currency, ProviderModel provider, DenominationModel denomination) {
        super();
        this.currency = currency;
        this.provider = provider;
        this.denomination = denomination;
    }

    public final Currency getCurrency() {
        return currency;
    }

    public final DenominationModel getDenomination() {
        return denomination;
    }

    public final ProviderModel getProvider() {
        return provider;
    }

    @Override()
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ProviderDenomination))
            return false;
        ProviderDenomination that = ((ProviderDenomination) (other));
        if (!Intrinsics.areEqual(currency, that.currency))
            return false;
        if (!Intrinsics.areEqual(provider, that.provider))
            return false;
        if (!Intrinsics.areEqual(denomination, that.denomination))
            return false;
        return true;
    }

    @Override()
    public int hashCode() {
        // All three fields are dereferenced, so hashing requires currency, provider and
        // denomination to be non-null, while equals tolerates nulls.
        int result = currency.hashCode();
        result = 31 * result + provider.hashCode();
        result = 31 * result + denomination.hashCode();
        return result;
    }

    @Override()
    public java.lang.String toString() {
        return "ProviderDenomination(currency=" + currency + ", provider=" + provider + ", denomination="
                + denomination + ')';
    }
}
