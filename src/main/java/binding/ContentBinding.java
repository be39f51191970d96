package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import res.IncludeLayouts;

public abstract class ContentBinding extends ViewDataBinding {

    protected ContentBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Binds an existing view of the content layout with the default binding component.
     */
    @NonNull
    public static ContentBinding bind(@NonNull View root) {
        // This non-deprecated entry point routes through the deprecated method.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of the content layout with the given binding component.
     */
    @NonNull
    @Deprecated
    public static ContentBinding bind(@NonNull View root, @Nullable Object component) {
        // This throws ClassCastException if the binding made for the content layout is not a
        // ContentBinding.
        return (ContentBinding) ViewDataBinding.bind(component, root, IncludeLayouts.contentLayout);
    }

}
