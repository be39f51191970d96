/*
 * Abstract data-binding base that adds no views or variables and only forwards its constructor
 * arguments to ViewDataBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding extends ViewDataBinding {


    protected AbstractBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
