package survey.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-bound page number whose only view is the label. Subclasses redraw it from the selected flag.
 */
public abstract class NumberItemBinding extends ViewDataBinding {
  public final TextView label;

  protected NumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  protected Boolean selected;

  /**
   * In NumberItemBindingImpl this marks the selected bit dirty and schedules a rebind.
   */
  public abstract void setSelected(Boolean selected);
}
