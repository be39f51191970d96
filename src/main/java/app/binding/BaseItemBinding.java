package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import extras.ExtraItem;

/**
 * Base for item bindings that display an ExtraItem. Subclasses set item and
 * request a rebind.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    protected ExtraItem item;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
