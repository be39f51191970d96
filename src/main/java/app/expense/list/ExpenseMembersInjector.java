package app.expense.list;

import javax.inject.Provider;

import app.receipt.ReceiptRepository;

import dagger.MembersInjector;

import expense.filter.ExpenseFilterPicker;

/**
 * Sets the fields directly, so they must stay non-private. Both must run before the fragment reads
 * them.
 */
public final class ExpenseMembersInjector implements MembersInjector<ExpenseListFragment> {
    private final Provider<ExpenseFilterPicker> expenseProvider;
    private final Provider<ReceiptRepository> optionsProvider;

    public ExpenseMembersInjector(Provider<ExpenseFilterPicker> expenseProvider, Provider<ReceiptRepository> optionsProvider) {
        this.expenseProvider = expenseProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public void injectMembers(ExpenseListFragment instance) {
        injectExpense(instance, expenseProvider.get());
        injectOptions(instance, optionsProvider.get());
    }

    public static void injectExpense(ExpenseListFragment expenseListFragment, ExpenseFilterPicker filterHelper) {
        expenseListFragment.filterHelper = filterHelper;
    }

    public static void injectOptions(ExpenseListFragment expenseListFragment, ReceiptRepository receiptRepository) {
        expenseListFragment.receiptRepository = receiptRepository;
    }
}
