/*
 * Abstract binding with a protected title string that subclasses set; it starts null and holds no
 * views.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    protected String title;

    protected AbstractTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
