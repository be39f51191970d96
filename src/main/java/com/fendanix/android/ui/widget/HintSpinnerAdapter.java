/*
 * Presents a spinner list with an extra, unselectable prompt row at position 0, placed ahead of
 * the items of a wrapped adapter. Each position from 1 up is shifted down by one and passed to the
 * wrapped adapter, while row 0 is built here. In the closed spinner it is the given prompt layout
 * or a stock item holding the hint, and in the drop-down it is a blank view or the drop-down
 * layout. Counts, emptiness, stable ids and data-change observers come from the wrapped adapter.
 */
package com.fendanix.android.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/*
 * Wraps a spinner adapter and shows a prompt item at position 0.
 */
public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    protected SpinnerAdapter wrappedAdapter;
    protected Context context;
    protected int promptLayoutId;
    private final String hint;
    protected int dropDownLayoutId;

    protected LayoutInflater layoutInflater;

    public HintSpinnerAdapter(SpinnerAdapter wrappedAdapter, int promptLayoutId, Context context) {
        // Sets no drop-down layout and no hint, so row 0 shows the prompt layout given here.
        this(wrappedAdapter, promptLayoutId, -1, null, context);
    }

    protected View createPromptView(ViewGroup parent) {
        // -1 means no prompt layout; the hint then goes into a stock spinner item, and a null hint
        // leaves that item's text empty.
        if (promptLayoutId != -1) {
            return layoutInflater.inflate(promptLayoutId, parent, false);
        } else {
            View promptView = layoutInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            TextView tv = (TextView) promptView.findViewById(android.R.id.text1);
            tv.setText(hint);
            return promptView;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (dropDownLayoutId == -1) {
                return new View(context);
            } else {
                return createDropDownView(parent);
            }
        } else {
            // convertView is not passed on because every row reports the same view type, so a
            // recycled view could be a prompt view the wrapped adapter cannot reuse.
            return wrappedAdapter.getDropDownView(position - 1, null, parent);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return createPromptView(parent);
        } else {
            return wrappedAdapter.getView(position - 1, null, parent);
        }
    }

    public HintSpinnerAdapter(SpinnerAdapter wrappedAdapter, int promptLayoutId, int dropDownLayoutId, String hint, Context context) {
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.promptLayoutId = promptLayoutId;
        this.dropDownLayoutId = dropDownLayoutId;
        this.layoutInflater = LayoutInflater.from(context);
        this.hint = hint;
    }

    public SpinnerAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    protected View createDropDownView(ViewGroup parent) {
        return layoutInflater.inflate(dropDownLayoutId, parent, false);
    }

    @Override
    public int getCount() {
        int count = wrappedAdapter.getCount();
        // An empty wrapped adapter gives no rows at all, not a lone prompt; otherwise, for
        // example, 3 items give 4 rows and row 2 maps to wrapped item 1.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : wrappedAdapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The prompt row gets id -1.
        return position >= 1 ? wrappedAdapter.getItemId(position - 1) : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        // Row 0 cannot be picked from the drop-down, which is also why areAllItemsEnabled returns
        // false.
        return position != 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registering on the wrapped adapter lets the spinner refresh when the wrapped data
        // changes.
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }
}
