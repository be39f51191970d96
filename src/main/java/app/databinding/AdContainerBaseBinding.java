/*
 * Abstract data-binding base that carries two views its subclasses share, a selector view and a
 * text view, and forwards the binding component, root and local field count to ViewDataBinding.
 * Subclasses pass in the actual view instances from their mapped bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdContainerBaseBinding extends ViewDataBinding  {

    @NonNull
    public final View selectorView;
    @NonNull
    public final TextView textView;

    protected AdContainerBaseBinding(Object _bindingComponent, View root, int localFieldCount, View selector, TextView adSource) {
        super(_bindingComponent, root, localFieldCount);
        this.selectorView = selector;
        this.textView = adSource;
    }
}
