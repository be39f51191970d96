/*
 * RecyclerView adapter for one status's receipt list. HeaderAdapter combines a header from the
 * supplied factory with the NetworkItem rows. Each row shows the receipt id, its status label and,
 * for completed receipts, the cashback amount. A row click passes the receipt's ReceiptDetail to
 * the OnItemClickListener.
 */
package com.fendanix.android.ui.history.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.receipt.ReceiptApi;
import common.BaseViewHolder;
import common.HeaderAdapter;
import ui.pricetext.PriceTextFormatter;
import app.receipts.labels.ReceiptLabels;

import com.fendanix.android.R;

public class ReceiptHistoryAdapter extends HeaderAdapter<HistoryListItem.NetworkItem, BaseViewHolder<HistoryListItem.NetworkItem>> {

    private final OnItemClickListener listener;

    public ReceiptHistoryAdapter(OnItemClickListener listener, HeaderAdapter.HeaderFactory headerViewFactory) {
        super(headerViewFactory);
        this.listener = listener;
        // Stable ids come from getItemId, so each receipt's itemId must be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The header gets the fixed id -8; any other position is first converted to an index into
        // items before its itemId is read.
        if (isHeader(position)) {
            return -8;
        }
        return items.get(getItemIndex(position)).itemId;
    }

    @Override
    protected BaseViewHolder<HistoryListItem.NetworkItem> createViewHolder(ViewGroup parent) {
        return new NetworkItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.receipt_history_list_network_item, parent, false));
    }

    class NetworkItemViewHolder extends BaseViewHolder<HistoryListItem.NetworkItem> {

        private final TextView titleView;
        private final TextView statusView;
        private final TextView cashbackView;

        public NetworkItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            statusView = itemView.findViewById(R.id.status);
            cashbackView = itemView.findViewById(R.id.cashback);
        }

        /**
         * A null status shows the draft label. The click listener is set on every bind because
         * holders are recycled across receipts.
         */
        @Override
        public void bind(HistoryListItem.NetworkItem item, int position) {
            titleView.setText(itemView.getContext().getString(R.string.receipt_history_receipt_id_placeholder, item.itemId));
            ReceiptApi.ReceiptStatus status = item.transaction.status;
            if (status != null) {
                statusView.setText(ReceiptLabels.validationLabel(status));
            } else {
                statusView.setText(R.string.receipt_history_draft_receipt);
            }
            itemView.setOnClickListener((view) -> onItemClicked(item, view));
            boolean completed = item.completed;
            // Hidden for rows that are not completed, so a recycled holder cannot keep showing a
            // previous receipt's amount.
            cashbackView.setVisibility(completed ? View.VISIBLE : View.GONE);
            if (completed) {
                PriceTextFormatter.setPriceWithDefaults(cashbackView, item.amount, item.owner, 16, true);
            }
        }

        private void onItemClicked(HistoryListItem.NetworkItem item, View view) {
            listener.onItemClick(item.transaction);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ReceiptApi.ReceiptDetail item);
    }
}
