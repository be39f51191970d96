/*
 * Abstract data binding base that exposes only the LinearLayout content container; ToolbarBinding
 * fills it with its layout's root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    protected LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

}
