/*
 * Abstract data-binding base for a list screen. It holds a RecyclerView, a TextView for the empty
 * state and the FrameLayout around them, and has no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final TextView empty;
    public final FrameLayout containerLayout;
    public final RecyclerView recyclerView;
    protected ListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView empty
            , FrameLayout containerLayout
            , RecyclerView recyclerView
    ) {
        // The view references are assigned once here and stay fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.empty = empty;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
