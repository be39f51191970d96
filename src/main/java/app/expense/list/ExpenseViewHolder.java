/*
 * Shows one ReceiptReward as a list row: the amount with its currency, or a placeholder when it is
 * zero, and the merchant name, or a placeholder when it is null. The constructor looks up the
 * row's views once and keeps them, so bind only sets text on them for each item.
 */
package app.expense.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import items.ItemHolder;

import app.receipt.ReceiptReward;

import com.fendanix.android.R;

import kotlin.jvm.internal.Intrinsics;

import ui.pricetext.PriceTextFormatter;

public final class ExpenseViewHolder extends ItemHolder<ReceiptReward> {

    private final TextView valueView;
    private final TextView branchView;
    private final ImageView arrowView;

    public ExpenseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is checked right away, so a layout without value, branch or arrow fails when
        // the holder is built rather than on the first bind.
        View foundValue = this.itemView.findViewById(R.id.value);
        Intrinsics.checkNotNullExpressionValue(foundValue, "findViewById(...)");
        valueView = (TextView) foundValue;
        View foundBranch = this.itemView.findViewById(R.id.branch);
        Intrinsics.checkNotNullExpressionValue(foundBranch, "findViewById(...)");
        branchView = (TextView) foundBranch;
        View foundArrow = this.itemView.findViewById(R.id.arrow);
        Intrinsics.checkNotNullExpressionValue(foundArrow, "findViewById(...)");
        arrowView = (ImageView) foundArrow;
    }

    @Override
    public void bind(ReceiptReward item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        Context context = this.itemView.getContext();
        double amount = item.getAmount();
        // Formatting runs first and the zero check after it, so a zero amount ends up showing the
        // placeholder text instead of a formatted price.
        PriceTextFormatter.setPriceWithDefaults(valueView, amount, item.getCurrency(), 16, Boolean.TRUE);
        // Only an exact 0.0 counts; a tiny non-zero amount keeps its formatted price.
        boolean zeroAmount = amount == 0.0;
        if (zeroAmount) {
            valueView.setText(context.getString(R.string.expense_tracker_undefined_value));
        }
        // An empty but non-null name is shown as it is.
        String merchantName = item.getMerchantName();
        branchView.setText(merchantName == null ? context.getString(R.string.expense_tracker_undefined_chain) : merchantName);
    }

}
