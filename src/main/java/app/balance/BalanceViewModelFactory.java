package app.balance;

import app.json.CashoutRepository;
import sj.a_2;

/**
 * Builds a new BalanceViewModel on every get, taking the repository from the provider at that
 * moment.
 */
public final class BalanceViewModelFactory implements pj.b_2<BalanceViewModel> {
    private final a_2<CashoutRepository> repositoryProvider;

    public BalanceViewModelFactory(a_2<CashoutRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static BalanceViewModelFactory create(a_2<CashoutRepository> provider) {
        return new BalanceViewModelFactory(provider);
    }

    public static BalanceViewModel newInstance(CashoutRepository cashoutRepository) {
        return new BalanceViewModel(cashoutRepository);
    }

    @Override
    public BalanceViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }
}
