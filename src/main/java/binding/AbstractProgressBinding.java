/*
 * Abstract binding that holds one ProgressBar as a public final field, supplied by the subclass
 * constructor once it has located the view.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    protected AbstractProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

}
