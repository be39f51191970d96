/*
 * Abstract binding that exposes a Toolbar and a ProgressBar as public final fields. Subclasses
 * find both views in the inflated layout and hand them to this constructor, which passes its
 * remaining arguments to ViewDataBinding.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarProgressBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    protected AbstractToolbarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

}
