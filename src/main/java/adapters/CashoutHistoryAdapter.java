/*
 * Shows a paged list of cashouts in a RecyclerView, with a single placeholder row while nothing
 * has been loaded. getItemCount and getItemViewType both branch on whether items is empty. With no
 * items there is one row of TYPE_EMPTY, which onCreateViewHolder builds with emptyViewFactory and
 * onBindViewHolder leaves unbound; otherwise each position maps straight to items. setItems only
 * appends and then redraws everything, so the list never shrinks. A tap on a row hands that row's
 * cashout to the click listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendanix.android.R;

import java.util.ArrayList;
import java.util.List;

import app.helpers.NumberFormatter;
import app.json.CashoutApi;
import kotlin.jvm.functions.Function1;
import support.ItemListeners;

/**
 * The cashouts of one history list, newest page appended last. While the list is empty it shows
 * the single view that emptyViewFactory builds.
 */
public class CashoutHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type depends only on whether items is empty, never on the position, so the two
     * types never appear together.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_CASHOUT = 1;

    private final ItemListeners.ItemClickListener<CashoutApi.Cashout> listener;
    private final Function1<ViewGroup, TextView> emptyViewFactory;
    private final List<CashoutApi.Cashout> items = new ArrayList<>();

    public CashoutHistoryAdapter(ItemListeners.ItemClickListener<CashoutApi.Cashout> listener,
                                 Function1<ViewGroup, TextView> emptyViewFactory) {
        this.listener = listener;
        this.emptyViewFactory = emptyViewFactory;
    }

    /**
     * Adds one loaded page to the rows already shown.
     */
    public void setItems(List<CashoutApi.Cashout> page) {
        items.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: no items gives 1 row (the empty view) and three items give 3; the empty row
        // disappears once setItems adds a non-empty page.
        return items.isEmpty() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() ? TYPE_EMPTY : TYPE_CASHOUT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_EMPTY
                ? emptyViewFactory.invoke(parent)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.cashout_history_list_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; rows look
        // up their views through itemView at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.isEmpty()) {
            return;
        }
        CashoutApi.Cashout cashout = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.provider_name)).setText(cashout.provider != null ? cashout.provider.getName() : null);
        ((TextView) view.findViewById(R.id.cashout_value)).setText(NumberFormatter.format(cashout.variant != null ? cashout.variant.getCurrency() : null, cashout.value));
        ((TextView) view.findViewById(R.id.cashout_date)).setText(cashout.createdAt != null ? cashout.createdAt.toDateString() : null);
        TextView statusView = view.findViewById(R.id.cashout_status);
        // A resId of 0 stands for no string resource, so the raw status text is shown instead.
        if (cashout.status.resId != 0) {
            statusView.setText(cashout.status.resId);
        } else {
            statusView.setText(cashout.status.status);
        }
        // The listener is set again on every bind, so a recycled row reports the cashout it shows
        // now.
        view.setOnClickListener(v -> listener.onItemClick(cashout));
    }
}
