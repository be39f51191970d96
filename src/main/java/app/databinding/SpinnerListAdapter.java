package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import res.BR;

/**
 * Spinner adapter over a list of entries. A row layout that is a data-binding layout gets its
 * entry as the binding's item variable; any other row layout must be a TextView, which shows the
 * entry's text.
 */
public class SpinnerListAdapter<T> extends BaseAdapter {
  private final LayoutInflater inflater;
  private final int layoutId;
  private final int dropDownLayoutId;
  private final List<T> entries = new ArrayList<>();

  public SpinnerListAdapter(Context context, List<T> entries, int layoutId, int dropDownLayoutId) {
    this.inflater = LayoutInflater.from(context);
    this.layoutId = layoutId;
    this.dropDownLayoutId = dropDownLayoutId;
    setEntries(entries);
  }

  /**
   * Replaces the shown entries with a copy of the given ones.
   */
  public void setEntries(List<T> entries) {
    this.entries.clear();
    if (entries != null) {
      this.entries.addAll(entries);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return entries.size();
  }

  @Override
  public T getItem(int position) {
    return entries.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return bindRow(layoutId, position, convertView, parent);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return bindRow(dropDownLayoutId, position, convertView, parent);
  }

  private View bindRow(int layout, int position, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
    T entry = getItem(position);
    Object tag = view.getTag();
    ViewDataBinding binding = DataBindingUtil.getBinding(view);
    if (binding == null && tag instanceof String && ((String) tag).startsWith("layout")) {
      binding = DataBindingUtil.bind(view);
    }
    if (binding != null) {
      binding.setVariable(BR.item, entry);
      binding.executePendingBindings();
    } else {
      ((TextView) view).setText(entry instanceof CharSequence ? (CharSequence) entry : String.valueOf(entry));
    }
    return view;
  }
}
