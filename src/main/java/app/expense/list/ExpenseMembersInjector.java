/*
 * Gives an ExpenseListFragment its ExpenseFilterPicker and ReceiptRepository by writing its fields
 * directly. injectMembers asks each provider for a value on every call, filter helper first, and
 * passes it to the static setters. Those setters can also be called on their own.
 */
package app.expense.list;

import javax.inject.Provider;

import app.receipt.ReceiptRepository;

import dagger.MembersInjector;

import expense.filter.ExpenseFilterPicker;

public final class ExpenseMembersInjector implements MembersInjector<ExpenseListFragment> {
    private final Provider<ExpenseFilterPicker> filterHelperProvider;
    private final Provider<ReceiptRepository> receiptRepositoryProvider;

    public ExpenseMembersInjector(Provider<ExpenseFilterPicker> filterHelperProvider, Provider<ReceiptRepository> receiptRepositoryProvider) {
        this.filterHelperProvider = filterHelperProvider;
        this.receiptRepositoryProvider = receiptRepositoryProvider;
    }

    @Override
    public void injectMembers(ExpenseListFragment instance) {
        injectFilterHelper(instance, filterHelperProvider.get());
        injectReceiptRepository(instance, receiptRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's filterHelper field must be reachable from this
     * package; the same holds for receiptRepository below.
     */
    public static void injectFilterHelper(ExpenseListFragment expenseListFragment, ExpenseFilterPicker filterHelper) {
        expenseListFragment.filterHelper = filterHelper;
    }

    public static void injectReceiptRepository(ExpenseListFragment expenseListFragment, ReceiptRepository receiptRepository) {
        expenseListFragment.receiptRepository = receiptRepository;
    }
}
