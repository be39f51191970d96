/*
 * Abstract data-binding base that holds a TileItem view model for subclasses and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dashboard2.TileItem;

public abstract class BaseFragmentBinding extends ViewDataBinding {
  protected TileItem viewModel;

  protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
