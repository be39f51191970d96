/*
 * Static data-binding helpers that fill an AbsSpinner from a list, install a selection listener
 * that reports changes through an InverseBindingListener, and restore a selected value by looking
 * it up with indexOf. A nonzero hintLayout wraps a SpinnerListAdapter in a HintSpinnerAdapter and
 * reuses that wrapped adapter on later binds, so entries are updated instead of being rebuilt.
 * With a hint adapter, the chosen index is shifted up by one before setSelection.
 */
package app.databinding;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.InverseBindingListener;

import com.fendanix.android.ui.widget.HintSpinnerAdapter;

import java.util.List;

public class SpinnerBindings {
  public static <T> void bindSpinner(AbsSpinner spinner, List entries, int hintLayout,
      T selected, InverseBindingListener onSelected) {
    // hintLayout 0 means no hint wrapper; the standard AbsSpinnerBindingAdapter builds the adapter
    // from entries.
    if (hintLayout == 0) {
      // Use default adapter for non-hint spinners
      androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(spinner, entries);
      spinner.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, onSelected));
      if (selected != null && entries != null) {
        int pos = entries.indexOf(selected);
        if (pos != -1) {
          // The selection is posted to the spinner's message queue, so it runs after the current
          // binding pass; a selected value at index 2 selects position 2.
          spinner.post(() -> selectPosition(spinner, pos));
        }
      }
      return;
    }
    if (entries != null) {
      SpinnerAdapter oldAdapter = spinner.getAdapter();
      // Reuse needs the existing adapter to be a HintSpinnerAdapter whose wrapped adapter is a
      // SpinnerListAdapter, and the cast assumes that.
      if (oldAdapter instanceof HintSpinnerAdapter) {
        SpinnerListAdapter<T> adapter =
            (SpinnerListAdapter<T>) ((HintSpinnerAdapter) oldAdapter).getWrappedAdapter();
        adapter.setEntries(entries);
      } else {
        SpinnerListAdapter<T> adapter =
            new SpinnerListAdapter<T>(spinner.getContext(), entries, android.R.layout.simple_spinner_item,
                android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(new HintSpinnerAdapter(adapter, hintLayout, spinner.getContext()));
      }
      spinner.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, onSelected));
      if (selected != null) {
        int pos = entries.indexOf(selected);
        if (pos != -1) {
          // The posted selection uses pos + 1, so a value at entries index 2 selects spinner
          // position 3 in the hint adapter.
          spinner.post(() -> selectNextItem(spinner, pos));
        }
      }
    } else {
      // Null entries remove the adapter, and this branch sets no listener and no selection.
      spinner.setAdapter(null);
    }
  }

  public static <T> void bindSpinnerWithLayouts(AbsSpinner spinner, List entries, int hintLayout,
      int layoutId, int dropDownLayoutId, T selected, InverseBindingListener onSelected) {
    if (hintLayout == 0) {
      if (entries != null) {
        SpinnerAdapter old = spinner.getAdapter();
        // Only a SpinnerListAdapter is reused. Any other adapter type is replaced.
        if (old instanceof SpinnerListAdapter) {
          ((SpinnerListAdapter<T>) old).setEntries(entries);
        } else {
          SpinnerListAdapter<T> adapter = new SpinnerListAdapter<T>(spinner.getContext(), entries, layoutId,
              dropDownLayoutId);
          spinner.setAdapter(adapter);
        }
      } else {
        spinner.setAdapter(null);
      }
      // The listener is installed even when entries is null, while the selection step still needs
      // both a value and a list.
      spinner.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, onSelected));
      if (selected != null && entries != null) {
        int setPos = entries.indexOf(selected);
        if (setPos != -1) {
          // Here the selection is applied at once, without posting, and with animation turned off.
          spinner.setSelection(setPos, false);
        }
      }
    } else {
      if (entries != null) {
        SpinnerAdapter oldAdapter = spinner.getAdapter();
        if (oldAdapter instanceof HintSpinnerAdapter) {
          SpinnerListAdapter<T> adapter =
              (SpinnerListAdapter<T>) ((HintSpinnerAdapter) oldAdapter).getWrappedAdapter();
          adapter.setEntries(entries);
        } else {
          SpinnerListAdapter<T> adapter = new SpinnerListAdapter<T>(spinner.getContext(), entries, layoutId,
              dropDownLayoutId);
          spinner.setAdapter(new HintSpinnerAdapter(adapter, hintLayout, spinner.getContext()));
        }
        spinner.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, onSelected));
        if (selected != null) {
          int setPos = entries.indexOf(selected);
          if (setPos != -1) {
            // This uses the same one-position shift as the hint path in bindSpinner, deferred with
            // post, so index 0 in entries becomes position 1.
            spinner.post(() -> selectNextItemDeferred(spinner, setPos));
          }
        }
      } else {
        spinner.setAdapter(null);
      }
    }
  }

  public static <T> T getSelectedSpinnerItem(AbsSpinner spinner) {
    return (T) spinner.getSelectedItem();
  }

  private static void selectPosition(AbsSpinner spinner, int position) {
    spinner.setSelection(position);
  }

  private static void selectNextItem(AbsSpinner spinner, int position) {
    spinner.setSelection(position + 1);
  }

  private static void selectNextItemDeferred(AbsSpinner spinner, int position) {
    spinner.setSelection(position + 1);
  }

  public static <T> void bindSpinnerWithLayout(AbsSpinner spinner, List entries, int hintLayout,
      int layoutId, T selected,
      InverseBindingListener onSelected) {
    // Passes one layout for both the closed spinner item and its drop-down rows.
    bindSpinnerWithLayouts(spinner, entries, hintLayout, layoutId, layoutId, selected, onSelected);
  }
}
