/*
 * Shows ReceiptReward items as rows of the expense list layout and passes clicks to the given
 * listener. The base HolderAdapter gets a shared factory that turns each row view into an
 * ExpenseViewHolder.
 */
package app.expense.list;

import android.view.View;

import items.ItemClickListener;
import items.ItemHolder;

import app.receipt.ReceiptReward;

import com.fendanix.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.recycler.HolderAdapter;

public final class ExpenseListAdapter extends HolderAdapter<ReceiptReward> {

    public ExpenseListAdapter(ItemClickListener<ReceiptReward> callback) {
        super(R.layout.expense_list_item, ExpenseViewHolderFactory.INSTANCE, callback, false, 8, null);
        // Java requires the super call first, so the non-null check on callback runs only after
        // the base class has received it.
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Holds no state, so one INSTANCE serves every adapter; super(1) declares its single View
     * argument.
     */
    static final class ExpenseViewHolderFactory extends Lambda<ItemHolder<ReceiptReward>> implements Function1<View, ItemHolder<ReceiptReward>> {

        public static final ExpenseViewHolderFactory INSTANCE = new ExpenseViewHolderFactory();

        ExpenseViewHolderFactory() {
            super(1);
        }

        @Override
        public final ItemHolder<ReceiptReward> invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return new ExpenseViewHolder(it);
        }
    }
}
