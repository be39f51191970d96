/*
 * Hosts expense lists in one container: a fresh start puts the overview list there, a tag reward
 * selection stacks a list for that tag and filter on top, and selecting an item opens the receipt
 * detail activity. The overview is itself a back stack entry, so pressing back from it closes the
 * activity instead of emptying the container.
 */
package com.fendanix.android.ui.expensetracking.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendanix.android.R;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;

import app.expense.list.ExpenseListFragment;
import expense.filter.ExpenseFilter;
import expense.filter.ExpenseFilterListener;
import app.receipt.TagReward;

public final class ExpenseTrackingActivity 
    extends AppCompatActivity 
    implements ExpenseFilterListener {

    /**
     * Uses add rather than replace, so the overview stays beneath the new list and shows again
     * when this entry is popped.
     */
    @Override
    public void onTagRewardSelected(TagReward tag, ExpenseFilter filter) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragment = ExpenseListFragment.Companion.newInstance(tag, filter);
        FragmentTransaction backStackTransaction = transaction.add(R.id.container, fragment).addToBackStack(null);
        backStackTransaction.commit();
    }

    // Closes the activity instead of popping the last remaining fragment.
    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int backStackCount = supportFragmentManager.getBackStackEntryCount();
        // A count of 1 means only the overview remains; after one tag selection the count is 2, so
        // the first back press pops the tag list and the second finishes.
        if (backStackCount > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.expense_tracking_activity);
        // Only on a fresh start; on recreation the fragment manager restores the container and
        // back stack itself, and adding again would stack a duplicate overview.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            ui.expenses.list.ExpenseListFragment overviewFragment = new ui.expenses.list.ExpenseListFragment();
            FragmentTransaction backStackTransaction = transaction.replace(R.id.container, overviewFragment).addToBackStack(null);
            backStackTransaction.commit();
        }
    }

    @Override
    public void onItemSelected(long id) {
        ReceiptHistoryDetailActivity.Companion.startWithId$default(ReceiptHistoryDetailActivity.Companion, this, null, id, 2, null);
    }
}
