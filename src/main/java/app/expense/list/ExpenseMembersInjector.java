package app.expense.list;

import app.receipt.ReceiptRepository;

import di.Injector;

import expense.filter.ExpenseFilterPicker;

/**
 * Sets the fields directly, so they must stay non-private. Both must run before the fragment reads
 * them.
 */
public final class ExpenseMembersInjector implements Injector<ExpenseListFragment> {

    public static void injectExpense(ExpenseListFragment expenseListFragment, ExpenseFilterPicker filterHelper) {
        expenseListFragment.filterHelper = filterHelper;
    }

    public static void injectOptions(ExpenseListFragment expenseListFragment, ReceiptRepository receiptRepository) {
        expenseListFragment.receiptRepository = receiptRepository;
    }
}
