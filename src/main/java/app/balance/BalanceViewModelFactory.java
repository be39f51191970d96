/*
 * Creates a BalanceViewModel for dependency injection, taking a CashoutRepository from its
 * provider on each get. newInstance lets callers build one from a repository they already hold.
 */
package app.balance;

import app.json.CashoutRepository;
import javax.inject.Provider;

public final class BalanceViewModelFactory implements dagger.internal.Factory<BalanceViewModel> {
    private final Provider<CashoutRepository> repositoryProvider;

    public BalanceViewModelFactory(Provider<CashoutRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BalanceViewModelFactory create(Provider<CashoutRepository> repositoryProvider) {
        return new BalanceViewModelFactory(repositoryProvider);
    }

    public static BalanceViewModel newInstance(CashoutRepository cashoutRepository) {
        return new BalanceViewModel(cashoutRepository);
    }

    @Override
    public BalanceViewModel get() {
        // Nothing is cached here, so each get constructs a new view model.
        return newInstance(this.repositoryProvider.get());
    }
}
