/*
 * Dagger factory that builds a new BalanceRepository on every get(), taking BalanceApi and
 * UserPrefs from their providers at that moment. create only wraps the two providers, and
 * newInstance builds from objects already in hand.
 */
package cashback;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import api.BalanceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalanceRepositoryFactory implements Factory<BalanceRepository> {

    private final Provider<BalanceApi> balanceApiProvider;
    private final Provider<UserPrefs> userPrefsProvider;

    public BalanceRepositoryFactory(Provider<BalanceApi> balanceApiProvider, Provider<UserPrefs> userPrefsProvider) {
        this.balanceApiProvider = balanceApiProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    public static BalanceRepositoryFactory create(Provider<BalanceApi> balanceApiProvider, Provider<UserPrefs> userPrefsProvider) {
        return new BalanceRepositoryFactory(balanceApiProvider, userPrefsProvider);
    }

    public static BalanceRepository newInstance(BalanceApi balanceApi, UserPrefs prefs) {
        return new BalanceRepository(balanceApi, prefs);
    }

    @Override
    public BalanceRepository get() {
        // The providers are queried on each call, so whether the api and prefs are shared across
        // repositories depends on how those providers are scoped.
        return newInstance(this.balanceApiProvider.get(), this.userPrefsProvider.get());
    }
}
