/*
 * Abstract data-binding base that passes its binding component, root and local field count to
 * ViewDataBinding and exposes the layout's ScrollView for subclasses such as ToolbarScrollBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollViewBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  protected ScrollViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }
}
