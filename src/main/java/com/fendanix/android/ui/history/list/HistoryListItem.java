/*
 * Models the rows of a receipt history list. Each item carries the layout to inflate, an int kind
 * and an id, and acts as its own click listener. Static factories build text headers, headers with
 * a button and pending-receipt rows, while network rows come from the protected NetworkItem
 * constructor. Pending and network rows open a detail screen on click, and headers keep the base
 * no-op handler. Equality and hashing use only kind and id, so two items with the same label
 * resource and id compare equal whatever their layout or subclass.
 */
package com.fendanix.android.ui.history.list;

import android.view.View;

import app.receipts.labels.ReceiptLabels;
import app.model.Currency;
import app.receipt.ReceiptApi;
import app.receipts.Receipt;

import com.fendanix.android.R;
import com.fendanix.android.ui.history.detail.PendingReceiptHistoryDetailActivity;
import com.fendanix.android.ui.history.detail.ReceiptHistoryDetailActivity;

import java.util.Objects;

public class HistoryListItem implements View.OnClickListener {

    private final int layoutId;

    /**
     * Holds the label resource passed to the constructor. Pending rows use the status label,
     * network rows use the validation label, and headers use 0.
     */
    public final int kind;

    public final Long itemId;

    public static class TextHeaderItem extends HistoryListItem {
        public int textRes;

        private TextHeaderItem(int layoutId, int textRes) {
            // Every header gets kind 0 and id -1, so any two headers, with or without a button,
            // are equal and share a hash code.
            super(layoutId, 0, -1L);
            this.textRes = textRes;
        }
    }

    public static class HeaderWithButtonItem extends TextHeaderItem {

        public final View.OnClickListener listener;

        private HeaderWithButtonItem(
                int layoutId,
                int textRes,
                View.OnClickListener listener) {
            super(layoutId, textRes);
            this.listener = listener;
        }
    }

    private static class PendingItem extends HistoryListItem {
        private final Receipt receipt;

        protected PendingItem(Receipt receipt) {
            super(R.layout.receipt_history_list_item,
                    ReceiptLabels.statusLabel(receipt.getStatus()),
                    receipt.getId());
            this.receipt = receipt;
        }

        @Override
        public void onClick(View v) {
            // Opens the pending detail screen by receipt id rather than by passing the receipt
            // object.
            PendingReceiptHistoryDetailActivity.start(v.getContext(), receipt.getId());
        }
    }

    public static class NetworkItem extends HistoryListItem {

        public final ReceiptApi.ReceiptDetail transaction;
        public final Currency owner;
        public final double amount;
        public final boolean completed;

        protected NetworkItem(
                ReceiptApi.ReceiptDetail transaction,
                Currency owner,
                double amount
        ) {
            super(R.layout.receipt_history_list_network_item,
                    ReceiptLabels.validationLabel(transaction.status),
                    transaction.id);
            this.transaction = transaction;
            this.owner = owner;
            this.amount = amount;
            // True only for a positive amount on a COMPLETED transaction. For example, an amount
            // of 0 on a COMPLETED transaction gives false.
            this.completed = amount > 0 && transaction.status == ReceiptApi.ReceiptStatus.COMPLETED;
        }

        @Override
        public void onClick(View v) {
            ReceiptHistoryDetailActivity.start(v.getContext(), transaction);
        }
    }

    public static HistoryListItem textHeader(int headerRes) {
        return new TextHeaderItem(R.layout.receipt_history_list_item_header_text, headerRes);
    }

    public static HistoryListItem headerWithButton(int headerRes,
                                                   View.OnClickListener listener) {
        return new HeaderWithButtonItem(R.layout.list_item_history_header_with_button,
                headerRes,
                listener);
    }

    public static HistoryListItem pending(Receipt receipt) {
        return new PendingItem(receipt);
    }

    protected HistoryListItem(int layoutId, int labelRes, Long id) {
        this.kind = labelRes;
        this.itemId = id;
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Headers fall back to this empty handler, so clicking them does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryListItem)) return false;

        HistoryListItem which = (HistoryListItem) o;

        if (this.kind != which.kind) return false;
        return Objects.equals(itemId, which.itemId);
    }

    @Override
    public int hashCode() {
        // Computes 31 * kind plus the id's hash, using 0 for a null id. For example, kind 0 and id
        // -1 give 31*0 + Long.hashCode(-1) = 0 + 0 = 0.
        int result = kind;
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the hash code, so items that are equal under equals print the same text.
        return String.valueOf(hashCode());
    }
}
